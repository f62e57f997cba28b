package com.norvalia.callback;

import com.norvalia.data.LastRechargeItem;

import java.util.ArrayList;

/**
 * Called by LastRechargeTask when its reply is in; the status is in AppData.
 */
public interface LastRechargeCallback {

    void onLoaded(ArrayList<LastRechargeItem> items);
}
