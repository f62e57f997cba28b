/*
 * Runs a screen where the user picks a bank, enters a recipient's account, IFSC, name and mobile,
 * can verify the account, and registers the recipient for the sender held in SenderPreferences,
 * using SOAP posts to DMRService.asmx. Bank choices come from a local table, or from the server
 * when that table is empty or the user asks for a refresh. An add request may call for an OTP
 * step: its RNO is kept in referenceNo and reused by the OTP submit and resend handlers.
 * Recipients the server returns after an add go back to the caller as the activity result, and a
 * search dialog can prefill the form from earlier beneficiaries.
 */
package com.solritra.nppmoneytransfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.norvalia.data.AppData;
import com.solritra.nppmoneytransfer.model.BankInfo;
import com.solritra.nppmoneytransfer.model.BeneficiaryRecord;
import com.solritra.nppmoneytransfer.model.TransactionRecord;
import com.solritra.nppmoneytransfer.database.DatabaseHelper;
import com.solritra.nppmoneytransfer.beneficiary.OldBeneficiaryAdapter;
import com.solritra.nppmoneytransfer.callback.SubmitCallback;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SubmitCallback so that the old-beneficiary adapter, which is given this activity, has
 * an onCompleted target for a chosen entry.
 */
public class NPPAddRecipient extends NPPBasePage implements SubmitCallback{
    /**
     * Log tag for the request and response logging done by every network callback below.
     */
    private String tag = NPPAddRecipient.class.getSimpleName();
    /**
     * otpInput belongs to the inflated OTP layout, not the activity layout, and is looked up from
     * otpView in onCreate.
     */
    private EditText accountNo, ifscCode, recipientName, recipientMobile, otpInput;
    private Button verifyButton, submitButton, oldBeneficiaryButton;
    private TextView verifyChargeText, resendOtpText, updateBankText;
    /**
     * Supplies the sender mobile sent with every request except the bank list and search payloads,
     * plus the verify charge shown on screen.
     */
    SenderPreferences prefs;
    /**
     * Kept as a field so onCompleted can dismiss it; only showBeneficiaryList assigns it.
     */
    Dialog beneficiaryDialog;
    /**
     * Filled in step with bankNames: entry i of bankList has the name at entry i of bankNames,
     * whether loaded from the database or the server.
     */
    private ArrayList<BankInfo> bankList;
    /**
     * Plain names handed to the autocomplete view with setDatas.
     */
    private ArrayList<String> bankNames;
    private KMPAutoComplTextView bankAutoComplete;
    private BasePage basePage;
    /**
     * Bank id of the chosen bank; 0, the field default, means no bank was chosen, and both verify
     * and submit refuse to proceed on 0.
     */
    private int bankId;
    /**
     * Rebuilt on each add response that needs an OTP, around the same otpView.
     */
    private BottomDialog otpDialog;
    /**
     * Replaced with a fresh list on every successful search, so results never accumulate across
     * searches.
     */
    private ArrayList<BeneficiaryRecord> searchResults;
    /**
     * Recipients parsed from the latest successful add or OTP response; sent back as the
     * "Beneficiary" extra.
     */
    private ArrayList<TransactionRecord> beneficiaries;
    /**
     * Inflated once in onCreate and reused by every OTP dialog built later.
     */
    private View otpView;
    /**
     * RNO from an add response that required an OTP, or "0" when none was required; the OTP submit
     * and resend requests send it back.
     */
    private String referenceNo;

