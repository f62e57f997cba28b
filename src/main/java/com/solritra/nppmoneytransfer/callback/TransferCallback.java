package com.solritra.nppmoneytransfer.callback;

import com.solritra.nppmoneytransfer.model.TransactionRecord;

import java.util.ArrayList;

public interface TransferCallback {

    void onListUpdated(ArrayList<TransactionRecord> records);

    /**
     * Delivers the limit, a status code, a message and the records in a single call.
     */
    void onDataReady(String limit, int status, String message, ArrayList<TransactionRecord> records);

    /**
     * Called after the refund success dialog is dismissed, always with position 0.
     */
    void onDismissed(int position);

}
