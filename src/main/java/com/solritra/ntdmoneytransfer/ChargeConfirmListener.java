/*
 * Runs when the charge confirmation dialog's Yes is pressed, sending the transaction with the
 * amount and mode ChargeListener kept.
 */
package com.solritra.ntdmoneytransfer;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class ChargeConfirmListener implements Closure {

    final ChargeListener listener;

    ChargeConfirmListener(ChargeListener listener) {
        this.listener = listener;
    }

    @Override
    public void exec() {
        listener.send.sendTransaction(listener.amount, listener.mode);
    }
}
