/*
 * Posts the last-recharges request and turns the reply into LastRechargeItem rows for the
 * callback, which runs exactly once per request with either the parsed rows or an empty list.
 */
package com.norvalia.task;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.BasePage;
import com.norvalia.R;
import com.norvalia.RequestBuilder;
import com.norvalia.callback.LastRechargeCallback;
import com.norvalia.data.AppData;
import com.norvalia.data.LastRechargeItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's last recharges (LASTRECH). The reply's status code goes to AppData, and so
 * does its message when it is text; its rows (an array in STMSG) are read under the given keys,
 * in LastRechargeItem's order, and handed to the callback. A failed request stores status "-1".
 */
public class LastRechargeTask {

    private final Context context;
    private final LastRechargeCallback callback;
    /**
     * Reply keys for the six item fields, in constructor order; fewer than six makes item() throw,
     * and any beyond six are read but ignored.
     */
    private final String[] keys;

    public LastRechargeTask(Context context, LastRechargeCallback callback, String... keys) {
        this.context = context;
        this.callback = callback;
        this.keys = keys;
    }

    public void request(String action) {
        BasePage.postRequest(RequestBuilder.buildLastRechargeRequest(), action, new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<LastRechargeItem> items = new ArrayList<>();
                try {
                    JSONObject reply = BasePage.readReply(response);
                    AppData.setStatusCode(reply.getString("STCODE"));
                    // STMSG is a JSONArray of rows on success and a plain value otherwise; in the
                    // array case the message in AppData is left as it was.
                    Object message = reply.get("STMSG");
                    if (message instanceof JSONArray) {
                        JSONArray rows = (JSONArray) message;
                        for (int i = 0; i < rows.length(); i++) {
                            items.add(item(rows.getJSONObject(i)));
                        }
                    } else {
                        AppData.setStatusMessage(message.toString());
                    }
                } catch (JSONException | RuntimeException e) {
                    // Any parse failure, including one from being given fewer than six keys, goes
                    // through onError: the code set above becomes "-1", rows read so far are
                    // dropped and the callback gets an empty list.
                    onError(new ANError(0, response, e.toString(), e));
                    return;
                }
                callback.onLoaded(items);
            }

            @Override
            public void onError(ANError error) {
                AppData.setStatusCode("-1");
                AppData.setStatusMessage(context.getString(R.string.common_error));
                callback.onLoaded(new ArrayList<LastRechargeItem>());
            }
        });
    }

    private LastRechargeItem item(JSONObject row) {
        String[] values = new String[keys.length];
        for (int k = 0; k < keys.length; k++) {
            // optString gives "" for a key the row lacks, so a missing field becomes empty text
            // rather than an error.
            values[k] = row.optString(keys[k]);
        }
        return new LastRechargeItem(values[0], values[1], values[2], values[3], values[4], values[5]);
    }
}
