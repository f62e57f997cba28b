package com.solritra.nppmoneytransfer.model;

/**
 * One earlier beneficiary found by account number (BN, BKN, IFS, ACN, VER, LTD).
 */
public class BeneficiaryRecord {

    private String beneficiaryName = "";
    private String bankName = "";
    private String ifscCode = "";
    private String accountNumber = "";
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

    public void setIfsc(String ifsc) {
        this.ifscCode = ifsc;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNo(String accountNo) {
        this.accountNumber = accountNo;
    }

    public String getVerifiedStatus() {
        return verifiedStatus;
    }

    public void setVerified(String verified) {
        this.verifiedStatus = verified;
    }

    public String getLastTrnDate() {
        return lastTrnDate;
    }

    public void setLtd(String ltd) {
        this.lastTrnDate = ltd;
    }

    /**
     * The search reply carries no beneficiary number, so this is always empty.
     */
    public String getBeneficiaryNo() {
        return "";
    }
}
