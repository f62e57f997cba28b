package com.norvalia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.Session.AppConfig;
import com.norvalia.Session.MemberInfo;
import com.norvalia.Session.StateItem;
import com.norvalia.data.AppData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens, and a helper object (created with {@code new BasePage()}) for the
 * shared jobs: progress and message dialogs, the network check, the service requests in their
 * SOAP envelope, the date-range check, local broadcasts and the stored lists. Members used on a
 * helper object take the caller's Context and never use this Activity's own.
 */
public class BasePage extends AppCompatActivity {

    /** Timeout of a Volley request, in milliseconds. */
    public static int requestTimeout = 30000;

    private static ProgressDialog progressDialog;

    /** The screen's navigation drawer; null on a screen without one. */
    public DrawerLayout drawerLayout;

    public static void showProgressDialog(Context context) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Shows message in a dialog with the app's title, the given icon and an OK button. */
    public static void showMessage(Context context, String message, int drawable) {
        new AlertDialog.Builder(context)
                .setTitle(AppConfig.getDialogTitle())
                .setIcon(drawable)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /** The SOAP 1.2 envelope that carries the {@code <MRREQ>} text xml to the service's action. */
    public static String buildSoapRequest(String xml, String action) {
        String escaped = xml.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope"
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body><" + action
                + " xmlns=\"http://tempuri.org/\"><sRequest>" + escaped + "</sRequest></" + action
                + "></soap12:Body></soap12:Envelope>";
    }

    /** Posts the {@code <MRREQ>} text xml as the SOAP action to the service; the reply or the error goes to listener. */
    public static void postRequest(String xml, String action, StringRequestListener listener) {
        AndroidNetworking.post(AppConfig.getBaseUrl() + "service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(buildSoapRequest(xml, action).getBytes())
                .setTag(action)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(listener);
    }

    /** The MRRESP object of a reply: the JSON text from its first "{" to its last "}". */
    public static JSONObject readReply(String response) throws JSONException {
        return new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                .getJSONObject("MRRESP");
    }

    /**
     * Checks the from date (m1/y1/d1) and the to date (m2/y2/d2), months counted from 1. In mode
     * "validatebothFromToDate" neither date may be later than today; the from date may never be
     * later than the to date. A refused range is told to the user and gives false.
     */
    public boolean validateDate(Context context, int m1, int y1, int d1, int m2, int y2, int d2, String mode) {
        int from = y1 * 10000 + m1 * 100 + d1;
        int to = y2 * 10000 + m2 * 100 + d2;
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        String error = null;
        if ("validatebothFromToDate".equals(mode) && (from > today || to > today)) {
            error = "From Date and To Date cannot be later than today";
        } else if (from > to) {
            error = "From Date cannot be later than To Date";
        }
        if (error != null) {
            showMessage(context, error, R.drawable.error);
        }
        return error == null;
    }

    /** The bitmap compressed in format at quality, as base64 text. */
    public static String encodeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The states stored in table (StateInfo: the state id is kept in its MemberId column). */
    public ArrayList<StateItem> getStateList(Context context, String table) {
        ArrayList<StateItem> states = new ArrayList<>();
        Cursor cursor = new LocalDatabaseHelper(context).selectAll(table);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                states.add(new StateItem(cursor.getString(cursor.getColumnIndexOrThrow("MemberId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("STATE_NAME"))));
            }
            cursor.close();
        }
        return states;
    }

    /**
     * The stored members (ChildUserInfo) whose text (firm name, member code, mobile number)
     * contains filter, any case; all of them for an empty filter; null when the table can't be read.
     */
    public ArrayList<MemberInfo> fetchMemberList(Context context, String filter) {
        Cursor cursor = new LocalDatabaseHelper(context).selectAll(LocalDatabaseHelper.childUserTable);
        if (cursor == null) {
            return null;
        }
        ArrayList<MemberInfo> members = new ArrayList<>();
        while (cursor.moveToNext()) {
            MemberInfo member = new MemberInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7));
            if (member.toString().toLowerCase().contains(filter.toLowerCase())) {
                members.add(member);
            }
        }
        cursor.close();
        return members;
    }

    /** The folder the service images are kept under (app-specific external storage). */
    public File getImageDir() {
        return AppController.getInstance().getExternalFilesDir(null);
    }

    /**
     * Fetches the image of a service from the service's image folder and keeps it as
     * getImageDir()/&lt;image folder&gt;/&lt;serviceId&gt;.jpg, in the background. A failure is shown as
     * "errCode - error". The flag (its caller passes "0") is not read.
     */
    public void downloadServiceImage(final Context context, String serviceId, String flag, final String errCode) {
        final File file = new File(getImageDir(), AppConfig.getImageFolder() + "/" + serviceId + ".jpg");
        Request request = new Request.Builder()
                .url(AppConfig.getBaseUrl() + AppConfig.getImageFolder() + "/" + serviceId + ".jpg").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(response.body().bytes());
                    }
                } catch (IOException e) {
                    file.delete();
                    failed(e);
                } finally {
                    response.close();
                }
            }

            private void failed(Exception e) {
                Log.d("BasePage", "image download failed", e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(context, errCode + " - " + context.getString(R.string.error_occured), R.drawable.error);
                    }
                });
            }
        });
    }

    /** Registers receiver for the local broadcast action; a receiver already registered is registered once only. */
    public void registerLocalReceiver(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.unregisterReceiver(receiver);
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Sends the session's push token to the service (UpdateFID); on success marks it sent. The
     * progress dialog and the dialogs telling the answer are shown only when asked for.
     */
    public void handleTokenSend(final Context context, final SessionManage session, final boolean successDialog,
                                final boolean progressNeed) {
        if (progressNeed) {
            showProgressDialog(context);
        }
        postRequest(RequestBuilder.buildFidRequest(session.getToken()), "UpdateFID", new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                closeProgressDialog();
                try {
                    JSONObject reply = readReply(response);
                    boolean sent = "0".equals(reply.getString("STCODE"));
                    session.setTokenStatus(sent);
                    if (successDialog) {
                        showMessage(context, reply.getString("STMSG"), sent ? R.drawable.success : R.drawable.error);
                    }
                } catch (JSONException | RuntimeException e) {
                    onError(new ANError(0, response, e.toString(), e));
                }
            }

            @Override
            public void onError(ANError error) {
                closeProgressDialog();
                Log.d("BasePage", "token send failed: " + error.getErrorDetail());
                if (successDialog) {
                    showMessage(context, context.getString(R.string.common_error), R.drawable.error);
                }
            }
        });
    }

    /** Asks the service for the wallet balance (GetBalance) and keeps it in AppData. */
    public static void updateBalance(Context context) {
        postRequest(RequestBuilder.buildWalletAmountRequest(), "GetBalance", new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject reply = readReply(response);
                    if ("0".equals(reply.getString("STCODE"))) {
                        AppData.setBalance(reply.getString("BALANCE"));
                    }
                } catch (JSONException | RuntimeException e) {
                    Log.d("BasePage", "balance reply unreadable", e);
                }
            }

            @Override
            public void onError(ANError error) {
                Log.d("BasePage", "balance request failed: " + error.getErrorDetail());
            }
        });
    }

    /** Has the media scanner add the image file at uri to the gallery. */
    public void scanImageUri(Uri uri, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
    }
}
