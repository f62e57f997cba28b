package com.solritra.ntdmoneytransfer.report;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.solritra.ntdmoneytransfer.NTDBasePage;
import com.solritra.ntdmoneytransfer.model.RecipientDetail;
import com.solritra.ntdmoneytransfer.SenderPrefs;
import com.solritra.ntdmoneytransfer.AnimRes;
import com.solritra.ntdmoneytransfer.ColorRes;
import com.solritra.ntdmoneytransfer.DrawableRes;
import com.solritra.ntdmoneytransfer.LayoutIds;
import com.solritra.ntdmoneytransfer.ViewIdResources;
import com.solritra.ntdmoneytransfer.StringIds;
import com.solritra.ntdmoneytransfer.callback.TransferCallback;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BottomDialog otpDialog;
    private View otpView;
    private EditText otpInput;
    private TextView resendOtpText;
    private ArrayList<RecipientDetail> items;
    private Context context;
    private String tag = BeneficiaryAdapter.class.getSimpleName();
    private final RecipientDetail footerBeneficiary = new RecipientDetail();
    private AwesomeInfoDialog confirmDialog = null;

    public void initList() {
        items.add(footerBeneficiary);
        notifyItemInserted(items.size() - 1);
    }

    public void showList() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    public void clearBeneficiaries() {
        items.clear();
        notifyDataSetChanged();
    }

    public BeneficiaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The footer row is recognised by this placeholder name
        footerBeneficiary.setRecipientName("Footer");
    }

    public void refreshList(int position) {
        notifyDataSetChanged();
    }

    public void addBeneficiaries(ArrayList<RecipientDetail> itemsList) {
        items.addAll(itemsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getRecipientName().equals("Footer")) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BeneficiaryViewHolder) {
            final BeneficiaryViewHolder mHolder = (BeneficiaryViewHolder) holder;

            Animation showAnimation = AnimationUtils.loadAnimation(context, AnimRes.anim_recycler_item_show);
            mHolder.rootView.startAnimation(showAnimation);

            final RecipientDetail item = items.get(position);

            mHolder.recipientNameText.setText(item.getRecipientName() + " - " + item.getMobileNumber());
            mHolder.recipientAccountText.setText(item.getBankName() + " - " + item.getAccountNumber());
            mHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteBeneficiary(position);
                }
            });
            mHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TransferCallback) context).onDialogClosed(position);
                }
            });
            mHolder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOtpDialog(position);
                    resendOtp(item.getRecipientNo());
                    BottomDialog.Builder otpDialogBuilder = new BottomDialog.Builder(context);
                    otpDialogBuilder.setTitle("Add Beneficiary OTP");
                    otpDialogBuilder.setIcon(AppConfig.getDialogIcon());
                    otpDialogBuilder.setCancelable(false);
                    otpDialogBuilder.setCustomView(otpView);
                    otpDialog = otpDialogBuilder.build();
                    otpDialog.show();
                }
            });

            // Unverified beneficiaries (flag 0) can only be verified
            if (item.getRecipientFlag() == 0) {
                mHolder.sendButton.setVisibility(View.GONE);
                mHolder.deleteButton.setVisibility(View.GONE);
                mHolder.verifyButton.setVisibility(View.VISIBLE);
            } else {
                mHolder.sendButton.setVisibility(View.VISIBLE);
                mHolder.deleteButton.setVisibility(View.VISIBLE);
                mHolder.verifyButton.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) return new RecyclerView.ViewHolder(new View(parent.getContext())) {}; // footer: an empty row
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_recycler_view, parent, false);
        return new BeneficiaryViewHolder(v);
    }

    private void deleteBeneficiary(int position) {
        try {
            RecipientDetail rWaveItem = items.get(position);
            final String recipientNo = rWaveItem.getRecipientNo();

            AwesomeInfoDialog dialog = new AwesomeInfoDialog(context);
            dialog.setTitle(AppConfig.getDialogTitle());
            dialog.setMessage("Are you sure you want to delete " + rWaveItem.getRecipientName() + "?");
            dialog.setColoredCircle(ColorRes.dialogInfoBackgroundColor);
            dialog.setDialogIconAndColor(DrawableRes.ic_dialog_info, ColorRes.white);
            dialog.setCancelable(true);
            dialog.setPositiveButtonText(context.getString(StringIds.dialog_yes_button));
            dialog.setPositiveButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
            dialog.setPositiveButtonTextColor(ColorRes.white);
            dialog.setNegativeButtonText(context.getString(StringIds.dialog_no_button));
            dialog.setNegativeButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
            dialog.setNegativeButtonTextColor(ColorRes.white);
            dialog.setPositiveButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            if (confirmDialog != null) {
                                confirmDialog.hide();
                            }
                            try {
                                if (BasePage.isInternetAvailable(context)) {
                                    BasePage.showProgressDialog(context);

                                    SenderPrefs senderPrefs = new SenderPrefs(context);

                                    String requestData = RequestBuilder.buildCmRnoRequest("NDB", senderPrefs.getString(SenderPrefs.senderMobKey, ""), recipientNo);

                                    String strXmlEnvelope = new BasePage().buildSoapRequest(requestData, "NTD_DeleteBeneficiary");

                                    ANRequest.PostRequestBuilder obj = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                                    obj.setContentType("application/soap+xml");
                                    obj.addByteBody(strXmlEnvelope.getBytes());
                                    obj.setTag("NTD_DeleteBeneficiary");
                                    obj.setPriority(Priority.HIGH);
                                    obj.build().getAsString(new StringRequestListener() {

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

                                            NTDBasePage oNtdBasePage = new NTDBasePage();
                                            oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                                        }

                                        @Override
                                        public void onResponse(String response) {

                                            if (!response.isEmpty()) {
                                                try {
                                                    BasePage.closeProgressDialog();

                                                    // The JSON payload is wrapped in the SOAP response
                                                    String strJson = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                                    JSONObject jsnobject = new JSONObject(strJson);

                                                    JSONObject jObj = jsnobject.getJSONObject("MRRESP");
                                                    int mStatusCode = jObj.getInt("STCODE");
                                                    int mOtpRequired = jObj.optInt("OTPREQ");

                                                    ArrayList<RecipientDetail> list = new ArrayList<>();

                                                    switch (mStatusCode) {

                                                        case 0:
                                                            if(mOtpRequired == 1){
                                                                ((TransferCallback) context).onTransferResult(recipientNo,mOtpRequired,
                                                                        jObj.has("OTP") ? jObj.getString("OTP") : "",list);

                                                                break;
                                                            }
                                                            Object rData = jObj.get("STMSG");

                                                            if (rData instanceof JSONArray) {
                                                                JSONArray jArrMsg = jObj.getJSONArray("STMSG");

                                                                for (int i = 0; i < jArrMsg.length(); i++) {
                                                                    JSONObject jObject = jArrMsg.getJSONObject(i);

                                                                    RecipientDetail item = new RecipientDetail();

                                                                    item.setRecipientNo(jObject.getString("RNO"));
                                                                    item.setRecipientId(jObject.getString("RID"));
                                                                    item.setRecipientName(jObject.getString("RNM"));
                                                                    item.setMobileNumber(jObject.getString("RMNO"));
                                                                    item.setBankName(jObject.getString("RBNM"));
                                                                    item.setIfscCode(jObject.getString("RIFSC"));
                                                                    item.setAccountNumber(jObject.getString("RACNO"));
                                                                    item.setRecipientFlag(jObject.getInt("ASTATUS"));

                                                                    list.add(item);
                                                                }

                                                            } else if (rData instanceof JSONObject) {

                                                                JSONObject jObject = jObj.getJSONObject("STMSG");

                                                                if (jObject.has("RNO")) {
                                                                    RecipientDetail item = new RecipientDetail();

                                                                    item.setRecipientNo(jObject.getString("RNO"));
                                                                    item.setRecipientId(jObject.getString("RID"));
                                                                    item.setRecipientName(jObject.getString("RNM"));
                                                                    item.setMobileNumber(jObject.getString("RMNO"));
                                                                    item.setBankName(jObject.getString("RBNM"));
                                                                    item.setIfscCode(jObject.getString("RIFSC"));
                                                                    item.setAccountNumber(jObject.getString("RACNO"));
                                                                    item.setRecipientFlag(jObject.getInt("ASTATUS"));

                                                                    list.add(item);
                                                                }
                                                            }
                                                            ((TransferCallback) context).onTransferResult(recipientNo,mOtpRequired,
                                                                    jObj.has("OTP") ? jObj.getString("OTP") : "",list);

                                                            break;

                                                        default:
                                                            BasePage.closeProgressDialog();
                                                            new NTDBasePage().showErrorDialog(context, jObj.getString("STMSG"));
                                                            break;
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    BasePage.closeProgressDialog();
                                                    NTDBasePage oNtdBasePage = new NTDBasePage();
                                                    oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                                                }
                                            } else {
                                                BasePage.closeProgressDialog();
                                                new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                                            }
                                        }
                                    });
                                } else {
                                    NTDBasePage oNtdBasePage = new NTDBasePage();
                                    oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.checkinternet));
                                }
                            } catch (Exception ex) {
                                BasePage.closeProgressDialog();
                                ex.printStackTrace();
                            }
                        }
                    });
            dialog.setNegativeButtonClick(new Closure() {
                        @Override
                        public void exec() {
                            confirmDialog.hide();
                        }
                    });

            confirmDialog = dialog;
            confirmDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void resendOtp(final String recepientNo) {
        try {
            BasePage oBasePage = new BasePage();
            SenderPrefs oSenderPrefs = new SenderPrefs(context);
            String requestData = RequestBuilder.buildCmRnoOtpRequest("NROTP", oSenderPrefs.getString(SenderPrefs.senderMobKey, ""), recepientNo, "");

            String strXmlEnvelope = oBasePage.buildSoapRequest(requestData, "NTD_ResendROTP");

            ANRequest.PostRequestBuilder obj = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            obj.setContentType("application/soap+xml");
            obj.addByteBody(strXmlEnvelope.getBytes());
            obj.setTag("NTD_ResendROTP");
            obj.setPriority(Priority.HIGH);
            obj.build().getAsString(new StringRequestListener() {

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

                    NTDBasePage oNtdBasePage = new NTDBasePage();
                    oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                }

                @Override
                public void onResponse(String response) {

                    if (!response.isEmpty()) {
                        try {
                            BasePage.closeProgressDialog();

                            String strJson = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                            JSONObject jsnobject = new JSONObject(strJson);

                            JSONObject jObj = jsnobject.getJSONObject("MRRESP");
                            int mStatusCode = jObj.getInt("STCODE");

                            switch (mStatusCode) {
                                case 0:
                                    resendOtpText.setEnabled(false);
                                    if (jObj.has("OTP")) {
                                        otpInput.setText(jObj.getString("OTP"));
                                    }
                                    Toast.makeText(context, jObj.getString("STMSG"), Toast.LENGTH_LONG).show();
                                    break;

                                default:
                                    if (jObj.has("OTP")) {
                                        otpInput.setText(jObj.getString("OTP"));
                                    }
                                    Toast.makeText(context, jObj.getString("STMSG"), Toast.LENGTH_LONG).show();

                                    break;
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            NTDBasePage oNtdBasePage = new NTDBasePage();
                            oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            NTDBasePage oNtdBasePage = new NTDBasePage();
            oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
        }
    }

    private void showOtpDialog(final int index) {
        try {
            final String recepientNo = items.get(index).getRecipientNo();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpView = inflater.inflate(LayoutIds.ntd_otp_custom_layout, null);

            Button bCancelButton = (Button) otpView.findViewById(ViewIdResources.bottomDialog_cancel);
            Button bSubmitButton = (Button) otpView.findViewById(ViewIdResources.bottomDialog_submit);
            otpInput = (EditText) otpView.findViewById(ViewIdResources.benOTP);
            resendOtpText = (TextView) otpView.findViewById(ViewIdResources.resendOTPTxt);

            bCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    otpInput.setText("");
                    otpDialog.dismiss();
                }
            });

            bSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage oBasePage = new BasePage();
                    SenderPrefs oSenderPrefs = new SenderPrefs(context);
                    final String otpStr = otpInput.getText().toString();
                    String strErrMsg;

                    if (!otpStr.isEmpty() && !otpStr.equals("")) {
                        BasePage.showProgressDialog(context);
                        String strXmlEnvelope = "";

                        String requestData = RequestBuilder.buildCmRnoOtpRequest("NSABOTP", oSenderPrefs.getString(SenderPrefs.senderMobKey, ""), recepientNo, otpStr);

                        strXmlEnvelope = oBasePage.buildSoapRequest(requestData, "NTD_SubmitABOTP");

                        ANRequest.PostRequestBuilder obj = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                        obj.setContentType("application/soap+xml");
                        obj.addByteBody(strXmlEnvelope.getBytes());
                        obj.setTag("NTD_SubmitABOTP");
                        obj.setPriority(Priority.HIGH);
                        obj.build().getAsString(new StringRequestListener() {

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

                                NTDBasePage oNtdBasePage = new NTDBasePage();
                                oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                            }

                            @Override
                            public void onResponse(String response) {

                                Log.d(tag, response);

                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();

                                        String strJson = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject jsnobject = new JSONObject(strJson);
                                        Log.d(tag, "" + jsnobject);

                                        JSONObject jObj = jsnobject.getJSONObject("MRRESP");
                                        int mStatusCode = jObj.getInt("STCODE");

                                        switch (mStatusCode) {
                                            case 0:
                                                ArrayList<RecipientDetail> list = new ArrayList<>();
                                                Object rData = jObj.get("STMSG");

                                                if (rData instanceof JSONArray) {
                                                    JSONArray jArrMsg = jObj.getJSONArray("STMSG");
                                                    for (int i = 0; i < jArrMsg.length(); i++) {
                                                        JSONObject jObject = jArrMsg.getJSONObject(i);

                                                        RecipientDetail myWaveItem = new RecipientDetail();

                                                        myWaveItem.setRecipientNo(jObject.getString("RNO"));
                                                        myWaveItem.setRecipientId(jObject.getString("RID"));
                                                        myWaveItem.setRecipientName(jObject.getString("RNM"));
                                                        myWaveItem.setMobileNumber(jObject.getString("RMNO"));
                                                        myWaveItem.setBankName(jObject.getString("RBNM"));
                                                        myWaveItem.setIfscCode(jObject.getString("RIFSC"));
                                                        myWaveItem.setAccountNumber(jObject.getString("RACNO"));
                                                        myWaveItem.setRecipientFlag(jObject.getInt("ASTATUS"));

                                                        list.add(myWaveItem);
                                                    }

                                                } else if (rData instanceof JSONObject) {

                                                    JSONObject jObject = jObj.getJSONObject("STMSG");

                                                    RecipientDetail myWaveItem = new RecipientDetail();

                                                    myWaveItem.setRecipientNo(jObject.getString("RNO"));
                                                    myWaveItem.setRecipientId(jObject.getString("RID"));
                                                    myWaveItem.setRecipientName(jObject.getString("RNM"));
                                                    myWaveItem.setMobileNumber(jObject.getString("RMNO"));
                                                    myWaveItem.setBankName(jObject.getString("RBNM"));
                                                    myWaveItem.setIfscCode(jObject.getString("RIFSC"));
                                                    myWaveItem.setAccountNumber(jObject.getString("RACNO"));
                                                    myWaveItem.setRecipientFlag(jObject.getInt("ASTATUS"));

                                                    list.add(myWaveItem);
                                                }
                                                otpInput.setText("");
                                                otpDialog.dismiss();

                                                ((TransferCallback) context).onListLoaded(list);
                                                break;

                                            default:
                                                new NTDBasePage().showErrorDialog(context, jObj.getString("STMSG"));
                                                break;
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        NTDBasePage oNtdBasePage = new NTDBasePage();
                                        oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                                }
                            }
                        });
                    } else {
                        strErrMsg = "Kindly Enter OTP";
                        new NTDBasePage().showErrorDialog(context, strErrMsg);
                    }
                }
            });

            resendOtpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage.showProgressDialog(context);
                    resendOtp(recepientNo);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            NTDBasePage oNtdBasePage = new NTDBasePage();
            oNtdBasePage.showErrorDialog(context, context.getResources().getString(StringIds.common_error));
        }
    }

    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        TextView recipientNameText;
        TextView recipientAccountText;
        Button sendButton;
        Button deleteButton;
        Button verifyButton;
        private View rootView;

        private BeneficiaryViewHolder(View view) {
            super(view);
            rootView = view;
            sendButton = (Button) view.findViewById(ViewIdResources.sendButton);
            deleteButton = (Button) view.findViewById(ViewIdResources.deleteButton);
            verifyButton = (Button) view.findViewById(ViewIdResources.verifyButton);
            recipientNameText = (TextView) view.findViewById(ViewIdResources.recepient_name);
            recipientAccountText = (TextView) view.findViewById(ViewIdResources.recepient_acno);
        }
    }
}
