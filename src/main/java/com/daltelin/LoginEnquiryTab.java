/*
 * A tap on the login button runs login, which checks the mobile number, then the password, then
 * the network, and stops at the first failure. Only then does it post GetLogin with a progress
 * dialog up. The callback parses the reply: a non-zero STCODE stops there; otherwise saveLogin
 * writes the static holders and replaces three local tables before the receiver is enabled and
 * HomePage opens. Any exception from parsing or saving ends in a report and a generic message
 * rather than a crash.
 */
package com.daltelin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.AppSettings;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.LoginSession;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.MemberInfo;
import com.norvalia.Session.ServiceInfo;
import com.norvalia.Session.StateItem;
import com.norvalia.data.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import errors.tracking.core.ErrorReporter;

/**
 * The login screen (MAIN/LAUNCHER; logout returns here). A good login fills AppData, the user
 * levels and the local service, member and state lists, turns the network receiver on and opens
 * HomePage; a refused one shows the service's message.
 */
public class LoginEnquiryTab extends BaseActivity {

    /**
     * Found in onCreate; login reads them at each tap.
     */
    EditText mobileNo;
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileNo = findViewById(R.id.mobileno);
        password = findViewById(R.id.password);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // trim only decides emptiness, so whitespace alone is refused, while the text itself is
        // sent untrimmed.
        if (mobileNo.getText().toString().trim().isEmpty()) {
            mobileNo.setError(getString(R.string.plsentermobileno));
        } else if (password.getText().toString().trim().isEmpty()) {
            password.setError(getString(R.string.plsenterpassword));
        } else if (!isInternetAvailable(this)) {
            showMessage(this, getString(R.string.checkinternet), R.drawable.error);
        } else {
            // Opened before the post and closed first in both callbacks, so it never outlives the
            // request.
            showProgressDialog(this);
            String request = RequestBuilder.buildLoginRequest(mobileNo.getText().toString(), password.getText().toString(),
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, 0);
            postRequest(request, "GetLogin", new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    closeProgressDialog();
                    try {
                        // readReply throws JSONException, or StringIndexOutOfBoundsException for a
                        // reply without braces; both land in the catch below.
                        JSONObject reply = readReply(response);
                        // Only STCODE "0" counts as success; a missing STCODE or STMSG throws into
                        // the catch.
                        if (!reply.getString("STCODE").equals("0")) {
                            showMessage(LoginEnquiryTab.this, reply.getString("STMSG"), R.drawable.error);
                            return;
                        }
                        // Saved before HomePage starts, so the new screen finds the user data and
                        // lists already in place.
                        saveLogin(reply);
                        enableNetworkReceiver(LoginEnquiryTab.this);
                        startActivity(new Intent(LoginEnquiryTab.this, HomePage.class));
                        // Finishing removes the login screen from the back stack.
                        finish();
                    } catch (Exception e) {
                        ErrorReporter.logException(e);
                        showMessage(LoginEnquiryTab.this, getString(R.string.error_occured), R.drawable.error);
                    }
                }

                @Override
                public void onError(ANError error) {
                    closeProgressDialog();
                    showMessage(LoginEnquiryTab.this, getString(R.string.common_error), R.drawable.error);
                }
            });
        }
    }

    /**
     * Every getString and getInt throws JSONException on a missing key, and the caller catches it.
     * The AppData fields and levels are written first, but all three arrays are parsed into memory
     * before any table is touched. A bad row therefore leaves the stored lists as they were, while
     * the earlier fields stay changed.
     */
    private void saveLogin(JSONObject reply) throws JSONException {
        AppData.setMobileNo(reply.getString("MOBILENO"));
        AppData.setSmsPassword(reply.getString("SMSPWD"));
        AppData.setUserId(reply.getString("USERID"));
        AppData.setLoginLogId(reply.getString("LOGINLOGID"));
        AppData.setRegisterBy(reply.getString("REGBY"));
        AppData.setSmsPin(reply.getString("SMSPIN"));
        AppData.setBalance(reply.getString("BALANCE"));
        // getInt also accepts a numeric string such as "3", and throws for anything that is not a
        // number.
        AppSettings.userLevel = reply.getInt("USERLEVEL");
        AppSettings.maxUserLevel = reply.getInt("MAXLEVEL");
        LoginSession.current = new LoginSession();

        ArrayList<ServiceInfo> services = new ArrayList<>();
        JSONArray rows = reply.getJSONArray("SERVICES");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ServiceInfo service = new ServiceInfo();
            service.setServiceId(row.getString("SERID"));
            service.setServiceName(row.getString("SERNAME"));
            service.setSmsCode(row.getString("SMSCODE"));
            service.setServiceType(row.getString("SERTYPE"));
            service.setOperatorId(row.getString("OPRID"));
            service.setServiceMode(row.getString("SERMODE"));
            service.setPlansLink(row.getString("PLANLINK"));
            service.setUbServices(row.getInt("UBSER"));
            services.add(service);
        }
        ArrayList<MemberInfo> members = new ArrayList<>();
        rows = reply.getJSONArray("MEMBERS");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            members.add(new MemberInfo(row.getString("MEMBERID"), row.getString("MEMBERCODE"),
                    row.getString("MEMBERNAME"), row.getString("FIRMNAME"), row.getString("MOBILENO"),
                    row.getString("COMM"), row.getString("BAL"), row.getString("DMRBAL")));
        }
        ArrayList<StateItem> states = new ArrayList<>();
        rows = reply.getJSONArray("STATES");
        for (int i = 0; i < rows.length(); i++) {
            states.add(new StateItem(rows.getJSONObject(i).getString("STID"), rows.getJSONObject(i).getString("STNAME")));
        }
        // Each table is emptied and then refilled, so it holds only this login's rows; an empty
        // array leaves it empty.
        LocalDatabaseHelper db = new LocalDatabaseHelper(this);
        db.clearTable(LocalDatabaseHelper.operatorListTable);
        db.insertServices(LocalDatabaseHelper.operatorListTable, services);
        db.clearTable(LocalDatabaseHelper.childUserTable);
        db.insertMembers(LocalDatabaseHelper.childUserTable, members);
        db.clearTable(LocalDatabaseHelper.stateInfoTable);
        db.insertStates(LocalDatabaseHelper.stateInfoTable, states);
    }
}
