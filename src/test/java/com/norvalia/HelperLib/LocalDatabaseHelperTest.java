package com.norvalia.HelperLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.norvalia.Session.MemberInfo;
import com.norvalia.Session.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseHelperTest {

    private final LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void servicesAreWrittenAndFoundByType() {
        ServiceInfo mobile = service("1", "Prepaid", "14");
        ServiceInfo dth = service("2", "DTH", "11");
        db.insertServices(LocalDatabaseHelper.operatorListTable, new ArrayList<>(Arrays.asList(mobile, dth)));

        Cursor c = db.findRows(LocalDatabaseHelper.operatorListTable, "ServiceType", "11");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("DTH", c.getString(c.getColumnIndexOrThrow("ServiceName")));
        c.close();
    }

    @Test
    public void membersAreSearchedByMobileCodeOrFirm() {
        db.insertMembers(LocalDatabaseHelper.childUserTable, new ArrayList<>(Arrays.asList(
                new MemberInfo("5", "RT101", "Asha", "Asha Stores", "9811100000", "1", "500", "0"),
                new MemberInfo("6", "DT202", "Ravi", "Ravi Traders", "9722200000", "1", "700", "0"))));

        assertEquals("RT101", firstCode(db.searchDistributors("981", LocalDatabaseHelper.childUserTable)));
        assertEquals("DT202", firstCode(db.searchDistributors("DT2", LocalDatabaseHelper.childUserTable)));
        assertEquals("RT101", firstCode(db.searchDistributors("Ash", LocalDatabaseHelper.childUserTable)));
        assertNull(db.searchDistributors("981", "NoSuchTable"));
    }

    private static String firstCode(Cursor c) {
        c.moveToFirst();
        String code = c.getString(c.getColumnIndexOrThrow("MemberCode"));
        c.close();
        return code;
    }

    private static ServiceInfo service(String id, String name, String type) {
        ServiceInfo s = new ServiceInfo();
        s.setServiceId(id);
        s.setServiceName(name);
        s.setServiceType(type);
        return s;
    }
}
