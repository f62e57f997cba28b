/*
 * Robolectric tests of the add-recipient screen: a recipient added from the send screen's menu and
 * confirmed with its OTP joins that screen's list, account verification fills in the holder's
 * name, submit refuses a missing bank or a short mobile, and the OTP sheet comes back after a
 * cancel. Each test first logs a sender in through the NtdTest helpers. It then sets fields and
 * clicks views directly, and waits for dialogs by their text. pickBank imitates a tap in the bank
 * popup.
 */
package com.solritra.ntdmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.norvalia.RequestCodes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.TestService;

public class NTDAddRecipientTest extends NtdTest {

    @Test
    public void recipientAddedFromTheMenuWithItsOtpJoinsTheList() throws Exception {
        NTDMTSend screen = login(sender());
        shadowOf(screen).clickMenuItem(R.id.action_add_beneficiary);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The request code shows that the menu started the add screen for a result under
        // ADD_RECIPIENT, which is what lets the result come back to this send screen.
        assertEquals(RequestCodes.ADD_RECIPIENT, started.requestCode);
        Intent intent = started.intent;
        NTDAddRecipient add = Robolectric.buildActivity(NTDAddRecipient.class, intent).setup().get();

        pickBank(add, "Cedar National Bank");
        ((EditText) add.findViewById(R.id.acno)).setText("50100200300");
        ((EditText) add.findViewById(R.id.rec_name)).setText("Farah Khan");
        ((EditText) add.findViewById(R.id.rec_mobno)).setText("9123456780");
        add.findViewById(R.id.btnSubmit).performClick();
        Dialog sheet = waitForDialog("Add Beneficiary OTP");
        // The sheet is expected to arrive with its OTP already filled in, so submit needs no
        // typing.
        assertTrue(((EditText) sheet.findViewById(R.id.benOTP)).length() > 0);
        sheet.findViewById(R.id.bottomDialog_submit).performClick();
        tap(waitForDialog("Beneficiary added successfully"), "OK");

        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not deliver the finished screen's result by itself; handing RESULT_OK
        // back is what lets the send screen reload, and the wait ends once its adapter holds the
        // one new row.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        RecyclerView list = screen.findViewById(R.id.recycler_view_recycler_view);
        TestService.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.nofound).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.swipe_refresh_layout_recycler_view).getVisibility());
    }

    @Test
    public void accountVerificationFillsTheHoldersName() throws Exception {
        login(sender());
        NTDAddRecipient add = Robolectric.buildActivity(NTDAddRecipient.class).setup().get();
        pickBank(add, "Alder Bank");
        ((EditText) add.findViewById(R.id.acno)).setText("11122233344");

        add.findViewById(R.id.btnVerify).performClick();

        // The expected name ends in 3344, the last four digits of the account typed above.
        waitForDialog("belongs to ACCOUNT HOLDER 3344");
        assertEquals("ACCOUNT HOLDER 3344", ((EditText) add.findViewById(R.id.rec_name)).getText().toString());
    }

    @Test
    public void addRefusesAMissingBankAndAShortMobile() throws Exception {
        login(sender());
        NTDAddRecipient add = Robolectric.buildActivity(NTDAddRecipient.class).setup().get();
        // The empty form stops first at the bank check; tapping OK clears that dialog before the
        // second attempt.
        add.findViewById(R.id.btnSubmit).performClick();
        tap(waitForDialog(add.getString(R.string.plsselectbank)), "OK");

        pickBank(add, "Alder Bank");
        ((EditText) add.findViewById(R.id.acno)).setText("50100200300");
        ((EditText) add.findViewById(R.id.rec_name)).setText("Farah Khan");
        ((EditText) add.findViewById(R.id.rec_mobno)).setText("912345678");
        add.findViewById(R.id.btnSubmit).performClick();

        waitForDialog("Please Enter Recepient Mobile No");
    }

    @Test
    public void otpSheetShowsAgainWhenTheUserCancelsItAndSubmitsAgain() throws Exception {
        login(sender());
        NTDAddRecipient add = Robolectric.buildActivity(NTDAddRecipient.class).setup().get();
        pickBank(add, "Alder Bank");
        EditText account = add.findViewById(R.id.acno);
        account.setText("50100200300");
        ((EditText) add.findViewById(R.id.rec_name)).setText("Farah Khan");
        ((EditText) add.findViewById(R.id.rec_mobno)).setText("9123456780");
        add.findViewById(R.id.btnSubmit).performClick();
        waitForDialog("Add Beneficiary OTP").findViewById(R.id.bottomDialog_cancel).performClick();

        // After the cancel the account changes from ending 300 to ending 301, and the second
        // submit must open a fresh OTP sheet.
        account.setText("50100200301");
        add.findViewById(R.id.btnSubmit).performClick();

        waitForDialog("Add Beneficiary OTP");
    }

    /** Picks bank from the bank list the screen fetched, as a tap in the list's popup does. */
    static void pickBank(NTDAddRecipient add, String bank) {
        KMPAutoComplTextView banks = add.findViewById(R.id.autoCompleteBank);
        // Waits until the fetched list holds all five banks, so the search below never runs on a
        // list that is still loading.
        TestService.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 5);
        // A throwaway ListView on the same adapter serves as the popup's parent, so the listener
        // can read item i through it; the row view is null and the id equals the position.
        ListView popup = new ListView(add);
        popup.setAdapter(banks.getAdapter());
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            // If no item equals bank, the loop ends without a pick and the field is left
            // unchanged.
            if (bank.equals(banks.getAdapter().getItem(i))) {
                banks.getOnItemClickListener().onItemClick(popup, null, i, i);
                banks.setText(bank);
                return;
            }
        }
    }
}
