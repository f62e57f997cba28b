/*
 * Checks the rules the NPP screens apply around their requests: form checks before any request,
 * checks on the report and refund filters, a sender whose OTP is still pending, a reply whose rows
 * come as one object, and network, empty or unreadable replies. serve starts a local HttpServer
 * that answers every request the same way and points the service.base.url property at it.
 * assertNoProgress checks that no progress dialog is left showing after an error.
 */
package com.solritra.nppmoneytransfer;

import static com.solritra.nppmoneytransfer.NppScreens.awaitDialog;
import static com.solritra.nppmoneytransfer.NppScreens.click;
import static com.solritra.nppmoneytransfer.NppScreens.layout;
import static com.solritra.nppmoneytransfer.NppScreens.open;
import static com.solritra.nppmoneytransfer.NppScreens.row;
import static com.solritra.nppmoneytransfer.NppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestService.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the NPP jobs rest on: input checks, the two reply shapes, error paths. */
@RunWith(RobolectricTestRunner.class)
public class NPPRulesTest {

    @Before
    public void setUp() {
        NppScreens.logIn();
    }

    /**
     * Points the app at a service that answers every request with json (as the real one may shape
     * it) in a SOAP envelope; an empty json is an empty body.
     */
    private static HttpServer serve(String json) throws IOException {
        // Binding port 0 takes a free port on the loopback address; a backlog of 0 leaves the
        // queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // An empty json gives an empty body with no envelope. Any other text is wrapped as-is:
            // "Service busy" becomes "<soap12:Envelope><soap12:Body>Service
            // busy</soap12:Body></soap12:Envelope>".
            byte[] reply = (json.isEmpty() ? "" : "<soap12:Envelope><soap12:Body>" + json + "</soap12:Body></soap12:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            // For the empty reply, a length of 0 makes HttpServer use chunked encoding; the body
            // still carries no bytes.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The app's later requests go to this server because it reads its base URL from this
        // property.
        System.setProperty("service.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    private static void assertNoProgress() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a ProgressDialog that is still showing fails the check; one already dismissed
            // may stay in the list of shown dialogs.
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
    }

    private static void submit(Activity screen) {
        shadowOf(screen).clickMenuItem(ResourceIds.action_submit);
    }

    @Test
    public void addFormChecksComeBeforeAnyRequest() {
        NPPMTSend send = NppScreens.sender(NppScreens.newSender());
        shadowOf(send).clickMenuItem(ResourceIds.action_add_beneficiary);
        NPPAddRecipient add = open(NPPAddRecipient.class, shadowOf(send).getNextStartedActivityForResult().intent);
        View form = add.getWindow().getDecorView();
        waitFor(() -> ((AutoCompleteTextView) add.findViewById(ResourceIds.autoCompleteBank)).getAdapter() != null);
        type(form, ResourceIds.autoCompleteBank, "Alder Bank");
        click(form, "Submit");
        // Text typed into the bank field without picking it from the list does not count as a
        // chosen bank.
        assertNotNull("a typed, not picked, bank", awaitDialog("Please select bank"));
        NppScreens.pickBank(add, "Alder Bank");
        click(form, "Submit");
        assertNotNull(awaitDialog("Please Enter Account No"));
        type(form, ResourceIds.acno, "123456789");
        type(form, ResourceIds.rec_name, "Ravi");
        type(form, ResourceIds.rec_mobno, "981234567");
        click(form, "Submit");
        // A nine-digit recipient mobile stops Submit.
        assertNotNull("adding needs a 10 digit mobile", awaitDialog("Please Enter Recepient Mobile No"));
        type(form, ResourceIds.rec_mobno, "");
        click(form, "Verify");
        // Verify with an empty mobile still goes ahead and returns the holder's name.
        assertNotNull("verifying does not", awaitDialog("belongs to RAVI"));
    }

    @Test
    public void reportAndRefundFiltersAreChecked() {
        NPPMTReport report = open(NPPMTReport.class, null);
        type(report.getWindow().getDecorView(), ResourceIds.senderMob, "98765");
        submit(report);
        // A five-digit sender mobile is refused before any request.
        assertNotNull(awaitDialog("Please Enter 10 Digit Sender Mobile No"));
        NPPMTRefund refund = open(NPPMTRefund.class, null);
        submit(refund);
        // Refund with every filter empty asks for a sender mobile or a transaction id.
        assertNotNull(awaitDialog("Please Enter Sender Mobile No OR Trn ID"));
        type(refund.getWindow().getDecorView(), ResourceIds.mtTrnId, "NPP1");
        type(refund.getWindow().getDecorView(), ResourceIds.recepientMob, "12345");
        submit(refund);
        // Once a transaction id is given, a five-digit recipient mobile is still refused.
        assertNotNull(awaitDialog("Please Enter 10 Digit Recepient Mobile No"));
    }

    @Test
    public void senderWithOtpPendingIsAskedForIt() {
        String mobile = NppScreens.newSender();
        NPPMTSend first = open(NPPMTSend.class, null);
        type(first.getWindow().getDecorView(), ResourceIds.senderMob, mobile);
        first.findViewById(ResourceIds.btnSubmit).performClick();
        NppScreens.register(awaitDialog("Sender Registration"));
        // Cancelling the sender OTP after registering leaves the sender enrolled but unconfirmed.
        click(awaitDialog("Sender OTP"), "Cancel");
        NPPMTSend send = open(NPPMTSend.class, null);
        type(send.getWindow().getDecorView(), ResourceIds.senderMob, mobile);
        send.findViewById(ResourceIds.btnSubmit).performClick();
        // Submitting the same mobile on a new send screen brings the OTP dialog back, rather than
        // registration.
        View otp = awaitDialog("Sender OTP");
        // Waits until the OTP field holds six characters, so Submit sends a complete code.
        waitFor(() -> ((TextView) otp.findViewById(ResourceIds.benOTP)).length() == 6);
        click(otp, "Submit");
        waitFor(() -> send.findViewById(ResourceIds.senderDetailLayout).isShown());
        assertEquals("Asha Rao", ((TextView) send.findViewById(ResourceIds.sender_name)).getText().toString());
    }

    @Test
    public void oneRowComesAsAnObject() throws IOException {
        // STMSG here is a single object instead of a list, and RECP inside it is one object too.
        // The report must show it as one card, and the send screen as one recipient row.
        HttpServer server = serve("{\"MRRESP\":{\"STCODE\":\"0\",\"STMSG\":{\"TID\":\"NPP9\",\"TD\":\"1/1/2025\",\"CN\":\"Asha\",\"CM\":\"7100000001\","
                + "\"RN\":\"Ravi\",\"RM\":\"9812345678\",\"BN\":\"Alder Bank\",\"AC\":\"123456789\",\"AMT\":\"100.00\","
                + "\"UTR\":\"IMPS 4\",\"FEE\":\"10.00\",\"CH\":\"10.00\",\"ST\":\"Hold\",\"REM\":\"-\",\"RNO\":7,"
                + "\"CNO\":1,\"CMNO\":\"7100000001\",\"CNM\":\"Asha\",\"LIMIT\":\"900.00\",\"RVC\":\"3.00\",\"IMPS\":1,\"NEFT\":1,"
                + "\"LOCATION\":0,\"RECP\":{\"RNO\":\"4\",\"RID\":\"B4\",\"RNM\":\"Ravi\",\"RMNO\":\"9812345678\","
                + "\"RBNM\":\"Alder Bank\",\"RIFSC\":\"ALDB0000001\",\"RACNO\":\"123456789\",\"ASTATUS\":1}}}}");
        NPPMTReport report = open(NPPMTReport.class, null);
        submit(report);
        ViewPager pager = report.findViewById(ResourceIds.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        layout(report);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Alder Bank - 123456789 - IMPS 4",
                ((TextView) pager.getChildAt(0).findViewById(ResourceIds.mt_bank_ac_mode)).getText().toString());
        // The send screen reads the same reply, so the lone RECP object becomes the only recipient
        // row.
        NPPMTSend send = NppScreens.sender("7100000001");
        assertEquals("Ravi - 9812345678", ((TextView) row(send, 0).findViewById(ResourceIds.recepient_name)).getText().toString());
        assertEquals(1, NppScreens.rows(send).getAdapter().getItemCount());
        server.stop(0);
    }

    @Test
    public void networkErrorClosesTheProgressDialog() {
        // With port 1 as the base, both requests fail at the network.
        System.setProperty("service.base.url", "http://127.0.0.1:1/");
        NPPMTReport report = open(NPPMTReport.class, null);
        submit(report);
        awaitDialog("Something went wrong");
        assertNoProgress();
        NPPMTRefund refund = open(NPPMTRefund.class, null);
        type(refund.getWindow().getDecorView(), ResourceIds.mtTrnId, "NPP1");
        submit(refund);
        // The report's error dialog was left open, so two "Something went wrong" dialogs must show
        // at once, the report's and the refund's.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && NppScreens.find(d.getWindow().getDecorView(), "Something went wrong") != null).count() == 2);
        assertNoProgress();
    }

    @Test
    public void emptyOrUnreadableReplyClosesTheProgressDialog() throws IOException {
        // "" yields an empty body, and "Service busy" yields an enveloped body that is not json;
        // both must end in the same error dialog.
        for (String reply : new String[] {"", "Service busy"}) {
            HttpServer server = serve(reply);
            submit(open(NPPMTReport.class, null));
            // Each error dialog is closed with OK here, so the next awaitDialog finds the refund's
            // own dialog.
            click(awaitDialog("Something went wrong"), "OK");
            assertNoProgress();
            NPPMTRefund refund = open(NPPMTRefund.class, null);
            type(refund.getWindow().getDecorView(), ResourceIds.mtTrnId, "NPP1");
            submit(refund);
            click(awaitDialog("Something went wrong"), "OK");
            assertNoProgress();
            server.stop(0);
        }
    }
}
