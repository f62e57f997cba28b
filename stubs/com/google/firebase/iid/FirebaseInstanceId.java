package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.norvalia.AppController;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (the push service cannot be had here):
 * {@link #getToken()} gives this install's push token, made once and kept in the app's preferences.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** The push token of this install. */
    public String getToken() {
        SharedPreferences prefs = AppController.getInstance()
                .getSharedPreferences("firebase_iid", android.content.Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
