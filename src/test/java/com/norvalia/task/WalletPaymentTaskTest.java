/*
 * Checks how WalletPaymentTask reports a connection that fails. The service base URL is pointed at
 * a local port with no listener, a payment is requested, and the test then checks the status code
 * stored in AppData and the message passed to the callback.
 */
package com.norvalia.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norvalia.data.AppData;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestService;

@RunWith(RobolectricTestRunner.class)
public class WalletPaymentTaskTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String result;

    /**
     * result is reset to null first, so waitFor ends only once this payment's callback has set it.
     */
    private void pay(String customerNo, double amount, String serviceId) {
        result = null;
        new WalletPaymentTask(activity, r -> result = r, AppData.getMobileNo(), amount, 0, customerNo, serviceId,
                "BALANCE", "DISCOUNT", true).request("PaymentProcess");
        TestService.waitFor(() -> result != null);
    }

    @Test
    public void unreachableServiceStoresAnErrorStatus() throws Exception {
        TestService.start();
        TestService.login();
        int closedPort;
        // Binding port 0 takes a free port; closing the socket at the end of the try leaves that
        // port with no listener, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("service.base.url", "http://127.0.0.1:" + closedPort + "/mRechargeWSA/");
        try {
            pay("CUST1234", 100, "101");
        } finally {
            // TestService.start runs again in finally, whether or not pay throws.
            TestService.start();
        }

        // The task stores "-1" as the status code for this failure and hands the common_error
        // string to the callback.
        assertEquals("-1", AppData.getStatusCode());
        assertEquals(activity.getString(com.norvalia.R.string.common_error), result);
    }
}
