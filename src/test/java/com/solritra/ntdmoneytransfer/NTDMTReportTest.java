/*
 * Robolectric tests of the transfer report screen: a search by sender mobile shows the new
 * transfer as PENDING, and its status inquiry then reports success. Other tests check that a short
 * mobile is refused and that the progress dialog closes when the service is unreachable or replies
 * without JSON. card waits for the pager's first page and is also used by the refund tests.
 */
package com.solritra.ntdmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.TestService;

public class NTDMTReportTest extends NtdTest {

    @Test
    public void reportShowsTheTransferAndItsStatusInquiry() throws Exception {
        String sender = sender();
        String tid = transfer(sender, recipient(sender, "Ravi Kumar", 1, true), 2);
        NTDMTReport report = Robolectric.buildActivity(NTDMTReport.class).setup().get();
        ((EditText) report.findViewById(R.id.senderMob)).setText(sender);

        shadowOf(report).clickMenuItem(R.id.action_submit);
        View card = card(report.findViewById(R.id.viewPager));
        assertEquals(tid, ((TextView) card.findViewById(R.id.mt_trnid)).getText().toString());
        // A newly made transfer is listed as PENDING until the status inquiry below is run.
        assertEquals("PENDING", ((TextView) card.findViewById(R.id.mt_status)).getText().toString());

        card.findViewById(R.id.loading_btn).performClick();
        // The inquiry's answer names the transaction id followed by its new status.
        waitForDialog("Transaction " + tid + ": Success");
    }

    @Test
    public void reportRefusesAShortMobileAndClosesItsProgressWhenTheServiceIsDown() {
        NTDMTReport report = Robolectric.buildActivity(NTDMTReport.class).setup().get();
        EditText senderMob = report.findViewById(R.id.senderMob);
        // Five digits, so the ten-digit check refuses it before any request is made.
        senderMob.setText("98765");
        shadowOf(report).clickMenuItem(R.id.action_submit);
        tap(waitForDialog("Please Enter 10 Digit Sender Mobile No"), "OK");

        // An empty mobile passes validation and is sent, so the unreachable URL set next is what
        // produces the error.
        senderMob.setText("");
        System.setProperty("service.base.url", "http://127.0.0.1:1/mRechargeWSA/");
        shadowOf(report).clickMenuItem(R.id.action_submit);

        waitForDialog(report.getString(R.string.common_error));
        assertFalse(progressShowing());
    }

    @Test
    public void reportReplyWithoutItsJsonClosesTheProgress() throws Exception {
        NTDMTReport report = Robolectric.buildActivity(NTDMTReport.class).setup().get();
        // Arranged after the screen is set up and before the search, so the search's reply is
        // plain text with no JSON.
        replies("Service Unavailable");
        shadowOf(report).clickMenuItem(R.id.action_submit);

        waitForDialog(report.getString(R.string.common_error));
        assertFalse(progressShowing());
    }

    /** The first card the pager shows. */
    static View card(ViewPager pager) {
        // The pager may still be hidden or empty while the reply loads; both conditions must hold
        // before a child can be read.
        TestService.waitFor(() -> pager.getVisibility() == View.VISIBLE && pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }
}
