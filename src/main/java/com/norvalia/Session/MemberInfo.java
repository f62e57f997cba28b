/*
 * Immutable record of one member below the logged-in user, built once with all eight values as
 * text and read back through getters; toString gives the label used to show and search it.
 */
package com.norvalia.Session;

/**
 * One row of the ChildUserInfo table: a member below the logged-in user.
 */
public class MemberInfo {

    /**
     * All values, balances and commission included, are kept exactly as the strings given, with no
     * parsing or checks, so a null passes straight through to its getter.
     */
    private final String memberId;
    private final String memberCode;
    private final String memberName;
    private final String firmName;
    private final String mobileNumber;
    private final String commission;
    private final String balance;
    private final String dmrBalance;

    public MemberInfo(String memberId, String memberCode, String memberName, String firmName,
                      String mobileNumber, String commission, String balance, String dmrBalance) {
        this.memberId = memberId;
        this.memberCode = memberCode;
        this.memberName = memberName;
        this.firmName = firmName;
        this.mobileNumber = mobileNumber;
        this.commission = commission;
        this.balance = balance;
        this.dmrBalance = dmrBalance;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCommission() {
        return commission;
    }

    public String getBalance() {
        return balance;
    }

    public String getDmrBalance() {
        return dmrBalance;
    }

    /** The text a member is shown and searched by: firm name, member code and mobile number. */
    @Override
    public String toString() {
        // String concatenation prints a null field as "null"; for firm "F", code "M12" and mobile
        // "98765" this yields "F - M12 - 98765".
        return firmName + " - " + memberCode + " - " + mobileNumber;
    }
}
