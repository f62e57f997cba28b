/*
 * Contract a host implements to receive a loaded recipient list, the index of a closed dialog and
 * the outcome of a transfer.
 */
package com.solritra.ntdmoneytransfer.callback;

import com.solritra.ntdmoneytransfer.model.RecipientDetail;

import java.util.ArrayList;

public interface TransferCallback {

    public void onListLoaded(ArrayList<RecipientDetail> recipientDetails);

    public void onDialogClosed(int position);

    public void onTransferResult(String referenceId, int otpRequired, String otp, ArrayList<RecipientDetail> recipientDetails);
}
