package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in (EasyLocation is not served): a location request as {@link f_2} builds it, handed to
 * {@link b_2#d0}.
 */
public class e_2 {
    LocationRequest locationRequest;
    long fallBackTime;
    String permissionTitle, permissionMessage, negativeText, positiveText;
    String settingsTitle, settingsMessage;
}
