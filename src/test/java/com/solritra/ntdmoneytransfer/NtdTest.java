package com.solritra.ntdmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.TestService;

/**
 * Test support for the NTD screens: senders and recipients made on the stand-in service, the
 * sender login through NTDMTSend, and the dialogs and sheets the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NtdTest {
    private static final Random random = new Random();
    private static HttpServer replies;
    private static volatile byte[] reply;

    @Before
    public void startService() {
        TestService.start();
        TestService.login();
    }

    static String newMobile() {
        return "6" + (100000000 + random.nextInt(900000000));
    }

    /** Sends one request to the stand-in's DMRService.asmx as the module does; a refusal fails the test. */
    static JSONObject call(String action, String mrreq) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(TestService.start().baseUrl() + "DMRService.asmx").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/soap+xml");
            try (OutputStream out = http.getOutputStream()) {
                out.write(BasePage.buildSoapRequest(mrreq, action).getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject resp = BasePage.readReply(reply);
            assertEquals(resp.optString("STMSG"), 0, resp.getInt("STCODE"));
            return resp;
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A sender enrolled and verified on the stand-in; its name is Asha Rao. */
    static String sender() throws Exception {
        String mobile = newMobile();
        JSONObject enrol = call("NTD_CustomerEnroll", RequestBuilder.buildCustomerRequest("NCENR", mobile, "Asha", "Rao",
                "1 Main Road", "Ward 2", "Near Park", "411001", "Pune", "3"));
        call("NTD_VerifyCustomer", RequestBuilder.buildCmOtpRequest("NVC", mobile, enrol.getString("OTP")));
        return mobile;
    }

    /** A recipient of sender at bank (1 Alder, 4 Delta: IMPS down); active unless confirmed is false. */
    static String recipient(String sender, String name, int bank, boolean confirmed) throws Exception {
        String[] ifsc = {"", "ALDB0000001", "BRCB0000001", "CDNB0000001", "DLRB0000001"};
        JSONObject add = call("NTD_AddBeneficiary", RequestBuilder.buildAccountAddRequest("NAB", sender, name,
                "9876543210", "1234567" + (10000 + random.nextInt(90000)), ifsc[bank], bank));
        if (confirmed) {
            call("NTD_SubmitABOTP", RequestBuilder.buildCmRnoOtpRequest("NSABOTP", sender, add.getString("RNO"), add.getString("OTP")));
        }
        return add.getString("RNO");
    }

    /** A transfer of 200 from sender to recipient (mode 1 IMPS, 2 NEFT); its transaction id. */
    static String transfer(String sender, String rno, int mode) {
        String message = call("NTD_TransactionRequest", RequestBuilder.buildAmountRequest("NTR", "200", mode, sender, rno,
                "73.85", "18.52", "10")).optString("STMSG");
        return message.substring("Transaction ".length(), message.indexOf(' ', "Transaction ".length()));
    }

    /** NTDMTSend with the sender lookup of mobile sent. */
    static NTDMTSend lookUp(String mobile) {
        NTDMTSend screen = Robolectric.buildActivity(NTDMTSend.class).setup().get();
        screen.senderMobileField.setText(mobile);
        screen.submitButton.performClick();
        return screen;
    }

    /** NTDMTSend after the sender lookup of mobile has shown the sender's details. */
    static NTDMTSend login(String mobile) {
        NTDMTSend screen = lookUp(mobile);
        waitForDetails(screen);
        return screen;
    }

    static void waitForDetails(NTDMTSend screen) {
        TestService.waitFor(() -> screen.findViewById(R.id.senderDetailLayout).getVisibility() == View.VISIBLE);
    }

    /** Points the setting at a server that answers every request with body ("" for an empty one). */
    static synchronized void replies(String body) throws IOException {
        reply = body.getBytes(StandardCharsets.UTF_8);
        if (replies == null) {
            replies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            replies.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            });
            replies.start();
        }
        System.setProperty("service.base.url", "http://127.0.0.1:" + replies.getAddress().getPort() + "/mRechargeWSA/");
    }

    static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The latest dialog on screen that shows text; null if none does. */
    static Dialog showing(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, false) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a dialog that shows text. */
    static Dialog waitForDialog(String text) {
        TestService.waitFor(() -> showing(text) != null);
        return showing(text);
    }

    /** Clicks the view of dialog labelled label. */
    static void tap(Dialog dialog, String label) {
        View view = find(dialog.getWindow().getDecorView(), label, true);
        if (view == null) {
            fail("no " + label + " in the dialog");
        }
        view.performClick();
    }

    private static View find(View view, String text, boolean whole) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
