/*
 * Immutable row of the report and refund pagers: the constructor sets fourteen strings and one
 * long, and the class offers only getters. A row therefore cannot change after it is built, and a
 * screen that needs a different value must build a new RefundItem.
 */
package com.solritra.ntdmoneytransfer.pager;

/**
 * One money-transfer row of the report and refund pagers, in the order the screens pass the reply
 * keys: TID, TD, CN, RN, BN, AC, FEE, CH, ST, REM, AMT, UTR, CM, RM, RNO.
 */
public class RefundItem {
    /**
     * All fields are final and have no setters; the values are stored exactly as passed, null
     * included.
     */
    private final String transactionId, trnDate, customerName, recipientName, bankName, accountNumber, trnFee,
            refundRef, status, remark, amount, paymentMode, customerMobile, recipientMobile;
    /**
     * The only non-text field, so it is the one value a caller can order rows by without parsing.
     */
    private final long timestamp;

    /**
     * Every argument but the last is a String, so passing two of them in swapped order still
     * compiles and silently puts values under the wrong getter. A getter's name need not match the
     * reply key its slot receives, so check the positional order in the class comment before
     * relying on a getter.
     */
    public RefundItem(String transactionId, String trnDate, String customerName, String recipientName, String bankName,
                      String accountNumber, String trnFee, String refundRef, String status, String remark, String amount,
                      String paymentMode, String customerMobile, String recipientMobile, long timestamp) {
        this.transactionId = transactionId;
        this.trnDate = trnDate;
        this.customerName = customerName;
        this.recipientName = recipientName;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.trnFee = trnFee;
        this.refundRef = refundRef;
        this.status = status;
        this.remark = remark;
        this.amount = amount;
        this.paymentMode = paymentMode;
        this.customerMobile = customerMobile;
        this.recipientMobile = recipientMobile;
        this.timestamp = timestamp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getTrnFee() {
        return trnFee;
    }

    public String getRefundRef() {
        return refundRef;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
