package com.norvalia.task;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.BasePage;
import com.norvalia.R;
import com.norvalia.RequestBuilder;
import com.norvalia.callback.ResultCallback;
import com.norvalia.data.AppData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays for a service from the wallet (DRCH: the service id as OPCODE, the customer number as CID).
 * The reply's status code and message go to AppData, and the new balance and discount, read under
 * the given keys, when the reply holds them; then the callback gets the message. A failed request
 * stores status "-1".
 */
public class WalletPaymentTask {

    private final Context context;
    private final ResultCallback callback;
    private final double amount;
    private final int serviceTax;
    private final String customerNo;
    private final String serviceId;
    private final String balanceKey;
    private final String discountKey;
    private final boolean showProgress;

    /** mobileNo is the paying user's, whom the request names already through AppData. */
    public WalletPaymentTask(Context context, ResultCallback callback, String mobileNo, double amount, int serviceTax,
                             String customerNo, String serviceId, String balanceKey, String discountKey,
                             boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.amount = amount;
        this.serviceTax = serviceTax;
        this.customerNo = customerNo;
        this.serviceId = serviceId;
        this.balanceKey = balanceKey;
        this.discountKey = discountKey;
        this.showProgress = showProgress;
    }

    public void request(String process) {
        if (showProgress) {
            BasePage.showProgressDialog(context);
        }
        String xml = RequestBuilder.buildDebitRechargeRequest(customerNo, amount, String.valueOf(serviceTax), serviceId);
        BasePage.postRequest(xml, process, new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject reply = BasePage.readReply(response);
                    AppData.setStatusCode(reply.getString("STCODE"));
                    AppData.setStatusMessage(reply.getString("STMSG"));
                    if (reply.has(balanceKey)) {
                        AppData.setBalance(reply.getString(balanceKey));
                    }
                    if (reply.has(discountKey)) {
                        AppData.setDiscount(reply.getString(discountKey));
                    }
                } catch (JSONException | RuntimeException e) {
                    onError(new ANError(0, response, e.toString(), e));
                    return;
                }
                BasePage.closeProgressDialog();
                callback.onResult(AppData.getStatusMessage());
            }

            @Override
            public void onError(ANError error) {
                BasePage.closeProgressDialog();
                AppData.setStatusCode("-1");
                AppData.setStatusMessage(context.getString(R.string.common_error));
                callback.onResult(AppData.getStatusMessage());
            }
        });
    }
}
