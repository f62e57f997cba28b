/*
 * Tests the login screen: a good password, a wrong one, and empty fields. Before each test
 * TestService is started and a fresh LoginEnquiryTab is built. The logIn helper types both fields
 * and clicks the login button, and results are read from started intents, app settings, the local
 * database and the dialog shown.
 */
package com.daltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.norvalia.AppSettings;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.data.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestService;

@RunWith(RobolectricTestRunner.class)
public class LoginEnquiryTabTest {

    private LoginEnquiryTab login;

    @Before
    public void openLogin() {
        TestService.start();
        login = Robolectric.setupActivity(LoginEnquiryTab.class);
    }

    private void logIn(String mobileNo, String password) {
        ((EditText) login.findViewById(R.id.mobileno)).setText(mobileNo);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void goodPasswordStoresTheLoginAndOpensHomePage() {
        logIn(TestService.MOBILE_NO, TestService.PASSWORD);
        // The login request answers asynchronously, so the test waits until the next screen has
        // been queued.
        TestService.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(HomePage.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TestService.MOBILE_NO, AppData.getMobileNo());
        // The user level must be positive and no higher than maxUserLevel.
        assertTrue(AppSettings.userLevel > 0 && AppSettings.maxUserLevel >= AppSettings.userLevel);
        LocalDatabaseHelper db = new LocalDatabaseHelper(login);
        // Login must have filled the operator, child user and state tables; an empty table fails
        // the test.
        assertTrue(db.selectAll(LocalDatabaseHelper.operatorListTable).getCount() > 0);
        assertTrue(db.selectAll(LocalDatabaseHelper.childUserTable).getCount() > 0);
        assertTrue(db.selectAll(LocalDatabaseHelper.stateInfoTable).getCount() > 0);
        // A successful login enables NetworkStateReceiver; HomePageTest checks that logout
        // disables it again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, login.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(login, NetworkStateReceiver.class)));
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        logIn(TestService.MOBILE_NO, "0000");
        // AppLauncher.message ignores the progress dialog, so the wait ends only on the service's
        // reply.
        TestService.waitFor(() -> AppLauncher.message() != null);

        assertEquals("Invalid user id or password", shadowOf(AppLauncher.message()).getMessage().toString());
        // Nothing is started after a refused login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // There is no wait here, so the field error must be set during the click itself.
        logIn("", TestService.PASSWORD);
        assertEquals(login.getString(R.string.plsentermobileno), login.mobileNo.getError().toString());
        // The mobile number is now filled, so only the password check can stop this click.
        logIn(TestService.MOBILE_NO, "");
        assertEquals(login.getString(R.string.plsenterpassword), login.password.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
