/*
 * Static holder shared by the whole app: each field has one value per process, replaced by
 * whichever setter ran last, and the status fields are overwritten by every task's reply.
 */
package com.norvalia.data;

/**
 * The logged-in user's values, filled by the login and by each reply's status.
 */
public class AppData {

    /**
     * Text fields start empty and the money fields start at "0", so reads before any login return
     * these defaults instead of null.
     */
    private static String mobileNo = "";
    private static String smsPassword = "";
    private static String userId = "";
    private static String loginLogId = "";
    private static String registerBy = "";
    private static String smsPin = "";
    /**
     * Balance stays text: WalletPaymentTask replaces it with the reply's value and
     * OSerDynamicDetail shows it as given, with no number parsing here.
     */
    private static String balance = "0";
    private static String discount = "0";
    private static String outstanding = "0";
    /**
     * LastRechargeTask and WalletPaymentTask set the code to "-1" when a request fails, and both
     * set code and message before calling back, so a caller should read them inside its callback.
     */
    private static String statusCode = "";
    private static String statusMessage = "";
    private static String chatMenuName = "Chat";

    public static String getMobileNo() {
        return mobileNo;
    }

    public static void setMobileNo(String value) {
        mobileNo = value;
    }

    public static String getSmsPassword() {
        return smsPassword;
    }

    public static void setSmsPassword(String value) {
        smsPassword = value;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String value) {
        userId = value;
    }

    public static String getLoginLogId() {
        return loginLogId;
    }

    public static void setLoginLogId(String value) {
        loginLogId = value;
    }

    public static String getRegisterBy() {
        return registerBy;
    }

    public static void setRegisterBy(String value) {
        registerBy = value;
    }

    public static String getSmsPin() {
        return smsPin;
    }

    public static void setSmsPin(String value) {
        smsPin = value;
    }

    public static String getBalance() {
        return balance;
    }

    public static void setBalance(String value) {
        balance = value;
    }

    public static void setDiscount(String value) {
        discount = value;
    }

    public static void setOutstanding(String value) {
        outstanding = value;
    }

    public static String getStatusCode() {
        return statusCode;
    }

    public static void setStatusCode(String value) {
        statusCode = value;
    }

    public static String getStatusMessage() {
        return statusMessage;
    }

    public static void setStatusMessage(String value) {
        statusMessage = value;
    }

    public static String getChatMenuName() {
        return chatMenuName;
    }
}
