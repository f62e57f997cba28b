/*
 * Mutable record of one money-transfer transaction, with customer, recipient, bank, amount, fee,
 * status and refund reference. It does no parsing or validation, so values keep the form the
 * caller supplies. Fields start empty so reading an unset field gives "" or 0 instead of null.
 */
package com.solritra.ntdmoneytransfer.model;

public class TransactionDetail {

    /**
     * Every string field starts as "" so a getter returns an empty string, not null, until its
     * setter runs, unless a setter is given null.
     */
    private String accountNumber = "";
    /**
     * Amount is held as text, and so is trnFee, so no numeric formatting or rounding happens here
     * and callers must parse before doing arithmetic.
     */
    private String amount = "";
    private String bankName = "";
    private String paymentMode = "";
    /**
     * Reference for a refund of this transaction; empty until set.
     */
    private String refundRef = "";
    private String customerMobile = "";
    private String customerName = "";
    private String recipientMobile = "";
    private String recipientName = "";
    /**
     * A long defaulting to 0 until setTimestamp runs; its unit is whatever the caller supplies.
     */
    private long timestamp;
    private String remark = "";
    /**
     * Free-text status with no fixed set of values enforced here; any case or spelling is kept as
     * given.
     */
    private String status = "";
    /**
     * Date kept as text, separate from the numeric timestamp, so the two are not kept in sync.
     */
    private String trnDate = "";
    private String trnFee = "";
    private String transactionId = "";

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public void setTrnFee(String trnFee) {
        this.trnFee = trnFee;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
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

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getRemark() {
        return remark;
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

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
