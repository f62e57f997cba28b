/*
 * Simulates a lost connection by setting the active network to null, then calls onReceive directly
 * with a connectivity broadcast. The receiver must answer with the checkinternet toast text.
 */
package com.daltelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Test
    public void lostNetworkIsToldToTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Calling the receiver directly means the test does not depend on the broadcast being
        // delivered or on the component being enabled.
        new NetworkStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals(app.getString(R.string.checkinternet), ShadowToast.getTextOfLatestToast());
    }
}
