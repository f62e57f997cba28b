package com.solritra.nppmoneytransfer.model;

/**
 * Holds one bank row; toString returns only the bank name, so the object can be handed straight to
 * a list or spinner adapter.
 */
public class BankInfo {

    private String bankName;
    private int bankId;
    private String accVer;
    private int accVer2;

    /**
     * Reads the int field accVer2, not the String field accVer, which is exposed through
     * getIfscStatus instead.
     */
    public int getAccVer() {
        return this.accVer2;
    }

    public int getBankId() {
        return this.bankId;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getIfscStatus() {
        return this.accVer;
    }

    public void setAccVer(int accVer2) {
        this.accVer2 = accVer2;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscStatus(String accVer) {
        this.accVer = accVer;
    }

    @Override
    public String toString() {
        return this.bankName;
    }
}
