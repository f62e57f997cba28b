package com.daltelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.norvalia.BasePage;

/**
 * Manifest receiver for connectivity changes: tells the user when the network is lost. The login
 * enables it and the logout disables it (BaseActivity.enableNetworkReceiver/disableNetworkReceiver).
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BasePage.isInternetAvailable(context)) {
            Toast.makeText(context, R.string.checkinternet, Toast.LENGTH_LONG).show();
        }
    }
}
