/*
 * Robolectric tests of the refund screen: a failed transfer found by its id is refunded with a
 * resent OTP, and a refund submit or a search that cannot reach the service shows the common
 * error. A search with no input is refused. failedTransferCard makes a new sender's failed
 * transfer and returns the first card of the search result, using the card lookup from
 * NTDMTReportTest.
 */
package com.solritra.ntdmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.TestService;

public class NTDMTRefundTest extends NtdTest {

    @Test
    public void failedTransferIsRefundedWithTheResentOtp() throws Exception {
        View card = failedTransferCard();
        card.findViewById(R.id.otp_resend).performClick();
        TestService.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast.startsWith("Refund OTP"));
        ((EditText) card.findViewById(R.id.edit_otp)).setText(toast.split(" ")[2]);
        card.findViewById(R.id.loading_btn).performClick();

        // After the refund is confirmed, the same search is expected to report that no transaction
        // is found.
        tap(waitForDialog("Refund of Rs"), "OK");
        waitForDialog("No transaction found");
    }

    @Test
    public void refundSubmitThatCannotReachTheServiceCanBeRetried() throws Exception {
        View card = failedTransferCard();
        ((EditText) card.findViewById(R.id.edit_otp)).setText("1234");
        // Points the service base URL at a loopback port with nothing listening, so only this
        // submit, made after the card was fetched, fails to connect.
        System.setProperty("service.base.url", "http://127.0.0.1:1/mRechargeWSA/");
        card.findViewById(R.id.loading_btn).performClick();

        waitForDialog(card.getContext().getString(R.string.common_error));
        // The button is left reading Failed and not stuck loading, which is what allows a retry.
        assertEquals("Failed", ((TextView) card.findViewById(R.id.loading_btn)).getText().toString());
    }

    @Test
    public void searchThatCannotReachTheServiceClosesItsProgress() {
        NTDMTRefund refund = Robolectric.buildActivity(NTDMTRefund.class).setup().get();
        ((EditText) refund.findViewById(R.id.mtTrnId)).setText("12345");
        System.setProperty("service.base.url", "http://127.0.0.1:1/mRechargeWSA/");
        shadowOf(refund).clickMenuItem(R.id.action_submit);

        waitForDialog(refund.getString(R.string.common_error));
        // The progress dialog must be closed on the failure path as well.
        assertFalse(progressShowing());
    }

    @Test
    public void searchNeedsASenderMobileOrATransactionId() {
        NTDMTRefund refund = Robolectric.buildActivity(NTDMTRefund.class).setup().get();

        shadowOf(refund).clickMenuItem(R.id.action_submit);

        waitForDialog("Please Enter Sender Mobile No OR Trn ID");
    }

    /** The refund search's card for a new sender's failed transfer. */
    private static View failedTransferCard() throws Exception {
        String sender = sender();
        String tid = transfer(sender, recipient(sender, "Ravi Kumar", 4, true), 1);
        NTDMTRefund refund = Robolectric.buildActivity(NTDMTRefund.class).setup().get();
        ((EditText) refund.findViewById(R.id.mtTrnId)).setText(tid);
        shadowOf(refund).clickMenuItem(R.id.action_submit);
        return NTDMTReportTest.card(refund.findViewById(R.id.viewPager));
    }
}
