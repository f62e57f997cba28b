package com.solritra.ntdmoneytransfer.pager;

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

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.ntdmoneytransfer.ColorRes;
import com.solritra.ntdmoneytransfer.DrawableRes;
import com.solritra.ntdmoneytransfer.LayoutIds;
import com.solritra.ntdmoneytransfer.NTDBasePage;
import com.solritra.ntdmoneytransfer.StringIds;
import com.solritra.ntdmoneytransfer.ViewIdResources;
import com.solritra.ntdmoneytransfer.callback.TransferCallback;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Pager adapter with one card per refund item; cardViews stays the same length as transactions,
 * holding null for pages not currently instantiated.
 */
public class CardPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements CardSource {
    private Context context;
    private List<RefundItem> transactions = new ArrayList();
    private List<CardView> cardViews = new ArrayList();
    private float baseElevation;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sends the refund OTP for one transaction; on STCODE 0 it shows a success dialog whose OK
     * reports onDialogClosed(0) to the host, otherwise it shows the server message.
     */
    private void submitRefund(final String trnID, String otp, final LoadingButton loadingButton) {
        try {
            if (BasePage.isInternetAvailable(this.context)) {


                BasePage.showProgressDialog(this.context);

                String strrequest = RequestBuilder.buildTidOtpRequest("NTREFS", trnID,otp);
                String soapPayload = new BasePage().buildSoapRequest(strrequest, "NTD_TransactionRefundSubmit");

                ANRequest.PostRequestBuilder androidNetworking = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                androidNetworking.setContentType("application/soap+xml");
                androidNetworking.addByteBody(soapPayload.getBytes());
                androidNetworking.setTag("NTD_TransactionRefundSubmit");
                androidNetworking.setPriority(Priority.HIGH);
                androidNetworking.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        if (anError.getErrorCode() != 0) {
                            Log.d("NTDLog", "onError errorCode : " + anError.getErrorCode());
                            Log.d("NTDLog", "onError errorBody : " + anError.getErrorBody());
                            Log.d("NTDLog", "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            Log.d("NTDLog", "onError errorDetail : " + anError.getErrorDetail());
                        }
                        loadingButton.loadingFailed();
                        new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                // The JSON is cut out of the SOAP envelope from the first '{' to
                                // the last '}'; if either is missing, substring throws and the
                                // generic error is shown.
                                int startIndex = response.indexOf("{");
                                int lastIndex = response.lastIndexOf("}");
                                String strResponse = response.substring(startIndex, lastIndex + 1);
                                JSONObject jobj = new JSONObject(strResponse);
                                Log.d("NTDLog", "" + jobj);

                                JSONObject jsonObject = jobj.getJSONObject("MRRESP");

                                int stCode = jsonObject.getInt("STCODE");

                                // Closed only after parsing succeeds; the catch closes it on
                                // failure.
                                BasePage.closeProgressDialog();

                                if (stCode == 0) {

                                    loadingButton.loadingSuccessful();

                                    loadingButton.setEnabled(false);
                                    // Resets the button one second after the success state so the
                                    // animation can play; it stays disabled.
                                    loadingButton.postDelayed(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      loadingButton.reset();
                                                                  }
                                                              }
                                            , 1000);


                                    AwesomeSuccessDialog dialog = new AwesomeSuccessDialog(CardPagerAdapter.this.context);
                                    dialog.setTitle(AppConfig.getAppName())
                                            .setMessage(jsonObject.getString("STMSG"))
                                            .setColoredCircle(ColorRes.dialogSuccessBackgroundColor)
                                            .setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white)
                                            .setCancelable(false)
                                            .setPositiveButtonText(CardPagerAdapter.this.context.getString(StringIds.dialog_ok_button))
                                            .setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor)
                                            .setPositiveButtonTextColor(ColorRes.white)
                                            .setPositiveButtonClick(new Closure() {
                                                @Override
                                                public void exec() {
                                                    TransferCallback intentData = (TransferCallback) CardPagerAdapter.this.context;
                                                    intentData.onDialogClosed(0);

                                                }
                                            }).show();
                                } else {
                                    loadingButton.loadingFailed();

                                    new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, jsonObject.getString("STMSG"));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.closeProgressDialog();
                                loadingButton.loadingFailed();
                                new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            loadingButton.loadingFailed();
                            new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                        }
                    }
                });
            } else {
                new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server to resend the refund OTP; the reply message is shown as a toast whatever
     * STCODE is.
     */
    private void resendOtp(final String recepID, long trnID) {
        try {
            if (BasePage.isInternetAvailable(this.context)) {


                BasePage.showProgressDialog(this.context);

                String strrequest = RequestBuilder.buildCmRnoRequest("NROTP", recepID, "" + trnID);
                String soapPayload = new BasePage().buildSoapRequest(strrequest, "NTD_ResendROTP");

                ANRequest.PostRequestBuilder androidNetworking = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
                androidNetworking.setContentType("application/soap+xml");
                androidNetworking.addByteBody(soapPayload.getBytes());
                androidNetworking.setTag("NTD_ResendROTP");
                androidNetworking.setPriority(Priority.HIGH);
                androidNetworking.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        if (anError.getErrorCode() != 0) {
                            Log.d("NTDLog", "onError errorCode : " + anError.getErrorCode());
                            Log.d("NTDLog", "onError errorBody : " + anError.getErrorBody());
                            Log.d("NTDLog", "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            Log.d("NTDLog", "onError errorDetail : " + anError.getErrorDetail());
                        }
                        new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                int startIndex = response.indexOf("{");
                                int lastIndex = response.lastIndexOf("}");
                                String strResponse = response.substring(startIndex, lastIndex + 1);
                                JSONObject jobj = new JSONObject(strResponse);
                                Log.d("NTDLog", "" + jobj);

                                JSONObject jsonObject = jobj.getJSONObject("MRRESP");

                                // Read only so a missing STCODE throws into the catch and shows
                                // the generic error.
                                jsonObject.getInt("STCODE");

                                BasePage.closeProgressDialog();

                                Toast.makeText(CardPagerAdapter.this.context, jsonObject.getString("STMSG"), Toast.LENGTH_LONG).show();


                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.closeProgressDialog();
                                new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                            }
                        } else {
                            BasePage.closeProgressDialog();
                            new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.common_error));
                        }
                    }
                });
            } else {
                new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one refund item to an inflated card and wires the resend and submit buttons to that
     * item.
     */
    private void z(final RefundItem detail, View messageResource) {



        TextView mt_trnid = (TextView) messageResource.findViewById(ViewIdResources.mt_trnid);
        TextView mt_trndate = (TextView) messageResource.findViewById(ViewIdResources.mt_trndate);
        TextView mt_cust_name = (TextView) messageResource.findViewById(ViewIdResources.mt_cust_name);
        TextView mt_rec_name = (TextView) messageResource.findViewById(ViewIdResources.mt_rec_name);
        TextView mt_amount = (TextView) messageResource.findViewById(ViewIdResources.mt_amount);
        TextView mt_bank_ac_mode = (TextView) messageResource.findViewById(ViewIdResources.mt_bank_ac_mode);
        TextView mt_status = (TextView) messageResource.findViewById(ViewIdResources.mt_status);
        TextView mt_trnfee = (TextView) messageResource.findViewById(ViewIdResources.mt_trnfee);
        TextView mt_remark = (TextView) messageResource.findViewById(ViewIdResources.mt_remark);
        final LoadingButton loadingButton = (LoadingButton) messageResource.findViewById(ViewIdResources.loading_btn);

        TextView resendbtn = (TextView) messageResource.findViewById(ViewIdResources.otp_resend);

        LinearLayout otpLayout = (LinearLayout) messageResource.findViewById(ViewIdResources.otpLayout);
        final EditText edit_otp = (EditText) messageResource.findViewById(ViewIdResources.edit_otp);

        mt_trnid.setText(detail.getTransactionId());
        mt_trndate.setText(detail.getTrnDate());
        mt_cust_name.setText(detail.getCustomerName());
        mt_amount.setText(detail.getAmount());
        mt_rec_name.setText(detail.getRecipientName());
        mt_bank_ac_mode.setText(detail.getBankName() + " - " + detail.getAccountNumber() + " - " + detail.getPaymentMode());
        mt_status.setText(detail.getStatus());
        mt_trnfee.setText(detail.getTrnFee());
        mt_remark.setText(detail.getRemark());



        // Statuses are matched ignoring case; any other value keeps the layout's default color.
        if (detail.getStatus().equalsIgnoreCase("PENDING")) {
            mt_status.setTextColor(Color.BLUE);
        } else if (detail.getStatus().equalsIgnoreCase("Success")) {
            mt_status.setTextColor(Color.rgb(0,100,0));
        } else if (detail.getStatus().equalsIgnoreCase("Failed")) {
            mt_status.setTextColor(Color.RED);
        } else if (detail.getStatus().equalsIgnoreCase("Hold")) {

            mt_status.setTextColor(Color.rgb(204,204,0));
        } else if (detail.getStatus().equalsIgnoreCase("Refunded")) {
            mt_status.setTextColor(Color.MAGENTA);
        } else if (detail.getStatus().equalsIgnoreCase("Under Queue")) {
            mt_status.setTextColor(Color.CYAN);
        } else if (detail.getStatus().equalsIgnoreCase("Initiated")) {
            mt_status.setTextColor(Color.rgb(200,51,2));
        }



        resendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (BasePage.isInternetAvailable(CardPagerAdapter.this.context)) {
                        // Resend sends the refund reference and the timestamp, not the transaction
                        // id.
                        resendOtp(detail.getRefundRef(), detail.getTimestamp());
                    } else {
                        new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        loadingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpStr = edit_otp.getText().toString();
                // Blank OTP is rejected before the button enters its loading state.
                if(otpStr.isEmpty()){
                    new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, "Enter OTP");
                    return;
                }
               loadingButton.startLoading();
                try {
                    if (BasePage.isInternetAvailable(CardPagerAdapter.this.context)) {
                        submitRefund(detail.getTransactionId(), otpStr,loadingButton );
                    } else {
                        new NTDBasePage().showErrorDialog(CardPagerAdapter.this.context, CardPagerAdapter.this.context.getResources().getString(StringIds.checkinternet));
                        // Restores the button when no request was sent.
                        loadingButton.cancelLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    public CardView getCardView(int position) {
        return this.cardViews.get(position);
    }

    @Override
    public float getBaseElevation() {
        return this.baseElevation;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Slot is set to null rather than removed, keeping positions aligned with transactions.
        this.cardViews.set(position, null);
    }

    @Override
    public int getCount() {
        return this.transactions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(LayoutIds.ntd_mt_card_fragment_adapter, container, false);
        container.addView(view);
        this.z(this.transactions.get(position), view);

        CardView cardView = view.findViewById(ViewIdResources.cardView);
        // Base elevation is captured from the first card created and reused for all; 0 means not
        // yet captured.
        if (this.baseElevation == 0.0F) {
            this.baseElevation = cardView.getCardElevation();
        }

        // Max elevation is 8x base, matching the listener's largest value of base + 7 * base.
        cardView.setMaxCardElevation(this.baseElevation * 8.0F);
        this.cardViews.set(position, cardView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, as returned from instantiation.
        return view == object;
    }

    /**
     * Adds a null slot with each item so cardViews and transactions grow together.
     */
    public void addItem(RefundItem item) {
        this.cardViews.add(null);
        this.transactions.add(item);
    }


}
