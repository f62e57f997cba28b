package com.solritra.nppmoneytransfer;

import static org.robolectric.Shadows.shadowOf;
import static standin.TestService.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.Session.StateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.TestService;

/** Test support: drives the NPP screens the way a user does (dialogs found by their text). */
final class NppScreens {
    private static int senders;

    private NppScreens() {
    }

    /** Logs in on the stand-in and stores its states as the login screen does. */
    static void logIn() {
        TestService.start();
        TestService.login();
        LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertStates(LocalDatabaseHelper.stateInfoTable, new ArrayList<>(List.of(new StateItem("5", "Maharashtra"))));
    }

    /** A sender mobile no no other test uses. */
    static String newSender() {
        return String.format("71%08d", (int) (System.nanoTime() % 100000) * 100 + ++senders);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the screen out, so that lists and pagers make their rows. */
    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The content of the newest showing dialog with a text containing text, or null. */
    static View dialog(String text) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) {
            layout(d.getWindow().getDecorView());
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    static View awaitDialog(String text) {
        waitFor(() -> dialog(text) != null);
        return dialog(text);
    }

    /** The first shown text view under root whose text contains text (or, exact, is text). */
    static TextView find(View root, String text, boolean exact) {
        if (root instanceof TextView && root.isShown()) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(View root, String text) {
        return find(root, text, false);
    }

    /** Taps the button (or text) labelled label. */
    static void click(View root, String label) {
        find(root, label, true).performClick();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks a bank from the bank field's list, as a tap on the popup does. */
    static void pickBank(Activity add, String bank) {
        KMPAutoComplTextView field = add.findViewById(ResourceIds.autoCompleteBank);
        waitFor(() -> field.getAdapter() != null);
        ListView list = new ListView(add);
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(bank)) {
                AdapterView.OnItemClickListener pick = field.getOnItemClickListener();
                pick.onItemClick(list, null, i, i);
                field.setText(bank);
                return;
            }
        }
    }

    /** Opens the send screen and logs the sender in, enrolling (with its OTP) a new one. */
    static NPPMTSend sender(String mobile) {
        NPPMTSend send = open(NPPMTSend.class, null);
        type(send.getWindow().getDecorView(), ResourceIds.senderMob, mobile);
        send.findViewById(ResourceIds.btnSubmit).performClick();
        View detail = send.findViewById(ResourceIds.senderDetailLayout);
        waitFor(() -> detail.isShown() || dialog("Sender Registration") != null);
        if (!detail.isShown()) {
            register(dialog("Sender Registration"));
            View otp = awaitDialog("Sender OTP");
            waitFor(() -> ((TextView) otp.findViewById(ResourceIds.benOTP)).length() == 6);
            click(otp, "Submit");
            waitFor(detail::isShown);
        }
        return send;
    }

    /** Fills in the sender registration form (Asha Rao) and sends it. */
    static void register(View form) {
        type(form, ResourceIds.SenderFName, "Asha");
        type(form, ResourceIds.SenderLName, "Rao");
        type(form, ResourceIds.SenderAddr1, "1 Main Road");
        type(form, ResourceIds.SenderPincode, "400001");
        type(form, ResourceIds.SenderCity, "Mumbai");
        click(form, "Register");
    }

    /**
     * Adds a recipient from the send screen through NPPAddRecipient; with verify, the account is
     * verified first (then no OTP is asked), else the add is confirmed with its OTP.
     */
    static NPPAddRecipient addRecipient(NPPMTSend send, String bank, String account, boolean verify) {
        shadowOf(send).clickMenuItem(ResourceIds.action_add_beneficiary);
        Intent intent = shadowOf(send).getNextStartedActivityForResult().intent;
        NPPAddRecipient add = open(NPPAddRecipient.class, intent);
        View form = add.getWindow().getDecorView();
        pickBank(add, bank);
        type(form, ResourceIds.acno, account);
        type(form, ResourceIds.rec_name, "Ravi Kumar");
        type(form, ResourceIds.rec_mobno, "9812345678");
        if (verify) {
            click(form, "Verify");
            click(awaitDialog("belongs to"), "OK");
        }
        click(form, "Submit");
        if (!verify) {
            View otp = awaitDialog("Add Beneficiary OTP");
            click(otp, "Submit");
        }
        click(awaitDialog("Beneficiary added successfully"), "OK");
        shadowOf(send).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> {
            layout(send);
            return find(send.getWindow().getDecorView(), account) != null;
        });
        return add;
    }

    static RecyclerView rows(NPPMTSend send) {
        layout(send);
        return send.findViewById(ResourceIds.recycler_view_recycler_view);
    }

    /** Row position of the send screen's recipient list, laid out. */
    static View row(NPPMTSend send, int position) {
        RecyclerView list = rows(send);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
