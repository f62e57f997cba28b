package com.solritra.nppmoneytransfer.callback;

import com.solritra.nppmoneytransfer.model.TransactionRecord;

import java.util.ArrayList;

public interface TransferCallback {

    void onListUpdated(ArrayList<TransactionRecord> records);

    /**
     * Delivers the delete reply for recipient benId: otpRequired 1 asks for the deletion OTP (otp
     * holds it when the service sends it); otherwise records are the remaining recipients.
     */
    void onDataReady(String benId, int otpRequired, String otp, ArrayList<TransactionRecord> records);

    /**
     * Called with the row position when a recipient row's send button is tapped, and with 0 when
     * the refund success dialog is dismissed.
     */
    void onDismissed(int position);

}
