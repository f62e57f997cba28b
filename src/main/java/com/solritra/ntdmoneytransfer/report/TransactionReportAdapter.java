package com.solritra.ntdmoneytransfer.report;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.dx.dxloadingbutton.lib.LoadingButton;
import errors.tracking.core.ErrorReporter;
import com.solritra.ntdmoneytransfer.DrawableRes;
import com.solritra.ntdmoneytransfer.LayoutIds;
import com.solritra.ntdmoneytransfer.NTDBasePage;
import com.solritra.ntdmoneytransfer.StringIds;
import com.solritra.ntdmoneytransfer.ViewIdResources;
import com.solritra.ntdmoneytransfer.pager.CardSource;
import com.solritra.ntdmoneytransfer.pager.RefundItem;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Pager of refund report cards, one page per RefundItem. Items are only ever appended, and
 * cardViews holds the live CardView for each position or null.
 */
public class TransactionReportAdapter extends PagerAdapter implements CardSource {

    private Context context;
    private List<RefundItem> items = new ArrayList<>();
    private List<CardView> cardViews = new ArrayList<>();

    private float cardElevation;

    public TransactionReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(LayoutIds.ntd_card_mtreport, container, false);
        container.addView(view);
        bindCard(items.get(position), view);
        CardView cardView = view.findViewById(ViewIdResources.cardView);