    @Override
    public void onBackPressed() {
        // Hands the recipients back only when an add has succeeded; otherwise the caller sees
        // RESULT_CANCELED.
        if (beneficiaries.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", beneficiaries);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        // The result is set before finish, so the caller receives it on either path.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on this layout being set first.
        setContentView(LayoutRes.npp_addrecepients);
        bankAutoComplete = findViewById(R.id.autoCompleteBank);
        // Focus starts on the bank field, the first thing both verify and submit check.
        bankAutoComplete.requestFocus();
        accountNo = findViewById(R.id.acno);
        ifscCode = findViewById(R.id.ifsc);
        recipientName = findViewById(R.id.rec_name);
        recipientMobile = findViewById(R.id.rec_mobno);
        verifyButton = findViewById(R.id.btnVerify);
        submitButton = findViewById(R.id.btnSubmit);
        oldBeneficiaryButton = findViewById(R.id.btnoldbeneficiary);
        verifyChargeText = findViewById(R.id.txt_verifycharge);
        updateBankText = findViewById(R.id.updateBank);
        bankList = new ArrayList<>();
        basePage = new BasePage();
        beneficiaries = new ArrayList<>();
        bankNames = new ArrayList<>();

        prefs = new SenderPreferences(NPPAddRecipient.this);
        // Shows the stored verify charge; with nothing stored the text ends with an empty amount.
        verifyChargeText.setText("A/c Verify Charge Rs. " + prefs.getString(SenderPreferences.verifyChargeKey, ""));
        DatabaseHelper dbHelper = new DatabaseHelper(NPPAddRecipient.this);
        // Prefills the recipient mobile with the sender's own mobile, which the user can
        // overwrite.
        recipientMobile.setText(prefs.getString(SenderPreferences.senderMobKey, ""));

        //get bank list
        try {


            // Four columns read back from the local bank table, in the order they were saved,
            // sorted by BankID ascending.
            String[] projection = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            // Reads the cached bank list so the screen avoids a network call when the table
            // already has rows.
            Cursor cBank = dbHelper.queryTable(LocalDatabaseHelper.nppBankTable, projection, null, null, "BankID ASC");
            // Only a non-empty cursor is read; an empty table goes to fetchBankList, which loads
            // from the server and refills the table.
            if (cBank != null && cBank.getCount() > 0) {
                if (cBank.moveToFirst()) {
                    do {
                        BankInfo bankInfo = new BankInfo();
                        // Column indexes are looked up by name, so the row layout order in the
                        // table does not matter here.
                        bankInfo.setBankId(cBank.getInt(cBank.getColumnIndex("BankID")));
                        bankInfo.setBankName(cBank.getString(cBank.getColumnIndex("BankName")));
                        bankInfo.setIfscStatus(cBank.getString(cBank.getColumnIndex("IFSCStatus")));
                        bankInfo.setAccVer(cBank.getInt(cBank.getColumnIndex("ACC_VER")));
                        bankList.add(bankInfo);
                        // The name is added to bankNames at the same time as the BankInfo, keeping
                        // the two lists aligned.
                        bankNames.add(cBank.getString(cBank.getColumnIndex("BankName")));
                    } while (cBank.moveToNext());
                }
                // Gives the autocomplete view its suggestions only after all rows are read.
                bankAutoComplete.setDatas(bankNames);
            } else fetchBankList();

            // The cursor is closed after reading; the helper itself is closed in finally below.
            cBank.close();

        } catch (Exception e) {
            // A failed read is only logged; the screen stays usable with whatever banks were
            // loaded.
            e.printStackTrace();
        } finally {
            // Runs whether the read succeeds or fails, so the database helper opened for this
            // query is always released.
            dbHelper.close();
        }
        // Choosing a suggestion is the only way, besides onCompleted, that bankId gets set, so
        // typed text alone leaves bankId at 0.
        bankAutoComplete.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence text, int position) {
                // With no banks loaded the click does nothing and bankId keeps its previous value.
                if (bankList.size() > 0) {
                    for (int i = 0; i < bankList.size(); i++) {
                        // Compares each stored name to the clicked text; the loop does not stop at
                        // a match, so with duplicate names the last one wins.
                        if (bankList.get(i).getBankName().equals(text)) {
                            bankId = bankList.get(i).getBankId();
                            // The IFSC field takes the bank's stored IFSCStatus value, which came
                            // from MASTERIFSC when loaded from the server.
                            ifscCode.setText(bankList.get(i).getIfscStatus());

                            // Banks with ACC_VER 0 get the verify button disabled; any other value
                            // enables it again, so switching banks resets it.
                            if (bankList.get(i).getAccVer() == 0) {
                                verifyButton.setEnabled(false);
                            } else {
                                verifyButton.setEnabled(true);
                            }

                        }
                    }
                }
            }
        });
        try {
            // Inflated without a parent so it can be attached later as the custom view of an OTP
            // bottom dialog.
            otpView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.npp_otp_custom_layout, null);
            Button cancelButton = otpView.findViewById(R.id.bottomDialog_cancel);
            Button okButton = otpView.findViewById(R.id.bottomDialog_submit);
            otpInput = otpView.findViewById(R.id.benOTP);
            resendOtpText = otpView.findViewById(R.id.resendOTPTxt);
            // Cancel clears the typed OTP before closing, so a reopened dialog starts empty unless
            // the next add response prefills it.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    otpInput.setText("");
                    otpDialog.dismiss();
                }
            });
            // Submits the OTP for the pending add; referenceNo must already hold the RNO from
            // addBeneficiary, which is the only place that shows this dialog.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String enteredOtp = otpInput.getText().toString();

                    // The request builder trims the entered OTP. Only an empty field is rejected
                    // here.
                    if (enteredOtp.isEmpty() || enteredOtp.equals("")) {
                        // Keeps the OTP dialog open so the user can type the code.
                        showErrorDialog(NPPAddRecipient.this,"Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(NPPAddRecipient.this);

                        // Sends the sender mobile, the stored reference number and the typed OTP
                        // in one request payload.
                        String mrreq = RequestBuilder.buildCmRnoOtpRequest("NSABOTP", prefs.getString(SenderPreferences.senderMobKey, ""), referenceNo, enteredOtp);
                        // The SOAP method name NPP_SubmitABOTP is passed along with the payload.
                        String soapRequest = basePage.buildSoapRequest(mrreq, "NPP_SubmitABOTP");
                        // All requests in this file post to the same DMRService.asmx endpoint
                        // under the configured service URL.
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                        // The body is a SOAP 1.2 envelope, hence the application/soap+xml content
                        // type.
                        request.setContentType("application/soap+xml");
                        request.addByteBody(soapRequest.getBytes());
                        // The tag names the request inside AndroidNetworking, which can cancel
                        // requests by tag.
                        request.setTag("NPP_SubmitABOTP");
                        request.setPriority(Priority.HIGH);

                        // The listener runs once the post completes, with either a response string
                        // or an ANError.
                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError anError) {
                                // A non-zero code means the server answered, so its body is logged
                                // too; with code 0 only the error detail is available.
                                if (anError.getErrorCode() != 0) {
                                    Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                                    Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                }

                                // The progress dialog is closed before the error dialog so the two
                                // do not stack.
                                BasePage.closeProgressDialog();
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.d(tag, response);
                                // An empty body skips parsing and shows the generic error from the
                                // else branch below.
                                if (!response.isEmpty()) {
                                try {
                                    // Closing the progress dialog first means it is gone on both
                                    // the success and the parse-failure path.
                                    BasePage.closeProgressDialog();

                                    // Takes the text from the first { to the last } of the reply,
                                    // so JSON wrapped in SOAP XML such as <r>{"MRRESP":{...}}</r>
                                    // parses as {"MRRESP":{...}}; with no brace at all, substring
                                    // throws and the catch shows the generic error.
                                    JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d(tag, replyJson + "");
                                    JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                                    // STCODE 0 marks success; any other code shows STMSG as the
                                    // error text.
                                    if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                        // Cleared first so the result carries only the list
                                        // returned by this response.
                                        beneficiaries.clear();
                                        // STMSG may hold an array of recipients or a single
                                        // object; any other type leaves beneficiaries empty.
                                        Object checkStMsg = jsonObject_mrresp.get("STMSG");
                                        if (checkStMsg instanceof JSONArray) {
                                            JSONArray jsonObject_data = jsonObject_mrresp.getJSONArray("STMSG");
                                            for (int i = 0; i < jsonObject_data.length(); i++) {
                                                // Each element becomes one TransactionRecord; a
                                                // missing key throws and sends control to the
                                                // generic error in the catch.
                                                JSONObject resultObject = jsonObject_data.getJSONObject(i);

                                                TransactionRecord recipient = new TransactionRecord();
                                                recipient.setRecipientNo(resultObject.getString("RNO"));
                                                recipient.setRecipientId(resultObject.getString("RID"));
                                                recipient.setRecipientName(resultObject.getString("RNM"));
                                                recipient.setRecipientMobile(resultObject.getString("RMNO"));
                                                recipient.setBankName(resultObject.getString("RBNM"));
                                                recipient.setIfsc(resultObject.getString("RIFSC"));
                                                recipient.setAccountNo(resultObject.getString("RACNO"));
                                                // ASTATUS is read as an int, so a non-numeric value
                                                // there also throws.
                                                recipient.setStatus(resultObject.getInt("ASTATUS"));
                                                beneficiaries.add(recipient);
                                            }
                                        } else if (checkStMsg instanceof JSONObject) {
                                            JSONObject resultObject = jsonObject_mrresp.getJSONObject("STMSG");

                                            TransactionRecord recipient = new TransactionRecord();
                                            recipient.setRecipientNo(resultObject.getString("RNO"));
                                            recipient.setRecipientId(resultObject.getString("RID"));
                                            recipient.setRecipientName(resultObject.getString("RNM"));
                                            recipient.setRecipientMobile(resultObject.getString("RMNO"));
                                            recipient.setBankName(resultObject.getString("RBNM"));
                                            recipient.setIfsc(resultObject.getString("RIFSC"));
                                            recipient.setAccountNo(resultObject.getString("RACNO"));
                                            recipient.setStatus(resultObject.getInt("ASTATUS"));
                                            beneficiaries.add(recipient);
                                        }
                                        // Clears every form field, so a new recipient can be
                                        // entered if the user stays on the screen.
                                        bankAutoComplete.setText("");
                                        accountNo.setText("");
                                        ifscCode.setText("");
                                        recipientMobile.setText("");
                                        recipientName.setText("");
                                        otpInput.setText("");
                                        // The OTP dialog is closed before the success dialog is
                                        // shown.
                                        otpDialog.dismiss();
                                        AwesomeSuccessDialog successDialog = new AwesomeSuccessDialog(NPPAddRecipient.this);
                                        successDialog.setTitle(AppConfig.getAppName());
                                        successDialog.setMessage("Beneficiary added successfully");
                                        // The success dialog cannot be cancelled, so the user must
                                        // press OK, which returns the result and closes the
                                        // screen.
                                        successDialog.setColoredCircle(ColorRes.dialogSuccessBackgroundColor)
                                                .setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white)
                                                .setCancelable(false)
                                                .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                .setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor)
                                                .setPositiveButtonTextColor(ColorRes.white)
                                                .setPositiveButtonClick(new Closure() {
                                                    @Override
                                                    public void exec() {
                                                        // Returns the freshly parsed list, the same one
                                                        // onBackPressed would send.
                                                        setResult(Activity.RESULT_OK, new Intent().putExtra("Beneficiary", beneficiaries));
                                                        finish();
                                                    }
                                                }).show();
                                    } else {
                                        // On a non-zero STCODE, STMSG is read as a string and
                                        // shown; the OTP dialog stays open for another try.
                                        showErrorDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                }
                            } else {
                                BasePage.closeProgressDialog();
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }}
                        });
                    }
                }
            });
            // Asks the server to send the OTP again for the same reference number; the OTP
            // argument is passed as an empty string.
            resendOtpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage.showProgressDialog(NPPAddRecipient.this);

                    // The same payload builder as the OTP submit, with a different request type
                    // and an empty OTP.
                    String mrreq = RequestBuilder.buildCmRnoOtpRequest("NROTP", prefs.getString(SenderPreferences.senderMobKey, ""), referenceNo, "");
                    String soapRequest = basePage.buildSoapRequest(mrreq, "NPP_ResendROTP");
                    ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                    request.setContentType("application/soap+xml");
                    request.addByteBody(soapRequest.getBytes());
                    request.setTag("NPP_ResendROTP");
                    request.setPriority(Priority.HIGH);

                    request.build().getAsString(new StringRequestListener() {
                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                                Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                                Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                            }

                            BasePage.closeProgressDialog();
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.d(tag, response);
                            if (!response.isEmpty()) {
                            try {
                                BasePage.closeProgressDialog();

                                JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                Log.d(tag, replyJson + "");
                                JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                                if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                    // After one successful resend the link is disabled; nothing in
                                    // this file enables it again.
                                    resendOtpText.setEnabled(false);
                                }

                                // STMSG is shown as a toast whether or not STCODE was 0.
                                Toast.makeText(NPPAddRecipient.this, jsonObject_mrresp.getString("STMSG"), Toast.LENGTH_LONG).show();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Parse failures show the generic error; the OTP dialog stays
                                // open.
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        }}
                    });
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
        }

        // Opens the account-number search dialog; its results later fill the form through
        // onCompleted.
        oldBeneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBeneficiarySearchDialog();
            }
        });


        // Forces a server reload of the bank list, replacing both in-memory lists and the local
        // table.
        updateBankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchBankList();
            }
        });

        // Verifies the entered account with the server; on success the server's name replaces the
        // recipient name field.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String acno = accountNo.getText().toString();
                String ifsc = ifscCode.getText().toString();
                String rName = recipientName.getText().toString();
                String rMob = recipientMobile.getText().toString();


                // Rejects an empty bank field before checking bankId, and both failures show the
                // same message.
                if (bankAutoComplete.getText().toString().isEmpty()) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    bankAutoComplete.requestFocus();
                    return;
                }
                // A bank typed but not picked from the popup leaves bankId at 0 and is rejected
                // here.
                if (bankId == 0) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    bankAutoComplete.requestFocus();
                    return;
                }
                if (acno.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Account No");
                    accountNo.requestFocus();
                    return;
                }
                // The mobile is optional for verification: 0 or 1 characters pass, but anything
                // longer must be exactly 10, so "98765" is rejected and an empty field is
                // accepted.
                if (rMob.length() > 1 && rMob.length() != 10) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Mobile No");
                    recipientMobile.requestFocus();
                    return;
                }
                // IFSC must be non-empty; it is usually filled by the bank choice but can be
                // edited.
                if (ifsc.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter IFSC Code");
                    ifscCode.requestFocus();
                    return;
                }

                try {
                    // With no connection the click does nothing and shows no message.
                    if (BasePage.isInternetAvailable(NPPAddRecipient.this)) {
                        BasePage.showProgressDialog(NPPAddRecipient.this);
                        // The recipient name may be empty here, since verify does not check it;
                        // the server's name comes back in RNM.
                        String mrreq = RequestBuilder.buildBankBranchRequest("NVB", prefs.getString(SenderPreferences.senderMobKey, ""), rName, bankId, acno, ifsc, rMob);
                        String soapRequest = basePage.buildSoapRequest(mrreq, "NPP_VerifyBeneficiary");

                        // verification request uses a client with 3-minute timeouts
                        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                        clientBuilder.connectTimeout(3L, TimeUnit.MINUTES);
                        clientBuilder.readTimeout(3L, TimeUnit.MINUTES);
                        clientBuilder.writeTimeout(3L, TimeUnit.MINUTES);
                        OkHttpClient okHttpClient = clientBuilder.build();
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(soapRequest.getBytes());
                        request.setTag("NPP_VerifyBeneficiary");
                        // The custom client applies to this request only; the other requests keep
                        // AndroidNetworking's default client.
                        request.setOkHttpClient(okHttpClient);
                        request.setPriority(Priority.HIGH);

                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                                    Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                } else {
                                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                }

                                BasePage.closeProgressDialog();
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.d(tag, response);

                                if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();

                                    JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d(tag, replyJson + "");
                                    JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                                    if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                        // The server's message is shown as a success dialog and
                                        // RNM overwrites whatever name the user typed.
                                        showSuccessDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                                        recipientName.setText(jsonObject_mrresp.getString("RNM"));
                                    } else {
                                        // A failed verification leaves every field as the user
                                        // entered it.
                                        showErrorDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                }
                            } else {
                                BasePage.closeProgressDialog();
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }}
                        });
                    }
                } catch (Exception e) {
                    // Exceptions while building or sending the request are only logged, so the
                    // click then has no visible effect.
                    e.printStackTrace();
                }
            }
        });
        // Submitting runs all the add-time checks in addBeneficiary before any request is sent.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBeneficiary();
            }
        });
    }

    /**
     * Validates the form, then posts the add request; the response either opens the OTP dialog or
     * finishes the add at once and shows the success dialog.
     */
    private void addBeneficiary() {
        String acno = accountNo.getText().toString();
        String ifsc = ifscCode.getText().toString();
        String rName = recipientName.getText().toString();
        String rMob = recipientMobile.getText().toString();

        if (bankAutoComplete.getText().toString().isEmpty()) {
            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
            bankAutoComplete.requestFocus();
            return;
        }
        if (bankId == 0) {
            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
            bankAutoComplete.requestFocus();
            return;
        }
        if (acno.length() <= 0) {
            showErrorDialog(NPPAddRecipient.this,"Please Enter Account No");
            accountNo.requestFocus();
            return;
        }
        // Unlike verify, adding requires a recipient name.
        if (rName.length() <= 0) {
            showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Name");
            recipientName.requestFocus();
            return;
        }
        // Adding needs a mobile of exactly 10 characters, stricter than verify: an empty field
        // fails here.
        if (rMob.length() != 10) {
            showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Mobile No");
            recipientMobile.requestFocus();
            return;
        }
        if (ifsc.length() <= 0) {
            showErrorDialog(NPPAddRecipient.this,"Please Enter IFSC Code");
            ifscCode.requestFocus();
            return;
        }

        try {
            // With no connection nothing is sent and no message is shown.
            if (BasePage.isInternetAvailable(NPPAddRecipient.this)) {
                BasePage.showProgressDialog(NPPAddRecipient.this);
                // The payload carries the sender mobile, recipient details and the chosen bankId.
                String mrreq = RequestBuilder.buildAccountAddRequest("NAB", prefs.getString(SenderPreferences.senderMobKey, ""), rName, rMob, acno, ifsc, bankId);
                String soapRequest = basePage.buildSoapRequest(mrreq, "NPP_AddBeneficiary");
                ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                request.setContentType("application/soap+xml");
                request.addByteBody(soapRequest.getBytes());
                request.setTag("NPP_AddBeneficiary");
                request.setPriority(Priority.HIGH);

                request.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() != 0) {
                            Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                            Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                            Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                        }

                        BasePage.closeProgressDialog();
                        showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d(tag, response);
                        if (!response.isEmpty()) {
                            try {
                                BasePage.closeProgressDialog();

                                JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                Log.d(tag, replyJson + "");
                                JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                                if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                    // OTPREQ 1 means the add is pending until the OTP dialog
                                    // submits the code against the returned RNO.
                                    if (jsonObject_mrresp.getInt("OTPREQ") == 1) {
                                        // Stored for the OTP submit and resend handlers, which
                                        // read it when their buttons are pressed.
                                        referenceNo = jsonObject_mrresp.getString("RNO");
                                        // Prefills the OTP when the response includes one;
                                        // otherwise any code left from an earlier attempt is
                                        // cleared.
                                        otpInput.setText(jsonObject_mrresp.has("OTP") ? jsonObject_mrresp.getString("OTP") : "");
                                        // The OTP view is inflated once: take it off the dialog it was last shown in.
                                        if (otpView.getParent() != null) {
                                            ((ViewGroup) otpView.getParent()).removeView(otpView);
                                        }
                                        BottomDialog.Builder builder = new BottomDialog.Builder(NPPAddRecipient.this);
                                        // The dialog cannot be cancelled, so it closes only
                                        // through the cancel button or a successful OTP submit.
                                        otpDialog = builder.setTitle("Add Beneficiary OTP")
                                                .setIcon(AppConfig.getAppIcon())
                                                .setCancelable(false)
                                                .setCustomView(otpView)
                                                .build();
                                        otpDialog.show();
                                    } else {
                                        // No OTP step is needed, so the reference number is reset
                                        // to "0" and the recipients are read straight from this
                                        // response.
                                        referenceNo = "0";
                                        beneficiaries.clear();
                                        // Same array-or-object handling of STMSG as in the OTP
                                        // submit response.
                                        Object checkStMsg = jsonObject_mrresp.get("STMSG");
                                        if (checkStMsg instanceof JSONArray) {
                                            JSONArray jsonObject_data = jsonObject_mrresp.getJSONArray("STMSG");
                                            for (int i = 0; i < jsonObject_data.length(); i++) {
                                                JSONObject resultObject = jsonObject_data.getJSONObject(i);

                                                TransactionRecord recipient = new TransactionRecord();
                                                recipient.setRecipientNo(resultObject.getString("RNO"));
                                                recipient.setRecipientId(resultObject.getString("RID"));
                                                recipient.setRecipientName(resultObject.getString("RNM"));
                                                recipient.setRecipientMobile(resultObject.getString("RMNO"));
                                                recipient.setBankName(resultObject.getString("RBNM"));
                                                recipient.setIfsc(resultObject.getString("RIFSC"));
                                                recipient.setAccountNo(resultObject.getString("RACNO"));
                                                recipient.setStatus(resultObject.getInt("ASTATUS"));
                                                beneficiaries.add(recipient);
                                            }
                                        } else if (checkStMsg instanceof JSONObject) {
                                            JSONObject resultObject = jsonObject_mrresp.getJSONObject("STMSG");

                                            TransactionRecord recipient = new TransactionRecord();
                                            recipient.setRecipientNo(resultObject.getString("RNO"));
                                            recipient.setRecipientId(resultObject.getString("RID"));
                                            recipient.setRecipientName(resultObject.getString("RNM"));
                                            recipient.setRecipientMobile(resultObject.getString("RMNO"));
                                            recipient.setBankName(resultObject.getString("RBNM"));
                                            recipient.setIfsc(resultObject.getString("RIFSC"));
                                            recipient.setAccountNo(resultObject.getString("RACNO"));
                                            recipient.setStatus(resultObject.getInt("ASTATUS"));
                                            beneficiaries.add(recipient);
                                        }
                                        // Form reset and success dialog match the OTP path, except
                                        // that there is no OTP dialog to dismiss.
                                        bankAutoComplete.setText("");
                                        accountNo.setText("");
                                        ifscCode.setText("");
                                        recipientMobile.setText("");
                                        recipientName.setText("");
                                        otpInput.setText("");
                                        AwesomeSuccessDialog successDialog = new AwesomeSuccessDialog(NPPAddRecipient.this);
                                        successDialog.setTitle(AppConfig.getAppName());
                                        successDialog.setMessage("Beneficiary added successfully");
                                        successDialog.setColoredCircle(ColorRes.dialogSuccessBackgroundColor)
                                                .setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white)
                                                .setCancelable(false)
                                                .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                .setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor)
                                                .setPositiveButtonTextColor(ColorRes.white)
                                                .setPositiveButtonClick(new Closure() {
                                                    @Override
                                                    public void exec() {
                                                        setResult(Activity.RESULT_OK, new Intent().putExtra("Beneficiary", beneficiaries));
                                                        finish();
                                                    }
                                                }).show();
                                    }
                                } else {
                                    // On a non-zero STCODE the form keeps its values so the user
                                    // can correct them and submit again.
                                    showErrorDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Parse failures show the generic error; no dialog is opened and
                                // the fields are kept.
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up earlier beneficiaries of the sender by account number and, when any are found,
     * lists them in a dialog.
     */
    private void searchBeneficiary(String acno) {
        try {
            // Offline, no request is sent and the search dialog, already dismissed, gives no
            // feedback.
            if (BasePage.isInternetAvailable(NPPAddRecipient.this)) {
                BasePage.showProgressDialog(NPPAddRecipient.this);

                // The XML is built by hand: only the account number is HTML-encoded, so characters
                // like < or & in it cannot break the markup, while the stored mobile, SMS password
                // and sender mobile are trimmed but sent as they are.
                String mrreq = "<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO>" +
                        "<SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + prefs.getString(SenderPreferences.senderMobKey, "").trim() + "</CM>" +
                        "<AN>" + TextUtils.htmlEncode(acno) + "</AN><CTN>NPP_Beneficiary</CTN></MRREQ>";
                // Uses the DMR_SearchBeneficiary SOAP method on the same endpoint as the other
                // requests.
                String soapRequest = basePage.buildSoapRequest(mrreq, "DMR_SearchBeneficiary");
                ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                request.setContentType("application/soap+xml");
                request.addByteBody(soapRequest.getBytes());
                request.setTag("DMR_SearchBeneficiary");
                request.setPriority(Priority.HIGH);

                request.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() != 0) {
                            Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                            Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                            Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                        }

                        BasePage.closeProgressDialog();
                        showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d(tag, response);

                        if (!response.isEmpty()) {
                            try {
                                BasePage.closeProgressDialog();

                                JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                Log.d(tag, replyJson + "");
                                JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                                if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                    // A new list per search, so earlier results never show up
                                    // again.
                                    searchResults = new ArrayList<>();
                                    Object checkStMsg = jsonObject_mrresp.get("STMSG");
                                    if (checkStMsg instanceof JSONArray) {
                                        JSONArray jsonObject_data = jsonObject_mrresp.getJSONArray("STMSG");
                                        for (int i = 0; i < jsonObject_data.length(); i++) {
                                            JSONObject resultObject = jsonObject_data.getJSONObject(i);
                                            // Search results use BeneficiaryRecord with short keys
                                            // such as BN and ACN, a different shape from the add
                                            // responses.
                                            BeneficiaryRecord beneficiary = new BeneficiaryRecord();
                                            beneficiary.setBeneficiaryName(resultObject.getString("BN"));
                                            beneficiary.setBankName(resultObject.getString("BKN"));
                                            beneficiary.setIfscCode(resultObject.getString("IFS"));
                                            beneficiary.setAccountNumber(resultObject.getString("ACN"));
                                            beneficiary.setVerifiedStatus(resultObject.getString("VER"));
                                            beneficiary.setLastTrnDate(resultObject.getString("LTD"));
                                            searchResults.add(beneficiary);
                                        }
                                    } else if (checkStMsg instanceof JSONObject) {
                                        JSONObject resultObject = jsonObject_mrresp.getJSONObject("STMSG");
                                        BeneficiaryRecord beneficiary = new BeneficiaryRecord();
                                        beneficiary.setBeneficiaryName(resultObject.getString("BN"));
                                        beneficiary.setBankName(resultObject.getString("BKN"));
                                        beneficiary.setIfscCode(resultObject.getString("IFS"));
                                        beneficiary.setAccountNumber(resultObject.getString("ACN"));
                                        beneficiary.setVerifiedStatus(resultObject.getString("VER"));
                                        beneficiary.setLastTrnDate(resultObject.getString("LTD"));
                                        searchResults.add(beneficiary);
                                    }
                                    // An empty result with STCODE 0 shows nothing at all; the list
                                    // dialog opens only when at least one record was parsed.
                                    if (searchResults.size() > 0) showBeneficiaryList(searchResults);

                                } else {
                                    // A non-zero STCODE shows STMSG, for example when no
                                    // beneficiary matches.
                                    showErrorDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds and shows the result list; picking an entry is handled by the adapter, which receives
     * this activity as its SubmitCallback.
     */
    private void showBeneficiaryList(ArrayList<BeneficiaryRecord> beneficiaryList) {
        // Assigned to the field so onCompleted can dismiss this dialog after a pick.
        beneficiaryDialog = new Dialog(NPPAddRecipient.this, StyleRes.DialogSlideAnim);
        beneficiaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the search dialog's layout; the search field and button are hidden below so only
        // the list shows.
        beneficiaryDialog.setContentView(LayoutRes.oldbenlist);
        beneficiaryDialog.setCancelable(true);
        RecyclerView recyclerView = beneficiaryDialog.findViewById(R.id.benlist_lv);
        Button submitButton = beneficiaryDialog.findViewById(R.id.btnSubmit);
        EditText ac_no = beneficiaryDialog.findViewById(R.id.acno);


        // The adapter gets the row layout and this activity, which it can call back through
        // onCompleted.
        OldBeneficiaryAdapter beneficiaryAdapter = new OldBeneficiaryAdapter(NPPAddRecipient.this, beneficiaryList, LayoutRes.oldbeneficiary_list
                , NPPAddRecipient.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(NPPAddRecipient.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(beneficiaryAdapter);
        // Hidden here because they belong to the search form, not the result list.
        submitButton.setVisibility(View.GONE);
        ac_no.setVisibility(View.GONE);
        beneficiaryDialog.show();
    }

    /**
     * Reloads the bank list from the server and, on success, replaces both in-memory lists, the
     * local table and the autocomplete suggestions.
     */
    private void fetchBankList() {
        // Final so the response callback can use it; it is closed in that callback's finally
        // block.
        final DatabaseHelper dbHelper = new DatabaseHelper(NPPAddRecipient.this);
        // Offline, nothing is fetched and no message is shown, so the lists keep what they had.
        if (BasePage.isInternetAvailable(NPPAddRecipient.this)) {
            BasePage.showProgressDialog(NPPAddRecipient.this);
            // The bank list request carries only its request type, with no sender details.
            String mrreq = RequestBuilder.buildSimpleRequest("NGBL");
            String soapRequest = basePage.buildSoapRequest(mrreq, "NPP_GetBankList");
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(soapRequest.getBytes());
            request.setTag("NPP_GetBankList");
            request.setPriority(Priority.HIGH);
            request.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError anError) {
                    if (anError.getErrorCode() != 0) {
                        Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                        Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                        Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                    } else {
                        Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                    }

                    BasePage.closeProgressDialog();
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                }

                @Override
                public void onResponse(String response) {
                    if (!response.isEmpty()) {
                        try {
                            BasePage.closeProgressDialog();
                            JSONObject replyJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            Log.d(tag, replyJson + "");
                            JSONObject jsonObject_mrresp = replyJson.getJSONObject("MRRESP");
                            if (jsonObject_mrresp.getInt("STCODE") == 0) {
                                // Both lists are cleared together right before parsing, keeping
                                // them aligned; a failure after this point leaves them empty or
                                // partly filled.
                                bankNames.clear();
                                bankList.clear();
                                Object checkStMsg = jsonObject_mrresp.get("STMSG");
                                if (checkStMsg instanceof JSONArray) {
                                    JSONArray jsonObject_data = jsonObject_mrresp.getJSONArray("STMSG");
                                    for (int i = 0; i < jsonObject_data.length(); i++) {
                                        JSONObject resultObject = jsonObject_data.getJSONObject(i);
                                        BankInfo bankInfo = new BankInfo();
                                        // Server keys BANKID, BANKNAME, MASTERIFSC and ACCVERIFY
                                        // map onto the same fields the local table stores.
                                        bankInfo.setBankId(resultObject.getInt("BANKID"));
                                        bankInfo.setBankName(resultObject.getString("BANKNAME"));
                                        bankInfo.setIfscStatus(resultObject.getString("MASTERIFSC"));
                                        bankInfo.setAccVer(resultObject.getInt("ACCVERIFY"));
                                        bankList.add(bankInfo);
                                        bankNames.add(resultObject.getString("BANKNAME"));
                                    }
                                } else if (checkStMsg instanceof JSONObject) {
                                    JSONObject resultObject = jsonObject_mrresp.getJSONObject("STMSG");
                                    BankInfo bankInfo = new BankInfo();
                                    bankInfo.setBankId(resultObject.getInt("BANKID"));
                                    bankInfo.setBankName(resultObject.getString("BANKNAME"));
                                    bankInfo.setIfscStatus(resultObject.getString("MASTERIFSC"));
                                    bankInfo.setAccVer(resultObject.getInt("ACCVERIFY"));
                                    bankList.add(bankInfo);
                                    bankNames.add(resultObject.getString("BANKNAME"));
                                }

                                // The table is emptied before the new list is written, so it holds
                                // only this response's banks.
                                dbHelper.clearTable(LocalDatabaseHelper.nppBankTable);
                                dbHelper.insertBankList(LocalDatabaseHelper.nppBankTable, bankList);
                                // Refreshes the suggestions with the newly parsed names.
                                bankAutoComplete.setDatas(bankNames);
                            } else {
                                // A non-zero STCODE leaves the local table untouched; the lists
                                // were not cleared on this path.
                                showErrorDialog(NPPAddRecipient.this,jsonObject_mrresp.getString("STMSG"));
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        } finally {
                            // Closes the helper on both the success and the parse-failure paths of
                            // a non-empty response.
                            dbHelper.close();
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                    }
                }
            });
        }

    }


    /**
     * Shows the account-number entry form; its submit button closes it and starts the search.
     */
    private void showBeneficiarySearchDialog() {
        Dialog searchDialog = new Dialog(this, StyleRes.DialogSlideAnim);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same layout as the result list dialog; here the search field and button are made
        // visible.
        searchDialog.setContentView(LayoutRes.oldbenlist);
        searchDialog.setCancelable(true);
        EditText ac_no = searchDialog.findViewById(R.id.acno);
        // Final so the click listener can reach it.
        final Button submit = searchDialog.findViewById(R.id.btnSubmit);
        submit.setVisibility(View.VISIBLE);
        ac_no.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is dismissed before the request, so a failed search needs the dialog to
                // be opened again.
                searchDialog.dismiss();
                // The account number is trimmed before it is encoded into the search request.
                searchBeneficiary(ac_no.getText().toString().trim());
            }
        });

        searchDialog.show();
    }

    /**
     * Called with the beneficiary picked from the list; fills the form only when the bank name
     * matches a loaded bank.
     */
    @Override
    public void onCompleted(String bankName, String beneficiaryNo, String beneficiaryAccountNo, String beneficiaryName, String beneficiaryIfsc) {
        // Needs showBeneficiaryList to have run first, since that is what sets beneficiaryDialog.
        beneficiaryDialog.dismiss();
        // With no banks loaded, the dialog closes but no field changes.
        if (bankList.size() > 0) {
            for (int i = 0; i < bankList.size(); i++) {
                // The bank is matched ignoring case, so "state bank" matches "STATE BANK"; with no
                // match the form is left unchanged.
                if (bankName.equalsIgnoreCase(bankList.get(i).getBankName())) {
                    // bankId is set here the same way a popup click sets it, so verify and submit
                    // accept the prefilled bank.
                    bankId = bankList.get(i).getBankId();
                    // All four fields are filled only inside a match, keeping them consistent with
                    // the chosen bankId.
                    ifscCode.setText(beneficiaryIfsc);
                    accountNo.setText(beneficiaryAccountNo);
                    recipientName.setText(beneficiaryName);
                    bankAutoComplete.setText(bankName);
                }
            }
        }



    }
}
