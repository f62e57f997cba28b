/*
 * Drives the app end to end and prints each screen's visible text. main runs the JUnit test
 * through JUnitCore. launch resolves the launcher activity from the manifest, logs in, opens the
 * mini statement from the drawer, and logs out. Each screen change goes through next, which builds
 * the activity that the previous one asked to start. The static helpers message, tapDrawer and
 * next are also called by HomePageTest and LoginEnquiryTabTest.
 */
package com.daltelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TestService;

/**
 * The start: runs the stand-in service and the MAIN/LAUNCHER activity under Robolectric, logs in
 * with the default account as a user would, opens the mini statement from the drawer, goes back and
 * logs out, printing what each screen shows. Not matched by surefire's default includes; run by
 * {@code mvn -q test-compile exec:exec@launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Lets the test run as a plain Java program. The process exit code is 0 only when every test
     * passed and 1 otherwise.
     */
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        TestService.start();
        Application app = RuntimeEnvironment.getApplication();
        // The login class is looked up through the MAIN/LAUNCHER intent rather than named, so the
        // run starts at whatever activity the manifest marks as the launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity. setup()
        // runs create, start and resume before the screen is printed.
        Activity login = show(Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get());

        System.out.println("  typing " + TestService.MOBILE_NO + " and its password, clicking Login");
        ((EditText) login.findViewById(R.id.mobileno)).setText(TestService.MOBILE_NO);
        ((EditText) login.findViewById(R.id.password)).setText(TestService.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Activity home = next(login);
        // Home is printed only once the news ticker has text, which is taken as the sign that its
        // first request has answered.
        TestService.waitFor(() -> HomePage.newsTicker.getText().length() > 0);
        show(home);

        // The mini statement opens once the account has recharges; until then the service's message shows.
        tapDrawer(home, app.getString(R.string.ministatement));
        // The copy is needed because home is reassigned below, and the lambda may only capture an
        // effectively final variable.
        Activity from = home;
        // Either outcome ends the wait: the statement screen being started, or the service's
        // message dialog showing instead.
        TestService.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || message() != null);
        if (message() != null) {
            System.out.println("  message: " + shadowOf(message()).getMessage());
        } else {
            Activity statement = show(next(home));
            statement.onBackPressed();
            // The back press on the statement is expected to start home again, so home now refers
            // to that new instance.
            home = next(statement);
        }
        show(next(tapDrawer(home, app.getString(R.string.btn_logout))));
    }

    /** The message dialog showing, if any (the progress dialog aside). */
    static AlertDialog message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so it must be filtered out here. A dismissed dialog
        // also counts as none.
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : dialog;
    }

    /** Clicks the drawer item with the given label. */
    static Activity tapDrawer(Activity home, String label) {
        // Matching uses label.equals(item), so only items that are Strings with the same text are
        // clicked. Every matching position is clicked, and no match means no click at all.
        ListView list = home.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                // No row view is passed, and the position is also given as the item id.
                list.performItemClick(null, i, i);
            }
        }
        return home;
    }

    /** Waits until the activity starts another screen, and starts it. */
    static Activity next(Activity from) throws Exception {
        TestService.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // peek leaves the intent queued while the wait runs; get removes it, so each started
        // intent is handled only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The original intent is reused so the new screen receives its extras. An intent without
        // an explicit component would fail at getComponent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        dump(screen.findViewById(android.R.id.content), "  ");
        return screen;
    }

    /**
     * Walks the view tree depth-first with the same indent at every level. TextView subclasses
     * such as EditText and Button print their text, or their hint in brackets when empty. Views
     * that are neither text, list nor group print nothing.
     */
    private static void dump(View view, String indent) {
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + text.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof AdapterView) {
            Adapter items = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; items != null && i < items.getCount(); i++) {
                System.out.println(indent + "- " + items.getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