        // The elevation is read from the first inflated card only; every later card reuses that
        // value as the base.
        if (cardElevation == 0) {
            cardElevation = cardView.getCardElevation();
        }
        // Allows the card to be raised up to eight times its base elevation without its shadow
        // being clipped.
        cardView.setMaxCardElevation(cardElevation * 8);
        // Uses set rather than add, so the slot must already exist; addItem reserves it, and
        // instantiating a position never added throws IndexOutOfBoundsException.
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot instead of removing it so later positions keep their indexes;
        // getCardView returns null for a page that is not currently instantiated.
        cardViews.set(position, null);
    }

    @Override
    public CardView getCardView(int position) {
        return cardViews.get(position);
    }

    @Override
    public float getBaseElevation() {
        return cardElevation;
    }

    public void addItem(RefundItem item){
        // Keeps cardViews the same length as items, one null slot per item, until the page is
        // instantiated.
        cardViews.add(null);
        items.add(item);
    }

    private void bindCard(final RefundItem item, View view){
        final TextView mt_trnid,mt_trndate,mt_cust_name,mt_rec_name,mt_amount,mt_bank_ac_mode,mt_status,mt_trnfee,mt_remark;
        mt_trnid = view.findViewById(ViewIdResources.mt_trnid);
        mt_trndate = view.findViewById(ViewIdResources.mt_trndate);
        mt_cust_name = view.findViewById(ViewIdResources.mt_cust_name);
        mt_rec_name = view.findViewById(ViewIdResources.mt_rec_name);
        mt_amount = view.findViewById(ViewIdResources.mt_amount);
        mt_bank_ac_mode = view.findViewById(ViewIdResources.mt_bank_ac_mode);
        mt_status = view.findViewById(ViewIdResources.mt_status);
        mt_trnfee = view.findViewById(ViewIdResources.mt_trnfee);
        mt_remark = view.findViewById(ViewIdResources.mt_remark);
        final LoadingButton button = view.findViewById(ViewIdResources.loading_btn);

        mt_trnid.setText( item.getTransactionId());
        mt_trndate.setText( item.getTrnDate());
        // The customer name and mobile are joined as "Name (Mobile)", for example "Ravi
        // (9876543210)".
        mt_cust_name.setText(item.getCustomerName() + " ("+ item.getCustomerMobile() + ")");
        mt_amount.setText(item.getAmount());
        mt_rec_name.setText( item.getRecipientName()+ " (" +  item.getRecipientMobile() + ")");
        mt_bank_ac_mode.setText(item.getBankName() + " - " + item.getAccountNumber() + " - " + item.getPaymentMode());
        mt_status.setText(item.getStatus());
        mt_trnfee.setText(item.getTrnFee());
        mt_remark.setText(item.getRemark());
        // Status matching ignores case; a status not listed here keeps the layout's default text
        // colour.
        if(item.getStatus().equalsIgnoreCase("PENDING")){
            mt_status.setTextColor(Color.BLUE);
        }else if(item.getStatus().equalsIgnoreCase("Success")){
            mt_status.setTextColor(Color.rgb(0,100,0));
        }else if(item.getStatus().equalsIgnoreCase("Failed")){
            mt_status.setTextColor(Color.RED);
        }else if(item.getStatus().equalsIgnoreCase("Hold")){
            mt_status.setTextColor(Color.rgb(204,204,0));
        }else if(item.getStatus().equalsIgnoreCase("Refunded")){
            mt_status.setTextColor(Color.MAGENTA);
        }else if(item.getStatus().equalsIgnoreCase("Under Queue")){
            mt_status.setTextColor(Color.CYAN);
        }else if(item.getStatus().equalsIgnoreCase("Initiated")){
            mt_status.setTextColor(Color.rgb(200,51,2));
        }

        // Only Initiated, PENDING and Hold transactions can have their status checked; all other
        // states hide the button.
        if(item.getStatus().equalsIgnoreCase("Initiated") || item.getStatus().equalsIgnoreCase("PENDING") || item.getStatus().equalsIgnoreCase("Hold")){
            button.setVisibility(View.VISIBLE);
        }else{
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Network availability is checked here and again in checkTransactionStatus;
                    // this branch also resets the button when offline.
                    if (BasePage.isInternetAvailable(context)) {
                        checkTransactionStatus(item.getTransactionId(), button);
                    } else {
                        BasePage.showMessage(context, context.getString(StringIds.checkinternet), DrawableRes.error);
                        button.cancelLoading();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    ErrorReporter.logException(ex);
                }
            }
        });
    }

    /**
     * Sends a SOAP transaction inquiry for the given id and reports the result through dialogs and
     * the button state.
     */
    private void checkTransactionStatus(String trnid, final LoadingButton button){
        try {
            if (BasePage.isInternetAvailable(context)) {
                button.startLoading();
                final String str = RequestBuilder.buildTidRequest("NTINQ",trnid);
                final String url = new BasePage().buildSoapRequest(str,"NTD_TransactionInquiry");
                ANRequest.PostRequestBuilder anr = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                anr.setContentType("application/soap+xml");
                anr.addByteBody(url.getBytes());
                anr.setTag("NTD_TransactionInquiry");
                anr.setPriority(Priority.HIGH);
                // Both callbacks update the button and show a dialog, so each request path ends in
                // either a success or an error dialog.
                anr.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        // The error code and body are logged only when the code is non-zero; the
                        // detail is always logged.
                        if (anError.getErrorCode() != 0) {
                            Log.d("Tarun", "onError errorCode : " + anError.getErrorCode());
                            Log.d("Tarun", "onError errorBody : " + anError.getErrorBody());
                        }
                        Log.d("Tarun", "onError errorDetail : " + anError.getErrorDetail());
                        button.loadingFailed();
                        new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                    }

                    @Override
                    public void onResponse(String res) {
                        String result;
                        // An empty response body fails the button and shows the common error.
                        if (!res.isEmpty()) {
                            try {
                                // the JSON payload sits inside the SOAP response
                                result = res.substring(res.indexOf("{"), res.lastIndexOf("}") + 1);
                                JSONObject jsonObject = new JSONObject(result).getJSONObject("MRRESP");
                                // An STCODE of 0 is treated as success; any other code shows STMSG
                                // as an error.
                                if(jsonObject.getInt("STCODE") == 0){
                                    button.loadingSuccessful();
                                    // Resets the button three seconds after the success state is
                                    // shown.
                                    button.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            button.reset();
                                        }
                                    }, 3000);
                                    new NTDBasePage().showSuccessDialog(context, jsonObject.getString("STMSG"));
                                }else{
                                    button.loadingFailed();
                                    new NTDBasePage().showErrorDialog(context, jsonObject.getString("STMSG"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                button.loadingFailed();
                                new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                            }
                        } else {
                            button.loadingFailed();
                            new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.common_error));
                        }
                    }
                });
            } else {
                new NTDBasePage().showErrorDialog(context, context.getResources().getString(StringIds.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
