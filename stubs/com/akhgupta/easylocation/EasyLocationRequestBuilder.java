package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

/** Stand-in (EasyLocation is not served): the builder of an {@link EasyLocationRequest}. */
public class EasyLocationRequestBuilder {
    private final EasyLocationRequest request = new EasyLocationRequest();

    /** Priority (100: high accuracy, GPS; else network) and interval of the updates. */
    public EasyLocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        request.locationRequest = locationRequest;
        return this;
    }

    /** Milliseconds after which, with no fix yet, the last known location is reported. */
    public EasyLocationRequestBuilder setFallBackToLastLocationTime(long millis) {
        request.fallBackTime = millis;
        return this;
    }

    /** Title of the dialog that asks for the location permission. */
    public EasyLocationRequestBuilder setLocationPermissionDialogTitle(String title) {
        request.permissionTitle = title;
        return this;
    }

    /** Message of the dialog that asks for the location permission. */
    public EasyLocationRequestBuilder setLocationPermissionDialogMessage(String message) {
        request.permissionMessage = message;
        return this;
    }

    /** Negative button of the permission dialog; the settings dialog shows it too. */
    public EasyLocationRequestBuilder setLocationPermissionDialogNegativeButtonText(String text) {
        request.negativeText = text;
        return this;
    }

    /** Positive button of the permission dialog; the settings dialog shows it too. */
    public EasyLocationRequestBuilder setLocationPermissionDialogPositiveButtonText(String text) {
        request.positiveText = text;
        return this;
    }

    /** Title of the dialog shown when location is switched off. */
    public EasyLocationRequestBuilder setLocationSettingsDialogTitle(String title) {
        request.settingsTitle = title;
        return this;
    }

    /** Message of the dialog shown when location is switched off. */
    public EasyLocationRequestBuilder setLocationSettingsDialogMessage(String message) {
        request.settingsMessage = message;
        return this;
    }

    public EasyLocationRequest build() {
        return request;
    }
}
