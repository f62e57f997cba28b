/*
 * Holds one money transfer as a mutable bean of fourteen text fields and one long record number,
 * filled through setters and read back through getters. None of the setters check or convert their
 * input; each stores the given value as is.
 */
package com.solritra.nppmoneytransfer.model;

/**
 * One money transfer as the report lists it (TID, TD, CN, CM, RN, RM, BN, AC, AMT, UTR, FEE, CH, ST,
 * REM, RNO).
 */
public class TransactionDetail {

    /**
     * Every String field starts as "", so a getter returns "" rather than null until its setter
     * runs. A setter given null does store null.
     */
    private String transactionId = "";
    private String transactionDate = "";
    private String customerName = "";
    private String customerMobile = "";
    private String recipientName = "";
    private String recipientMobile = "";
    private String bankName = "";
    private String accountNo = "";
    /**
     * Amount, fee and charge are kept as text, so any sum or comparison needs the caller to parse
     * them first; an empty or malformed value fails only at that point.
     */
    private String amount = "";
    private String utr = "";
    private String fee = "";
    private String charge = "";
    private String status = "";
    private String remarks = "";
    /**
     * Unlike the text fields this is a primitive long, so it reads 0 until setRecordNo is called.
     */
    private long recordNo;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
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

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The value is stored unchecked; "", a negative figure or non-numeric text are all accepted
     * here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUtr() {
        return utr;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getRecordNo() {
        return recordNo;
    }

    /**
     * Any long is accepted, including 0 and negative numbers.
     */
    public void setRecordNo(long recordNo) {
        this.recordNo = recordNo;
    }
}
