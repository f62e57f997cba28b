/*
 * Locations come from the platform LocationManager, GPS when the request's priority is high
 * accuracy and network otherwise, rather than from Google Play services' fused provider as in the
 * library.
 */
package com.akhgupta.easylocation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in (EasyLocation is not served): an AppCompat activity that gets locations from
 * {@link LocationManager}. {@link #requestLocationUpdates} asks for the location permission (after
 * a dialog) and for location to be switched on (a dialog that opens the settings), then reports each
 * location to {@link #onLocationReceived}; with no fix within the request's fall-back time it reports
 * the last known one. Callbacks: {@link #onLocationPermissionGranted()} permission granted,
 * {@link #onLocationPermissionDenied()} permission denied, {@link #onLocationProviderEnabled()}
 * location switched on in the settings, {@link #onLocationProviderDisabled()} location left off. Updates stop with the activity.
 */
public abstract class EasyLocationAppCompatActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST = 7101, SETTINGS_REQUEST = 7102;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EasyLocationRequest request;
    private LocationListener updates;
    private Runnable fallBack;

    public abstract void onLocationProviderEnabled();

    public abstract void onLocationProviderDisabled();

    public abstract void onLocationReceived(Location location);

    public abstract void onLocationPermissionGranted();

    public abstract void onLocationPermissionDenied();

    /** Starts location updates for the request. */
    public void requestLocationUpdates(EasyLocationRequest request) {
        this.request = request;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ask(request.permissionTitle, request.permissionMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        onLocationPermissionDenied();
                        return;
                    }
                    ActivityCompat.requestPermissions(EasyLocationAppCompatActivity.this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST);
                }
            });
        } else if (!manager().isProviderEnabled(provider())) {
            ask(request.settingsTitle, request.settingsMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        onLocationProviderDisabled();
                        return;
                    }
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SETTINGS_REQUEST);
                }
            });
        } else {
            start();
        }
    }

    private void ask(String title, String message, DialogInterface.OnClickListener answer) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setNegativeButton(request.negativeText, answer)
                .setPositiveButton(request.positiveText, answer)
                .show();
    }

    private LocationManager manager() {
        return (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    private String provider() {
        return request.locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @SuppressWarnings("MissingPermission")
    private void start() {
        stop();
        final String provider = provider();
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                handler.removeCallbacks(fallBack);
                onLocationReceived(location);
            }
        };
        fallBack = new Runnable() {
            @Override
            public void run() {
                Location last = manager().getLastKnownLocation(provider);
                if (last != null) onLocationReceived(last);
            }
        };
        // Only the request's priority and interval are used here: the minimum distance is fixed at
        // 0, and the LocationRequest's other settings, such as smallest displacement, are ignored,
        // whereas the library hands the whole request to the fused provider.
        manager().requestLocationUpdates(provider, request.locationRequest.getIntervalMillis(), 0f, updates, Looper.getMainLooper());
        handler.postDelayed(fallBack, request.fallBackTime);
    }

    private void stop() {
        if (updates == null) return;
        manager().removeUpdates(updates);
        handler.removeCallbacks(fallBack);
        updates = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
            requestLocationUpdates(request);
        } else {
            onLocationPermissionDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SETTINGS_REQUEST) return;
        if (manager().isProviderEnabled(provider())) {
            onLocationProviderEnabled();
            start();
        } else {
            onLocationProviderDisabled();
        }
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }
}
