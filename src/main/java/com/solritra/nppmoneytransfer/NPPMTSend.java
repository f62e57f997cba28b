/*
 * Runs the send-money screen against a SOAP service. Each action builds an XML request through
 * RequestBuilder, post sends it, and a Reply subclass gets the parsed MRRESP object, where most
 * handlers treat STCODE 0 as success. Control goes from loadSender to the recipient list, the
 * enrolment sheet or the OTP sheet. From the list, adapter callbacks open the send sheet
 * (fetchCharge, then transfer after confirmation) or the deletion OTP. Shared fields tie the steps
 * together: otpMode and referenceId choose the request that submitOtp and resendOtp build, and
 * selectedRecipient carries the chosen row into the charge and transfer requests.
 */
package com.solritra.nppmoneytransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.RequestBuilder;
import com.norvalia.RequestCodes;
import com.norvalia.Session.StateItem;
import com.norvalia.Session.AppConfig;
import com.norvalia.data.AppData;
import com.solritra.nppmoneytransfer.beneficiary.BeneficiaryAdapter;
import com.solritra.nppmoneytransfer.callback.TransferCallback;
import com.solritra.nppmoneytransfer.model.TransactionRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Send money: the sender logs in by mobile number (a new sender enrols and confirms with an OTP),
 * then the sender's recipients are listed. A recipient can be sent money (charge, then transfer),
 * deleted (with an OTP when the service asks for one) or verified, and new ones are added through
 * NPPAddRecipient.
 */
