/*
 * Tests three helpers of BasePage on a plain resumed Activity: date range validation with its
 * refusal dialogs, building the SOAP envelope, and registering a local broadcast receiver.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BasePageTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private boolean validate(Calendar from, Calendar to) {
        // Calendar.MONTH is zero-based, so 1 is added. Arguments go month, year, day for each
        // date, followed by the mode "validatebothFromToDate".
        return new BasePage().validateDate(activity, from.get(Calendar.MONTH) + 1, from.get(Calendar.YEAR),
                from.get(Calendar.DAY_OF_MONTH), to.get(Calendar.MONTH) + 1, to.get(Calendar.YEAR),
                to.get(Calendar.DAY_OF_MONTH), "validatebothFromToDate");
    }

    /**
     * Dates are relative to now, so the tests hold on any day they run.
     */
    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void dateRangeUpToTodayIsAccepted() {
        // A 40-day span ending today is accepted and shows no dialog.
        assertTrue(validate(daysFromToday(-40), daysFromToday(0)));
        assertNull(shownMessage());
    }

    @Test
    public void fromDateAfterToDateIsRefusedWithAMessage() {
        // The from date is one day ago and the to date two days ago, so the range is reversed.
        assertFalse(validate(daysFromToday(-1), daysFromToday(-2)));
        assertEquals("From Date cannot be later than To Date", shownMessage());
    }

    @Test
    public void dateAfterTodayIsRefusedWithAMessage() {
        // Only the to date lies after today, and that alone is refused.
        assertFalse(validate(daysFromToday(-1), daysFromToday(1)));
        assertEquals("From Date and To Date cannot be later than today", shownMessage());
    }

    @Test
    public void soapEnvelopeCarriesTheEscapedRequestForTheAction() {
        // The request is XML-escaped (< becomes &lt;, > becomes &gt;, & becomes &amp;) and placed
        // in sRequest. It sits inside an element named after the action, in the tempuri.org
        // namespace.
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope"
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                        + " xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body>"
                        + "<GetNewsList xmlns=\"http://tempuri.org/\"><sRequest>"
                        + "&lt;MRREQ&gt;&lt;REQTYPE&gt;GNL&lt;/REQTYPE&gt;&lt;X&gt;a&amp;b&lt;/X&gt;&lt;/MRREQ&gt;"
                        + "</sRequest></GetNewsList></soap12:Body></soap12:Envelope>",
                new BasePage().buildSoapRequest("<MRREQ><REQTYPE>GNL</REQTYPE><X>a&b</X></MRREQ>", "GetNewsList"));
    }

    @Test
    public void receiverRegisteredTwiceGetsEachBroadcastOnce() {
        final int[] received = {0};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        };
        BasePage page = new BasePage();
        page.registerLocalReceiver(activity, receiver, "token_send");
        page.registerLocalReceiver(activity, receiver, "token_send");
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("token_send"));
        // Registering the same receiver twice still gives one delivery per broadcast.
        assertEquals(1, received[0]);

        page.unregisterLocalReceiver(activity, receiver);
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("token_send"));
        // After unregistering, the count stays at 1, so no registration of the receiver remains.
        assertEquals(1, received[0]);
    }
}
