/*
 * Checks that a token and its status, set through one SessionManage, are read back by a second
 * SessionManage built on the same context. The values therefore outlive the object that wrote
 * them.
 */
package com.norvalia.HelperLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManageTest {

    @Test
    public void tokenAndItsStatusAreKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        SessionManage first = new SessionManage(context);
        first.setToken("tok-1");
        first.setTokenStatus(true);

        SessionManage second = new SessionManage(context);
        assertEquals("tok-1", second.getToken());
        assertTrue(second.isTokenStatus());
    }
}
