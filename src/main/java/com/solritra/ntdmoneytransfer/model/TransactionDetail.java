package com.solritra.ntdmoneytransfer.model;

/**
 * Plain holder for one money transfer; every String field starts as "" so getters return non-null
 * until a setter is given null.
 */
public class TransactionDetail {

    private String accountNumber = "";
    private String amount = "";
    private String bankName = "";
    private String paymentMode = "";
    private String refundRef = "";
    private String customerName = "";
    private String ifscCode = "";
    private String recipientName = "";
    private String mobileNo = "";
    /**
     * Only long field and the only one without a default; stays 0 until set. The card pager sends
     * it as the second value of the resend-OTP request.
     */
    private long timestamp;
    private String status = "";
    private String trnDate = "";
    private String trnFee = "";
    private String transactionId = "";
    private String customerMobile = "";

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public void setTrnFee(String trnFee) {
        this.trnFee = trnFee;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRefundRef() {
        return refundRef;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public String getTrnFee() {
        return trnFee;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRefundRef(String refundRef) {
        this.refundRef = refundRef;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
