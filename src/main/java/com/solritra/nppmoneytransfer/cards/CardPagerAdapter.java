/*
 * Supplies one card per transaction report item to a ViewPager and also acts as the CardProvider
 * that the page-change listener reads. Each card shows the transaction's details with a
 * colour-coded status, plus an OTP field. The submit button posts a refund submit with the typed
 * OTP, and the resend link asks the service to send the refund OTP again. Both calls post a SOAP
 * envelope to DMRService.asmx and read an MRRESP object from JSON embedded in the reply: STCODE 0
 * means success, and STMSG is shown to the user. The context must also implement TransferCallback.
 */
package com.solritra.nppmoneytransfer.cards;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.norvalia.data.AppData;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.nppmoneytransfer.ColorRes;
import com.solritra.nppmoneytransfer.DrawableRes;
import com.solritra.nppmoneytransfer.LayoutRes;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.ResourceIds;
import com.solritra.nppmoneytransfer.StringRes;
import com.solritra.nppmoneytransfer.callback.TransferCallback;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardPagerAdapter extends PagerAdapter implements CardProvider {
    /**
     * Kept the same length as items by addItem. A slot holds the card while its page is
     * instantiated and null otherwise, so getCardView can return null.
     */
    private List<CardView> cardViews = new ArrayList<>();
    private Context context;
    /**
     * Read from the first inflated card; it stays 0 until a page has been instantiated.
     */
    private float baseElevation;
    private List<ReportItem> items = new ArrayList<>();

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Posts the refund submit for transaction tid with the typed OTP and drives loadingButton. A
     * network error, an empty or unreadable reply, or a non-zero STCODE marks it failed; STCODE 0
     * marks it successful. The progress dialog opened here is closed on each of those outcomes.
     */
    private void submitRefund(final String tid, String otp, final LoadingButton loadingButton) {
        try {
            if (!BasePage.isInternetAvailable(context)) {
                new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
                return;
            }
            BasePage.showProgressDialog(context);
            // Request type NTREFS, wrapped below in a SOAP envelope for the
            // NTD_TransactionRefundSubmit method.
            String mrreq = RequestBuilder.buildTidOtpRequest("NTREFS", tid, otp);

            /**
             * Create Request
             * */
            BasePage basePage = new BasePage();
            String soapEnvelopeString = basePage.buildSoapRequest(mrreq, "NTD_TransactionRefundSubmit");
            ANRequest.PostRequestBuilder dmrSoapRequest = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
            dmrSoapRequest.setContentType("application/soap+xml");
            dmrSoapRequest.addByteBody(soapEnvelopeString.getBytes());
            dmrSoapRequest.setTag("NTD_TransactionRefundSubmit");
            dmrSoapRequest.setPriority(Priority.HIGH);
            // The reply arrives asynchronously. Closing the progress dialog and updating the
            // button are left to the listener methods below.
            dmrSoapRequest.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError error) {
                    BasePage.closeProgressDialog();
                    loadingButton.loadingFailed();
                    // The error code and body are logged only when the error carries a non-zero
                    // code; the user sees the generic error either way.
                    if (error.getErrorCode() != 0) {
                        Log.d("Marlow", "onError errorCode : " + error.getErrorCode());
                        Log.d("Marlow", "onError errorBody : " + error.getErrorBody());
                    }
                    Log.d("Marlow", "onError errorDetail : " + error.getErrorDetail());
                    new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                }

                @Override
                public void onResponse(String response) {
                    // An empty response is a failure, as an unreadable one is.
                    if (!response.isEmpty()) {
                        try {
                            // The JSON is cut from the first '{' to the last '}' of the reply,
                            // which drops the surrounding SOAP markup. A reply with no braces
                            // makes substring throw, and the catch below turns that into the
                            // generic error.
                            JSONObject dataObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            Log.d("Marlow", "" + dataObject);

                            /**
                             * Read the MRRESP object from the JSON embedded in the response
                             * */
                            JSONObject mrresp = dataObject.getJSONObject("MRRESP");
                            // getInt throws if STCODE is missing or not numeric, which also ends
                            // in the generic-error catch.
                            int stCode = mrresp.getInt("STCODE");
                            BasePage.closeProgressDialog();
                            if (stCode == 0) {
                                /**
                                 * Success Status
                                 * */

                                loadingButton.loadingSuccessful();
                                // Disabled straight away so further taps are ignored while the
                                // success animation shows; the button is reset after 1000 ms.
                                loadingButton.setEnabled(false);

                                loadingButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingButton.reset();
                                    }
                                }, 1000L);
                                AwesomeSuccessDialog dialog = new AwesomeSuccessDialog(context);
                                dialog.setTitle(AppConfig.getAppName());
                                dialog.setMessage(mrresp.getString("STMSG"));
                                dialog.setColoredCircle(ColorRes.dialogSuccessBackgroundColor);
                                dialog.setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white);
                                dialog.setCancelable(false);
                                dialog.setPositiveButtonText(context.getString(StringRes.dialog_ok_button));
                                dialog.setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor);
                                dialog.setPositiveButtonTextColor(ColorRes.white);
                                // The success dialog cannot be cancelled, so this button is its
                                // only exit. It reports position 0 through the context cast to
                                // TransferCallback; a context that does not implement that
                                // interface throws ClassCastException here.
                                dialog.setPositiveButtonClick(new Closure() {
                                    @Override
                                    public void exec() {
                                        ((TransferCallback) context).onDismissed(0);
                                    }
                                });
                                dialog.show();
                                return;

                            } else {
                                /**
                                 * Failure Status
                                 * */
                                loadingButton.loadingFailed();

                                new NPPBasePage().showErrorDialog(context, mrresp.getString("STMSG"));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            loadingButton.loadingFailed();
                            new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        loadingButton.loadingFailed();
                        new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the service to resend the refund OTP for transaction tid. Unlike submitRefund it has no
     * button to update. STCODE 0 and any other code both just show STMSG in a long toast, while
     * network errors and empty or unreadable replies show the generic error dialog.
     */
    private void resendRefundOtp(final String tid, long recordId) {
        try {
            if (!BasePage.isInternetAvailable(context)) {
                new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
                return;
            }
            BasePage.showProgressDialog(context);
            // Built inline from request type NRRO, the trimmed mobile number and SMS password from
            // AppData, and the transaction id.
            String mrreq = "<MRREQ><REQTYPE>NRRO</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><TID>" + tid + "</TID></MRREQ>";

            /**
             * Create Request
             * */
            BasePage basePage = new BasePage();
            String soapEnvelopeString = basePage.buildSoapRequest(mrreq, "NTD_ResendRefundOTP");
            ANRequest.PostRequestBuilder dmrSoapRequest = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
            dmrSoapRequest.setContentType("application/soap+xml");
            dmrSoapRequest.addByteBody(soapEnvelopeString.getBytes());
            dmrSoapRequest.setTag("NTD_ResendRefundOTP");
            dmrSoapRequest.setPriority(Priority.HIGH);


            dmrSoapRequest.build().getAsString(new StringRequestListener() {

                @Override
                public void onError(ANError error) {
                    BasePage.closeProgressDialog();
                    if (error.getErrorCode() != 0) {
                        Log.d("Marlow", "onError errorCode : " + error.getErrorCode());
                        Log.d("Marlow", "onError errorBody : " + error.getErrorBody());
                    }
                    Log.d("Marlow", "onError errorDetail : " + error.getErrorDetail());
                    new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                }


                @Override
                public void onResponse(String response) {
                    if (!response.isEmpty()) {
                        try {
                            // Same brace-based extraction as in submitRefund: a reply without
                            // braces throws and falls into the generic error below.
                            JSONObject dataObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            Log.d("Marlow", "" + dataObject);

                            /**
                             * Read the MRRESP object from the JSON embedded in the response
                             * */
                            JSONObject mrresp = dataObject.getJSONObject("MRRESP");
                            int stCode = mrresp.getInt("STCODE");
                            BasePage.closeProgressDialog();

                            if (stCode == 0) {
                                /**
                                 * Success
                                 * */

                                Toast.makeText(context, mrresp.getString("STMSG"), Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                /**
                                 * Failure
                                 * */

                                Toast.makeText(context, mrresp.getString("STMSG"), Toast.LENGTH_LONG).show();
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one card's views from item and wires its resend link and submit button. The OTP is
     * read only when the button is tapped, not at bind time.
     */
    private void bindCard(final ReportItem item, View cardFragmentView) {
        TextView trnid = cardFragmentView.findViewById(ResourceIds.mt_trnid);
        TextView trnDate = cardFragmentView.findViewById(ResourceIds.mt_trndate);
        TextView custName = cardFragmentView.findViewById(ResourceIds.mt_cust_name);
        TextView recName = cardFragmentView.findViewById(ResourceIds.mt_rec_name);
        TextView amount = cardFragmentView.findViewById(ResourceIds.mt_amount);
        TextView accModeDetail = cardFragmentView.findViewById(ResourceIds.mt_bank_ac_mode);
        TextView status = cardFragmentView.findViewById(ResourceIds.mt_status);
        TextView trnFee = cardFragmentView.findViewById(ResourceIds.mt_trnfee);
        TextView remarks = cardFragmentView.findViewById(ResourceIds.mt_remark);
        final LoadingButton submitButton = cardFragmentView.findViewById(ResourceIds.loading_btn);
        TextView resend = cardFragmentView.findViewById(ResourceIds.otp_resend);
        LinearLayout otpLayout = cardFragmentView.findViewById(ResourceIds.otpLayout);
        final EditText otpInput = cardFragmentView.findViewById(ResourceIds.edit_otp);
        trnid.setText(item.getTransactionId());
        trnDate.setText(item.getTransactionDate());
        custName.setText(item.getCustomerName());
        amount.setText(item.getAmount());
        recName.setText(item.getRecipientName());
        // Joined with ' - ': bank A, account 1234 and mode M give 'A - 1234 - M'.
        accModeDetail.setText(item.getBankName() + " - " + item.getAccountNo() + " - " + item.getTransferMode());
        status.setText(item.getStatus());
        trnFee.setText(item.getFee());
        remarks.setText(item.getRemark());
        // Unknown statuses keep the layout's default text color
        Integer color = null;
        // Status matching ignores case.
        if (item.getStatus().equalsIgnoreCase("PENDING")) {
            color = Color.BLUE;
        } else if (item.getStatus().equalsIgnoreCase("Success")) {
            // 'success' in any case maps to dark green rgb(0, 100, 0). Hold uses a dark yellow and
            // Initiated an orange-red.
            color = Color.rgb(0, 100, 0);
        } else if (item.getStatus().equalsIgnoreCase("Failed")) {
            color = Color.RED;
        } else if (item.getStatus().equalsIgnoreCase("Hold")) {
            color = Color.rgb(204, 204, 0);
        } else if (item.getStatus().equalsIgnoreCase("Refunded")) {
            color = Color.MAGENTA;
        } else if (item.getStatus().equalsIgnoreCase("Under Queue")) {
            color = Color.CYAN;
        } else if (item.getStatus().equalsIgnoreCase("Initiated")) {
            color = Color.rgb(200, 51, 2);
        }
        if (color != null) {
            status.setTextColor(color);
        }

        resend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (BasePage.isInternetAvailable(context)) {
                        resendRefundOtp(item.getTransactionId(), item.getRecordId());
                    } else {
                        new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });


        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String otp = otpInput.getText().toString();
                // An empty OTP stops here with an error dialog, before the button starts loading.
                if (otp.isEmpty()) {
                    new NPPBasePage().showErrorDialog(context, "Enter OTP");
                    return;
                }
                submitButton.startLoading();
                try {
                    // Checked before submitRefund so the button's loading state can be cancelled
                    // when offline; submitRefund's own check would only show the dialog.
                    if (!BasePage.isInternetAvailable(context)) {
                        new NPPBasePage().showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
                        submitButton.cancelLoading();
                        return;
                    }
                    submitRefund(item.getTransactionId(), otp, submitButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null for a page that was destroyed or not yet instantiated, and throws
        // IndexOutOfBoundsException for a position never added.
        return this.cardViews.get(position);
    }

    @Override
    public float getBaseElevation() {
        return this.baseElevation;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is cleared rather than removed so indices stay aligned with items.
        this.cardViews.set(position, null);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutRes.npp_mt_card_fragment_adapter, container, false);
        container.addView(view);
        bindCard(this.items.get(position), view);
        CardView cardView = view.findViewById(ResourceIds.cardView);
        // The first card's elevation becomes the base. If that elevation is 0, the check repeats
        // on every instantiation.
        if (this.baseElevation == 0.0f) {
            this.baseElevation = cardView.getCardElevation();
        }
        // 8x base, so the listener's peak elevation of base + 7x base never exceeds the maximum.
        cardView.setMaxCardElevation(this.baseElevation * 8.0f);
        // set needs the slot that addItem created; a position without one throws.
        this.cardViews.set(position, cardView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    /**
     * Adds a card slot and its item together so the two lists stay parallel. As usual for
     * PagerAdapter, the pager sees the new item only after notifyDataSetChanged.
     */
    public void addItem(ReportItem reportItem) {
        this.cardViews.add(null);
        this.items.add(reportItem);
    }
}