public class NPPMTSend extends NPPBasePage implements TransferCallback {
    /**
     * Used only as the log tag in Reply.onError.
     */
    private final String tag = NPPMTSend.class.getSimpleName();
    /**
     * An instance is needed for getStateList and buildSoapRequest, while the progress dialogs and
     * readReply are called statically on BasePage.
     */
    private final BasePage basePage = new BasePage();
    /**
     * Holds the adapter's rows in the same order, so a row position from the adapter callbacks
     * indexes straight into this list.
     */
    private final ArrayList<TransactionRecord> recipients = new ArrayList<>();
    private SenderPreferences prefs;
    private BeneficiaryAdapter recipientAdapter;
    private EditText senderMobileField, amountField, otpField, firstNameField, lastNameField, addressField, pincodeField, cityField;
    private View senderInputLayout, senderDetailLayout, sendDetailView, registerView, otpView;
    private TextView senderNameText, senderMobileText, limitText, noDataText, summaryNameText, summaryAccountText;
    private RadioButton impsRadio;
    private Spinner stateSpinner;
    private ArrayList<StateItem> states;
    private BottomDialog sendDialog, registerDialog, otpDialog;
    /**
     * Set by onDismissed before the send sheet opens; fetchCharge and transfer both read it, so it
     * must be set before either runs.
     */
    private TransactionRecord selectedRecipient;
    /**
     * False until a login succeeds; onCreateOptionsMenu uses it to hide the add-recipient item
     * until then.
     */
    private boolean senderLoaded;
    /** Which OTP the OTP dialog asks for: 1 = the sender's enrolment, 2 = a recipient's deletion. */
    private int otpMode;
    /**
     * Recipient id from onDataReady for a deletion that needs an OTP; submitOtp and resendOtp send
     * it when otpMode is 2.
     */
    private String referenceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.npp_mt_sendmoney);
        prefs = new SenderPreferences(this);
        senderMobileField = findViewById(ResourceIds.senderMob);
        senderInputLayout = findViewById(ResourceIds.senderInputLayout);
        senderDetailLayout = findViewById(ResourceIds.senderDetailLayout);
        senderNameText = findViewById(ResourceIds.sender_name);
        senderMobileText = findViewById(ResourceIds.sender_mobile);
        limitText = findViewById(ResourceIds.sender_limit);
        noDataText = findViewById(ResourceIds.nofound);
        RecyclerView recyclerView = findViewById(ResourceIds.recycler_view_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recipientAdapter = new BeneficiaryAdapter(this);
        recyclerView.setAdapter(recipientAdapter);
        // An empty mobile is rejected before any request is made; otherwise the login reply
        // decides between the list, enrolment and OTP.
        findViewById(ResourceIds.btnSubmit).setOnClickListener(v -> {
            String mobile = senderMobileField.getText().toString().trim();
            if (mobile.isEmpty()) {
                showErrorDialog(this, "Kindly Provide Sender Mobile No.");
            } else {
                loadSender(mobile);
            }
        });

        // The three sheet views are inflated once here without a parent and reused each time a
        // sheet opens, so their fields keep typed text unless code clears them; their buttons are
        // wired only here.
        sendDetailView = getLayoutInflater().inflate(LayoutRes.npp_send_detail_custom_view, null);
        summaryNameText = sendDetailView.findViewById(ResourceIds.summary_recepient_name);
        summaryAccountText = sendDetailView.findViewById(ResourceIds.summary_recepient_acno);
        amountField = sendDetailView.findViewById(ResourceIds.send_amount);
        impsRadio = sendDetailView.findViewById(ResourceIds.radioIMPS);
        sendDetailView.findViewById(ResourceIds.bottomDialog_send).setOnClickListener(v -> {
            String amount = amountField.getText().toString().trim();
            if (amount.isEmpty()) {
                showErrorDialog(this, "Kindly Enter Amount");
            } else {
                // The radio choice becomes the mode code: IMPS checked gives 1, anything else
                // gives 2, which fetchCharge labels NEFT in its confirmation.
                fetchCharge(amount, impsRadio.isChecked() ? 1 : 2);
            }
        });
        sendDetailView.findViewById(ResourceIds.bottomDialog_cancel).setOnClickListener(v -> {
            // Clearing here and after a successful transfer keeps the reused sheet from opening
            // with an old amount.
            amountField.setText("");
            sendDialog.dismiss();
        });

        registerView = getLayoutInflater().inflate(LayoutRes.npp_registration_custom_layout, null);
        firstNameField = registerView.findViewById(ResourceIds.SenderFName);
        lastNameField = registerView.findViewById(ResourceIds.SenderLName);
        addressField = registerView.findViewById(ResourceIds.SenderAddr1);
        pincodeField = registerView.findViewById(ResourceIds.SenderPincode);
        cityField = registerView.findViewById(ResourceIds.SenderCity);
        // Names are added in list order, so a spinner position is also an index into states;
        // enrolSender relies on this to pick the state id.
        states = basePage.getStateList(this, LocalDatabaseHelper.stateInfoTable);
        ArrayList<String> stateNames = new ArrayList<>();
        for (StateItem state : states) stateNames.add(state.getStateName());
        stateSpinner = registerView.findViewById(ResourceIds.senderState);
        stateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stateNames));
        registerView.findViewById(ResourceIds.bottomDialog_register).setOnClickListener(v -> enrolSender());
        registerView.findViewById(ResourceIds.bottomDialog_cancel).setOnClickListener(v -> registerDialog.dismiss());

        otpView = getLayoutInflater().inflate(LayoutRes.npp_otp_custom_layout, null);
        otpField = otpView.findViewById(ResourceIds.benOTP);
        otpView.findViewById(ResourceIds.bottomDialog_submit).setOnClickListener(v -> submitOtp());
        otpView.findViewById(ResourceIds.resendOTPTxt).setOnClickListener(v -> resendOtp());
        otpView.findViewById(ResourceIds.bottomDialog_cancel).setOnClickListener(v -> {
            otpField.setText("");
            otpDialog.dismiss();
        });
    }

    /**
     * Sender mobile read from preferences under senderMobKey, empty when none is stored; every
     * recipient request uses this rather than the text field.
     */
    private String sender() {
        return prefs.getString(SenderPreferences.senderMobKey, "");
    }

    /** Sender login: a known sender is saved and shown with the recipients; STCODE 2 = not enrolled, 3 = OTP pending. */
    private void loadSender(final String mobile) {
        post(RequestBuilder.buildCmRequest("NCSL", mobile), "NPP_CustomerLogin", new Reply() {
            @Override
            void onReply(JSONObject resp) throws Exception {
                // getInt throws when STCODE is missing, and Reply turns that into the common error
                // dialog.
                int stcode = resp.getInt("STCODE");
                if (stcode == 0) {
                    JSONObject stmsg = resp.getJSONObject("STMSG");
                    // CNO, IMPS, NEFT and LOCATION are read as ints and the rest as strings; a
                    // missing key or wrong type stops the handler before the screen changes.
                    prefs.saveSender(stmsg.getInt("CNO"), stmsg.getString("CMNO"), stmsg.getString("CNM"), stmsg.getString("LIMIT"),
                            stmsg.getString("RVC"), stmsg.getInt("IMPS"), stmsg.getInt("NEFT"), stmsg.getInt("LOCATION"));
                    senderNameText.setText(stmsg.getString("CNM"));
                    senderMobileText.setText(stmsg.getString("CMNO"));
                    limitText.setText(stmsg.getString("LIMIT"));
                    // A login reply without RECP shows an empty list with the no-data text.
                    showRecipients(stmsg.has("RECP") ? readRecipients(stmsg.get("RECP")) : new ArrayList<>());
                    senderLoaded = true;
                    // Rebuilds the options menu so onCreateOptionsMenu runs again and the
                    // add-recipient item appears.
                    invalidateOptionsMenu();
                    senderInputLayout.setVisibility(View.GONE);
                    senderDetailLayout.setVisibility(View.VISIBLE);
                } else if (stcode == 2) {
                    registerDialog = showBottomDialog("Sender Registration", registerView);
                } else if (stcode == 3) {
                    // Set before resendOtp so that it builds the sender OTP request; its reply
                    // fills the OTP field while the sheet is open.
                    otpMode = 1;
                    resendOtp();
                    // Each OTP sheet replaces otpDialog, so the submit and cancel buttons dismiss
                    // the most recent one.
                    otpDialog = showBottomDialog("Sender OTP", otpView);
                } else {
                    showErrorDialog(NPPMTSend.this, resp.getString("STMSG"));
                }
            }
        });
    }

    private void enrolSender() {
        // The mobile comes from the login field, not from preferences; the checks below run in the
        // order name, address, pincode, city, state and stop at the first gap.
        String mobile = senderMobileField.getText().toString().trim();
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        String address = addressField.getText().toString().trim();
        String pincode = pincodeField.getText().toString().trim();
        String city = cityField.getText().toString().trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            showErrorDialog(this, "Kindly Provide Sender Name");
        } else if (address.isEmpty()) {
            showErrorDialog(this, "Kindly Provide Sender Address");
        } else if (pincode.isEmpty()) {
            showErrorDialog(this, "Kindly Provide Sender Pincode");
        } else if (city.isEmpty()) {
            showErrorDialog(this, "Kindly Provide Sender City");
        } else if (states.isEmpty()) {
            showErrorDialog(this, "Kindly Select Sender State");
        } else {
            String state = states.get(stateSpinner.getSelectedItemPosition()).getStateId();
            String xml = RequestBuilder.buildCustomerRequest("NCENR", mobile, firstName, lastName, address, "", "", pincode, city, state);
            post(xml, "NPP_CustomerEnroll", new Reply() {
                @Override
                void onReply(JSONObject resp) throws Exception {
                    if (resp.getInt("STCODE") != 0) {
                        showErrorDialog(NPPMTSend.this, resp.getString("STMSG"));
                        return;
                    }
                    registerDialog.dismiss();
                    // optInt gives 0 when OTPREQ is absent, so such a reply takes the reload path;
                    // with OTPREQ 1 the field is prefilled with the reply's OTP, empty if it has
                    // none.
                    if (resp.optInt("OTPREQ") == 1) {
                        otpMode = 1;
                        otpField.setText(resp.optString("OTP"));
                        otpDialog = showBottomDialog("Sender OTP", otpView);
                    } else {
                        showSuccessDialog(NPPMTSend.this, resp.getString("STMSG"));
                        loadSender(mobile);
                    }
                }
            });
        }
    }

    /** Sends the OTP the dialog asks for: the sender's enrolment OTP, or a recipient deletion OTP. */
    private void submitOtp() {
        String otp = otpField.getText().toString().trim();
        if (otp.isEmpty()) {
            showErrorDialog(this, "Kindly Enter OTP");
            return;
        }
        final String mobile = senderMobileField.getText().toString().trim();
        // Captured once, so the reply branch matches the request that was sent even if otpMode
        // changes before the reply arrives.
        boolean senderOtp = otpMode == 1;
        // A sender OTP uses the mobile typed at login; a deletion OTP uses the saved sender mobile
        // and referenceId from onDataReady.
        String xml = senderOtp ? RequestBuilder.buildCmOtpRequest("NVC", mobile, otp)
                : RequestBuilder.buildCmRnoOtpRequest("NSDBOTP", sender(), referenceId, otp);
        post(xml, senderOtp ? "NPP_VerifyCustomer" : "NPP_SubmitDBOTP", new Reply() {
            @Override
            void onReply(JSONObject resp) throws Exception {
                if (resp.getInt("STCODE") != 0) {
                    showErrorDialog(NPPMTSend.this, resp.getString("STMSG"));
                    return;
                }
                otpField.setText("");
                otpDialog.dismiss();
                if (senderOtp) {
                    showSuccessDialog(NPPMTSend.this, resp.getString("STMSG"));
                    loadSender(mobile);
                } else {
                    showSuccessDialog(NPPMTSend.this, "Beneficiary Deleted Successfully");
                    // After a deletion, STMSG carries the remaining recipients, as an array or as
                    // a single row.
                    showRecipients(readRecipients(resp.get("STMSG")));
                }
            }
        });
    }

    private void resendOtp() {
        String xml = otpMode == 1 ? RequestBuilder.buildCmRequest("NRCOTP", senderMobileField.getText().toString().trim())
                : RequestBuilder.buildCmRnoOtpRequest("NROTP", sender(), referenceId, "");
        post(xml, otpMode == 1 ? "NPP_ResendCOTP" : "NPP_ResendROTP", new Reply() {
            @Override
            void onReply(JSONObject resp) throws Exception {
                // This reply has no STCODE check: the field gets the reply's OTP, or empty text
                // when there is none, and STMSG is shown either way.
                otpField.setText(resp.optString("OTP"));
                Toast.makeText(NPPMTSend.this, resp.getString("STMSG"), Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Asks the charge for the amount; the transfer goes out once the user accepts it. */
    private void fetchCharge(final String amount, final int mode) {
        // Needs selectedRecipient from onDismissed; the charge comes back as STMSG text and is
        // only displayed.
        String xml = RequestBuilder.buildAmountRequest("NGTC", amount, mode, sender(), selectedRecipient.getRecipientNo(), "", "", "");
        post(xml, "NPP_GetTransactionCharge", new Reply() {
            @Override
            void onReply(JSONObject resp) throws Exception {
                if (resp.getInt("STCODE") != 0) {
                    showErrorDialog(NPPMTSend.this, resp.getString("STMSG"));
                    return;
                }
                // Example: amount 500 with mode 1 gives a message ending in Amount : 500, TrnMode
                // : IMPS, then the charge text from the reply.
                String message = "Recipient Name : " + selectedRecipient.getRecipientName() + "\nBank Name : " + selectedRecipient.getBankName()
                        + "\nA/c no : " + selectedRecipient.getAccountNo() + "\nAmount : " + amount
                        + "\nTrnMode : " + (mode == 1 ? "IMPS" : "NEFT") + "\nCharge : " + resp.getString("STMSG");
                AwesomeInfoDialog dialog = new AwesomeInfoDialog(NPPMTSend.this);
                dialog.setTitle(AppConfig.getDialogTitle());
                dialog.setMessage(message);
                dialog.setColoredCircle(ColorRes.dialogInfoBackgroundColor);
                dialog.setDialogIconAndColor(DrawableRes.ic_dialog_info, ColorRes.white);
                dialog.setCancelable(true);
                dialog.setPositiveButtonText(getString(StringRes.dialog_yes_button));
                dialog.setPositiveButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
                dialog.setPositiveButtonTextColor(ColorRes.white);
                dialog.setNegativeButtonText(getString(StringRes.dialog_no_button));
                dialog.setNegativeButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
                dialog.setNegativeButtonTextColor(ColorRes.white);
                // Only Yes goes on to transfer, with the same amount and mode that were priced; No
                // just closes the dialog.
                dialog.setPositiveButtonClick(() -> transfer(amount, mode));
                dialog.setNegativeButtonClick(() -> { });
                dialog.show();
            }
        });
    }

    private void transfer(String amount, int mode) {
        // Sends the same fields as the charge request, under NTR, so the recipient is the one
        // shown in the confirmation.
        String xml = RequestBuilder.buildAmountRequest("NTR", amount, mode, sender(), selectedRecipient.getRecipientNo(), "", "", "");
        post(xml, "NPP_TransactionRequest", new Reply() {
            @Override
            void onReply(JSONObject resp) throws Exception {
                if (resp.getInt("STCODE") != 0) {
                    showErrorDialog(NPPMTSend.this, resp.getString("STMSG"));
                    return;
                }
                // The sheet closes only on success, so after a failed transfer the amount and mode
                // stay in place for another try.
                sendDialog.dismiss();
                amountField.setText("");
                // Balance, discount and outstanding go to AppData and the limit label updates; a
                // missing key makes getString throw, and Reply then shows the common error.
                AppData.setBalance(resp.getString("BALANCE"));
                AppData.setDiscount(resp.getString("DISCOUNT"));
                AppData.setOutstanding(resp.getString("OS"));
                limitText.setText(resp.getString("LIMIT"));
                showSuccessDialog(NPPMTSend.this, resp.getString("STMSG"));
            }
        });
    }

    /** Send to the recipient in row position (the adapter's send button). */
    @Override
    public void onDismissed(int position) {
        // position must be a valid index into recipients, which holds because showRecipients fills
        // this list and the adapter in the same order.
        selectedRecipient = recipients.get(position);
        summaryNameText.setText(selectedRecipient.getRecipientName() + " - " + selectedRecipient.getRecipientMobile());
        summaryAccountText.setText(selectedRecipient.getBankName() + " - " + selectedRecipient.getAccountNo());
        sendDialog = showBottomDialog("Send Money", sendDetailView);
    }

    /** Delete reply: otpRequired 1 asks for the deletion OTP of recipient benId; otherwise the remaining recipients. */
    @Override
    public void onDataReady(String benId, int otpRequired, String otp, ArrayList<TransactionRecord> records) {
        // Stored before the branch so submitOtp and resendOtp have the recipient id when the OTP
        // sheet is used.
        referenceId = benId;
        if (otpRequired == 1) {
            otpMode = 2;
            // Mode 2 makes submit and resend build deletion requests; the field is prefilled with
            // any OTP the reply carried.
            otpField.setText(otp);
            otpDialog = showBottomDialog("Delete Beneficiary OTP", otpView);
        } else {
            showSuccessDialog(this, "Beneficiary Deleted Successfully");
            showRecipients(records);
        }
    }

    /** Verify reply: the recipients, the verified one now active. */
    @Override
    public void onListUpdated(ArrayList<TransactionRecord> records) {
        showSuccessDialog(this, "Beneficiary Added Successfully");
        showRecipients(records);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add-recipient screen counts; with a Beneficiary extra that
        // list is shown directly, otherwise the login is repeated for the saved mobile to refresh
        // the list.
        if (requestCode == RequestCodes.ADD_RECIPIENT && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("Beneficiary")) {
                // The extra must be an ArrayList, and its elements are taken to be
                // TransactionRecord.
                showRecipients((ArrayList<TransactionRecord>) data.getSerializableExtra("Beneficiary"));
            } else {
                loadSender(sender());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.add_menu, menu);
        // loadSender calls invalidateOptionsMenu after a successful login, so this runs again and
        // the item becomes visible.
        menu.findItem(ResourceIds.action_add_beneficiary).setVisible(senderLoaded);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result comes back to onActivityResult under RequestCodes.ADD_RECIPIENT; every item
        // returns true.
        if (item.getItemId() == ResourceIds.action_add_beneficiary) {
            startActivityForResult(new Intent(this, NPPAddRecipient.class), RequestCodes.ADD_RECIPIENT);
        }
        return true;
    }

    private void showRecipients(ArrayList<TransactionRecord> records) {
        // Replaces the whole list rather than appending, so each reply's rows are the full set; an
        // empty set shows the no-data text.
        recipients.clear();
        recipients.addAll(records);
        recipientAdapter.clearItems();
        recipientAdapter.addItems(recipients);
        noDataText.setVisibility(recipients.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Recipient rows come as an array, or as one object when there is a single row. */
    private static ArrayList<TransactionRecord> readRecipients(Object stmsg) throws Exception {
        ArrayList<TransactionRecord> list = new ArrayList<>();
        // Example: a JSONArray of two rows gives two records; a JSONObject with RNO becomes a
        // one-row array; a JSONObject without RNO, or any other value such as a message string,
        // gives an empty list.
        JSONArray rows = stmsg instanceof JSONArray ? (JSONArray) stmsg : new JSONArray();
        if (stmsg instanceof JSONObject && ((JSONObject) stmsg).has("RNO")) rows.put(stmsg);
        for (int i = 0; i < rows.length(); i++) {
            // Each row needs every key below, with ASTATUS as an int, or getString or getInt
            // throws and the whole read fails.
            JSONObject row = rows.getJSONObject(i);
            TransactionRecord record = new TransactionRecord();
            record.setRecipientNo(row.getString("RNO"));
            record.setRecipientId(row.getString("RID"));
            record.setRecipientName(row.getString("RNM"));
            record.setRecipientMobile(row.getString("RMNO"));
            record.setBankName(row.getString("RBNM"));
            record.setIfsc(row.getString("RIFSC"));
            record.setAccountNo(row.getString("RACNO"));
            record.setStatus(row.getInt("ASTATUS"));
            list.add(record);
        }
        return list;
    }

    private BottomDialog showBottomDialog(String title, View view) {
        // The sheets share views inflated once: take the view off the sheet it was last shown in.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Not cancelable, so a sheet closes only through its own buttons or a dismiss call after a
        // successful reply.
        BottomDialog dialog = new BottomDialog.Builder(this).setTitle(title).setIcon(AppConfig.getDialogIcon()).setCancelable(false).setCustomView(view).build();
        dialog.show();
        return dialog;
    }

    private void post(String xml, String action, Reply reply) {
        // The progress dialog opens here and Reply closes it on both the response and the error
        // path.
        BasePage.showProgressDialog(this);
        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
        request.setContentType("application/soap+xml");
        // The XML and action name go through buildSoapRequest, and the result is sent as raw bytes
        // in the platform's default charset.
        request.addByteBody(basePage.buildSoapRequest(xml, action).getBytes());
        // The action name also tags the request.
        request.setTag(action);
        request.setPriority(Priority.HIGH);
        request.build().getAsString(reply);
    }

    /** Closes the progress dialog, reads MRRESP out of the SOAP reply and hands it on; failures show the common error. */
    private abstract class Reply implements StringRequestListener {
        abstract void onReply(JSONObject resp) throws Exception;

        @Override
        public void onResponse(String response) {
            BasePage.closeProgressDialog();
            try {
                // Any exception while reading the reply or inside onReply, such as a missing key,
                // ends in the common error dialog instead of escaping the listener.
                onReply(BasePage.readReply(response));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorDialog(NPPMTSend.this, getString(StringRes.common_error));
            }
        }

        @Override
        public void onError(ANError error) {
            Log.d(tag, "onError errorDetail : " + error.getErrorDetail());
            BasePage.closeProgressDialog();
            showErrorDialog(NPPMTSend.this, getString(StringRes.common_error));
        }
    }
}
