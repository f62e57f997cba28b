/*
 * Stores a token string and a boolean token status in a private SharedPreferences file named from
 * the app prefix. The setters write with apply, and the getters default to "" and false.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.Session.AppConfig;

public class SessionManage {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private static final String sendTokenKey = AppConfig.getAppPrefix() + "_isSendToken";
    private static final String tokenKey = AppConfig.getAppPrefix() + "_TokenKey";
    private static final String tokenStatusKey = AppConfig.getAppPrefix() + "_TokenStatus";
    private static final String permissionKey = AppConfig.getAppPrefix() + "_Permission";

    /**
     * Leaves preferences null, so any getter or setter on such an instance throws
     * NullPointerException.
     */
    public SessionManage() {
    }

    public SessionManage(Context context) {
        preferences = context.getSharedPreferences(sendTokenKey, Context.MODE_PRIVATE);
    }

    // Get method for token key
    public String getToken() {
        return preferences.getString(tokenKey, "");
    }

    public boolean isTokenStatus() {
        return preferences.getBoolean(tokenStatusKey, false);
    }

    // Set method for token key
    public void setToken(String token) {
        // apply updates memory at once and writes to disk in the background, so getToken sees the
        // new value immediately.
        editor = preferences.edit();
        editor.putString(tokenKey, token);
        editor.apply();
    }

    public void setTokenStatus(boolean status) {
        editor = preferences.edit();
        editor.putBoolean(tokenStatusKey, status);
        editor.apply();
    }
}
