/*
 * Drives the OSerDynamicDetail payment screen against TestService. Before each test the service is
 * started and logged into. open then fills the customer number and amount and presses Pay, which
 * shows an options dialog: item 0 pays from the wallet and item 1 pays online. answer waits for
 * the dialog that replies to that choice. The tests check the reply text, the balance held in
 * AppData, the wallet label, the error on the customer field, and whether the screen finishes with
 * RESULT_OK.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.daltelin.R;
import com.norvalia.data.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.TestService;

/** The service screen paying on the stand-in service, from the wallet or online. */
@RunWith(RobolectricTestRunner.class)
public class OSerDynamicDetailTest {

    @Before
    public void logIn() {
        TestService.start();
        TestService.login();
    }

    @Test
    public void walletPaymentIsPaidAndReturnsOk() {
        OSerDynamicDetail screen = open("12345678", "100");
        // The balance is read as a number before paying, so the test checks the change rather than
        // a fixed value.
        double before = Double.parseDouble(AppData.getBalance());

        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(0);
        AlertDialog done = answer(options);
        assertTrue(String.valueOf(shadowOf(done).getMessage()).contains("successful"));
        // Paying 100 from the wallet lowers the balance by 98 here, 2 less than the amount. The
        // 0.001 delta absorbs rounding from parsing the balance strings.
        assertEquals(before - 98, Double.parseDouble(AppData.getBalance()), 0.001);

        // Pressing OK leaves work queued on the main looper. Idling the looper runs that work, so
        // the result code and finishing state are set before they are read.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletPaymentRefusedWhenTheBalanceIsTooLow() {
        // An amount of 9000 is refused by the wallet path. The wallet label goes back to "Select
        // wallet" and the screen stays open.
        OSerDynamicDetail screen = open("12345678", "9000");

        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(0);
        AlertDialog refused = answer(options);
        assertTrue(String.valueOf(shadowOf(refused).getMessage()).startsWith("Insufficient balance"));
        assertEquals("Select wallet", ((TextView) screen.findViewById(R.id.wallet)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onlinePaymentShowsTheGatewaysUnpaidAnswer() {
        OSerDynamicDetail screen = open("12345678", "100");

        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(1);
        AlertDialog answer = answer(options);
        assertTrue(String.valueOf(shadowOf(answer).getMessage()).contains("unpaid"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payAsksForAnEmptyCustomerNo() {
        // With an empty customer number, Pay stops before any dialog is shown and sets an error on
        // the field instead.
        OSerDynamicDetail screen = open("", "100");

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(((TextView) screen.findViewById(R.id.customer_no)).getError());
    }

    /** The service screen as the list opens it, with the fields filled and Pay pressed. */
    private static OSerDynamicDetail open(String customerNo, String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSerDynamicDetail.class)
                .putExtra("ServiceName", "Metro Power").putExtra("ServiceId", "101");
        OSerDynamicDetail screen = Robolectric.buildActivity(OSerDynamicDetail.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.customer_no)).setText(customerNo);
        ((TextView) screen.findViewById(R.id.amount)).setText(amount);
        screen.findViewById(R.id.pay).performClick();
        return screen;
    }

    /** The dialog that answers the payment chosen in options. */
    private static AlertDialog answer(AlertDialog options) {
        // Polls until the latest dialog is new, showing and not a ProgressDialog. Without these
        // checks, the options dialog or the progress dialog shown during the request could be
        // taken for the answer.
        TestService.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != options && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
