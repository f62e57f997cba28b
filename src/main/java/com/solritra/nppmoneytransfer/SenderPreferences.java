/*
 * Keeps the current sender's details in one private SharedPreferences file, whose name and keys
 * all start with AppConfig's app prefix. saveSender writes all eight values in a single editor
 * batch. getInt and getString read any key back, returning the given default when the key is
 * absent.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.Session.AppConfig;

public class SenderPreferences {
    private static final String sendTokenKey = AppConfig.getAppPrefix() + "_isSendToken";

    private static final String senderNoKey = AppConfig.getAppPrefix() + "_Sender_No_KEY";
    /**
     * Public, unlike the other keys, so code outside this package can read the sender mobile
     * through getString.
     */
    public static final String senderMobKey = AppConfig.getAppPrefix() + "_Sender_Mob_No_KEY";
    private static final String senderNameKey = AppConfig.getAppPrefix() + "_Sender_Name_KEY";
    private static final String senderLimitKey = AppConfig.getAppPrefix() + "_Sender_Limit_KEY";
    static final String verifyChargeKey = AppConfig.getAppPrefix() + "_Verify_Charge_KEY";
    static final String impsStatusKey = AppConfig.getAppPrefix() + "_IMPS_Status_KEY";
    static final String neftStatusKey = AppConfig.getAppPrefix() + "_NEFT_Status_KEY";
    static final String locationEnableKey = AppConfig.getAppPrefix() + "_LOCATION_Enable_KEY";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SenderPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(sendTokenKey, Context.MODE_PRIVATE);
    }

    /**
     * Use this only for keys saved with putInt, such as the IMPS, NEFT and location ones. A key
     * that holds a string, such as the limit or the verify charge, makes SharedPreferences throw
     * ClassCastException.
     */
    int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void saveSender(int senderNo, String senderMob, String senderName, String senderLimit, String verifyCharge, int impsStatus, int neftStatus, int locationEnable) {
        editor = sharedPreferences.edit();
        editor.putInt(senderNoKey, senderNo);
        editor.putString(senderMobKey, senderMob);
        editor.putString(senderNameKey, senderName);
        editor.putString(senderLimitKey, senderLimit);
        editor.putString(verifyChargeKey, verifyCharge);
        editor.putInt(impsStatusKey, impsStatus);
        editor.putInt(neftStatusKey, neftStatus);
        editor.putInt(locationEnableKey, locationEnable);
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // later reads see the new sender immediately.
        editor.apply();
    }
}
