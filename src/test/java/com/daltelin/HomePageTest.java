/*
 * Checks HomePage's startup work and its drawer actions. Before each test, TestService is started
 * and logged in, and a resumed HomePage is built. Navigation goes through AppLauncher.tapDrawer
 * and AppLauncher.next, so a started screen is built with the intent HomePage sent.
 */
package com.daltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norvalia.HelperLib.SessionManage;
import com.norvalia.task.WalletPaymentTask;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.TestService;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private HomePage home;

    @Before
    public void openHome() {
        TestService.start();
        TestService.login();
        home = Robolectric.setupActivity(HomePage.class);
    }

    @Test
    public void newsTickerShowsTheServiceNews() {
        TestService.waitFor(() -> HomePage.newsTicker.length() > 0);
        String news = HomePage.newsTicker.getText().toString();
        // On failure the assertion message is the ticker text itself.
        assertTrue(news, news.startsWith("Welcome ") && news.endsWith(".."));
    }

    @Test
    public void pushTokenIsSentWhenNotYetSent() {
        // The test's only check is this wait: it passes once SessionManage reports the token
        // status as true.
        TestService.waitFor(() -> new SessionManage(home).isTokenStatus());
    }

    @Test
    public void miniStatementOpensLastRechargeWithTheRecharges() throws Exception {
        // A one-element array lets the callback lambda set a flag that the test can read.
        boolean[] paid = {false};
        // This payment creates a recharge for "CUST4321", so the statement has at least one row to
        // show.
        new WalletPaymentTask(home, result -> paid[0] = true, TestService.MOBILE_NO, 100, 0, "CUST4321", "101",
                "BALANCE", "DISCOUNT", false).request("DebitRecharge");
        TestService.waitFor(() -> paid[0]);

        Activity statement = AppLauncher.next(AppLauncher.tapDrawer(home, home.getString(R.string.ministatement)));
        assertTrue(statement instanceof LastRecharge);
        // The list is taken as the first child of the content view, so a change to that screen's
        // layout breaks this cast.
        ListView rows = (ListView) ((ViewGroup) statement.findViewById(android.R.id.content)).getChildAt(0);
        TestService.waitFor(() -> rows.getCount() > 0);
        assertTrue(rows.getItemAtPosition(0).toString().contains("CUST4321"));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        Activity login = AppLauncher.next(AppLauncher.tapDrawer(home, home.getString(R.string.btn_logout)));

        assertTrue(login instanceof LoginEnquiryTab);
        assertTrue(home.isFinishing());
        // Logging out disables the NetworkStateReceiver component, the reverse of what a
        // successful login enables.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, home.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(home, NetworkStateReceiver.class)));
    }

    @Test
    public void drawerItemOpensItsScreen() {
        AppLauncher.tapDrawer(home, home.getString(R.string.contactus));
        TestService.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ContactUs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening a drawer screen also finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void closedScreenNoLongerFollowsTheDrawer() {
        ActivityController<HomePage> closed = Robolectric.buildActivity(HomePage.class).setup();
        // A second HomePage is taken through its full lifecycle to destruction before the live one
        // is tapped.
        closed.pause().stop().destroy();

        AppLauncher.tapDrawer(home, home.getString(R.string.contactus));
        TestService.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        // Only one start may be queued on home, so the destroyed instance must not act on the tap
        // as well.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void moduleItemStartsItsScreenByName() {
        // There is no wait before reading the intent, so this item must start its screen during
        // the click itself.
        AppLauncher.tapDrawer(home, "NTD Send Money");
        Intent started = shadowOf(home).getNextStartedActivity();
        // The target is compared by class name only.
        assertEquals("com.solritra.ntdmoneytransfer.NTDMTSend", started.getComponent().getClassName());
    }

    @Test
    public void openFileHandsTheViewerAContentUriItMayRead() {
        // As Android 7+ does for this app: a file:// Uri leaving the app is fatal
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            home.openFile(new File(home.getExternalFilesDir(null), "bill.pdf"), home);
            Intent viewer = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals("application/pdf", viewer.getType());
            // On failure the message shows the Uri that was actually sent.
            assertTrue(viewer.getData().toString(), (viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            // StrictMode policy is static, so it is reset even when an assertion fails, to keep it
            // from affecting later tests.
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
    }
}
