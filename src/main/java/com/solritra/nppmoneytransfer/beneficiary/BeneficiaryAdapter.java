package com.solritra.nppmoneytransfer.beneficiary;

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
import com.solritra.nppmoneytransfer.AnimResources;
import com.solritra.nppmoneytransfer.ColorRes;
import com.solritra.nppmoneytransfer.DrawableRes;
import com.solritra.nppmoneytransfer.LayoutRes;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.ResourceIds;
import com.solritra.nppmoneytransfer.SenderPreferences;
import com.solritra.nppmoneytransfer.StringRes;
import com.solritra.nppmoneytransfer.model.TransactionRecord;
import com.solritra.nppmoneytransfer.callback.TransferCallback;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter class for Beneficiary RecyclerView
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String logTag = BeneficiaryAdapter.class.getSimpleName();
    private ArrayList<TransactionRecord> items;
    private final TransactionRecord footerItem = new TransactionRecord();
    private AwesomeInfoDialog confirmDialog = null;

    private View otpView;
    private BottomDialog otpDialog;
    private EditText otpEditText;
    private TextView resendOtpText;



    public BeneficiaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        footerItem.setRecipientName("Footer");
    }

    public void addFooter() {
        items.add(footerItem);
        notifyItemInserted(items.size() - 1);
    }

    public void removeFooter() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void refresh(int lastSize) {
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<TransactionRecord> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getRecipientName().equals("Footer") ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeneficiaryViewHolder) {
            BeneficiaryViewHolder viewHolder = (BeneficiaryViewHolder) holder;
            Animation showAnimation = AnimationUtils.loadAnimation(context, AnimResources.anim_recycler_item_show);
            viewHolder.rootView.startAnimation(showAnimation);
            final TransactionRecord beneficiary = items.get(position);
            viewHolder.recipientName.setText(beneficiary.getRecipientName()+" - "+beneficiary.getRecipientMobile());
            viewHolder.recipientAccount.setText(beneficiary.getBankName()+" - "+beneficiary.getAccountNo());
            viewHolder.deleteButton.setOnClickListener(v -> confirmDelete(position));
            viewHolder.sendButton.setOnClickListener(v -> ((TransferCallback) context).onDismissed(position));
            viewHolder.verifyButton.setOnClickListener(view -> {
                showOtpDialog(position);
                resendOtp(beneficiary.getBeneficiaryId());
                BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(context);
                dialogBuilder.setTitle("Add Beneficiary OTP");
                dialogBuilder.setIcon(AppConfig.getDialogIcon());
                dialogBuilder.setCancelable(false);
                dialogBuilder.setCustomView(otpView);
                otpDialog = dialogBuilder.build();

                otpDialog.show();
            });
            
            if(beneficiary.getStatus()==0){
                viewHolder.sendButton.setVisibility(View.GONE);
                viewHolder.deleteButton.setVisibility(View.GONE);
                viewHolder.verifyButton.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.sendButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.verifyButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) return new RecyclerView.ViewHolder(new View(parent.getContext())) {}; // footer: an empty row
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.npp_item_recycler_view, parent, false);
        return new BeneficiaryViewHolder(view);
    }

    private void confirmDelete(final int position) {
        try {
            TransactionRecord beneficiary = items.get(position);
            final String benId = beneficiary.getBeneficiaryId();

            final AwesomeInfoDialog dialog = new AwesomeInfoDialog(context);
            dialog.setTitle(AppConfig.getDialogTitle());
            dialog.setMessage("Are you sure you want to delete " + beneficiary.getRecipientName() + "?");
            dialog.setColoredCircle(ColorRes.dialogInfoBackgroundColor);
            dialog.setDialogIconAndColor(DrawableRes.ic_dialog_info, ColorRes.white);
            dialog.setCancelable(true);

            dialog.setPositiveButtonText(context.getString(StringRes.dialog_yes_button));
            dialog.setPositiveButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
            dialog.setPositiveButtonTextColor(ColorRes.white);

            dialog.setNegativeButtonText(context.getString(StringRes.dialog_no_button));
            dialog.setNegativeButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
            dialog.setNegativeButtonTextColor(ColorRes.white);

            // Set listener for confirmation
            dialog.setPositiveButtonClick(new Closure() {
                @Override
                public void exec() {
                    if (confirmDialog != null) confirmDialog.hide(); // Dismiss dialog if initialized

                    try {
                        // Check network status
                        if (BasePage.isInternetAvailable(context)) {
                            // Show loading indicator
                            BasePage.showProgressDialog(context);

                            // Prepare and send delete request
                            BasePage basePage = new BasePage();
                            String loc_id = "NDB";
                            String PostingData = RequestBuilder.buildCmRnoRequest(loc_id,
                                    new SenderPreferences(context).getString(SenderPreferences.senderMobKey, ""), benId);
                            String paramSoapXml = basePage.buildSoapRequest(PostingData, "NPP_DeleteBeneficiary");

                            ANRequest.PostRequestBuilder builder = AndroidNetworking
                                    .post(AppConfig.getServiceUrl() + "DMRService.asmx");
                            builder.setContentType("application/soap+xml");
                            builder.addByteBody(paramSoapXml.getBytes());
                            builder.setTag("NPP_DeleteBeneficiary");
                            builder.setPriority(Priority.HIGH);

                            builder.build().getAsString(new StringRequestListener() {
                                @Override
                                public void onError(ANError e) {
                                    if (e.getErrorCode() != 0) {
                                        Log.d(logTag, "onError errorCode : " + e.getErrorCode());
                                        Log.d(logTag, "onError errorBody : " + e.getErrorBody());
                                    }
                                    Log.d(logTag, "onError errorDetail : " + e.getErrorDetail());
                                    BasePage.closeProgressDialog();
                                    NPPBasePage nppBase = new NPPBasePage();
                                    nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                }

                                @Override
                                public void onResponse(String s) {
                                    Log.d(logTag, s);
                                    if (!s.isEmpty()) {
                                        try {
                                            BasePage.closeProgressDialog();
                                            s = s.substring(s.indexOf("{"));
                                            s = s.substring(0, s.lastIndexOf("}") + 1);
                                            JSONObject jsonObject = new JSONObject(s);
                                            Log.d(logTag, "" + jsonObject);

                                            JSONObject jsonObject1 = jsonObject.getJSONObject("MRRESP");
                                            int st_code = jsonObject1.getInt("STCODE");
                                            ArrayList<TransactionRecord> tempArray = new ArrayList<>();

                                            if (st_code == 0) {
                                                if (jsonObject1.has("OTPREQ")) {
                                                    int otpreq = jsonObject1.getInt("OTPREQ");
                                                    if (otpreq == 1) {
                                                        ((TransferCallback) context).onDataReady(benId, otpreq,
                                                                jsonObject1.has("OTP") ? jsonObject1.getString("OTP")
                                                                        : "",
                                                                tempArray);
                                                    } else {
                                                        Object obj = jsonObject1.get("STMSG");
                                                        if (obj instanceof JSONArray) {
                                                            JSONArray jsonArray = jsonObject1.getJSONArray("STMSG");
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                JSONObject obj1 = jsonArray.getJSONObject(i);
                                                                TransactionRecord item = new TransactionRecord();
                                                                item.setRecipientNo(obj1.getString("RNO"));
                                                                item.setRecipientId(obj1.getString("RID"));
                                                                item.setRecipientName(obj1.getString("RNM"));
                                                                item.setRecipientMobile(obj1.getString("RMNO"));
                                                                item.setBankName(obj1.getString("RBNM"));
                                                                item.setIfsc(obj1.getString("RIFSC"));
                                                                item.setAccountNo(obj1.getString("RACNO"));
                                                                item.setStatus(obj1.getInt("ASTATUS"));
                                                                tempArray.add(item);
                                                            }
                                                        } else if (obj instanceof JSONObject) {
                                                            JSONObject obj1 = jsonObject1.getJSONObject("STMSG");
                                                            if (obj1.has("RNO")) {
                                                                TransactionRecord item = new TransactionRecord();
                                                                item.setRecipientNo(obj1.getString("RNO"));
                                                                item.setRecipientId(obj1.getString("RID"));
                                                                item.setRecipientName(obj1.getString("RNM"));
                                                                item.setRecipientMobile(obj1.getString("RMNO"));
                                                                item.setBankName(obj1.getString("RBNM"));
                                                                item.setIfsc(obj1.getString("RIFSC"));
                                                                item.setAccountNo(obj1.getString("RACNO"));
                                                                item.setStatus(obj1.getInt("ASTATUS"));
                                                                tempArray.add(item);
                                                            }
                                                        }
                                                        ((TransferCallback) context).onDataReady(benId, otpreq,
                                                                jsonObject1.has("OTP") ? jsonObject1.getString("OTP")
                                                                        : "",
                                                                tempArray);
                                                    }
                                                } else {
                                                    Object obj = jsonObject1.get("STMSG");
                                                    if (obj instanceof JSONArray) {
                                                        JSONArray jsonArray = jsonObject1.getJSONArray("STMSG");
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject obj1 = jsonArray.getJSONObject(i);
                                                            TransactionRecord item = new TransactionRecord();
                                                            item.setRecipientNo(obj1.getString("RNO"));
                                                            item.setRecipientId(obj1.getString("RID"));
                                                            item.setRecipientName(obj1.getString("RNM"));
                                                            item.setRecipientMobile(obj1.getString("RMNO"));
                                                            item.setBankName(obj1.getString("RBNM"));
                                                            item.setIfsc(obj1.getString("RIFSC"));
                                                            item.setAccountNo(obj1.getString("RACNO"));
                                                            item.setStatus(obj1.getInt("ASTATUS"));
                                                            tempArray.add(item);
                                                        }
                                                    } else if (obj instanceof JSONObject) {
                                                        JSONObject obj1 = jsonObject1.getJSONObject("STMSG");
                                                        if (obj1.has("RNO")) {
                                                            TransactionRecord item = new TransactionRecord();
                                                            item.setRecipientNo(obj1.getString("RNO"));
                                                            item.setRecipientId(obj1.getString("RID"));
                                                            item.setRecipientName(obj1.getString("RNM"));
                                                            item.setRecipientMobile(obj1.getString("RMNO"));
                                                            item.setBankName(obj1.getString("RBNM"));
                                                            item.setIfsc(obj1.getString("RIFSC"));
                                                            item.setAccountNo(obj1.getString("RACNO"));
                                                            item.setStatus(obj1.getInt("ASTATUS"));
                                                            tempArray.add(item);
                                                        }
                                                    }
                                                    ((TransferCallback) context).onDataReady(benId, 0,
                                                            jsonObject1.has("OTP") ? jsonObject1.getString("OTP") : "",
                                                            tempArray);
                                                }
                                            } else {
                                                BasePage.closeProgressDialog();
                                                NPPBasePage nppBase = new NPPBasePage();
                                                nppBase.showErrorDialog(context, jsonObject1.getString("STMSG"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BasePage.closeProgressDialog();
                                            NPPBasePage nppBase = new NPPBasePage();
                                            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        NPPBasePage nppBase = new NPPBasePage();
                                        nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                    }
                                }
                            });
                        } else {
                            NPPBasePage nppBase = new NPPBasePage();
                            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
                        }
                    } catch (Exception e) {
                        BasePage.closeProgressDialog();
                        e.printStackTrace();
                    }
                }
            });

            // Set listener for dismissal
            dialog.setNegativeButtonClick(new Closure() {
                @Override
                public void exec() {
                    confirmDialog.hide();
                }
            });

            confirmDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resendOtp(String benId) {
        try {
            BasePage base = new BasePage();
            String loc_id = "NROTP";
            String PostingData = RequestBuilder.buildCmRnoOtpRequest(loc_id,
                    new SenderPreferences(context).getString(SenderPreferences.senderMobKey, ""), benId, "");

            String paramSoapXml = base.buildSoapRequest(PostingData, "NPP_ResendROTP");

            ANRequest.PostRequestBuilder builder = AndroidNetworking.post(AppConfig.getServiceUrl()+"DMRService.asmx");
            builder.setContentType("application/soap+xml");
            builder.addByteBody(paramSoapXml.getBytes());
            builder.setTag("NPP_ResendROTP");
            builder.setPriority(Priority.HIGH);
            builder.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError e) {
                    if (e.getErrorCode() != 0) {
                        Log.d(logTag, "onError errorCode : " + e.getErrorCode());
                        Log.d(logTag, "onError errorBody : " + e.getErrorBody());
                    }
                    Log.d(logTag, "onError errorDetail : " + e.getErrorDetail());
                    BasePage.closeProgressDialog();
                    NPPBasePage nppBase = new NPPBasePage();
                    nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                }

                @Override
                public void onResponse(String s) {
                    Log.d(logTag, s);
                    if (!s.isEmpty()) {
                        try {
                            BasePage.closeProgressDialog();
                            s = s.substring(s.indexOf("{"));
                            s = s.substring(0, s.lastIndexOf("}") + 1);
                            JSONObject jsonObject = new JSONObject(s);
                            Log.d(logTag, ""+jsonObject);

                            JSONObject jsonObject1 = jsonObject.getJSONObject("MRRESP");
                            int st_code = jsonObject1.getInt("STCODE");
                            if (st_code == 0) {
                                resendOtpText.setEnabled(false);
                            }

                            otpEditText.setText(jsonObject1.has("OTP") ? jsonObject1.getString("OTP") : "");
                            Toast.makeText(context, jsonObject1.getString("STMSG"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            NPPBasePage nppBase = new NPPBasePage();
                            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            NPPBasePage nppBase = new NPPBasePage();
            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
        }
    }

    private void showOtpDialog(int pos) {

        try {
            final String benId = items.get(pos).getBeneficiaryId();

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpView = li.inflate(LayoutRes.npp_otp_custom_layout, null);
            Button cancel = (Button) otpView.findViewById(ResourceIds.bottomDialog_cancel);
            Button submit = (Button) otpView.findViewById(ResourceIds.bottomDialog_submit);
            otpEditText = (EditText) otpView.findViewById(ResourceIds.benOTP);
            resendOtpText = (TextView) otpView.findViewById(ResourceIds.resendOTPTxt);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    otpEditText.setText("");
                    otpDialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    BasePage base = new BasePage();
                    SenderPreferences cp = new SenderPreferences(context);
                    String otp = otpEditText.getText().toString();

                    if (!otp.isEmpty() && !otp.equals("")) {
                        BasePage.showProgressDialog(context);
                        String loc_id = "NSABOTP";
                        String PostingData = RequestBuilder.buildCmRnoOtpRequest(loc_id,
                                cp.getString(SenderPreferences.senderMobKey, ""), benId, otp);

                        String paramSoapXml = base.buildSoapRequest(PostingData, "NPP_SubmitABOTP");

                        ANRequest.PostRequestBuilder builder = AndroidNetworking
                                .post(AppConfig.getServiceUrl() + "DMRService.asmx");
                        builder.setContentType("application/soap+xml");
                        builder.addByteBody(paramSoapXml.getBytes());
                        builder.setTag("NPP_SubmitABOTP");
                        builder.setPriority(Priority.HIGH);
                        builder.build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError e) {
                                if (e.getErrorCode() != 0) {
                                    Log.d(logTag, "onError errorCode : " + e.getErrorCode());
                                    Log.d(logTag, "onError errorBody : " + e.getErrorBody());
                                }
                                Log.d(logTag, "onError errorDetail : " + e.getErrorDetail());
                                BasePage.closeProgressDialog();
                                NPPBasePage nppBase = new NPPBasePage();
                                nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                            }

                            @Override
                            public void onResponse(String s) {
                                Log.d(logTag, s);
                                if (!s.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();

                                        s = s.substring(s.indexOf("{"));
                                        s = s.substring(0, s.lastIndexOf("}") + 1);
                                        JSONObject jsonObject = new JSONObject(s);
                                        Log.d(logTag, ""+jsonObject);

                                        JSONObject jsonObject1 = jsonObject.getJSONObject("MRRESP");
                                        int st_code = jsonObject1.getInt("STCODE");
                                        if (st_code == 0) {
                                            ArrayList<TransactionRecord> tempArray;
                                            tempArray = new ArrayList<>();

                                            Object object = jsonObject1.get("STMSG");
                                            if (object instanceof JSONArray) {
                                                JSONArray jsonArray = jsonObject1.getJSONArray("STMSG");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                                    TransactionRecord obj = new TransactionRecord();
                                                    obj.setRecipientNo(jsonObject2.getString("RNO"));
                                                    obj.setRecipientId(jsonObject2.getString("RID"));
                                                    obj.setRecipientName(jsonObject2.getString("RNM"));
                                                    obj.setRecipientMobile(jsonObject2.getString("RMNO"));
                                                    obj.setBankName(jsonObject2.getString("RBNM"));
                                                    obj.setIfsc(jsonObject2.getString("RIFSC"));
                                                    obj.setAccountNo(jsonObject2.getString("RACNO"));
                                                    obj.setStatus(jsonObject2.getInt("ASTATUS"));
                                                    tempArray.add(obj);
                                                }
                                            } else if (object instanceof JSONObject) {
                                                JSONObject jsonObject2 = jsonObject1.getJSONObject("STMSG");
                                                TransactionRecord obj = new TransactionRecord();
                                                obj.setRecipientNo(jsonObject2.getString("RNO"));
                                                obj.setRecipientId(jsonObject2.getString("RID"));
                                                obj.setRecipientName(jsonObject2.getString("RNM"));
                                                obj.setRecipientMobile(jsonObject2.getString("RMNO"));
                                                obj.setBankName(jsonObject2.getString("RBNM"));
                                                obj.setIfsc(jsonObject2.getString("RIFSC"));
                                                obj.setAccountNo(jsonObject2.getString("RACNO"));
                                                obj.setStatus(jsonObject2.getInt("ASTATUS"));
                                                tempArray.add(obj);
                                            }

                                            otpEditText.setText("");
                                            otpDialog.dismiss();

                                            ((TransferCallback) context).onListUpdated(tempArray);
                                        } else {
                                            NPPBasePage nppBase = new NPPBasePage();
                                            nppBase.showErrorDialog(context, jsonObject1.getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        NPPBasePage nppBase = new NPPBasePage();
                                        nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    NPPBasePage nppBase = new NPPBasePage();
                                    nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                }
                            }
                        });
                    } else {
                        NPPBasePage nppBase = new NPPBasePage();
                        nppBase.showErrorDialog(context, "Kindly Enter OTP");
                    }
                }
            });

            resendOtpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePage.showProgressDialog(context);
                    resendOtp(benId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            NPPBasePage nppBase = new NPPBasePage();
            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
        }
    }

    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        TextView recipientName;
        TextView recipientAccount;
        Button sendButton;
        Button verifyButton;
        Button deleteButton;

        private BeneficiaryViewHolder(View view) {
            super(view);
            rootView = view;
            sendButton = (Button) view.findViewById(ResourceIds.sendButton);
            deleteButton = (Button) view.findViewById(ResourceIds.deleteButton);
            verifyButton = (Button) view.findViewById(ResourceIds.verifyButton);
            recipientName = (TextView) view.findViewById(ResourceIds.recepient_name);
            recipientAccount = (TextView) view.findViewById(ResourceIds.recepient_acno);
        }
    }
}
