package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

/** Stand-in (EasyLocation is not served): the builder of an {@link e_2} location request. */
public class f_2 {
    private final e_2 request = new e_2();

    /** Priority (100: high accuracy, GPS; else network) and interval of the updates. */
    public f_2 g(LocationRequest locationRequest) {
        request.locationRequest = locationRequest;
        return this;
    }

    /** Milliseconds after which, with no fix yet, the last known location is reported. */
    public f_2 b(long millis) {
        request.fallBackTime = millis;
        return this;
    }

    /** Title of the dialog that asks for the location permission. */
    public f_2 f(String title) {
        request.permissionTitle = title;
        return this;
    }

    /** Message of the dialog that asks for the location permission. */
    public f_2 c(String message) {
        request.permissionMessage = message;
        return this;
    }

    /** Negative button of the permission and settings dialogs. */
    public f_2 d(String text) {
        request.negativeText = text;
        return this;
    }

    /** Positive button of the permission and settings dialogs. */
    public f_2 e(String text) {
        request.positiveText = text;
        return this;
    }

    /** Title of the dialog shown when location is switched off. */
    public f_2 i(String title) {
        request.settingsTitle = title;
        return this;
    }

    /** Message of the dialog shown when location is switched off. */
    public f_2 h(String message) {
        request.settingsMessage = message;
        return this;
    }

    public e_2 a() {
        return request;
    }
}
