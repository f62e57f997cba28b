package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in (EasyLocation is not served): a location request as {@link EasyLocationRequestBuilder}
 * builds it, handed to {@link EasyLocationAppCompatActivity#requestLocationUpdates}.
 */
public class EasyLocationRequest {
    LocationRequest locationRequest;
    long fallBackTime;
    String permissionTitle, permissionMessage, negativeText, positiveText;
    String settingsTitle, settingsMessage;
}
