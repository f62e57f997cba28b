package com.solritra.ntdmoneytransfer;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.solritra.ntdmoneytransfer.db.BankDbHelper;
import com.solritra.ntdmoneytransfer.model.BankInfo;
import com.solritra.ntdmoneytransfer.model.RecipientDetail;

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

public class NTDAddRecipient extends NTDBasePage {

    private String logTag = NTDAddRecipient.class.getSimpleName();
    private int mSelectedBankId;
    private KMPAutoComplTextView autoTextView;
    private ArrayList<BankInfo> bankInformations;
    private ArrayList<String> bankName;
    private EditText accountNo, ifscCode, rcptName, rcptMbno;
    private TextView txt_verifycharge,updateBank;
    private Button btnverify, btnsubmit;
    private BasePage mbasepage;
    private ArrayList<RecipientDetail> recipientDetails;
    SenderPrefs mSP;
    private View customView;
    private String referenceNo;
    private TextView resendOTP;
    private EditText enterOTPBen;
    private BottomDialog otpDialog;

    @Override
    public void onBackPressed() {
        if (recipientDetails.size() > 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("Beneficiary", recipientDetails);
            setResult(RESULT_OK, resultIntent);
        } else
            setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ntd_addrecepients);
        autoTextView = (KMPAutoComplTextView) findViewById(ViewIdResources.autoCompleteBank);
        autoTextView.requestFocus();
        accountNo = (EditText) findViewById(ViewIdResources.acno);
        ifscCode = (EditText) findViewById(ViewIdResources.ifsc);
        rcptName = (EditText) findViewById(ViewIdResources.rec_name);
        rcptMbno = (EditText) findViewById(ViewIdResources.rec_mobno);
        btnverify = findViewById(ViewIdResources.btnVerify);
        btnsubmit = findViewById(ViewIdResources.btnSubmit);
        txt_verifycharge = findViewById(ViewIdResources.txt_verifycharge);
        updateBank = findViewById(ViewIdResources.updateBank);

        bankInformations = new ArrayList<>();

        mbasepage = new BasePage();
        recipientDetails = new ArrayList<>();
        bankName = new ArrayList<>();
        mSP = new SenderPrefs(this);

        txt_verifycharge.setText("A/c Verify Charge Rs. " + mSP.getString(SenderPrefs.verifyChargeKey, ""));
        final BankDbHelper bankDbHelper = new BankDbHelper(this);

        rcptMbno.setText(mSP.getString(SenderPrefs.senderMobKey, ""));

        try {
            String[] columns = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            Cursor cursor = bankDbHelper.queryRows(LocalDatabaseHelper.ntdBankTable, columns, null, null, "BankID ASC");
            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {
                    do {
                        BankInfo bankInfo = new BankInfo();
                        bankInfo.setBankId(cursor.getInt(cursor.getColumnIndex("BankID")));
                        bankInfo.setBankName(cursor.getString(cursor.getColumnIndex("BankName")));
                        bankInfo.setIfscStatus(cursor.getString(cursor.getColumnIndex("IFSCStatus")));
                        bankInfo.setAccVer(cursor.getInt(cursor.getColumnIndex("ACC_VER")));
                        bankInformations.add(bankInfo);
                        bankName.add(cursor.getString(cursor.getColumnIndex("BankName")));
                    } while (cursor.moveToNext());
                }

                autoTextView.setDatas(bankName);
            } else {
                fetchBankList();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            bankDbHelper.close();
        }

