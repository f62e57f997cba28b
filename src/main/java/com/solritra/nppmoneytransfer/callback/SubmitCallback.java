package com.solritra.nppmoneytransfer.callback;

public interface SubmitCallback {

    /**
     * Receives the earlier beneficiary picked from the search results.
     */
    void onCompleted(String bankName, String beneficiaryNo, String accountNo, String beneficiaryName, String ifsc);

}
