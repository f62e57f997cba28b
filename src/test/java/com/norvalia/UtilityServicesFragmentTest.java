/*
 * Tests the utility services list shown by the UtilityServices host. Services are first written to
 * the local database through LocalDatabaseHelper. The host is then built and the fragment at pager
 * position 0 is found by its tag. That page lists only the services of its own type, and when
 * there are none it hides the list and shows a not-found view. Tapping a row starts
 * OSerDynamicDetail for a result, with the row's name and id as extras. An image file named after
 * the service id also appears under the app's image folder.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltelin.R;
import com.daltelin.UtilityServices;
import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.Session.AppConfig;
import com.norvalia.Session.ServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

import standin.TestService;

/** The utility services list of the stored services, in its host screen. */
@RunWith(RobolectricTestRunner.class)
public class UtilityServicesFragmentTest {

    @Before
    public void logIn() {
        TestService.start();
        TestService.login();
    }

    @Test
    public void listsTheStoredServicesOfItsTypeAndOpensOne() {
        // Storage permissions are granted before the host is built, because this test waits for
        // the service's image file. The second test grants none and never looks for the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // One service of type "14" and one of type "11" are stored; page 0 lists only the "14"
        // row, so its adapter holds one item.
        store(service("101", "Metro Power", "14"), service("111", "City Gas", "11"));

        UtilityServices host = Robolectric.buildActivity(UtilityServices.class).setup().get();
        View page = page(host, 0);
        ListView list = page.findViewById(IdResourceIds.utilityservice_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Metro Power", text(list.getAdapter().getView(0, null, list)));
        // The expected file is AppConfig's image folder plus "/101.jpg" under BasePage's image
        // dir; waitFor polls until that file exists.
        File image = new File(new BasePage().getImageDir(), AppConfig.getImageFolder() + "/101.jpg");
        TestService.waitFor(image::exists);

        // Passing the row view, position 0 and id 0 runs the list's item click listener as a tap
        // on the first row would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(OSerDynamicDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Metro Power", detail.getStringExtra("ServiceName"));
        assertEquals("101", detail.getStringExtra("ServiceId"));
    }

    @Test
    public void showsNotFoundWhenNoServiceOfItsTypeIsStored() {
        // Only a type "11" service is stored, so page 0 has nothing to list.
        store(service("111", "City Gas", "11"));

        View page = page(Robolectric.buildActivity(UtilityServices.class).setup().get(), 0);
        assertEquals(View.GONE, page.findViewById(IdResourceIds.utilityservice_list).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(IdResourceIds.service_not_found).getVisibility());
    }

    private static View page(UtilityServices host, int position) {
        // Idling the main looper lets pending fragment transactions run, so the pager's fragment
        // exists and has a view before it is looked up.
        ShadowLooper.idleMainLooper();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments, so this finds the fragment at that position.
        return host.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.utility_pager + ":" + position).getView();
    }

    /**
     * Gives a TextView's own text, or else the texts of a group's children joined depth first in
     * order; other views add nothing. A row holding "Metro Power" and an empty TextView gives
     * "Metro Power".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // The instanceof check is part of the loop condition, so a view that is not a ViewGroup
        // ends the loop at once with no text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void store(ServiceInfo... services) {
        ArrayList<ServiceInfo> rows = new ArrayList<>();
        for (ServiceInfo s : services) {
            rows.add(s);
        }
        new LocalDatabaseHelper(RuntimeEnvironment.getApplication()).insertServices(LocalDatabaseHelper.operatorListTable, rows);
    }

    private static ServiceInfo service(String id, String name, String type) {
        ServiceInfo s = new ServiceInfo();
        s.setServiceId(id);
        s.setServiceName(name);
        s.setServiceType(type);
        return s;
    }
}
