/*
 * Robolectric tests of the send screen: logging a sender in, enrolling a new sender with the OTP
 * sheet or the on-screen OTP, verifying and deleting recipients, and sending money with a charge
 * confirmation and a location. Further tests check the form and sheet validation, and that the
 * service's refusal messages are shown in dialogs. storeStates fills the local state table that
 * the registration spinner reads, sendSheet opens Send Money for a new sender's confirmed
 * recipient, and row waits for a list row's view holder.
 */
package com.solritra.ntdmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.StateItem;
import com.norvalia.data.AppData;
import com.solritra.ntdmoneytransfer.report.BeneficiaryAdapter;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.TestService;

public class NTDMTSendTest extends NtdTest {

    @Test
    public void senderLoginShowsTheSenderAndRecipients() throws Exception {
        String sender = sender();
        recipient(sender, "Ravi Kumar", 1, true);

        NTDMTSend screen = login(sender);

        assertEquals("Asha Rao", ((TextView) screen.findViewById(R.id.sender_name)).getText().toString());
        // The row shows the recipient's name and mobile joined by a dash.
        assertEquals("Ravi Kumar - 9876543210", ((TextView) row(screen, 0).findViewById(R.id.recepient_name)).getText().toString());
    }

    @Test
    public void sendAsksTheChargeThenSendsWithTheLocation() throws Exception {
        String sender = sender();
        recipient(sender, "Ravi Kumar", 1, true);
        // Permission and an enabled GPS provider must both be in place before login, so the screen
        // can start listening for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NTDMTSend screen = login(sender);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // The fix is simulated only after login, once the screen is open to receive it.
        shadowOf(locations).simulateLocation(here);
        // The balance is captured before sending, so a successful send is shown by the change in
        // the balance.
        String balance = AppData.getBalance();

        row(screen, 0).findViewById(R.id.sendButton).performClick();
        Dialog sheet = waitForDialog("Send Money");
        ((EditText) sheet.findViewById(R.id.send_amount)).setText("150");
        ((EditText) sheet.findViewById(R.id.smsPin)).setText(AppData.getSmsPin());
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        // For an amount of 150 the confirmation states a charge of 10.00, and Yes goes on with the
        // send.
        tap(waitForDialog("Charge : 10.00"), "Yes");

        waitForDialog("successful");
        assertNotEquals(balance, AppData.getBalance());
    }

    @Test
    public void emptyChargeReplyClosesTheProgressWithAnError() throws Exception {
        Dialog sheet = sendSheet();
        ((EditText) sheet.findViewById(R.id.send_amount)).setText("150");
        ((EditText) sheet.findViewById(R.id.smsPin)).setText(AppData.getSmsPin());
        // The empty reply is arranged only once the sheet is open, right before the send that is
        // expected to end in the common error with no progress left showing.
        replies("");
        sheet.findViewById(R.id.bottomDialog_send).performClick();

        waitForDialog(sheet.getContext().getString(R.string.common_error));
        assertFalse(progressShowing());
    }