        autoTextView.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence text, int position) {

                if (bankInformations.size() > 0) {
                    for (int i = 0; i < bankInformations.size(); i++) {
                        if (bankInformations.get(i).getBankName().equals(text)) {
                            mSelectedBankId = bankInformations.get(i).getBankId();
                            ifscCode.setText(bankInformations.get(i).getIfscStatus());
                            if (bankInformations.get(i).getAccVer() == 0) {
                                btnverify.setEnabled(false);
                            } else {
                                btnverify.setEnabled(true);
                            }
                        }
                    }
                }

            }
        });

        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            customView = inflater.inflate(LayoutIds.ntd_otp_custom_layout, null);

            final Button cancel = customView.findViewById(ViewIdResources.bottomDialog_cancel);
            final Button submit = customView.findViewById(ViewIdResources.bottomDialog_submit);
            enterOTPBen = (EditText) customView.findViewById(ViewIdResources.benOTP);
            resendOTP = (TextView) customView.findViewById(ViewIdResources.resendOTPTxt);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterOTPBen.setText("");
                    otpDialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String otp = enterOTPBen.getText().toString();
                    if (otp.isEmpty() || otp.equals("")) {
                        showErrorDialog(NTDAddRecipient.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(NTDAddRecipient.this);

                        String recipientOTP = RequestBuilder.buildCmRnoOtpRequest("NSABOTP",
                                mSP.getString(SenderPrefs.senderMobKey, ""), referenceNo, otp);
                        final String soapRequest = mbasepage.buildSoapRequest(recipientOTP, "NTD_SubmitABOTP");

                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(soapRequest.getBytes());
                        request.setTag("NTD_SubmitABOTP");
                        request.setPriority(Priority.HIGH);


                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError response) {

                                if (response.getErrorCode() != 0) {
                                    Log.d(logTag, "onError errorCode : " + response.getErrorCode());
                                    Log.d(logTag, "onError errorBody : " + response.getErrorBody());
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                } else {
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }

                            @Override
                            public void onResponse(String body) {
                                Log.d(logTag, body);

                                if (!body.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        // The JSON payload is embedded in the SOAP response
                                        JSONObject mainObject = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));
                                        Log.d(logTag, "" + mainObject);
                                        JSONObject MRRESP = mainObject.getJSONObject("MRRESP");
                                        if (MRRESP.getInt("STCODE") == 0) {
                                            recipientDetails.clear();
                                            Object ojj = MRRESP.get("STMSG");
                                            if (ojj instanceof JSONArray) {
                                                JSONArray recipientsArray = MRRESP.getJSONArray("STMSG");
                                                for (int i = 0; i < recipientsArray.length(); i++) {
                                                    JSONObject jsonObject = recipientsArray.getJSONObject(i);
                                                    RecipientDetail mRD = new RecipientDetail();
                                                    mRD.setRecipientNo(jsonObject.getString("RNO"));
                                                    mRD.setRecipientId(jsonObject.getString("RID"));
                                                    mRD.setRecipientName(jsonObject.getString("RNM"));
                                                    mRD.setMobileNumber(jsonObject.getString("RMNO"));
                                                    mRD.setBankName(jsonObject.getString("RBNM"));
                                                    mRD.setIfscCode(jsonObject.getString("RIFSC"));
                                                    mRD.setAccountNumber(jsonObject.getString("RACNO"));
                                                    mRD.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                    recipientDetails.add(mRD);
                                                }
                                            } else if (ojj instanceof JSONObject) {
                                                JSONObject jsonObject = MRRESP.getJSONObject("STMSG");
                                                RecipientDetail mRD = new RecipientDetail();
                                                mRD.setRecipientNo(jsonObject.getString("RNO"));
                                                mRD.setRecipientId(jsonObject.getString("RID"));
                                                mRD.setRecipientName(jsonObject.getString("RNM"));
                                                mRD.setMobileNumber(jsonObject.getString("RMNO"));
                                                mRD.setBankName(jsonObject.getString("RBNM"));
                                                mRD.setIfscCode(jsonObject.getString("RIFSC"));
                                                mRD.setAccountNumber(jsonObject.getString("RACNO"));
                                                mRD.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                recipientDetails.add(mRD);
                                            }

                                            autoTextView.setText("");
                                            accountNo.setText("");
                                            ifscCode.setText("");
                                            rcptMbno.setText("");
                                            rcptName.setText("");
                                            enterOTPBen.setText("");

                                            otpDialog.dismiss();

                                            AwesomeSuccessDialog builder = new AwesomeSuccessDialog(NTDAddRecipient.this);
                                            builder.setTitle(AppConfig.getDialogTitle());
                                            builder.setMessage("Beneficiary added successfully");
                                            builder.setColoredCircle(ColorRes.dialogSuccessBackgroundColor);
                                            builder.setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white);
                                            builder.setCancelable(false);
                                            builder.setPositiveButtonText(getString(StringIds.dialog_ok_button));
                                            builder.setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor);
                                            builder.setPositiveButtonTextColor(ColorRes.white);
                                            builder.setPositiveButtonClick(new Closure() {
                                                @Override
                                                public void exec() {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            });
                                            builder.show();
                                        } else {
                                            showErrorDialog(NTDAddRecipient.this, mainObject.getJSONObject("MRRESP").getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }
                        });
                    }
                }
            });
            resendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePage.showProgressDialog(NTDAddRecipient.this);
                    String recipientOTP = RequestBuilder.buildCmRnoOtpRequest("NROTP",
                            mSP.getString(SenderPrefs.senderMobKey, ""), referenceNo, "");
                    final String soapRequest = mbasepage.buildSoapRequest(recipientOTP, "NTD_ResendROTP");


                    ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                    request.setContentType("application/soap+xml");
                    request.addByteBody(soapRequest.getBytes());
                    request.setTag("NTD_ResendROTP");
                    request.setPriority(Priority.HIGH);


                    request.build().getAsString(new StringRequestListener() {
                        @Override
                        public void onError(ANError response) {

                            if (response.getErrorCode() != 0) {
                                Log.d(logTag, "onError errorCode : " + response.getErrorCode());
                                Log.d(logTag, "onError errorBody : " + response.getErrorBody());
                                Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                BasePage.closeProgressDialog();
                                showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));

                            } else {
                                Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                BasePage.closeProgressDialog();
                                showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                            }
                        }

                        @Override
                        public void onResponse(String body) {
                            Log.d(logTag, body);

                            if (!body.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();

                                    JSONObject mainObject = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));
                                    Log.d(logTag, "" + mainObject);

                                    JSONObject MRRESP = mainObject.getJSONObject("MRRESP");

                                    if (MRRESP.getInt("STCODE") == 0) {
                                        resendOTP.setEnabled(false);
                                    }
                                    Toast.makeText(NTDAddRecipient.this, MRRESP.getString("STMSG"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            } else {
                                BasePage.closeProgressDialog();
                                showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                            }
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorDialog(this, getResources().getString(StringIds.common_error));
        }

        updateBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchBankList();
            }
        });


        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String acno = accountNo.getText().toString();
                String ifsc = ifscCode.getText().toString();
                String rcName = rcptName.getText().toString();
                String otpno = rcptMbno.getText().toString();

                if (autoTextView.getText().toString().isEmpty()) {
                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.plsselectbank));
                    autoTextView.requestFocus();
                    return;
                }

                if (mSelectedBankId == 0) {
                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.plsselectbank));
                    autoTextView.requestFocus();
                    return;
                }

                if (acno.length() <= 0) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter Account No");
                    accountNo.requestFocus();
                    return;
                }

                if (ifsc.length() <= 0) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter IFSC Code");
                    ifscCode.requestFocus();
                    return;
                }

                try {
                    if (BasePage.isInternetAvailable(NTDAddRecipient.this)) {
                        BasePage.showProgressDialog(NTDAddRecipient.this);


                        String verifyAccount = RequestBuilder.buildBankAccountRequest("NVB",
                                mSP.getString(SenderPrefs.senderMobKey, ""), rcName, mSelectedBankId, acno, ifsc);
                        final String soapRequest = mbasepage.buildSoapRequest(verifyAccount, "NTD_VerifyBeneficiary");


                        // HTTP client with three-minute timeouts for the verification call
                        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                        builder.connectTimeout(3L, TimeUnit.MINUTES);
                        builder.readTimeout(3L, TimeUnit.MINUTES);
                        builder.writeTimeout(3L, TimeUnit.MINUTES);
                        final OkHttpClient client = builder.build();

                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(soapRequest.getBytes());
                        request.setTag("NTD_VerifyBeneficiary");
                        request.setOkHttpClient(client);
                        request.setPriority(Priority.HIGH);


                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError response) {

                                if (response.getErrorCode() != 0) {
                                    Log.d(logTag, "onError errorCode : " + response.getErrorCode());
                                    Log.d(logTag, "onError errorBody : " + response.getErrorBody());
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));

                                } else {
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }

                            @Override
                            public void onResponse(String body) {
                                Log.d(logTag, body);

                                if (!body.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        JSONObject mainObject = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));
                                        Log.d(logTag, "" + mainObject);
                                        JSONObject MRRESP = mainObject.getJSONObject("MRRESP");
                                        if (MRRESP.getInt("STCODE") == 0) {
                                            showSuccessDialog(NTDAddRecipient.this, MRRESP.getString("STMSG"));
                                            rcptName.setText(MRRESP.getString("RNM"));
                                        } else {
                                            showErrorDialog(NTDAddRecipient.this, mainObject.getJSONObject("MRRESP").getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String acno = accountNo.getText().toString();
                String ifsc = ifscCode.getText().toString();
                String rcName = rcptName.getText().toString();
                String otpno = rcptMbno.getText().toString();

                if (autoTextView.getText().toString().isEmpty()) {
                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.plsselectbank));
                    autoTextView.requestFocus();
                    return;
                }

                if (mSelectedBankId == 0) {
                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.plsselectbank));
                    autoTextView.requestFocus();
                    return;
                }

                if (acno.length() <= 0) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter Account No");
                    accountNo.requestFocus();
                    return;
                }

                if (rcName.length() <= 0) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter Recepient Name");
                    rcptName.requestFocus();
                    return;
                }

                if (otpno.length() != 10) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter Recepient Mobile No");
                    rcptMbno.requestFocus();
                    return;
                }

                if (ifsc.length() <= 0) {
                    showErrorDialog(NTDAddRecipient.this, "Please Enter IFSC Code");
                    ifscCode.requestFocus();
                    return;
                }

                try {
                    if (BasePage.isInternetAvailable(NTDAddRecipient.this)) {
                        BasePage.showProgressDialog(NTDAddRecipient.this);

                        String addAccount = RequestBuilder.buildAccountAddRequest("NAB",
                                mSP.getString(SenderPrefs.senderMobKey, ""), rcName, otpno, acno, ifsc, mSelectedBankId);
                        final String soapRequest = mbasepage.buildSoapRequest(addAccount, "NTD_AddBeneficiary");

                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(soapRequest.getBytes());
                        request.setTag("NTD_AddBeneficiary");
                        request.setPriority(Priority.HIGH);


                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError response) {

                                if (response.getErrorCode() != 0) {
                                    Log.d(logTag, "onError errorCode : " + response.getErrorCode());
                                    Log.d(logTag, "onError errorBody : " + response.getErrorBody());
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));

                                } else {
                                    Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }

                            @Override
                            public void onResponse(String body) {
                                // The response may carry the OTP, so it is not logged

                                if (!body.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        JSONObject mainObject = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));
                                        JSONObject MRRESP = mainObject.getJSONObject("MRRESP");

                                        if (MRRESP.getInt("STCODE") == 0) {

                                            int otpnorec = MRRESP.getInt("OTPREQ");

                                            if (otpnorec == 1) {
                                                referenceNo = MRRESP.getString("RNO");

                                                enterOTPBen.setText(MRRESP.has("OTP") ? MRRESP.getString("OTP") : "");
                                                BottomDialog.Builder otpDialogBuilder = new BottomDialog.Builder(NTDAddRecipient.this);
                                                otpDialogBuilder.setTitle("Add Beneficiary OTP");
                                                otpDialogBuilder.setIcon(AppConfig.getDialogIcon());
                                                otpDialogBuilder.setCancelable(false);
                                                NTDBasePage.detach(customView);
                                                otpDialogBuilder.setCustomView(customView);
                                                otpDialog = otpDialogBuilder.build();
                                                otpDialog.show();
                                            } else {
                                                referenceNo = "0";
                                                recipientDetails.clear();
                                                Object ojj = MRRESP.get("STMSG");
                                                if (ojj instanceof JSONArray) {
                                                    JSONArray recipientsArray = MRRESP.getJSONArray("STMSG");
                                                    for (int i = 0; i < recipientsArray.length(); i++) {
                                                        JSONObject jsonObject = recipientsArray.getJSONObject(i);
                                                        RecipientDetail mRD = new RecipientDetail();
                                                        mRD.setRecipientNo(jsonObject.getString("RNO"));
                                                        mRD.setRecipientId(jsonObject.getString("RID"));
                                                        mRD.setRecipientName(jsonObject.getString("RNM"));
                                                        mRD.setMobileNumber(jsonObject.getString("RMNO"));
                                                        mRD.setBankName(jsonObject.getString("RBNM"));
                                                        mRD.setIfscCode(jsonObject.getString("RIFSC"));
                                                        mRD.setAccountNumber(jsonObject.getString("RACNO"));
                                                        mRD.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                        recipientDetails.add(mRD);
                                                    }
                                                } else if (ojj instanceof JSONObject) {
                                                    JSONObject jsonObject = MRRESP.getJSONObject("STMSG");
                                                    RecipientDetail mRD = new RecipientDetail();
                                                    mRD.setRecipientNo(jsonObject.getString("RNO"));
                                                    mRD.setRecipientId(jsonObject.getString("RID"));
                                                    mRD.setRecipientName(jsonObject.getString("RNM"));
                                                    mRD.setMobileNumber(jsonObject.getString("RMNO"));
                                                    mRD.setBankName(jsonObject.getString("RBNM"));
                                                    mRD.setIfscCode(jsonObject.getString("RIFSC"));
                                                    mRD.setAccountNumber(jsonObject.getString("RACNO"));
                                                    mRD.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                    recipientDetails.add(mRD);
                                                }
                                                autoTextView.setText("");
                                                accountNo.setText("");
                                                ifscCode.setText("");
                                                rcptMbno.setText("");
                                                rcptName.setText("");
                                                enterOTPBen.setText("");

                                                AwesomeSuccessDialog builder = new AwesomeSuccessDialog(NTDAddRecipient.this);
                                                builder.setTitle(AppConfig.getDialogTitle());
                                                builder.setMessage("Beneficiary added successfully");
                                                builder.setColoredCircle(ColorRes.dialogSuccessBackgroundColor);
                                                builder.setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white);
                                                builder.setCancelable(false);
                                                builder.setPositiveButtonText(getString(StringIds.dialog_ok_button));
                                                builder.setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor);
                                                builder.setPositiveButtonTextColor(ColorRes.white);
                                                builder.setPositiveButtonClick(new Closure() {
                                                    @Override
                                                    public void exec() {
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });
                                                builder.show();
                                            }

                                        } else {
                                            showErrorDialog(NTDAddRecipient.this, mainObject.getJSONObject("MRRESP").getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void fetchBankList() {
        final BankDbHelper bankDbHelper = new BankDbHelper(this);
        if (BasePage.isInternetAvailable(this)) {
            BasePage.showProgressDialog(this);

            String getBankList = RequestBuilder.buildSimpleRequest("NGBL");
            final String soapRequest = mbasepage.buildSoapRequest(getBankList, "NTD_GetBankList");

            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(soapRequest.getBytes());
            request.setTag("NTD_GetBankList");
            request.setPriority(Priority.HIGH);


            request.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError response) {

                    if (response.getErrorCode() != 0) {
                        Log.d(logTag, "onError errorCode : " + response.getErrorCode());
                        Log.d(logTag, "onError errorBody : " + response.getErrorBody());
                        Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                        BasePage.closeProgressDialog();
                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                    } else {
                        Log.d(logTag, "onError errorDetail : " + response.getErrorDetail());
                        BasePage.closeProgressDialog();
                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                    }
                }

                @Override
                public void onResponse(String body) {
                    if (!body.isEmpty()) {
                        try {

                            BasePage.closeProgressDialog();

                            JSONObject mainObject = new JSONObject(body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1));

                            Log.d(logTag, "" + mainObject);

                            JSONObject jsonObject = mainObject.getJSONObject("MRRESP");

                            if (jsonObject.getInt("STCODE") == 0) {
                                bankName.clear();
                                bankInformations.clear();

                                Object ojj = jsonObject.get("STMSG");
                                if (ojj instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        BankInfo bankInfo = new BankInfo();
                                        bankInfo.setBankId(jsonObject1.getInt("BANKID"));
                                        bankInfo.setBankName(jsonObject1.getString("BANKNAME"));
                                        bankInfo.setIfscStatus(jsonObject1.getString("MASTERIFSC"));
                                        bankInfo.setAccVer(jsonObject1.getInt("ACCVERIFY"));
                                        bankInformations.add(bankInfo);
                                        bankName.add(jsonObject1.getString("BANKNAME"));
                                    }
                                } else if (ojj instanceof JSONObject) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("STMSG");
                                    BankInfo bankInfo = new BankInfo();
                                    bankInfo.setBankId(jsonObject1.getInt("BANKID"));
                                    bankInfo.setBankName(jsonObject1.getString("BANKNAME"));
                                    bankInfo.setIfscStatus(jsonObject1.getString("MASTERIFSC"));
                                    bankInfo.setAccVer(jsonObject1.getInt("ACCVERIFY"));
                                    bankInformations.add(bankInfo);
                                    bankName.add(jsonObject1.getString("BANKNAME"));
                                }

                                // Replace the cached bank list with the fresh one
                                bankDbHelper.clearTable(LocalDatabaseHelper.ntdBankTable);
                                bankDbHelper.insertBanks(LocalDatabaseHelper.ntdBankTable, bankInformations);
                                autoTextView.setDatas(bankName);
                            } else {
                                showErrorDialog(NTDAddRecipient.this, jsonObject.getString("STMSG"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                        } finally {
                            bankDbHelper.close();
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        showErrorDialog(NTDAddRecipient.this, getResources().getString(StringIds.common_error));
                    }
                }
            });
        }
    }
}
