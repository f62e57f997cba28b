/*
 * Holds one earlier beneficiary from the account number search, filled through setters and shown
 * by OldBeneficiaryAdapter. Every field starts as an empty string, so a getter returns null only
 * if a setter was given null.
 */
package com.solritra.nppmoneytransfer.model;

/**
 * One earlier beneficiary found by account number (BN, BKN, IFS, ACN, VER, LTD).
 */
public class BeneficiaryRecord {

    /**
     * A record whose setters were never called shows blank text in every adapter column.
     */
    private String beneficiaryName = "";
    private String bankName = "";
    private String ifscCode = "";
    private String accountNumber = "";
    /**
     * Kept as text and shown as it stands; nothing here turns it into a flag.
     */
    private String verifiedStatus = "";
    private String lastTrnDate = "";

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getVerifiedStatus() {
        return verifiedStatus;
    }

    public void setVerifiedStatus(String verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

    public String getLastTrnDate() {
        return lastTrnDate;
    }

    public void setLastTrnDate(String lastTrnDate) {
        this.lastTrnDate = lastTrnDate;
    }

    /**
     * The search reply carries no beneficiary number, so this is always empty.
     */
    public String getBeneficiaryNo() {
        // OldBeneficiaryAdapter shows this value and passes it to SubmitCallback.onCompleted as
        // the beneficiary number.
        return "";
    }
}