    @Test
    public void newSenderEnrolsAndVerifiesTheOtpInTheSheet() {
        String mobile = newMobile();
        storeStates();
        NTDMTSend screen = lookUp(mobile);
        tap(waitForDialog("is not registered"), "OK");

        Dialog sheet = waitForDialog("Sender Registration");
        // The registration sheet opens with the looked-up mobile already filled in.
        assertEquals(mobile, screen.registerMobileField.getText().toString());
        screen.firstNameField.setText("Meena");
        screen.lastNameField.setText("Iyer");
        screen.address1Field.setText("4 Lake View");
        screen.address2Field.setText("Sector 9");
        screen.address3Field.setText("Near School");
        screen.pincodeField.setText("560034");
        screen.cityField.setText("Bengaluru");
        // There is no break, so if two entries matched, the last one would stay selected;
        // storeStates gives Andhra Pradesh id 1.
        for (int i = 0; i < screen.stateSpinner.getCount(); i++) {
            if (((StateItem) screen.stateSpinner.getItemAtPosition(i)).getStateName().equals("Andhra Pradesh")) {
                screen.stateSpinner.setSelection(i);
            }
        }
        sheet.findViewById(R.id.bottomDialog_register).performClick();

        Dialog otpSheet = waitForDialog("Add Customer OTP");
        EditText otp = otpSheet.findViewById(R.id.benOTP);
        otpSheet.findViewById(R.id.resendDBOTPTxt).performClick();
        TestService.waitFor(() -> otp.length() > 0);
        // The resent OTP goes into the sheet's field while the screen's own OTP field stays empty.
        assertEquals("", ((EditText) screen.findViewById(R.id.senderOTP)).getText().toString());
        otpSheet.findViewById(R.id.bottomDialog_submit).performClick();

        waitForDetails(screen);
        assertEquals("Meena Iyer", ((TextView) screen.findViewById(R.id.sender_name)).getText().toString());
    }

    @Test
    public void unverifiedSenderEntersTheOtpOnTheScreen() throws Exception {
        String mobile = newMobile();
        // The sender is enrolled directly through the service and never verified, so the lookup
        // below shows the on-screen OTP step and not the registration sheet.
        call("NTD_CustomerEnroll", RequestBuilder.buildCustomerRequest("NCENR", mobile, "Joseph", "Das",
                "7 Hill Road", "Block C", "Opp Temple", "682001", "Kochi", "2"));
        NTDMTSend screen = lookUp(mobile);

        EditText otp = screen.findViewById(R.id.senderOTP);
        // Here the OTP fills the screen's field rather than a sheet.
        TestService.waitFor(() -> otp.length() > 0);
        screen.submitButton.performClick();

        waitForDetails(screen);
        assertEquals("Joseph Das", ((TextView) screen.findViewById(R.id.sender_name)).getText().toString());
    }

