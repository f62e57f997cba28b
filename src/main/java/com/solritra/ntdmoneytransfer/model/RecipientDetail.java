/*
 * Mutable holder for one transfer recipient, passed as a list through TransferCallback. It is
 * Serializable, so it can travel in a Bundle or Intent extra. Every string field starts as an
 * empty string, so a getter returns "" rather than null until a setter runs, unless a setter is
 * given null.
 */
package com.solritra.ntdmoneytransfer.model;

import java.io.Serializable;

/**
 * Serializable relies on default field serialization, so every field here is written out,
 * including recipientId and ifscCode, which have setters but no getters.
 */
public class RecipientDetail implements Serializable{

    private String recipientNo = "";
    private String recipientId = "";
    private String recipientName = "";
    private String accountNumber = "";
    private String bankName = "";
    private String ifscCode = "";
    private String mobileNumber = "";
    /**
     * Stays 0 until setRecipientFlag is called.
     */
    private int recipientFlag = 0;

    public int getRecipientFlag() {
        return recipientFlag;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientNo() {
        return recipientNo;
    }

    public void setRecipientFlag(int recipientFlag) {
        this.recipientFlag = recipientFlag;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientNo(String recipientNo) {
        this.recipientNo = recipientNo;
    }

    /**
     * Builds a log line from every field except recipientFlag; recipientId and ifscCode can be
     * read only this way.
     */
    @Override
    public String toString() {
        return "Student{" +
                "recp No='" + recipientNo + '\'' +
                ", recp id='" + recipientId + '\'' +
                ", recp Name='" + recipientName + '\'' +
                ", recp mob='" + mobileNumber + '\'' +
                ", recp acno='" + accountNumber + '\'' +
                ", recp bank='" + bankName + '\'' +
                ", recp ifsc='" + ifscCode + '\'' +
                '}';
    }
}
