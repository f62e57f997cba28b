package com.solritra.ntdmoneytransfer.callback;

import com.solritra.ntdmoneytransfer.model.RecipientDetail;

import java.util.ArrayList;

/**
 * The host context of the card pager must implement this; the adapter casts its Context to it
 * directly.
 */
public interface TransferCallback {

    public void onListLoaded(ArrayList<RecipientDetail> recipientDetails);

    public void onDialogClosed(int requestCode);

    public void onTransferResult(String trndate, int recepID, String trnID, ArrayList<RecipientDetail> recipientDetails);
}
