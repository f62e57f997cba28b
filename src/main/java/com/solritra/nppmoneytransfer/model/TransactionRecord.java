package com.solritra.nppmoneytransfer.model;

import java.io.Serializable;

/**
 * One recipient of the current sender, as the service lists it (RNO, RID, RNM, RMNO, RBNM, RIFSC,
 * RACNO, ASTATUS). Serializable so the list can go back to the send screen as an Intent extra.
 */
public class TransactionRecord implements Serializable {

    private String recipientNo = "";
    private String recipientId = "";
    private String recipientName = "";
    private String recipientMobile = "";
    private String bankName = "";
    private String ifsc = "";
    private String accountNo = "";
    private int status;

    public void setRecipientNo(String recipientNo) {
        this.recipientNo = recipientNo;
    }

    /**
     * The recipient number (RNO), which the delete and OTP requests send back.
     */
    public String getRecipientNo() {
        return recipientNo;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * 0 = not yet verified (only the verify action is offered), otherwise active.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
