package com.norvalia.callback;

/**
 * Called by WalletPaymentTask when its reply is in; the status is in AppData.
 */
public interface ResultCallback {

    void onResult(String result);
}
