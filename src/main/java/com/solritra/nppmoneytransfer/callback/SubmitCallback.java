package com.solritra.nppmoneytransfer.callback;

public interface SubmitCallback {

    /**
     * Receives the details of a submitted transfer once it has completed.
     */
    void onCompleted(String senderNo, String recName, String bnkName, String accNo, String trnType);

}
