/*
 * Exercises LocalDatabaseHelper on a Robolectric application context. Rows go in through
 * insertServices or insertUser and are read back through findRows, which returns a Cursor of the
 * rows whose given column holds the given value. Each test closes the cursor it opens.
 */
package com.norvalia.HelperLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;

import com.norvalia.Session.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseHelperTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own helper
     * object.
     */
    private final LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void servicesAreWrittenAndFoundByType() {
        ServiceInfo mobile = service("1", "Prepaid", "14");
        ServiceInfo dth = service("2", "DTH", "11");
        db.insertServices(LocalDatabaseHelper.operatorListTable, new ArrayList<>(Arrays.asList(mobile, dth)));

        // Only dth has ServiceType "11", so filtering on that column must give exactly one row,
        // and that row's ServiceName is "DTH".
        Cursor c = db.findRows(LocalDatabaseHelper.operatorListTable, "ServiceType", "11");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("DTH", c.getString(c.getColumnIndexOrThrow("ServiceName")));
        c.close();
    }

    @Test
    public void savedLoginKeepsNoReadablePassword() {
        db.insertUser("9999999999", "1234");

        Cursor c = db.findRows(LocalDatabaseHelper.userTable, "UserID", "9999999999");
        c.moveToFirst();
        // Only checks that the stored Password column differs from the typed "1234"; what it holds
        // instead is not asserted.
        assertNotEquals("1234", c.getString(c.getColumnIndexOrThrow("Password")));
        c.close();
    }

    private static ServiceInfo service(String id, String name, String type) {
        ServiceInfo s = new ServiceInfo();
        s.setServiceId(id);
        s.setServiceName(name);
        s.setServiceType(type);
        return s;
    }
}
