package com.daltelin.callback;

/**
 * Implemented by a screen that pays from a wallet: BaseActivity's wallet dialogs call it back.
 */
public interface WalletCallback {

    void onPaymentSuccess();

    void onWalletSelected(int wallet);
}
