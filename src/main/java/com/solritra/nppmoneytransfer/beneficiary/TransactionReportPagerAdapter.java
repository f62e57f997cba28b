/*
 * Backs a pager of transaction report cards and, through CardProvider, hands out each live page's
 * CardView and a shared base elevation. Callers append entries with addItem, which also adds a
 * null slot to cardViews so both lists stay index-aligned. instantiateItem inflates a card, fills
 * that slot, and records the first card's elevation. destroyItem sets the slot back to null. Each
 * card shows the item's fields and a status color, and its button sends a SOAP inquiry for that
 * transaction id. The reply's status code picks a success or an error dialog, and every failure
 * path marks the button failed.
 */
package com.solritra.nppmoneytransfer.beneficiary;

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
import com.solritra.nppmoneytransfer.DrawableRes;
import com.solritra.nppmoneytransfer.LayoutRes;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.ResourceIds;
import com.solritra.nppmoneytransfer.StringRes;
import com.solritra.nppmoneytransfer.cards.CardProvider;
import com.solritra.nppmoneytransfer.cards.ReportItem;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransactionReportPagerAdapter extends PagerAdapter implements CardProvider {

    /**
     * Index i here pairs with index i in cardViews; only addItem grows both lists.
     */
    private List<ReportItem> reportItems;
    /**
     * Holds null for any position whose page is not currently instantiated.
     */
    private List<CardView> cardViews;
    /**
     * Stays 0 until the first card is instantiated; it is then read from that card's layout.
     */
    private float cardElevation;
    private Context context;

    public TransactionReportPagerAdapter(Context context) {
        reportItems = new ArrayList<>();
        cardViews = new ArrayList<>();
        this.context = context;
    }

    /**
     * Sends the request asynchronously and returns at once; the button and dialogs are updated
     * later from the listener callbacks.
     */
    private void inquireTransaction(String trnid, final LoadingButton btn) {

        try {
            // Connectivity is checked again because the network may drop after the click; offline,
            // only a dialog is shown and the button is not started.
            if (BasePage.isInternetAvailable(context)) {
                btn.startLoading();
                // The inner inquiry string is wrapped in a SOAP envelope for the
                // NPP_TransactionInquiry operation and posted as raw bytes.
                String mrreq = RequestBuilder.buildTidRequest("NTINQ", trnid);
                String xmlreq = new BasePage().buildSoapRequest(mrreq, "NPP_TransactionInquiry");
                ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                request.setContentType("application/soap+xml");
                request.addByteBody(xmlreq.getBytes());
                request.setTag("NPP_TransactionInquiry");
                request.setPriority(Priority.HIGH);
                request.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        // A nonzero code means the server answered, so its body is logged as well;
                        // with code 0 only the detail is available.
                        if (anError.getErrorCode() != 0) {
                            Log.d("Alex", "onError errorCode : " + anError.getErrorCode());
                            Log.d("Alex", "onError errorBody : " + anError.getErrorBody());
                            Log.d("Alex", "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            Log.d("Alex", "onError errorDetail : " + anError.getErrorDetail());
                        }
                        // Network failure ends like the other failure paths: the button is marked
                        // failed and the generic error text is shown.
                        btn.loadingFailed();
                        NPPBasePage nppBase = new NPPBasePage();
                        nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty response is a failure, as an unreadable one is.
                        if (!response.isEmpty()) {
                            // If the reply has no '{', indexOf gives -1 and substring throws, so
                            // the catch below shows the generic error.
                            try {
                                // the JSON payload is embedded in the SOAP response
                                JSONObject replyJson = new JSONObject(response.substring(
                                        response.indexOf("{"), response.lastIndexOf("}") + 1));

                                // A reply such as ...{"MRRESP":{"STCODE":0,"STMSG":"Done"}}...
                                // yields MRRESP; a missing key throws JSONException into the same
                                // catch.
                                JSONObject mrresp = replyJson.getJSONObject("MRRESP");
                                int statuscode = mrresp.getInt("STCODE");
                                // Only 0 is success; any other code, for example 1, shows the
                                // server's STMSG as the error text.
                                if (statuscode == 0) {
                                    btn.loadingSuccessful();
                                    // After 3000 ms the button returns to idle so the inquiry can
                                    // be run again; the failed paths do not reset it here.
                                    btn.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            btn.reset();
                                        }
                                    }, 3000);
                                    NPPBasePage nppBase = new NPPBasePage();
                                    nppBase.showSuccessDialog(context, mrresp.getString("STMSG"));

                                } else {

                                    btn.loadingFailed();
                                    NPPBasePage nppBase = new NPPBasePage();
                                    nppBase.showErrorDialog(context, mrresp.getString("STMSG"));
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                btn.loadingFailed();
                                NPPBasePage nppBase = new NPPBasePage();
                                nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                            }
                        } else {
                            btn.loadingFailed();
                            NPPBasePage nppBase = new NPPBasePage();
                            nppBase.showErrorDialog(context, context.getResources().getString(StringRes.common_error));
                        }
                    }
                });
            } else {
                // Offline: the button was never started, so nothing needs to be reset.
                NPPBasePage nppBase = new NPPBasePage();
                nppBase.showErrorDialog(context, context.getResources().getString(StringRes.checkinternet));
            }
        } catch (Exception ex) {
            // An exception thrown while building or sending the request is only printed; no dialog
            // is shown for it.
            ex.printStackTrace();
        }

    }

    /**
     * Fills one inflated card from a report entry and wires its button to inquire about that
     * entry's transaction id.
     */
    private void bindItemView(final ReportItem item, View view) {
        TextView trnId = view.findViewById(ResourceIds.mt_trnid);
        TextView trnDate = view.findViewById(ResourceIds.mt_trndate);
        TextView custName = view.findViewById(ResourceIds.mt_cust_name);
        TextView recName = view.findViewById(ResourceIds.mt_rec_name);
        TextView amount = view.findViewById(ResourceIds.mt_amount);
        TextView bankAcMode = view.findViewById(ResourceIds.mt_bank_ac_mode);
        TextView status = view.findViewById(ResourceIds.mt_status);
        TextView trnfee = view.findViewById(ResourceIds.mt_trnfee);
        TextView remark = view.findViewById(ResourceIds.mt_remark);
        final LoadingButton btn = view.findViewById(ResourceIds.loading_btn);
        trnId.setText(item.getTransactionId());
        trnDate.setText(item.getTransactionDate());
        // Name and mobile share one line: a name A with mobile 123 shows as A (123).
        custName.setText(item.getCustomerName() + " (" + item.getCustomerMobile() + ")");
        amount.setText(item.getAmount());
        recName.setText(item.getRecipientName() + " (" + item.getRecipientMobile() + ")");
        // Bank, account and transfer mode are joined with " - " separators.
        bankAcMode.setText(item.getBankName() + " - " + item.getAccountNo() + " - " +item.getTransferMode() );
        status.setText(item.getStatus());
        trnfee.setText(item.getFee());
        remark.setText(item.getRemark());

        // Comparisons ignore case; a status matching none of these keeps the layout's default text
        // color.
        if (item.getStatus().equalsIgnoreCase("PENDING")) {
            status.setTextColor(Color.BLUE);
        } else if (item.getStatus().equalsIgnoreCase("Success")) {
            status.setTextColor(Color.rgb(0, 100, 0));
        } else if (item.getStatus().equalsIgnoreCase("Failed")) {
            status.setTextColor(Color.RED);
        } else if (item.getStatus().equalsIgnoreCase("Hold")) {
            status.setTextColor(Color.rgb(204, 204, 0));
        } else if (item.getStatus().equalsIgnoreCase("Refunded")) {
            status.setTextColor(Color.MAGENTA);
        } else if (item.getStatus().equalsIgnoreCase("Under Queue")) {
            status.setTextColor(Color.CYAN);
        } else if (item.getStatus().equalsIgnoreCase("Initiated")) {
            status.setTextColor(Color.rgb(200, 51, 2));
        }

        // The button is shown for every status, not only for pending ones.
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The offline branch resets the button with cancelLoading so it is not left loading.
                    if (BasePage.isInternetAvailable(context)) {
                        // The button's own press animation is left to inquireTransaction, which
                        // starts loading only when online.
                        inquireTransaction(item.getTransactionId(), btn);
                    } else {
                        BasePage.showMessage(context, context.getString(StringRes.checkinternet), DrawableRes.error);
                        btn.cancelLoading();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null for a position whose page has been destroyed or not yet created.
        return cardViews.get(position);
    }

    @Override
    public float getBaseElevation() {
        // Returns 0 until the first card has been instantiated.
        return cardElevation;
    }

    @Override
    public int getCount() {
        return reportItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison, because the key returned by instantiateItem is the view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(LayoutRes.npp_card_mtreport, container, false);
        container.addView(view);

        bindItemView(reportItems.get(position), view);
        CardView cardView = view.findViewById(ResourceIds.cardView);
        // Only the first card sets the base elevation, and later cards reuse it; if the layout's
        // elevation is 0, it stays 0.
        if (cardElevation == 0) {
            cardElevation = cardView.getCardElevation();
        }

        // The maximum is eight times the base, so a base of 2 allows up to 16 when a consumer
        // raises a card's elevation.
        cardView.setMaxCardElevation(cardElevation * 8);
        // set, not add: the slot must already exist from addItem, or this throws
        // IndexOutOfBoundsException.
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps the list size fixed, so positions stay aligned with reportItems.
        cardViews.set(position, null);
    }

    /**
     * Adds the null slot first to keep the two lists the same size; the pager only sees the new
     * entry after notifyDataSetChanged.
     */
    public void addItem(ReportItem item) {
        cardViews.add(null);
        reportItems.add(item);
    }
}
