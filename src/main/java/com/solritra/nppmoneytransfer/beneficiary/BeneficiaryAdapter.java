/*
 * Shows a list of beneficiary records as RecyclerView rows, with a footer record rendered as an
 * empty row, and runs three network calls from the row buttons: delete after a confirmation
 * dialog, OTP resend, and OTP submit. Each call posts a SOAP body to DMRService.asmx through
 * AndroidNetworking, then parses the JSON found between the first "{" and the last "}" of the
 * reply. Results go back to the hosting Context, which is cast to TransferCallback. The OTP fields
 * are shared: showOtpDialog fills them and then resendOtp's reply writes into them, so the verify
 * click must call showOtpDialog first.
 */
package com.solritra.nppmoneytransfer.beneficiary;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * Must also implement TransferCallback, because the send click and every successful reply cast
     * it to that type; any other Context causes a ClassCastException at that moment. It is also
     * used for inflating views, building dialogs and reading SenderPreferences.
     */
    private Context context;
    private String logTag = BeneficiaryAdapter.class.getSimpleName();
    private ArrayList<TransactionRecord> items;
    /**
     * Single sentinel instance, recognised in getItemViewType only by its recipient name, so any
     * real record whose name is exactly "Footer" is also rendered as an empty footer row.
     */
    private final TransactionRecord footerItem = new TransactionRecord();
    /**
     * Holds the most recent delete confirmation dialog. confirmDelete assigns it before showing
     * the dialog so that both button handlers can hide it through this field.
     */
    private AwesomeInfoDialog confirmDialog = null;

    /**
     * These four are replaced on every showOtpDialog call, so they always refer to the views of
     * the most recently built OTP dialog. resendOtp's reply and the button handlers write through
     * them.
     */
    private View otpView;
    private BottomDialog otpDialog;
    private EditText otpEditText;
    private TextView resendOtpText;



    public BeneficiaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The name is the only marker that getItemViewType checks to give this record view type 2.
        footerItem.setRecipientName("Footer");
    }

    /**
     * Appends the same shared instance each time, so calling this twice puts the footer in the
     * list twice.
     */
    public void addFooter() {
        items.add(footerItem);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes whatever is last, footer or not. After removal the size equals the old index of the
     * removed item (5 items, index 4 removed, size becomes 4, notifyItemRemoved(4)). On an empty
     * list remove(-1) throws IndexOutOfBoundsException.
     */
    public void removeFooter() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The argument is not read; every row is rebound.
     */
    public void refresh(int lastSize) {
        notifyDataSetChanged();
    }

    /**
     * Appends after anything already present, including a footer. The caller has to remove the
     * footer first to keep it as the last row.
     */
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
        // Type 2 marks the footer and type 1 a beneficiary row; onCreateViewHolder branches on
        // these same two numbers.
        return items.get(position).getRecipientName().equals("Footer") ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are plain anonymous holders, so they fail this check and get no binding.
        if (holder instanceof BeneficiaryViewHolder) {
            BeneficiaryViewHolder viewHolder = (BeneficiaryViewHolder) holder;
            // The entry animation restarts on every bind, including the full rebinds caused by
            // notifyDataSetChanged.
            viewHolder.rootView.startAnimation(AnimationUtils.loadAnimation(context, AnimResources.anim_recycler_item_show));
            final TransactionRecord beneficiary = items.get(position);
            viewHolder.recipientName.setText(beneficiary.getRecipientName()+" - "+beneficiary.getRecipientMobile());
            viewHolder.recipientAccount.setText(beneficiary.getBankName()+" - "+beneficiary.getAccountNo());
            // The listeners capture the position as it was at bind time; confirmDelete and
            // showOtpDialog both read items at that index when they run.
            viewHolder.deleteButton.setOnClickListener(v -> confirmDelete(position));
            // Sending is not handled here; the row position goes to the host through onDismissed.
            viewHolder.sendButton.setOnClickListener(v -> ((TransferCallback) context).onDismissed(position));
            // The order matters. showOtpDialog inflates otpView and sets otpEditText and
            // resendOtpText. resendOtp then starts its request, and its reply writes into those
            // fields. Only after that is the BottomDialog built around otpView.
            viewHolder.verifyButton.setOnClickListener(view -> {
                showOtpDialog(position);
                resendOtp(beneficiary.getRecipientNo());
                BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(context);
                dialogBuilder.setTitle("Add Beneficiary OTP");
                dialogBuilder.setIcon(AppConfig.getDialogIcon());
                dialogBuilder.setCancelable(false);
                dialogBuilder.setCustomView(otpView);
                // The built dialog is kept in otpDialog, so the cancel and submit handlers wired
                // in showOtpDialog can dismiss it later.
                otpDialog = dialogBuilder.build();

                otpDialog.show();
            });
            
            // Status 0 shows only the verify button; any other value shows send and delete. Both
            // branches set all three buttons because a recycled holder may still carry the
            // visibility it had for another record.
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
        // A bare View with no layout gives the footer a row with no content and no bound fields.
        if (viewType == 2) return new RecyclerView.ViewHolder(new View(parent.getContext())) {}; // footer: an empty row
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.npp_item_recycler_view, parent, false);
        return new BeneficiaryViewHolder(view);
    }

    /**
     * Builds and shows a yes/no dialog for the record at position. On yes it posts the delete
     * request and hands the parsed reply to TransferCallback.onDataReady. Any exception thrown
     * while building the dialog is only printed.
     */
    private void confirmDelete(final int position) {
        try {
            TransactionRecord beneficiary = items.get(position);
            final String benId = beneficiary.getRecipientNo();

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
                    // When clicked, confirmDialog is this dialog, because it is assigned just
                    // before show(), unless a later confirmDelete call has already replaced it.
                    if (confirmDialog != null) confirmDialog.hide(); // Dismiss dialog if initialized

                    // Without connectivity only an error dialog appears; no progress dialog is
                    // opened and no request is sent.
                    try {
                        // Check network status
                        if (BasePage.isInternetAvailable(context)) {
                            // Show loading indicator
                            BasePage.showProgressDialog(context);

                            // Prepare and send delete request
                            BasePage basePage = new BasePage();
                            // The request carries the literal code "NDB", the sender mobile saved
                            // in SenderPreferences (empty when none is saved) and the recipient
                            // number captured when the dialog was built.
                            String mrreq = RequestBuilder.buildCmRnoRequest("NDB",
                                    new SenderPreferences(context).getString(SenderPreferences.senderMobKey, ""), benId);
                            String paramSoapXml = basePage.buildSoapRequest(mrreq, "NPP_DeleteBeneficiary");

                            // The tag names the SOAP method, which lets AndroidNetworking requests
                            // be identified or cancelled by tag.
                            ANRequest.PostRequestBuilder builder = AndroidNetworking
                                    .post(AppConfig.getServiceUrl() + "DMRService.asmx");
                            builder.setContentType("application/soap+xml");
                            builder.addByteBody(paramSoapXml.getBytes());
                            builder.setTag("NPP_DeleteBeneficiary");
                            builder.setPriority(Priority.HIGH);

                            builder.build().getAsString(new StringRequestListener() {
                                @Override
                                public void onError(ANError e) {
                                    // The code and body are logged only when the error code is
                                    // non-zero; the detail is logged in every case.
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
                                public void onResponse(String response) {
                                    Log.d(logTag, response);
                                    if (!response.isEmpty()) {
                                        try {
                                            BasePage.closeProgressDialog();
                                            // Keeps only the JSON object, for example
                                            // "<x>{"MRRESP":{...}}</x>" becomes
                                            // "{"MRRESP":{...}}". If the reply contains no "{",
                                            // indexOf gives -1 and substring throws, which the
                                            // catch below turns into the common error dialog.
                                            response = response.substring(response.indexOf("{"));
                                            response = response.substring(0, response.lastIndexOf("}") + 1);
                                            JSONObject jsonObject = new JSONObject(response);
                                            Log.d(logTag, "" + jsonObject);

                                            JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                                            // An STCODE of 0 leads to the recipient handling; any
                                            // other value shows STMSG as the error text.
                                            int st_code = mrresp.getInt("STCODE");
                                            ArrayList<TransactionRecord> recipients = new ArrayList<>();

                                            if (st_code == 0) {
                                                // When OTPREQ is 1, the host gets an empty list and
                                                // the OTP (or "") at once. With any other OTPREQ
                                                // value, the refreshed recipients are parsed first
                                                // and passed together with that value.
                                                if (mrresp.has("OTPREQ")) {
                                                    int otpreq = mrresp.getInt("OTPREQ");
                                                    if (otpreq == 1) {
                                                        ((TransferCallback) context).onDataReady(benId, otpreq,
                                                                mrresp.has("OTP") ? mrresp.getString("OTP")
                                                                        : "",
                                                                recipients);
                                                    } else {
                                                        // STMSG may be an array of recipient rows or a
                                                        // single row object. A single row counts only when
                                                        // it has RNO. Any other type, such as a plain
                                                        // string, leaves the list empty.
                                                        Object stmsg = mrresp.get("STMSG");
                                                        if (stmsg instanceof JSONArray) {
                                                            JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                JSONObject row = jsonArray.getJSONObject(i);
                                                                TransactionRecord recipient = new TransactionRecord();
                                                                recipient.setRecipientNo(row.getString("RNO"));
                                                                recipient.setRecipientId(row.getString("RID"));
                                                                recipient.setRecipientName(row.getString("RNM"));
                                                                recipient.setRecipientMobile(row.getString("RMNO"));
                                                                recipient.setBankName(row.getString("RBNM"));
                                                                recipient.setIfsc(row.getString("RIFSC"));
                                                                recipient.setAccountNo(row.getString("RACNO"));
                                                                // ASTATUS becomes the status that onBindViewHolder
                                                                // uses to choose between the verify button and the
                                                                // send and delete buttons.
                                                                recipient.setStatus(row.getInt("ASTATUS"));
                                                                recipients.add(recipient);
                                                            }
                                                        } else if (stmsg instanceof JSONObject) {
                                                            JSONObject row = mrresp.getJSONObject("STMSG");
                                                            if (row.has("RNO")) {
                                                                TransactionRecord recipient = new TransactionRecord();
                                                                recipient.setRecipientNo(row.getString("RNO"));
                                                                recipient.setRecipientId(row.getString("RID"));
                                                                recipient.setRecipientName(row.getString("RNM"));
                                                                recipient.setRecipientMobile(row.getString("RMNO"));
                                                                recipient.setBankName(row.getString("RBNM"));
                                                                recipient.setIfsc(row.getString("RIFSC"));
                                                                recipient.setAccountNo(row.getString("RACNO"));
                                                                recipient.setStatus(row.getInt("ASTATUS"));
                                                                recipients.add(recipient);
                                                            }
                                                        }
                                                        ((TransferCallback) context).onDataReady(benId, otpreq,
                                                                mrresp.has("OTP") ? mrresp.getString("OTP")
                                                                        : "",
                                                                recipients);
                                                    }
                                                } else {
                                                    // With no OTPREQ key, the same STMSG parsing applies
                                                    // and 0 is passed to the host as the OTP flag.
                                                    Object stmsg = mrresp.get("STMSG");
                                                    if (stmsg instanceof JSONArray) {
                                                        JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row = jsonArray.getJSONObject(i);
                                                            TransactionRecord recipient = new TransactionRecord();
                                                            recipient.setRecipientNo(row.getString("RNO"));
                                                            recipient.setRecipientId(row.getString("RID"));
                                                            recipient.setRecipientName(row.getString("RNM"));
                                                            recipient.setRecipientMobile(row.getString("RMNO"));
                                                            recipient.setBankName(row.getString("RBNM"));
                                                            recipient.setIfsc(row.getString("RIFSC"));
                                                            recipient.setAccountNo(row.getString("RACNO"));
                                                            recipient.setStatus(row.getInt("ASTATUS"));
                                                            recipients.add(recipient);
                                                        }
                                                    } else if (stmsg instanceof JSONObject) {
                                                        JSONObject row = mrresp.getJSONObject("STMSG");
                                                        if (row.has("RNO")) {
                                                            TransactionRecord recipient = new TransactionRecord();
                                                            recipient.setRecipientNo(row.getString("RNO"));
                                                            recipient.setRecipientId(row.getString("RID"));
                                                            recipient.setRecipientName(row.getString("RNM"));
                                                            recipient.setRecipientMobile(row.getString("RMNO"));
                                                            recipient.setBankName(row.getString("RBNM"));
                                                            recipient.setIfsc(row.getString("RIFSC"));
                                                            recipient.setAccountNo(row.getString("RACNO"));
                                                            recipient.setStatus(row.getInt("ASTATUS"));
                                                            recipients.add(recipient);
                                                        }
                                                    }
                                                    ((TransferCallback) context).onDataReady(benId, 0,
                                                            mrresp.has("OTP") ? mrresp.getString("OTP") : "",
                                                            recipients);
                                                }
                                            } else {
                                                // The progress dialog was already closed above, so
                                                // on a non-zero STMSG this call only repeats the
                                                // close before the error dialog appears.
                                                BasePage.closeProgressDialog();
                                                NPPBasePage nppBase = new NPPBasePage();
                                                nppBase.showErrorDialog(context, mrresp.getString("STMSG"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BasePage.closeProgressDialog();
                                            NPPBasePage nppBase = new NPPBasePage();
                                            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                        }
                                    } else {
                                        // An empty reply string gets the same generic error as a
                                        // network failure.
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
                    // Reads the field rather than the local dialog; the field holds this dialog
                    // unless another confirmDelete has replaced it.
                    confirmDialog.hide();
                }
            });

            // This must be assigned before show() so that the button handlers, which read the
            // field, find this dialog.
            confirmDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh OTP for benId using code "NROTP" and an empty OTP argument. It is called
     * from the verify click, right after showOtpDialog, and from the resend link. Its reply writes
     * into otpEditText and resendOtpText, so showOtpDialog must have run first, or those fields
     * are null or belong to an earlier dialog.
     */
    private void resendOtp(String benId) {
        try {
            BasePage basePage = new BasePage();
            String mrreq = RequestBuilder.buildCmRnoOtpRequest("NROTP",
                    new SenderPreferences(context).getString(SenderPreferences.senderMobKey, ""), benId, "");

            String paramSoapXml = basePage.buildSoapRequest(mrreq, "NPP_ResendROTP");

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
                    // The progress dialog opened by the resend link is closed here. The
                    // verify-click path opens none, so this close may have nothing to close.
                    BasePage.closeProgressDialog();
                    NPPBasePage nppBase = new NPPBasePage();
                    nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                }

                @Override
                public void onResponse(String response) {
                    Log.d(logTag, response);
                    // An empty reply string is ignored, with no message shown.
                    if (!response.isEmpty()) {
                        try {
                            BasePage.closeProgressDialog();
                            response = response.substring(response.indexOf("{"));
                            response = response.substring(0, response.lastIndexOf("}") + 1);
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d(logTag, ""+jsonObject);

                            JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                            int st_code = mrresp.getInt("STCODE");
                            if (st_code == 0) {
                                // Only a zero STCODE disables the resend link. The OTP field and
                                // the toast below are updated whatever the code was.
                                resendOtpText.setEnabled(false);
                            }

                            // Prefills the input with the OTP value the server sent, or clears it
                            // when the reply has none.
                            otpEditText.setText(mrresp.has("OTP") ? mrresp.getString("OTP") : "");
                            Toast.makeText(context, mrresp.getString("STMSG"), Toast.LENGTH_LONG).show();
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

    /**
     * Inflates a new OTP layout with no parent and wires its cancel, submit and resend controls to
     * the shared fields, but does not show anything; the caller wraps otpView in a BottomDialog.
     * The beneficiary id is read once, at the given position, and captured by every handler.
     */
    private void showOtpDialog(int pos) {

        try {
            final String benId = items.get(pos).getRecipientNo();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpView = inflater.inflate(LayoutRes.npp_otp_custom_layout, null);
            Button cancel = otpView.findViewById(ResourceIds.bottomDialog_cancel);
            Button submit = otpView.findViewById(ResourceIds.bottomDialog_submit);
            otpEditText = otpView.findViewById(ResourceIds.benOTP);
            resendOtpText = otpView.findViewById(ResourceIds.resendOTPTxt);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text before dismissing means a later dialog never shows an OTP
                    // left over from this one.
                    otpEditText.setText("");
                    otpDialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    BasePage basePage = new BasePage();
                    SenderPreferences prefs = new SenderPreferences(context);
                    String otp = otpEditText.getText().toString();

                    // Empty input only shows a prompt; no request is sent and no progress dialog
                    // is opened.
                    if (!otp.isEmpty() && !otp.equals("")) {
                        BasePage.showProgressDialog(context);
                        // Same request shape as resendOtp, but with the code "NSABOTP" and the OTP
                        // the user typed.
                        String mrreq = RequestBuilder.buildCmRnoOtpRequest("NSABOTP",
                                prefs.getString(SenderPreferences.senderMobKey, ""), benId, otp);

                        String paramSoapXml = basePage.buildSoapRequest(mrreq, "NPP_SubmitABOTP");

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
                            public void onResponse(String response) {
                                Log.d(logTag, response);
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();

                                        // Extracts the JSON the same way as the other replies; a
                                        // reply with no "{" throws and ends in the generic error.
                                        response = response.substring(response.indexOf("{"));
                                        response = response.substring(0, response.lastIndexOf("}") + 1);
                                        JSONObject jsonObject = new JSONObject(response);
                                        Log.d(logTag, ""+jsonObject);

                                        JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                                        int st_code = mrresp.getInt("STCODE");
                                        if (st_code == 0) {
                                            ArrayList<TransactionRecord> recipients;
                                            recipients = new ArrayList<>();

                                            Object stmsg = mrresp.get("STMSG");
                                            // Unlike the delete reply, a single STMSG object is
                                            // parsed here without checking for RNO. A missing key
                                            // throws JSONException, so the generic error shows and
                                            // the OTP dialog stays open.
                                            if (stmsg instanceof JSONArray) {
                                                JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject row = jsonArray.getJSONObject(i);
                                                    TransactionRecord recipient = new TransactionRecord();
                                                    recipient.setRecipientNo(row.getString("RNO"));
                                                    recipient.setRecipientId(row.getString("RID"));
                                                    recipient.setRecipientName(row.getString("RNM"));
                                                    recipient.setRecipientMobile(row.getString("RMNO"));
                                                    recipient.setBankName(row.getString("RBNM"));
                                                    recipient.setIfsc(row.getString("RIFSC"));
                                                    recipient.setAccountNo(row.getString("RACNO"));
                                                    recipient.setStatus(row.getInt("ASTATUS"));
                                                    recipients.add(recipient);
                                                }
                                            } else if (stmsg instanceof JSONObject) {
                                                JSONObject row = mrresp.getJSONObject("STMSG");
                                                TransactionRecord recipient = new TransactionRecord();
                                                recipient.setRecipientNo(row.getString("RNO"));
                                                recipient.setRecipientId(row.getString("RID"));
                                                recipient.setRecipientName(row.getString("RNM"));
                                                recipient.setRecipientMobile(row.getString("RMNO"));
                                                recipient.setBankName(row.getString("RBNM"));
                                                recipient.setIfsc(row.getString("RIFSC"));
                                                recipient.setAccountNo(row.getString("RACNO"));
                                                recipient.setStatus(row.getInt("ASTATUS"));
                                                recipients.add(recipient);
                                            }

                                            // The dialog is cleared and closed only after a
                                            // successful parse, so on any failure it stays open
                                            // for another try.
                                            otpEditText.setText("");
                                            otpDialog.dismiss();

                                            ((TransferCallback) context).onListUpdated(recipients);
                                        } else {
                                            // A non-zero STCODE shows the server's STMSG text and
                                            // leaves the OTP dialog open.
                                            NPPBasePage nppBase = new NPPBasePage();
                                            nppBase.showErrorDialog(context, mrresp.getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        NPPBasePage nppBase = new NPPBasePage();
                                        nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                                    }
                                } else {
                                    // Only this empty-reply branch and onError close the progress
                                    // dialog themselves; the parse path closes it before parsing.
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
                    // The progress dialog opened here is closed by resendOtp's error handler or by
                    // its non-empty reply handler.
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

    /**
     * Holds the row views looked up once when the holder is created, so that onBindViewHolder only
     * sets text, listeners and visibility.
     */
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
            sendButton = view.findViewById(ResourceIds.sendButton);
            deleteButton = view.findViewById(ResourceIds.deleteButton);
            verifyButton = view.findViewById(ResourceIds.verifyButton);
            recipientName = view.findViewById(ResourceIds.recepient_name);
            recipientAccount = view.findViewById(ResourceIds.recepient_acno);
        }
    }
}
