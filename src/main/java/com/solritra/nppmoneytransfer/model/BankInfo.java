/*
 * Holds one bank row as written by DatabaseHelper.insertBankList: id, name, IFSC status and
 * accVer, each set and read through plain accessors.
 */
package com.solritra.nppmoneytransfer.model;

public class BankInfo {

    private String bankName;
    private int bankId;
    private String ifscStatus;
    private int accVer;

    public int getAccVer() {
        return this.accVer;
    }

    public int getBankId() {
        return this.bankId;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getIfscStatus() {
        return this.ifscStatus;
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
        // Returns only the bank name, so any widget that renders items with toString shows the
        // name.
        return this.bankName;
    }
}
