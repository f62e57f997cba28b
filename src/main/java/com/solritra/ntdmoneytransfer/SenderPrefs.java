/*
 * Stores the details of one sender in a private SharedPreferences file and reads single values
 * back by key. Every key starts with AppConfig.getKeyPrefix(), evaluated once when the class
 * loads. storeSenderDetails writes all eight fields through one editor and applies them together,
 * and getInt and getString return the given default when a key is absent. Some keys are
 * package-visible or public so that callers can pass them to the getters.
 */
package com.solritra.ntdmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.Session.AppConfig;

public class SenderPrefs {

    /**
     * Besides forming a key, this string is used as the preferences file name in the constructor.
     */
    private static final String isSendTokenKey = AppConfig.getKeyPrefix() + "_isSendToken";
    private static final String senderNoKey = AppConfig.getKeyPrefix() + "_Sender_No_KEY";
    public static final String senderMobKey = AppConfig.getKeyPrefix() + "_Sender_Mob_No_KEY";
    private static final String senderNameKey = AppConfig.getKeyPrefix() + "_Sender_Name_KEY";
    private static final String senderLimitKey = AppConfig.getKeyPrefix() + "_Sender_Limit_KEY";
    static final String verifyChargeKey = AppConfig.getKeyPrefix() + "_Verify_Charge_KEY";
    static final String impsStatusKey = AppConfig.getKeyPrefix() + "_IMPS_Status_KEY";
    static final String neftStatusKey = AppConfig.getKeyPrefix() + "_NEFT_Status_KEY";
    static final String locationEnableKey = AppConfig.getKeyPrefix() + "_LOCATION_Enable_KEY";

    private SharedPreferences prefs;
    /**
     * Replaced with a new editor on each storeSenderDetails call.
     */
    private SharedPreferences.Editor editor;

    public SenderPrefs(Context context
    ) {
        this.prefs = context.getSharedPreferences(isSendTokenKey,Context.MODE_PRIVATE);
    }

    /**
     * Reads an int preference and returns defaultValue when the key is absent.
     */
    int getInt(String key, int defaultValue){return prefs.getInt(key,defaultValue);}

    /**
     * A key stored as an int (sender number, IMPS, NEFT and location values) must be read with
     * getInt, because SharedPreferences throws ClassCastException on a type mismatch.
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key,defaultValue);
    }

    public void storeSenderDetails(int senderNo,String senderMob, String senderName,
                                   String senderLimit,String verifyCharge,int impsStatus,int neftStatus,int locationEnable
    ) {
        editor = prefs.edit();

        editor.putInt(senderNoKey,senderNo) ;
        editor.putString(senderMobKey, senderMob);
        editor.putString(senderNameKey, senderName);
        editor.putString(senderLimitKey, senderLimit);
        editor.putString(verifyChargeKey, verifyCharge);
        editor.putInt(impsStatusKey, impsStatus);
        editor.putInt(neftStatusKey, neftStatus);
        editor.putInt(locationEnableKey, locationEnable);
        // apply updates the in-memory values at once, so later reads through this object see them,
        // and writes to disk in the background without reporting failure.
        editor.apply();
    }
}
