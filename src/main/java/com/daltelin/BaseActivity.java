/*
 * A base screen that other activities extend. It listens for two local broadcasts: one re-sends
 * the current push token, and the other turns drawer menu picks into screen changes. It also
 * offers helpers for news, wallet and online payment, logout, viewing files and dialogs. Much of
 * its state is static and shared by every subclass instance, such as the news text and list, the
 * last status code, the payment dialog and the chosen wallet number. Payment starts in
 * showPaymentOptions, which hands off to walletPayment or checkOnlinePayment. Wallet results reach
 * the hosting screen by casting it to WalletCallback.
 */
package com.daltelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;

import com.daltelin.callback.WalletCallback;
import com.daltelin.crash.CrashHandler;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.LoginSession;
import com.norvalia.RequestBuilder;
import com.norvalia.callback.LastRechargeCallback;
import com.norvalia.callback.ResultCallback;
import com.norvalia.data.AppData;
import com.norvalia.data.LastRechargeItem;
import com.norvalia.task.LastRechargeTask;
import com.norvalia.task.WalletPaymentTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.Session.AppConfig;

import errors.tracking.core.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends BasePage {

    /**
     * Last STCODE read from a news reply. It is static, so every screen sees it, and each reply
     * overwrites it.
     */
    public static String statusCode;
    public static String pendingMessage;
    /**
     * The joined news text, with each item followed by two dots. It is set at the end of each
     * parsed news reply and pushed into the home page ticker.
     */
    public static String newsText="";
    public static String DEFAULT_MOBILE_NO="9999999999";
    static String BASE_URL="http://www.vendor.example/";
    public static String APP_CODE="DALTELIN";
    public static String DATABASE_PATH="/data/data/com.daltelin/databases/";
    /**
     * One-based number of the wallet picked in showWalletSelection, while the dialog list itself
     * is zero-based, so 1 marks the first entry. Being static, the pick is kept from one dialog to
     * the next until Cancel resets it to 1.
     */
    static int selectedWallet = 1;

    /**
     * Kept in a field so the choice listener in showPaymentOptions can dismiss the dialog it
     * belongs to. Each call replaces it.
     */
    static AlertDialog paymentDialog;
    /**
     * Replaced by an empty list at the start of every fetchNewsList call, so it only ever holds
     * the items of the latest reply.
     */
    public static ArrayList<String> newsList;
    public static Boolean showNews =true;
    public static Boolean showWallet = true;
    public static Boolean showBalance = true;
    public static Boolean showPayment = false;
    String pendingRequest;
    SessionManage session;
    /**
     * Raw STMSG value from the news reply. Whether it is a JSONArray decides how the reply is
     * read.
     */
    Object newsMessage;
    String newsId;
    String newsItem;
    StringBuilder newsBuilder;
    /**
     * On a token_send broadcast, saves the current Firebase token in a new session and passes it
     * on to handleTokenSend. The success_dialog and progressNeed extras go with it, each read as
     * false when the broadcast lacks it.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            session = new SessionManage(context);
            session.setToken(FirebaseInstanceId.getInstance().getToken());



            // Any exception from the send is printed, reported to ErrorReporter and shown as the
            // generic error message.
            try {
                handleTokenSend(BaseActivity.this, session,intent.getBooleanExtra("success_dialog", false),intent.getBooleanExtra("progressNeed", false));

            } catch (Exception e1) {
                e1.printStackTrace();
                ErrorReporter.logException(e1);
                showMessage(BaseActivity.this, getResources().getString(R.string.error_occured), R.drawable.error);
            }

        }
    };
    /**
     * Handles a drawer_menu broadcast by comparing its menu_name extra with each menu label in
     * turn. A matching branch closes the drawer, opens the target screen and, for most targets,
     * finishes this one.
     */
    BroadcastReceiver drawerMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screens without a drawer ignore the broadcast, since every branch below closes the
            // drawer first.
            if (drawerLayout == null) return;
            String menuName=intent.getStringExtra("menu_name");
            if(menuName.equals(getResources().getString(R.string.home_page)))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(context, HomePage.class));
                overridePendingTransition(R.anim.pull_in_right,
                        R.anim.push_out_left);
                finish();
            }
            if(menuName.equals(getResources().getString(R.string.trnstatus)))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(context, TransactionStatus.class));
                overridePendingTransition(R.anim.pull_in_right,
                        R.anim.push_out_left);
                finish();
            }
            if(menuName.equals(getResources().getString(R.string.contactus)))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(context, ContactUs.class));
                overridePendingTransition(R.anim.pull_in_right,
                        R.anim.push_out_left);
                finish();
            }
            // The chat entry is matched against a name held in AppData, not a string resource like
            // the other entries.
            if(menuName.equals(AppData.getChatMenuName()))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(context, Chat_main_Activity.class));
                overridePendingTransition(R.anim.pull_in_right,
                        R.anim.push_out_left);
                finish();
            }
            if(menuName.equals(getResources().getString(R.string.notification_txt)))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Unlike the other targets, the notification list opens without the slide
                // transition.
                startActivity(new Intent(context, NotificationList.class));
                finish();

            }
            // Logout does not finish this screen here; logout finishes it once the server replies
            // or fails.
            if (menuName.equals(getResources().getString(R.string.btn_logout))) {
                drawerLayout.closeDrawer(GravityCompat.START);
                logout(BaseActivity.this);
            }
            // The mini statement first loads the last recharges and opens LastRecharge only if
            // that load reports status 0. Otherwise the status message is shown and the screen
            // stays.
            if (menuName.equals(getResources().getString(R.string.ministatement))) {
                drawerLayout.closeDrawer(GravityCompat.START);
                try {
                    if (isInternetAvailable(BaseActivity.this)) {
                        // The callback runs after the task has stored its status in AppData, which
                        // onLoaded reads rather than the items it is handed.
                        LastRechargeTask lastRechargeTask = new LastRechargeTask(BaseActivity.this, new LastRechargeCallback() {


                            @Override
                            public void onLoaded(ArrayList<LastRechargeItem> items) {

                                if (AppData.getStatusCode().equals("0")) {
                                    Intent in = new Intent(context, LastRecharge.class);
                                    // Tells LastRecharge which screen to go back to.
                                    in.putExtra("returnPage", "home");
                                    startActivity(in);
                                    overridePendingTransition(R.anim.pull_in_right,
                                            R.anim.push_out_left);
                                    finish();

                                } else {
                                    showMessage(context, AppData.getStatusMessage(), R.drawable.error);
                                }


                            }
                        }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE");
                        lastRechargeTask.request("GetLastRecharge");

                    } else {

                        // With no connection, nothing is requested and an error is shown.
                        showMessage(context, getResources().getString(R.string.checkinternet), R.drawable.error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.logException(e);
                }
            }
        }
    };

    /**
     * Turns off the NetworkStateReceiver component in the package manager, so it gets no
     * broadcasts until enableNetworkReceiver runs. The setting outlives the process. DONT_KILL_APP
     * keeps the running app alive through the change.
     */
    public static void disableNetworkReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Turns the NetworkStateReceiver component back on, undoing disableNetworkReceiver. This
     * setting also outlives the process.
     */
    public static void enableNetworkReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
    /**
     * Posts a GNL request to the SOAP service and, on a parsed reply, rebuilds newsList and
     * newsText and shows the text in the home page ticker. The builder and list are emptied before
     * the connection check, so any older items are gone even when nothing is sent. Exceptions
     * while building the request are only printed.
     */
    public void fetchNewsList(final Context context) {
        newsBuilder = new StringBuilder();
        newsList=new ArrayList<>();
        try {

            if (isInternetAvailable(context)) {



                // The inner request is a small XML block carrying the trimmed mobile number and
                // SMS password from AppData.
                String request = "<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";

                // Wraps the XML in a SOAP envelope for the GetNewsList operation of service.asmx.
                String soapRequest = buildSoapRequest(request, "GetNewsList");

                ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post(AppConfig.getBaseUrl() + "service.asmx");
                postRequest.setContentType("application/soap+xml");
                postRequest.addByteBody(soapRequest.getBytes());
                // The tag names this request inside the networking library, so it can be found or
                // cancelled by that name.
                postRequest.setTag("GetNewsList");
                postRequest.setPriority(Priority.HIGH);

                postRequest.build().getAsString(new StringRequestListener() {

                    @Override
                    public void onError(ANError error) {

                        // An error code of zero means no HTTP reply came back at all, so only the
                        // detail is logged. In both cases the user sees the common error message.
                        if (error.getErrorCode() != 0) {

                            Log.d("Dev", "onError errorCode : " + error.getErrorCode());
                            Log.d("Dev", "onError errorBody : " + error.getErrorBody());

                            Log.d("Dev", "onError errorDetail : " + error.getErrorDetail());
                            showMessage(BaseActivity.this, getResources().getString(R.string.common_error), R.drawable.error);

                        } else {
                            Log.d("Dev", "onError errorDetail : " + error.getErrorDetail());
                            showMessage(BaseActivity.this, getResources().getString(R.string.common_error), R.drawable.error);
                        }
                    }

                    @Override
                    public void onResponse(String response) {

                        // An empty reply is ignored, which leaves the list and text as the empty
                        // values set above.
                        if (response.isEmpty()) {

                        } else {

                            try {
                                // The JSON is cut out from the first opening brace to the last
                                // closing brace, which drops the SOAP wrapper. For example,
                                // <r>{"MRRESP":{...}}</r> yields {"MRRESP":{...}}. With no brace,
                                // indexOf gives -1, substring throws, and the catch below shows
                                // the error message.
                                int start = response.indexOf("{");
                                int end = response.lastIndexOf("}");
                                String json = response.substring(start, end + 1);

                                JSONObject reply = new JSONObject(json);
                                JSONObject mrResp = reply.getJSONObject("MRRESP");
                                statusCode = mrResp.getString("STCODE");
                                // Also stored in AppData so that other screens can read the
                                // status.
                                AppData.setStatusCode(statusCode);
                                newsMessage = mrResp.get("STMSG");
                                // STMSG is an array when there are several news items and a single
                                // object when there is one. A non-zero status code sends it to the
                                // else branch, where it is read as a message string and shown.
                                if(newsMessage instanceof JSONArray)
                                {



                                    JSONArray newsArray = mrResp.getJSONArray("STMSG");

                                    // Each item's NEWS text is appended with a ".." separator and
                                    // added to the list. For example, items A and B give the text
                                    // "A..B..". newsId ends up holding the last item's id.
                                    for(int i=0;i<newsArray.length();i++)
                                    {
                                        JSONObject newsObject = newsArray.getJSONObject(i);
                                        newsId=newsObject.getString("NEWSID");
                                        newsItem=newsObject.getString("NEWS");
                                        newsBuilder.append(newsItem);
                                        newsBuilder.append("..");
                                        newsList.add(newsItem);

                                    }


                                }
                                else
                                {


                                    // Status 0 with a non-array STMSG means exactly one news
                                    // object.
                                    if (statusCode.equals("0")) {
                                        JSONObject newsObject = mrResp.getJSONObject("STMSG");
                                        newsId=newsObject.getString("NEWSID");
                                        newsItem=newsObject.getString("NEWS");
                                        newsBuilder.append(newsItem);
                                        newsBuilder.append("..");
                                        newsList.add(newsItem);


                                    } else {


                                        // The message is saved in AppData before it is shown, so
                                        // it stays readable after the dialog.
                                        AppData.setStatusMessage(mrResp.getString("STMSG"));
                                        showMessage(BaseActivity.this, AppData.getStatusMessage(), R.drawable.error);

                                    }

                                }
                                // Runs after every branch. After an error status the builder is
                                // still empty, so the ticker is set to empty text.
                                newsText=newsBuilder.toString();
                                // Reaches the ticker through a static field of HomePage, whatever
                                // screen made the call.
                                HomePage.newsTicker.setText(newsText);

                            }
                            catch (Exception e1)
                            {
                                e1.printStackTrace();
                                showMessage(BaseActivity.this,getResources().getString(R.string.error_occured), R.drawable.error);
                            }


                        }

                    }

                });
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Pays through the online payment gateway and shows its answer. Without a connection, a short toast is shown.
     */
    public void checkOnlinePayment(Context context,String MobileNo,double amt,String CustomerNo,String Process,String ReportID)
    {


        try {
            // Only calls the gateway when a connection is present.
            if (isInternetAvailable(context)) {

                // The gateway stands in stubs/ and answers every payment unpaid.
                payment.gateway.PaymentGateway.pay(MobileNo, amt, CustomerNo, new payment.gateway.PaymentGateway.Listener() {
                    @Override
                    public void onAnswer(boolean paid, String message) {
                        // Shows the gateway's message with the success icon when it reports the
                        // payment as paid, and the error icon otherwise.
                        showMessage(context, message, paid ? R.drawable.success : R.drawable.error);
                    }
                });

            } else {

                Toast.makeText(context
                        , getResources().getString(R.string.checkinternet)
                        , Toast.LENGTH_SHORT).show();

            }

        }catch(Exception e){
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
    }


    /**
     * Pays from the wallet with WalletPaymentTask, using Process as the service method. On status
     * 0 it refreshes the balance and shows the status message in a dialog whose OK tells the host
     * screen the payment succeeded. On any other status it sets the host's wallet choice to 0 and
     * shows the error. The context must be an Activity that implements WalletCallback.
     */
    public void walletPayment(final Context context,final String MobileNo,final double amt,final String CustomerNo,final String Process,final String ReportID)
    {
        // Built before the request is sent, so the result callback can fill it in and show it
        // later.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        try {
            if (isInternetAvailable(context)) {

                WalletPaymentTask balcheck = new WalletPaymentTask(context, new ResultCallback() {

                    @Override
                    public void onResult(String result) {

                        // The task's outcome is read from AppData's status code, not from the
                        // result string passed in.
                        if (AppData.getStatusCode().equals("0")) {
                            builder.setTitle(R.string.app_name);  // Title of dialog
                            builder.setMessage(AppData.getStatusMessage());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ((WalletCallback) context).onPaymentSuccess();


                                }
                            });
                            // The balance is refreshed before the dialog appears, so the new
                            // amount is requested while the user reads the message.
                            updateBalance(context);
                            builder.show();
                        } else {

                            ((WalletCallback) context).onWalletSelected(0);
                            showMessage(context, AppData.getStatusMessage(), R.drawable.error);
                        }
                    }
                }, MobileNo, amt, 0, CustomerNo, ReportID,"BALANCE","DISCOUNT",true);
                // Process is sent as the name of the request method.
                balcheck.request(Process);

            } else {

                Toast.makeText(context
                        , getResources().getString(R.string.checkinternet)
                        , Toast.LENGTH_SHORT).show();

            }

        }catch(Exception e){
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
    }

    /**
     * Hides the soft keyboard of the given activity and does nothing when no view has focus. The
     * input manager comes from this activity, and the window token comes from the focused view of
     * the given one.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs CrashHandler as the default uncaught exception handler only when one is not
        // already in place, so opening more screens does not stack or replace it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler))
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(BaseActivity.this, "BaseActivity"));

        // The drawer receiver stays registered until onDestroy. The token receiver is also removed in
        // onPause and added back in onResume, so it only reacts while the screen is in front.
        registerLocalReceiver(BaseActivity.this, tokenReceiver, "token_send");
        registerLocalReceiver(BaseActivity.this, drawerMenuReceiver, "drawer_menu");
    }

    @Override
    protected void onDestroy() {
        // Removes the drawer receiver before the superclass teardown, so no menu broadcast reaches
        // a destroyed screen.
        unregisterLocalReceiver(BaseActivity.this, drawerMenuReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The token receiver is removed whenever the screen leaves the foreground.
        unregisterLocalReceiver(BaseActivity.this, tokenReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Registered again each time the screen returns to the front.
        registerLocalReceiver(BaseActivity.this, tokenReceiver, "token_send");
        super.onResume();
    }

    /**
     * Sends DoLogout through Volley while a progress dialog is showing. Success and failure end
     * the same way: the login session is cleared, the network receiver is disabled, other Logout
     * requests are cancelled, the progress dialog is closed, the login screen opens on a cleared
     * stack, and this activity finishes. The user is therefore logged out on the device even when
     * the server call fails. The context must be an Activity.
     */
    public void logout(final Context context) {

        String request = RequestBuilder.buildLogoutRequest();
        showProgressDialog(context);

        // A form POST whose single parameter, sRequest, carries the prepared logout request
        // string.
        Request<String> logoutRequest = new StringRequest(Request.Method.POST,
                AppConfig.getBaseUrl() + "service.asmx/DoLogout", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "Logging Out ... ", Toast.LENGTH_SHORT).show();
                Log.d("PayUMoneySDK Sample", response);

                // Clears the current login so that later screens see no one logged in.
                LoginSession.current = null;
                disableNetworkReceiver(context);
                // Cancels any other queued request with the Logout tag before leaving.
                AppController.getInstance().getRequestQueue().cancelAll("Logout");   //cancel request
                BasePage.closeProgressDialog();
                Intent intent = new Intent(context, LoginEnquiryTab.class);
                // CLEAR_TOP together with NEW_TASK ends with the login screen on top of a new or
                // cleared stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("PayUMoneySDK Sample", "Error: " + error.getMessage());
                LoginSession.current = null;
                disableNetworkReceiver(context);
                AppController.getInstance().getRequestQueue().cancelAll("Logout");   //cancel request
                BasePage.closeProgressDialog();
                Intent intent = new Intent(context, LoginEnquiryTab.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sRequest", request);

                return params;
            }

        };
        // Adding request to request queue
        logoutRequest.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout, 1, 1.0f));
        // The retry policy just above allows one retry after BasePage.requestTimeout. With a
        // multiplier of 1.0, Volley doubles the timeout for that retry, for example 30000 ms and
        // then 60000 ms. The Logout tag lets the cancelAll calls in the listeners find this
        // request.
        AppController.getInstance().addToRequestQueue(logoutRequest, "Logout");
    }

    /**
     * Shows a single-choice dialog. Entry 0 pays from the wallet and shows the current AppData
     * balance in its label; entry 1 pays online. A tap starts that payment at once and dismisses
     * the dialog. The online path always passes PGPaymentProcess in place of the given Process.
     */
    public void showPaymentOptions(final Context context,final String MobileNo,final double amt,final String CustomerNo,final String Process,final String ReportID)
    {

        CharSequence[] options = {"Wallet Rs "+AppData.getBalance(),"Online Payment"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Payment Option");

        // -1 preselects no entry, so only a real tap starts a payment.
        builder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                switch (which) {
                    case 0:
                        walletPayment(context, MobileNo, amt, CustomerNo, Process, ReportID);
                        break;
                    case 1:
                        checkOnlinePayment(context,MobileNo,amt,CustomerNo,"PGPaymentProcess",ReportID);
                        break;

                }
                // Dismissed through the static field, which at this point holds the dialog created
                // below.
                paymentDialog.dismiss();

            }
        });

        paymentDialog = builder.create();
        paymentDialog.show();

    }



    /**
     * Opens the file in another app by way of an ACTION_VIEW intent, started for a result with
     * request code 1. The context must be an Activity.
     */
    public void openFile(File file,final Context context) {


        try
        {
            // A file:// Uri handed to another app is fatal from Android 7: the viewer gets a
            // content Uri of the app's file provider, with leave to read it.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The type is chosen by substring anywhere in the path, not by the ending. For
            // example, x.png.bak is opened as an image. With no match, no type is set and the
            // receiving app is found from the Uri alone.
            if (file.toString().contains(".jpeg") || file.toString().contains(".jpg") || file.toString().contains(".png")) {
                // Image file
                intent.setDataAndType(uri, "image/*");
            } else if (file.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else {
                // Other files
                intent.setData(uri);


            }
            ((Activity) context).startActivityForResult(intent,1);

        }
        catch(ActivityNotFoundException ane)
        {
            // No installed app can open this type, so a specific message is shown instead.
            ane.printStackTrace();
            showMessage(context, "File supported application is not installed in your device", R.drawable.error);
            ErrorReporter.logException(ane);

        }
        catch(NullPointerException npe)
        {
            // A null file or context value ends here and shows the generic error message.
            npe.printStackTrace();
            showMessage(context, context.getResources().getString(R.string.error_occured), R.drawable.error);
            ErrorReporter.logException(npe);

        }
    }

    /**
     * Shows a wallet choice dialog that cannot be dismissed by back or outside taps, with the
     * entry at selectedWallet - 1 preselected. A tap updates selectedWallet at once. OK passes the
     * value to the host's onWalletSelected, and Cancel resets it to 1 without calling the host.
     * For example, tapping the third entry (which is 2) stores 3, and OK then passes 3. The
     * context must implement WalletCallback.
     */
    public void showWalletSelection(final Context context, CharSequence[] options)

    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Wallet Selection");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                ((WalletCallback) context).onWalletSelected(selectedWallet);

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
                selectedWallet = 1;
                dialog.dismiss();

            }
        });
        // Converts between the zero-based list position and the one-based wallet number in both
        // directions.
        builder.setSingleChoiceItems(options, selectedWallet - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                selectedWallet = which + 1;

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
