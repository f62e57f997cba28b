/*
 * Holds one transaction for a report card as values set once in the constructor and read back
 * through getters. All text fields are strings, amounts and fees included, and the only number is
 * the long record id.
 */
package com.solritra.nppmoneytransfer.cards;

/**
 * One report card: the transaction fields in the order the report and refund screens pass them.
 */
public class ReportItem {

    /**
     * All fields are final, so an item never changes after construction; amount and fee stay as
     * text with no parsing or checks.
     */
    private final String transactionId, transactionDate, customerName, recipientName, bankName,
            accountNo, fee, status, remark, amount, transferMode, customerMobile, recipientMobile;
    private final long recordId;

    /**
     * Every argument but the last is a String, so the compiler cannot catch two swapped arguments;
     * callers must keep exactly this order.
     */
    public ReportItem(String transactionId, String transactionDate, String customerName, String recipientName,
                      String bankName, String accountNo, String fee, String charge, String status, String remark,
                      String amount, String transferMode, String customerMobile, String recipientMobile, long recordId) {
        this.transactionId = transactionId;
        this.transactionDate = transactionDate;
        this.customerName = customerName;
        this.recipientName = recipientName;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.fee = fee;
        this.status = status;
        this.remark = remark;
        this.amount = amount;
        this.transferMode = transferMode;
        this.customerMobile = customerMobile;
        this.recipientMobile = recipientMobile;
        this.recordId = recordId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getTransferMode() {
        return transferMode;
    }

    public String getStatus() {
        return status;
    }

    public String getFee() {
        return fee;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public long getRecordId() {
        return recordId;
    }
}
