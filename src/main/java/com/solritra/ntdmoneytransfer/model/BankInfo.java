/*
 * Plain holder for one bank's id, name, IFSC status and accVer value, the four columns insertBanks
 * writes. toString returns just the name, so an adapter that renders items through toString shows
 * only the bank name.
 */
package com.solritra.ntdmoneytransfer.model;

public class BankInfo {
    private String ifscStatus;
    private String bankName;
    private int accVer;
    private int bankId;

    public int getAccVer() {
        return accVer;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscStatus() {
        return ifscStatus;
    }

    public void setAccVer(int accVer) {
        this.accVer = accVer;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscStatus(String ifscStatus) {
        this.ifscStatus = ifscStatus;
    }

    @Override
    public String toString() {
        return  bankName;
    }
}
