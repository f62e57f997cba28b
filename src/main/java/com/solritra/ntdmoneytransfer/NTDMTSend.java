package com.solritra.ntdmoneytransfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.akhgupta.easylocation.EasyLocationAppCompatActivity;
import com.akhgupta.easylocation.EasyLocationRequest;
import com.akhgupta.easylocation.EasyLocationRequestBuilder;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.RequestBuilder;
import com.norvalia.RequestCodes;
import com.norvalia.Session.AppConfig;
import com.norvalia.Session.StateItem;
import com.norvalia.data.AppData;
import com.norvalia.adapter.StateAdapter;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.gms.location.LocationRequest;
import com.solritra.ntdmoneytransfer.callback.TransferCallback;
import com.solritra.ntdmoneytransfer.model.RecipientDetail;
import com.solritra.ntdmoneytransfer.report.BeneficiaryAdapter;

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

public class NTDMTSend extends EasyLocationAppCompatActivity implements TransferCallback {

    private TextView senderNameView, senderNameText, limitText, noDataText, resendDbOtpText, resendOtpText;
    private SwipeRefreshLayout swipeRefresh;
    private int pageIndex = 0;
    private BeneficiaryAdapter recipientAdapter;
    private ArrayList<RecipientDetail> recipients;
    private LinearLayout senderInputLayout, senderDetailLayout;
    private EditText senderOtpField;
    private SenderPrefs prefs;
    private int otpState = 0;
    int otpMode = 0;
    Spinner stateSpinner;
    LoadingButton submitButton;
    BasePage basePage;
    String tag = NTDMTSend.class.getSimpleName(), lastMessage = "";
    private BottomDialog sendDialog;
    BottomDialog registerDialog, beneficiaryOtpDialog;
    private View registerView, sendDetailView;
    View otpView;
    private EditText amountField, pinField, beneficiaryOtpField;
    private RadioButton neftRadio, impsRadio;
    private TextView summaryNameText, summaryAccountText;
    private boolean menuHidden = true;
    ArrayList<StateItem> states;
    RecipientDetail selectedRecipient;
    EditText senderMobileField, firstNameField, lastNameField, address1Field, address2Field, address3Field, pincodeField, cityField, registerMobileField;
    NTDBasePage ntdBasePage;
    private String referenceId;
    private String longitude = "";
    private String latitude = "";
    private String accuracy = "";
    private EasyLocationRequest locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntd_mt_sendmoney);

        submitButton = (LoadingButton) findViewById(R.id.btnSubmit);
        senderMobileField = (EditText) findViewById(R.id.senderMob);
        senderInputLayout = (LinearLayout) findViewById(R.id.senderInputLayout);
        senderDetailLayout = (LinearLayout) findViewById(R.id.senderDetailLayout);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_recycler_view);
        senderNameView = (TextView) findViewById(R.id.sender_name);
        senderNameText = (TextView) findViewById(R.id.sender_mobile);
        limitText = (TextView) findViewById(R.id.sender_limit);
        noDataText = (TextView) findViewById(R.id.nofound);
        senderOtpField = (EditText) findViewById(R.id.senderOTP);
        resendOtpText = (TextView) findViewById(R.id.resendOTPTxt);

        basePage = new BasePage();
        prefs = new SenderPrefs(this);
        recipients = new ArrayList<>();
        ntdBasePage = new NTDBasePage();

        states = new ArrayList<>();
        states = basePage.getStateList(this, LocalDatabaseHelper.stateInfoTable);
        // position 0 of the state spinner is the prompt the registration check refuses
        states.add(0, new StateItem("0", "Select State"));

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        locationRequest.setInterval(6000L);

        EasyLocationRequestBuilder easyLocationRequest = new EasyLocationRequestBuilder();
        easyLocationRequest.setLocationRequest(locationRequest);
        easyLocationRequest.setFallBackToLastLocationTime(3000L);
        easyLocationRequest.setLocationPermissionDialogTitle(getString(R.string.location_permission_dialog_title));
        easyLocationRequest.setLocationPermissionDialogMessage("For The Transaction This Permission Needed");
        easyLocationRequest.setLocationPermissionDialogNegativeButtonText("Cancel");
        easyLocationRequest.setLocationPermissionDialogPositiveButtonText("Go");
        easyLocationRequest.setLocationSettingsDialogTitle(getString(R.string.location_services_off));
        easyLocationRequest.setLocationSettingsDialogMessage(getString(R.string.open_location_settings));

        locationHelper = easyLocationRequest.build();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String senderMobile = senderMobileField.getText().toString();
                if (senderMobile.isEmpty() || senderMobile.equals("")) {
                    ntdBasePage.showErrorDialog(NTDMTSend.this, "Kindly Provide Sender Mobile No.");
                } else {
                    submitButton.startLoading();
                    if (otpState == 0) {
                        loadSenderDetails(senderMobile);
                    } else if (otpState == 2) {
                        if (senderOtpField.getText().toString().length() == 0) {
                            ntdBasePage.showErrorDialog(NTDMTSend.this, "Kindly Provide OTP");
                            submitButton.loadingFailed();
                        } else {
                            String sd = RequestBuilder.buildCmOtpRequest("NVC", senderMobileField.getText().toString(), senderOtpField.getText().toString());
                            String data2 = basePage.buildSoapRequest(sd, "NTD_VerifyCustomer");
                            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                            request.setContentType("application/soap+xml");
                            request.addByteBody(data2.getBytes());
                            request.setTag("NTD_VerifyCustomer");
                            request.setPriority(Priority.HIGH);
                            request.build().getAsString(new StringRequestListener() {
                                @Override
                                public void onError(ANError anError) {
                                    if (anError.getErrorCode() != 0) {
                                        Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                                        Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                                    }
                                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    submitButton.loadingFailed();
                                    ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.d(tag, response);
                                    if (!response.isEmpty()) {
                                        try {
                                            BasePage.closeProgressDialog();
                                            submitButton.loadingSuccessful();
                                            submitButton.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    submitButton.reset();
                                                }
                                            }, 2000L);
                                            int index = response.indexOf("{");
                                            String result = response.substring(index, response.lastIndexOf("}") + 1);
                                            JSONObject mainObject = new JSONObject(result);
                                            JSONObject respObject = mainObject.getJSONObject("MRRESP");
                                            int stcode = respObject.getInt("STCODE");
                                            if (stcode == 0) {
                                                ntdBasePage.showSuccessDialog(NTDMTSend.this, respObject.getString("STMSG"));
                                                senderOtpField.setVisibility(View.GONE);
                                                resendOtpText.setVisibility(View.GONE);
                                                loadSenderDetails(senderMobileField.getText().toString());
                                            } else {
                                                ntdBasePage.showErrorDialog(NTDMTSend.this, respObject.getString("STMSG"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                                            BasePage.closeProgressDialog();
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        submitButton.loadingFailed();
                                        ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sd = RequestBuilder.buildCmRequest("NRCOTP", senderMobileField.getText().toString());
                String data2 = basePage.buildSoapRequest(sd, "NTD_ResendCOTP");
                resendOtp(data2, "NTD_ResendCOTP", senderOtpField);
            }
        });

        try {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            sendDetailView = li.inflate(R.layout.ntd_send_detail_custom_view, null);

            Button cancelButton = (Button) sendDetailView.findViewById(R.id.bottomDialog_cancel);
            Button sendButton = (Button) sendDetailView.findViewById(R.id.bottomDialog_send);
            amountField = (EditText) sendDetailView.findViewById(R.id.send_amount);
            pinField = (EditText) sendDetailView.findViewById(R.id.smsPin);
            neftRadio = (RadioButton) sendDetailView.findViewById(R.id.radioNEFT);
            impsRadio = (RadioButton) sendDetailView.findViewById(R.id.radioIMPS);
            summaryNameText = (TextView) sendDetailView.findViewById(R.id.summary_recepient_name);
            summaryAccountText = (TextView) sendDetailView.findViewById(R.id.summary_recepient_acno);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (prefs.getInt(SenderPrefs.neftStatusKey, 0) == 0 && prefs.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
                        ntdBasePage.showErrorDialog(NTDMTSend.this, "Temporary Services Not Available");
                    } else {
                        String amount = amountField.getText().toString();
                        String pin = pinField.getText().toString();
                        if (amount.length() <= 0) {
                            ntdBasePage.showErrorDialog(NTDMTSend.this, "Kindly Enter Amount");
                        } else if (!pin.equals(AppData.getSmsPin())) {
                            ntdBasePage.showErrorDialog(NTDMTSend.this, "Kindly Check SMS Pin");
                        } else {
                            int transactionMode = 1;
                            if (!impsRadio.isChecked()) {
                                transactionMode = 2;
                            }
                            fetchTransactionCharge(amount, transactionMode);
                        }
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedRecipient = null;
                    amountField.setText("");
                    pinField.setText("");
                    summaryNameText.setText("");
                    summaryAccountText.setText("");
                    impsRadio.setChecked(true);
                    sendDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
        }

        try {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            registerView = li.inflate(R.layout.ntd_registration_custom_layout, null);

            Button cancelButton = (Button) registerView.findViewById(R.id.bottomDialog_cancel);
            Button registerButton = (Button) registerView.findViewById(R.id.bottomDialog_register);

            registerMobileField = (EditText) registerView.findViewById(R.id.SenderMob);
            firstNameField = (EditText) registerView.findViewById(R.id.SenderFName);
            lastNameField = (EditText) registerView.findViewById(R.id.SenderLName);
            address1Field = (EditText) registerView.findViewById(R.id.SenderAddr1);
            address2Field = (EditText) registerView.findViewById(R.id.SenderAddr2);
            address3Field = (EditText) registerView.findViewById(R.id.SenderAddr3);
            pincodeField = (EditText) registerView.findViewById(R.id.SenderPincode);
            cityField = (EditText) registerView.findViewById(R.id.SenderCity);

            stateSpinner = (Spinner) registerView.findViewById(R.id.senderState);
            ArrayAdapter<StateItem> adapter = new StateAdapter(this, R.layout.listview_raw, states);
            adapter.notifyDataSetChanged();
            stateSpinner.setAdapter(adapter);

            registerButton.setOnClickListener(new SubmitClickListener(this));

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerMobileField.setText("");
                    registerDialog.dismiss();
                    otpMode = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpView = li.inflate(R.layout.ntd_db_otp_custom_layout, null);

            Button cancelButton = (Button) otpView.findViewById(R.id.bottomDialog_cancel);
            Button submitButton = (Button) otpView.findViewById(R.id.bottomDialog_submit);
            beneficiaryOtpField = (EditText) otpView.findViewById(R.id.benOTP);
            resendDbOtpText = (TextView) otpView.findViewById(R.id.resendDBOTPTxt);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beneficiaryOtpField.setText("");
                    resendDbOtpText.setEnabled(true);
                    beneficiaryOtpDialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String otp = beneficiaryOtpField.getText().toString();
                    if (otp.isEmpty() || otp.equals("")) {
                        ntdBasePage.showErrorDialog(NTDMTSend.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(NTDMTSend.this);
                        String data = "";
                        String sd = "";
                        if (otpMode == 1) {
                            sd = RequestBuilder.buildCmOtpRequest("NVC", senderMobileField.getText().toString(), otp);
                            data = basePage.buildSoapRequest(sd, "NTD_VerifyCustomer");
                        } else {
                            sd = RequestBuilder.buildCmRnoOtpRequest("NSDBOTP", prefs.getString(SenderPrefs.senderMobKey, ""), referenceId, otp);
                            data = basePage.buildSoapRequest(sd, "NTD_SubmitDBOTP");
                        }
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(data.getBytes());
                        request.setTag((otpMode == 1) ? "NTD_VerifyCustomer" : "NTD_SubmitDBOTP");
                        request.setPriority(Priority.HIGH);
                        request.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                                    Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                                }
                                Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                                BasePage.closeProgressDialog();
                                ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.d(tag, response);
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        int index = response.indexOf("{");
                                        String result = response.substring(index, response.lastIndexOf("}") + 1);
                                        JSONObject mainObject = new JSONObject(result);
                                        Log.d(tag, "" + mainObject);
                                        JSONObject respObject = mainObject.getJSONObject("MRRESP");
                                        int stcode = respObject.getInt("STCODE");
                                        if (stcode == 0) {
                                            beneficiaryOtpDialog.dismiss();
                                            if (otpMode == 1) {
                                                ntdBasePage.showSuccessDialog(NTDMTSend.this, respObject.getString("STMSG"));
                                                loadSenderDetails(senderMobileField.getText().toString());
                                            } else {
                                                recipients.clear();
                                                RecipientDetail recipient;
                                                Object obj = respObject.get("STMSG");
                                                if (obj instanceof JSONArray) {
                                                    JSONArray jsonArray = respObject.getJSONArray("STMSG");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                        recipient = new RecipientDetail();
                                                        recipient.setRecipientNo(jsonObject.getString("RNO"));
                                                        recipient.setRecipientId(jsonObject.getString("RID"));
                                                        recipient.setRecipientName(jsonObject.getString("RNM"));
                                                        recipient.setMobileNumber(jsonObject.getString("RMNO"));
                                                        recipient.setBankName(jsonObject.getString("RBNM"));
                                                        recipient.setIfscCode(jsonObject.getString("RIFSC"));
                                                        recipient.setAccountNumber(jsonObject.getString("RACNO"));
                                                        recipient.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                        recipients.add(recipient);
                                                    }
                                                } else if (obj instanceof JSONObject) {
                                                    JSONObject jsonObject = respObject.getJSONObject("STMSG");
                                                    if (jsonObject.has("RNO")) {
                                                        recipient = new RecipientDetail();
                                                        recipient.setRecipientNo(jsonObject.getString("RNO"));
                                                        recipient.setRecipientId(jsonObject.getString("RID"));
                                                        recipient.setRecipientName(jsonObject.getString("RNM"));
                                                        recipient.setMobileNumber(jsonObject.getString("RMNO"));
                                                        recipient.setBankName(jsonObject.getString("RBNM"));
                                                        recipient.setIfscCode(jsonObject.getString("RIFSC"));
                                                        recipient.setAccountNumber(jsonObject.getString("RACNO"));
                                                        recipient.setRecipientFlag(jsonObject.getInt("ASTATUS"));
                                                        recipients.add(recipient);
                                                    }
                                                }
                                                beneficiaryOtpField.setText("");
                                                ntdBasePage.showSuccessDialog(NTDMTSend.this, "Beneficiary Deleted Successfully");

                                                if (recipients != null && recipients.size() > 0) {
                                                    recipientAdapter.clearBeneficiaries();
                                                    recipientAdapter.addBeneficiaries(recipients);
                                                    recipientAdapter.notifyDataSetChanged();
                                                } else {
                                                    noDataText.setVisibility(View.VISIBLE);
                                                    swipeRefresh.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            ntdBasePage.showErrorDialog(NTDMTSend.this, respObject.getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                                        BasePage.closeProgressDialog();
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        });
                    }
                }
            });

            resendDbOtpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage.showProgressDialog(NTDMTSend.this);
                    String data = "";
                    String sd = "";
                    if (otpMode == 1) {
                        sd = RequestBuilder.buildCmRequest("NRCOTP", senderMobileField.getText().toString());
                        data = basePage.buildSoapRequest(sd, "NTD_ResendCOTP");
                    } else {
                        sd = RequestBuilder.buildCmRnoRequest("NROTP", prefs.getString(SenderPrefs.senderMobKey, ""), referenceId);
                        data = basePage.buildSoapRequest(sd, "NTD_ResendROTP");
                    }
                    resendOtp(data, (otpMode == 1) ? "NTD_ResendCOTP" : "NTD_ResendROTP", beneficiaryOtpField);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**********************************
     @param senderMobile
     To Fetch Sender Details
     **********************************/
    final void loadSenderDetails(final String senderMobile) {
        String strRequestDMR = RequestBuilder.buildCmRequest("NCSL", senderMobile);
        String data = basePage.buildSoapRequest(strRequestDMR, "NTD_CustomerLogin");
        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
        request.setContentType("application/soap+xml");
        request.addByteBody(data.getBytes());
        request.setTag("NTD_CustomerLogin");
        request.setPriority(Priority.HIGH);
        request.build().getAsString(new StringRequestListener() {
            @Override
            public void onError(ANError anError) {
                if (anError.getErrorCode() != 0) {
                    Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                    Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                }
                Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                submitButton.loadingFailed();
                ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                otpState = 0;
            }

            @Override
            public void onResponse(String response) {
                if (!response.isEmpty()) {
                    try {
                        int index = response.indexOf("{");
                        String result = response.substring(index, response.lastIndexOf("}") + 1);
                        JSONObject mainObject = new JSONObject(result);
                        Log.d(tag, "" + mainObject);
                        JSONObject respObject = mainObject.getJSONObject("MRRESP");
                        int stcode = respObject.getInt("STCODE");
                        if (stcode == 0) {
                            submitButton.loadingSuccessful();
                            submitButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    submitButton.reset();
                                }
                            }, 2000L);
                            otpState = 1;
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            JSONObject jsonObject = respObject.getJSONObject("STMSG");
                            prefs.storeSenderDetails(jsonObject.getInt("CNO"), jsonObject.getString("CMNO"), jsonObject.getString("CNM"), jsonObject.getString("LIMIT"), jsonObject.getString("RVC"), jsonObject.getInt("IMPS"), jsonObject.getInt("NEFT"), jsonObject.getInt("LOCATION"));
                            senderNameView.setText(jsonObject.getString("CNM"));
                            senderNameText.setText(jsonObject.getString("CMNO"));
                            limitText.setText(jsonObject.getString("LIMIT"));
                            if (jsonObject.has("RECP")) {
                                Object obj = jsonObject.get("RECP");
                                RecipientDetail recipient;
                                if (obj instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("RECP");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectRecipient = jsonArray.getJSONObject(i);
                                        recipient = new RecipientDetail();
                                        recipient.setRecipientNo(jsonObjectRecipient.getString("RNO"));
                                        recipient.setRecipientId(jsonObjectRecipient.getString("RID"));
                                        recipient.setRecipientName(jsonObjectRecipient.getString("RNM"));
                                        recipient.setMobileNumber(jsonObjectRecipient.getString("RMNO"));
                                        recipient.setBankName(jsonObjectRecipient.getString("RBNM"));
                                        recipient.setIfscCode(jsonObjectRecipient.getString("RIFSC"));
                                        recipient.setAccountNumber(jsonObjectRecipient.getString("RACNO"));
                                        recipient.setRecipientFlag(jsonObjectRecipient.getInt("ASTATUS"));
                                        recipients.add(recipient);
                                    }
                                } else if (obj instanceof JSONObject) {
                                    JSONObject jsonObjectRecipient = jsonObject.getJSONObject("RECP");
                                    recipient = new RecipientDetail();
                                    recipient.setRecipientNo(jsonObjectRecipient.getString("RNO"));
                                    recipient.setRecipientId(jsonObjectRecipient.getString("RID"));
                                    recipient.setRecipientName(jsonObjectRecipient.getString("RNM"));
                                    recipient.setMobileNumber(jsonObjectRecipient.getString("RMNO"));
                                    recipient.setBankName(jsonObjectRecipient.getString("RBNM"));
                                    recipient.setIfscCode(jsonObjectRecipient.getString("RIFSC"));
                                    recipient.setAccountNumber(jsonObjectRecipient.getString("RACNO"));
                                    recipient.setRecipientFlag(jsonObjectRecipient.getInt("ASTATUS"));
                                    recipients.add(recipient);
                                }

                                if (recipients != null && recipients.size() > 0) {
                                    setupRecipientList();
                                } else {
                                    noDataText.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            }
                            menuHidden = false;
                            invalidateOptionsMenu();
                            senderInputLayout.setVisibility(View.GONE);
                            senderDetailLayout.setVisibility(View.VISIBLE);

                            if (prefs.getInt(SenderPrefs.locationEnableKey, 0) == 1) {
                                requestLocationUpdates(locationHelper);
                            }
                        } else if (stcode == 2) {
                            submitButton.loadingFailed();
                            AwesomeErrorDialog dialog = new AwesomeErrorDialog(NTDMTSend.this);
                            dialog.setTitle(AppConfig.getDialogTitle());
                            dialog.setMessage(respObject.getString("STMSG"));
                            dialog.setColoredCircle(R.color.dialogErrorBackgroundColor);
                            dialog.setDialogIconAndColor(R.drawable.ic_dialog_error, R.color.white);
                            dialog.setCancelable(true);
                            dialog.setButtonText(getString(R.string.dialog_ok_button));
                            dialog.setButtonBackgroundColor(R.color.dialogErrorBackgroundColor);
                            dialog.setButtonText(getString(R.string.dialog_ok_button));
                            dialog.setErrorButtonClick(new Closure() {
                                @Override
                                public void exec() {
                                    registerMobileField.setText(senderMobile);
                                    BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(NTDMTSend.this);
                                    dialogBuilder.setTitle(getResources().getString(R.string.ntd_registration));
                                    dialogBuilder.setIcon(AppConfig.getDialogIcon());
                                    dialogBuilder.setCancelable(false);
                                    NTDBasePage.detach(registerView);
                                    dialogBuilder.setCustomView(registerView);
                                    registerDialog = dialogBuilder.build();
                                    registerDialog.show();
                                }
                            });
                            dialog.show();
                        } else if (stcode == 3) {
                            senderOtpField.setVisibility(View.VISIBLE);
                            resendOtpText.setVisibility(View.VISIBLE);
                            otpState = 2;
                            ntdBasePage.showErrorDialog(NTDMTSend.this, respObject.getString("STMSG"));
                            String sd = RequestBuilder.buildCmRequest("NRCOTP", senderMobileField.getText().toString());
                            String data = basePage.buildSoapRequest(sd, "NTD_ResendCOTP");
                            resendOtp(data, "NTD_ResendCOTP", senderOtpField);
                            submitButton.loadingFailed();
                        } else {
                            submitButton.loadingFailed();
                            ntdBasePage.showErrorDialog(NTDMTSend.this, respObject.getString("STMSG"));
                            senderInputLayout.setVisibility(View.VISIBLE);
                            senderDetailLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        submitButton.loadingFailed();
                        e.printStackTrace();
                        ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                        otpState = 0;
                    }
                } else {
                    submitButton.loadingFailed();
                    ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                    otpState = 0;
                }
            }
        });
    }

    /**********************************
     @param amount
     @param mode
     To Send Amount
     **********************************/
    final void sendTransaction(final String amount, int mode) {
        try {
            if (prefs.getInt(SenderPrefs.locationEnableKey, 0) == 1) {
                if (longitude.isEmpty() && latitude.isEmpty() && accuracy.isEmpty()) {
                    ntdBasePage.showErrorDialog(NTDMTSend.this, "Location detail not found");
                    return;
                }
            }

            BasePage.showProgressDialog(this);
            String strRequestDMR = RequestBuilder.buildAmountRequest("NTR", amount, mode, prefs.getString(SenderPrefs.senderMobKey, ""), selectedRecipient.getRecipientNo(), longitude, latitude, accuracy);
            String data = basePage.buildSoapRequest(strRequestDMR, "NTD_TransactionRequest");

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(3L, TimeUnit.MINUTES);
            builder.readTimeout(3L, TimeUnit.MINUTES);
            builder.writeTimeout(3L, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();

            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(data.getBytes());
            request.setTag("NTD_TransactionRequest");
            request.setPriority(Priority.HIGH);
            request.setOkHttpClient(okHttpClient);
            request.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError anError) {
                    if (anError.getErrorCode() != 0) {
                        Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                        Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                    }
                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                    BasePage.closeProgressDialog();
                    ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                }

                @Override
                public void onResponse(String response) {
                    if (!response.isEmpty()) {
                        try {
                            int index = response.indexOf("{");
                            String result = response.substring(index, response.lastIndexOf("}") + 1);
                            JSONObject mainObject = new JSONObject(result);
                            Log.d(tag, "" + mainObject);
                            JSONObject respObject = mainObject.getJSONObject("MRRESP");
                            int stcode = respObject.getInt("STCODE");
                            BasePage.closeProgressDialog();
                            if (stcode == 0) {
                                sendDialog.dismiss();
                                ntdBasePage.showSuccessDialog(NTDMTSend.this, respObject.getString("STMSG"));
                                AppData.setBalance(respObject.getString("BALANCE"));
                                AppData.setDiscount(respObject.getString("DISCOUNT"));
                                AppData.setOutstanding(respObject.getString("OS"));
                                limitText.setText(respObject.getString("LIMIT"));
                                summaryNameText.setText("");
                                summaryAccountText.setText("");
                                impsRadio.setChecked(true);
                                amountField.setText("");
                                pinField.setText("");
                                BasePage.updateBalance(NTDMTSend.this);
                            } else {
                                ntdBasePage.showErrorDialog(NTDMTSend.this, respObject.getString("STMSG"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**********************************
     @param amount
     @param mode
     To Fetch Transaction Charge
     **********************************/
    private void fetchTransactionCharge(String amount, int mode) {
        try {
            BasePage.showProgressDialog(this);
            String strRequestDMR = RequestBuilder.buildAmountRequest("NGTC", amount, mode, prefs.getString(SenderPrefs.senderMobKey, ""), selectedRecipient.getRecipientNo(), "", "", "");
            String data = basePage.buildSoapRequest(strRequestDMR, "NTD_GetTransactionCharge");
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(data.getBytes());
            request.setTag("NTD_GetTransactionCharge");
            request.setPriority(Priority.HIGH);
            request.build().getAsString(new ChargeListener(this, mode, amount));
        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
        }
    }

    /**********************************
     @param data
     @param operation
     @param otpField the field of the screen or sheet that asked, filled with a returned OTP
     To Resend OTP
     **********************************/
    private void resendOtp(String data, String operation, final EditText otpField) {
        try {
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(data.getBytes());
            request.setTag(operation);
            request.setPriority(Priority.HIGH);
            request.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError anError) {
                    if (anError.getErrorCode() != 0) {
                        Log.d(tag, "onError errorCode : " + anError.getErrorCode());
                        Log.d(tag, "onError errorBody : " + anError.getErrorBody());
                    }
                    Log.d(tag, "onError errorDetail : " + anError.getErrorDetail());
                    BasePage.closeProgressDialog();
                    ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                }

                @Override
                public void onResponse(String anResponse) {
                    // the response may carry the OTP, so it is not logged
                    if (!anResponse.isEmpty()) {
                        try {
                            BasePage.closeProgressDialog();
                            int i = anResponse.indexOf("{");
                            String Data = anResponse.substring(i, anResponse.lastIndexOf("}") + 1);
                            JSONObject jsonObjectMain = new JSONObject(Data);
                            JSONObject jsonObjectResp = jsonObjectMain.getJSONObject("MRRESP");
                            int STCode = jsonObjectResp.getInt("STCODE");
                            if (STCode == 0) {
                                if (resendDbOtpText != null) {
                                    resendDbOtpText.setEnabled(false);
                                }
                                resendOtpText.setEnabled(false);
                            }
                            if (jsonObjectResp.has("OTP")) {
                                otpField.setText(jsonObjectResp.getString("OTP"));
                            }
                            Toast.makeText(NTDMTSend.this, jsonObjectResp.getString("STMSG"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            ntdBasePage.showErrorDialog(NTDMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**********************************
     To init recipient list
     **********************************/
    private void setupRecipientList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_recycler_view);
        int screenWidth = getScreenWidthDp();

        if (screenWidth >= 1200) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else if (screenWidth >= 800) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        recipientAdapter = new BeneficiaryAdapter(this);
        recyclerView.setAdapter(recipientAdapter);
        recipientAdapter.addBeneficiaries(recipients);
        recipientAdapter.initList();
        recipientAdapter.showList();
        noDataText.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_recycler_view);
        swipeRefresh.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // cycles the refresh mode through 1..5
                        if (pageIndex > 4) {
                            pageIndex = 0;
                        }
                        recipientAdapter.refreshList(++pageIndex);
                        swipeRefresh.setRefreshing(false);
                    }
                }, 2000L);
            }
        });
    }

    @Override
    public void onLocationProviderEnabled() {
        Toast.makeText(this, "Provider Enabled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLocationProviderDisabled() {
        Toast.makeText(this, "Provider Disabled", Toast.LENGTH_LONG).show();

        if (prefs.getInt(SenderPrefs.locationEnableKey, 0) == 1) {
            requestLocationUpdates(locationHelper);
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        latitude = "" + location.getLatitude();
        longitude = "" + location.getLongitude();
        accuracy = "" + location.getAccuracy();
    }

    @Override
    public void onLocationPermissionGranted() {

    }

    @Override
    public void onLocationPermissionDenied() {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();

        if (prefs.getInt(SenderPrefs.locationEnableKey, 0) == 1) {
            requestLocationUpdates(locationHelper);
        }
    }

    @Override
    public void onListLoaded(ArrayList<RecipientDetail> recipients) {
        ntdBasePage.showSuccessDialog(NTDMTSend.this, "Beneficiary Added Successfully");

        if (recipients != null && recipients.size() > 0) {
            this.recipients.clear();
            this.recipients.addAll(recipients);
            recipientAdapter.clearBeneficiaries();
            recipientAdapter.addBeneficiaries(this.recipients);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDialogClosed(int which) {
        if (prefs.getInt(SenderPrefs.neftStatusKey, 0) == 0 && prefs.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
            impsRadio.setChecked(false);
            neftRadio.setChecked(false);
            ntdBasePage.showErrorDialog(NTDMTSend.this, "Temporary Services Not Available");
        } else {
            if (prefs.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
                impsRadio.setVisibility(View.GONE);
            } else {
                impsRadio.setVisibility(View.VISIBLE);
            }
            if (prefs.getInt(SenderPrefs.neftStatusKey, 0) == 0) {
                neftRadio.setVisibility(View.GONE);
            } else {
                neftRadio.setVisibility(View.VISIBLE);
            }
            if (prefs.getInt(SenderPrefs.neftStatusKey, 0) == 0 || prefs.getInt(SenderPrefs.impsStatusKey, 0) != 0) {
                impsRadio.setChecked(true);
            } else {
                neftRadio.setChecked(true);
            }

            selectedRecipient = recipients.get(which);

            summaryNameText.setText(selectedRecipient.getRecipientName() + " - " + selectedRecipient.getMobileNumber());
            summaryAccountText.setText(selectedRecipient.getBankName() + " - " + selectedRecipient.getAccountNumber());

            BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(NTDMTSend.this);
            dialogBuilder.setTitle(getResources().getString(R.string.ntd_send_money));
            dialogBuilder.setIcon(AppConfig.getDialogIcon());
            dialogBuilder.setCancelable(false);
            NTDBasePage.detach(sendDetailView);
            dialogBuilder.setCustomView(sendDetailView);
            sendDialog = dialogBuilder.build();
            sendDialog.show();
        }
    }

    @Override
    public void onTransferResult(String referenceId, int status, String message, ArrayList<RecipientDetail> recipients) {
        try {
            this.referenceId = referenceId;

            if (status == 1) {
                otpMode = 2;
                beneficiaryOtpField.setText(message);
                BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(NTDMTSend.this);
                dialogBuilder.setTitle("Delete Beneficiary OTP");
                dialogBuilder.setIcon(AppConfig.getDialogIcon());
                dialogBuilder.setCancelable(false);
                NTDBasePage.detach(otpView);
                dialogBuilder.setCustomView(otpView);
                beneficiaryOtpDialog = dialogBuilder.build();
                beneficiaryOtpDialog.show();
            } else {
                otpMode = 0;
                ntdBasePage.showSuccessDialog(NTDMTSend.this, "Beneficiary Deleted Successfully");

                if (recipients != null && recipients.size() > 0) {
                    this.recipients.clear();
                    this.recipients.addAll(recipients);
                    recipientAdapter.clearBeneficiaries();
                    recipientAdapter.addBeneficiaries(this.recipients);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.ADD_RECIPIENT && resultCode == Activity.RESULT_OK) {
            recipients.clear();
            loadSenderDetails(senderMobileField.getText().toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);

        if (menuHidden) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_beneficiary) {
            Intent intent = new Intent(this, NTDAddRecipient.class);
            startActivityForResult(intent, RequestCodes.ADD_RECIPIENT);
        }
        return true;
    }

    /**********************************
     To get screen width
     **********************************/
    int getScreenWidthDp() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        float dpWidth = dm.widthPixels / density;
        return (int) dpWidth;
    }
}