    @Test
    public void unverifiedRecipientIsVerifiedWithItsOtp() throws Exception {
        String sender = sender();
        recipient(sender, "Kiran Shah", 2, false);
        NTDMTSend screen = login(sender);
        View row = row(screen, 0);
        // A recipient added without verification has no send button until it is verified.
        assertEquals(View.GONE, row.findViewById(R.id.sendButton).getVisibility());

        row.findViewById(R.id.verifyButton).performClick();
        Dialog sheet = waitForDialog("Add Beneficiary OTP");
        EditText otp = sheet.findViewById(R.id.benOTP);
        TestService.waitFor(() -> otp.length() > 0);
        sheet.findViewById(R.id.bottomDialog_submit).performClick();

        waitForDialog("Beneficiary Added Successfully");
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.sendButton).getVisibility());
    }

    @Test
    public void footerRowHasNoRecipientButtons() throws Exception {
        String sender = sender();
        recipient(sender, "Ravi Kumar", 1, true);
        NTDMTSend screen = login(sender);
        RecyclerView list = screen.findViewById(R.id.recycler_view_recycler_view);
        ((BeneficiaryAdapter) list.getAdapter()).initList();

        assertNull(row(screen, 1).findViewById(R.id.verifyButton));
    }

    @Test
    public void recipientIsDeletedWithItsOtp() throws Exception {
        String sender = sender();
        recipient(sender, "Ravi Kumar", 1, true);
        NTDMTSend screen = login(sender);

        row(screen, 0).findViewById(R.id.deleteButton).performClick();
        tap(waitForDialog("Are you sure you want to delete Ravi Kumar?"), "Yes");
        Dialog sheet = waitForDialog("Delete Beneficiary OTP");
        TestService.waitFor(() -> ((EditText) sheet.findViewById(R.id.benOTP)).length() > 0);
        sheet.findViewById(R.id.bottomDialog_submit).performClick();

        waitForDialog("Beneficiary Deleted Successfully");
        // Deleting the only recipient brings back the empty-list view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nofound).getVisibility());
    }

    @Test
    public void registrationRefusesAShortMobileAndTheStatePrompt() {
        storeStates();
        NTDMTSend screen = lookUp(newMobile());
        tap(waitForDialog("is not registered"), "OK");
        Dialog sheet = waitForDialog("Sender Registration");
        // Five digits, one half of a ten-digit mobile, so the register button refuses it.
        screen.registerMobileField.setText("98765");
        sheet.findViewById(R.id.bottomDialog_register).performClick();
        tap(waitForDialog("Kindly Provide 10 Digit Sender Mobile No."), "OK");

        screen.registerMobileField.setText(newMobile());
        // Every text field gets the same six-digit value, so the state spinner, still on its
        // prompt, is the only check that fails.
        for (EditText field : new EditText[] {screen.firstNameField, screen.lastNameField, screen.address1Field,
                screen.address2Field, screen.address3Field, screen.pincodeField, screen.cityField}) {
            field.setText("411001");
        }
        sheet.findViewById(R.id.bottomDialog_register).performClick();

        waitForDialog("Kindly Select Sender State");
        // A refused registration leaves the sheet open for a correction.
        assertTrue(sheet.isShowing());
    }

    @Test
    public void sendSheetRefusesAMissingAmountAndAWrongPin() throws Exception {
        Dialog sheet = sendSheet();
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        tap(waitForDialog("Kindly Enter Amount"), "OK");

        ((EditText) sheet.findViewById(R.id.send_amount)).setText("150");
        ((EditText) sheet.findViewById(R.id.smsPin)).setText(AppData.getSmsPin() + "9");
        sheet.findViewById(R.id.bottomDialog_send).performClick();

        waitForDialog("Kindly Check SMS Pin");
    }

    @Test
    public void refusedLookupShowsTheServicesMessage() {
        // The refusal message quotes the mobile, and the input layout stays on screen so another
        // number can be entered.
        NTDMTSend screen = lookUp("12345");

        waitForDialog("12345");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.senderInputLayout).getVisibility());
    }

    @Test
    public void refusedDeleteShowsTheServicesMessage() throws Exception {
        String sender = sender();
        String rno = recipient(sender, "Ravi Kumar", 1, true);
        NTDMTSend screen = login(sender);
        // The recipient is deleted through the service with its own OTP while the screen still
        // lists it, so the delete from the row meets a recipient the service no longer has.
        JSONObject delete = call("NTD_DeleteBeneficiary", RequestBuilder.buildCmRnoRequest("NDB", sender, rno));
        call("NTD_SubmitDBOTP", RequestBuilder.buildCmRnoOtpRequest("NSDBOTP", sender, rno, delete.getString("OTP")));

        row(screen, 0).findViewById(R.id.deleteButton).performClick();
        tap(waitForDialog("Are you sure you want to delete Ravi Kumar?"), "Yes");

        waitForDialog("Recipient " + rno + " not found");
    }

    /** The states the login stores (StateInfo). */
    static void storeStates() {
        // Three states with ids 1 to 3, written to the same table that login fills.
        ArrayList<StateItem> states = new ArrayList<>();
        states.add(new StateItem("1", "Andhra Pradesh"));
        states.add(new StateItem("2", "Bihar"));
        states.add(new StateItem("3", "Gujarat"));
        new LocalDatabaseHelper(RuntimeEnvironment.getApplication()).insertStates(LocalDatabaseHelper.stateInfoTable, states);
    }

    /** The Send Money sheet of a new sender's one confirmed recipient. */
    private static Dialog sendSheet() throws Exception {
        String sender = sender();
        recipient(sender, "Ravi Kumar", 1, true);
        // The row is position 0 because the new sender has exactly one recipient.
        row(login(sender), 0).findViewById(R.id.sendButton).performClick();
        return waitForDialog("Send Money");
    }

    static View row(NTDMTSend screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_recycler_view);
        // Rows are bound after the list's data arrives, so the holder can be null until then.
        TestService.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
