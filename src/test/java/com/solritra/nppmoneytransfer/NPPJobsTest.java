/*
 * Runs each job of the NPP money transfer module through its screens, using the helpers in
 * NppScreens. open builds a screen, type and click act on views found by id or label, awaitDialog
 * waits for a dialog holding some text and returns its view, and row gives a recipient row on the
 * send screen. Before each test NppScreens.logIn runs, and most tests then enrol a fresh sender
 * with newSender, so each test works on its own sender and recipient list. Results are read from
 * screen text, AppData's balance, SenderPreferences, result intents and toasts.
 */
package com.solritra.nppmoneytransfer;

import static com.solritra.nppmoneytransfer.NppScreens.addRecipient;
import static com.solritra.nppmoneytransfer.NppScreens.awaitDialog;
import static com.solritra.nppmoneytransfer.NppScreens.click;
import static com.solritra.nppmoneytransfer.NppScreens.find;
import static com.solritra.nppmoneytransfer.NppScreens.layout;
import static com.solritra.nppmoneytransfer.NppScreens.open;
import static com.solritra.nppmoneytransfer.NppScreens.row;
import static com.solritra.nppmoneytransfer.NppScreens.sender;
import static com.solritra.nppmoneytransfer.NppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestService.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.data.AppData;
import com.solritra.nppmoneytransfer.model.TransactionRecord;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One test per job of the NPP module, through its screens on the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class NPPJobsTest {

    @Before
    public void setUp() {
        NppScreens.logIn();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sends amount to row 0 in the mode (IMPS / NEFT); returns the service's message. */
    private static String send(NPPMTSend send, String amount, String mode) {
        // The row's Send button opens the Send Money form. The amount and mode are set and sent,
        // and the Charge dialog is confirmed with Yes before the Transaction NPP answer is read.
        click(row(send, 0), "Send");
        View form = awaitDialog("Send Money");
        type(form, ResourceIds.send_amount, amount);
        click(form, mode);
        click(form, "Send");
        click(awaitDialog("Charge :"), "Yes");
        // Returns the whole text of the view holding "Transaction NPP". Callers check it for
        // "successful" or "failed", or split it on spaces and take the second word as the
        // transaction id.
        return find(awaitDialog("Transaction NPP"), "Transaction NPP").getText().toString();
    }

    /** The report (or refund) screen's cards for the sender, after the menu's submit. */
    private static ViewPager cards(Activity screen, String sender) {
        // The sender number is typed on the decor view because the field sits on the screen
        // itself, and the filter is sent through the menu's submit item.
        type(screen.getWindow().getDecorView(), ResourceIds.senderMob, sender);
        shadowOf(screen).clickMenuItem(ResourceIds.action_submit);
        ViewPager pager = screen.findViewById(ResourceIds.viewPager);
        // The adapter is set only when the reply arrives, so its presence marks the end of the
        // request.
        waitFor(() -> pager.getAdapter() != null);
        // A ViewPager creates its child views on layout, so without this step getChildAt(0) would
        // find no card.
        layout(screen);
        return pager;
    }

    @Test
    public void menuOpensSendAndReport() {
        NPPMenu menu = open(NPPMenu.class, null);
        layout(menu);
        ((View) find(menu.getWindow().getDecorView(), "Send Money").getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the start caused by the second click.
        assertEquals(NPPMTSend.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        ((View) find(menu.getWindow().getDecorView(), "Transaction Report").getParent()).performClick();
        assertEquals(NPPMTReport.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newSenderEnrolsWithOtpAndIsSaved() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        assertEquals(mobile, text(send, ResourceIds.sender_mobile));
        // A newly enrolled sender shows a limit of 25000.00.
        assertEquals("25000.00", text(send, ResourceIds.sender_limit));
        assertEquals(mobile, new SenderPreferences(send).getString(SenderPreferences.senderMobKey, ""));
        // With no recipients yet, the nofound view is shown.
        assertTrue(send.findViewById(ResourceIds.nofound).isShown());
    }

    @Test
    public void addRecipientWithOtp() {
        NPPMTSend send = sender(NppScreens.newSender());
        addRecipient(send, "Alder Bank", "123456789012", false);
        assertTrue(find(row(send, 0), "Alder Bank - 123456789012").isShown());
        assertTrue(row(send, 0).findViewById(ResourceIds.sendButton).isShown());
    }

    @Test
    public void addRecipientAgainAfterCancellingItsOtp() {
        NPPMTSend send = sender(NppScreens.newSender());
        shadowOf(send).clickMenuItem(ResourceIds.action_add_beneficiary);
        // The add screen is built from the intent the send screen started for a result, so it runs
        // with what the send screen passed.
        NPPAddRecipient add = open(NPPAddRecipient.class, shadowOf(send).getNextStartedActivityForResult().intent);
        View form = add.getWindow().getDecorView();
        NppScreens.pickBank(add, "Alder Bank");
        type(form, ResourceIds.acno, "222233334444");
        type(form, ResourceIds.rec_name, "Ravi Kumar");
        type(form, ResourceIds.rec_mobno, "9812345678");
        click(form, "Submit");
        // Cancelling the first OTP leaves the form open. Submitting again with a new account
        // number must bring a fresh OTP dialog and go through.
        click(awaitDialog("Add Beneficiary OTP"), "Cancel");
        type(form, ResourceIds.acno, "222233335555");
        click(form, "Submit");
        click(awaitDialog("Add Beneficiary OTP"), "Submit");
        click(awaitDialog("Beneficiary added successfully"), "OK");
        // The "Beneficiary" extra is a serializable list; its last entry is the recipient just
        // added, account 222233335555.
        List<?> added = (List<?>) shadowOf(add).getResultIntent().getSerializableExtra("Beneficiary");
        assertEquals("222233335555", ((TransactionRecord) added.get(added.size() - 1)).getAccountNo());
    }

    @Test
    public void verifyAccountFillsTheHoldersName() {
        NPPMTSend send = sender(NppScreens.newSender());
        shadowOf(send).clickMenuItem(ResourceIds.action_add_beneficiary);
        NPPAddRecipient add = open(NPPAddRecipient.class, shadowOf(send).getNextStartedActivityForResult().intent);
        NppScreens.pickBank(add, "Birch Cooperative Bank");
        // Picking the bank fills the IFSC field without any typing.
        assertEquals("BRCB0000001", text(add, ResourceIds.ifsc));
        type(add.getWindow().getDecorView(), ResourceIds.acno, "555566667777");
        // The name field is cleared so that the "ACCOUNT HOLDER 7777" seen afterwards can only
        // have come from Verify. The returned name ends with the account's last four digits, 7777.
        type(add.getWindow().getDecorView(), ResourceIds.rec_name, "");
        click(add.getWindow().getDecorView(), "Verify");
        awaitDialog("belongs to ACCOUNT HOLDER 7777");
        assertEquals("ACCOUNT HOLDER 7777", text(add, ResourceIds.rec_name));
    }

    @Test
    public void earlierBeneficiaryFillsTheForm() {
        NPPMTSend first = sender(NppScreens.newSender());
        // The first sender adds the account; a second, new sender then finds it through Earlier
        // Beneficiary.
        addRecipient(first, "Cedar National Bank", "246813579024", true);
        NPPMTSend send = sender(NppScreens.newSender());
        shadowOf(send).clickMenuItem(ResourceIds.action_add_beneficiary);
        NPPAddRecipient add = open(NPPAddRecipient.class, shadowOf(send).getNextStartedActivityForResult().intent);
        // Waits for the bank list to load before searching, so the result can set the bank field.
        waitFor(() -> ((android.widget.AutoCompleteTextView) add.findViewById(ResourceIds.autoCompleteBank)).getAdapter() != null);
        click(add.getWindow().getDecorView(), "Earlier Beneficiary");
        View search = awaitDialog("Search");
        type(search, ResourceIds.acno, "246813579024");
        click(search, "Search");
        View results = awaitDialog("Cedar National Bank");
        click(results, "Add");
        // Adding the search result fills the account, bank, name and IFSC fields from the earlier
        // beneficiary.
        assertEquals("246813579024", text(add, ResourceIds.acno));
        assertEquals("Cedar National Bank", text(add, ResourceIds.autoCompleteBank));
        assertEquals("RAVI KUMAR", text(add, ResourceIds.rec_name));
        assertEquals("CDNB0000001", text(add, ResourceIds.ifsc));
    }

    @Test
    public void sendMoneyAfterTheCharge() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        addRecipient(send, "Alder Bank", "111122223333", false);
        double before = Double.parseDouble(AppData.getBalance());
        String message = send(send, "500", "IMPS");
        assertTrue(message, message.contains("successful"));
        // Sending 500 by IMPS drops the limit from 25000.00 to 24500.00. The balance drops by
        // 507.5: the 500 sent plus 7.5 more.
        assertEquals("24500.00", text(send, ResourceIds.sender_limit));
        assertEquals(before - 507.5, Double.parseDouble(AppData.getBalance()), 0.001);
    }

    @Test
    public void deleteRecipientWithOtp() {
        NPPMTSend send = sender(NppScreens.newSender());
        addRecipient(send, "Alder Bank", "999988887777", true);
        click(row(send, 0), "Delete");
        click(awaitDialog("Are you sure you want to delete RAVI KUMAR?"), "Yes");
        View otp = awaitDialog("Delete Beneficiary OTP");
        // The OTP dialog already holds a six-character code in benOTP, so Submit is pressed
        // without typing one.
        assertEquals(6, ((TextView) otp.findViewById(ResourceIds.benOTP)).length());
        click(otp, "Submit");
        awaitDialog("Beneficiary Deleted Successfully");
        layout(send);
        // The recipient list is laid out again first, so the nofound view reports its current
        // visibility.
        assertTrue(send.findViewById(ResourceIds.nofound).isShown());
        assertEquals(0, NppScreens.rows(send).getAdapter().getItemCount());
    }

    @Test
    public void reportListsTheSendersTransfers() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        addRecipient(send, "Alder Bank", "135792468013", true);
        // The answer's second word is the transaction id, which must match the id on the report
        // card.
        String tid = send(send, "300", "IMPS").split(" ")[1];
        NPPMTReport report = open(NPPMTReport.class, null);
        ViewPager pager = cards(report, mobile);
        // The fresh sender has made one transfer, so exactly one card is shown.
        assertEquals(1, pager.getAdapter().getCount());
        View card = pager.getChildAt(0);
        assertEquals(tid, ((TextView) card.findViewById(ResourceIds.mt_trnid)).getText().toString());
        assertEquals("Success", ((TextView) card.findViewById(ResourceIds.mt_status)).getText().toString());
    }

    @Test
    public void inquirySettlesAPendingNeftTransfer() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        addRecipient(send, "Alder Bank", "864213579135", true);
        send(send, "1000", "NEFT");
        NPPMTReport report = open(NPPMTReport.class, null);
        View card = cards(report, mobile).getChildAt(0);
        // An NEFT transfer of 1000 is shown as PENDING. The card's loading button then asks about
        // it, and the answer reports Success with a UTR.
        assertEquals("PENDING", ((TextView) card.findViewById(ResourceIds.mt_status)).getText().toString());
        card.findViewById(ResourceIds.loading_btn).performClick();
        assertNotNull(awaitDialog(": Success, UTR"));
    }

    @Test
    public void refundAFailedTransferWithOtp() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        addRecipient(send, "Delta Rural Bank", "753159852456", true);
        // A transfer to Delta Rural Bank fails. The refund later offered is Rs 207.50, the 200
        // sent plus the same 7.50 seen on the 500 transfer.
        assertTrue(send(send, "200", "IMPS").contains("failed"));
        NPPMTRefund refund = open(NPPMTRefund.class, null);
        View card = cards(refund, mobile).getChildAt(0);
        card.findViewById(ResourceIds.otp_resend).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Refund OTP"));
        // The toast's third word is taken as the refund OTP and typed into the card.
        type(card, ResourceIds.edit_otp, ShadowToast.getTextOfLatestToast().split(" ")[2]);
        card.findViewById(ResourceIds.loading_btn).performClick();
        click(awaitDialog("Refund of Rs 207.50"), "OK");
        // Once refunded, the transfer no longer appears, so the search finds no transaction.
        awaitDialog("No transaction found");
    }

    @Test
    public void refundCanBeTriedAgainAfterANetworkError() {
        String mobile = NppScreens.newSender();
        NPPMTSend send = sender(mobile);
        addRecipient(send, "Delta Rural Bank", "753159852457", true);
        send(send, "200", "IMPS");
        View card = cards(open(NPPMTRefund.class, null), mobile).getChildAt(0);
        type(card, ResourceIds.edit_otp, "123456");
        // Points requests at local port 1 so that the refund request fails with a network error.
        System.setProperty("service.base.url", "http://127.0.0.1:1/");
        card.findViewById(ResourceIds.loading_btn).performClick();
        click(awaitDialog("Something went wrong"), "OK");
        // performClick returns true only when a click listener handled the tap, so this shows the
        // button still responds after the error dialog is closed.
        assertTrue("the button takes a new tap", card.findViewById(ResourceIds.loading_btn).performClick());
        awaitDialog("Something went wrong");
    }
}
