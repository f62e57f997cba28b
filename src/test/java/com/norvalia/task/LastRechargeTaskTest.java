package com.norvalia.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norvalia.data.AppData;
import com.norvalia.data.LastRechargeItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestService;

@RunWith(RobolectricTestRunner.class)
public class LastRechargeTaskTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ArrayList<LastRechargeItem> loaded;

    @Test
    public void rowsAreReadUnderTheirKeys() {
        TestService.start();
        TestService.login();
        String[] paid = {null};
        new WalletPaymentTask(activity, r -> paid[0] = r, AppData.getMobileNo(), 50, 0, "LR5678", "111",
                "BALANCE", "DISCOUNT", false).request("PaymentProcess");
        TestService.waitFor(() -> paid[0] != null);

        new LastRechargeTask(activity, items -> loaded = items, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS",
                "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").request("GetLastRecharge");
        TestService.waitFor(() -> loaded != null);

        assertEquals("0", AppData.getStatusCode());
        LastRechargeItem latest = loaded.get(0);
        assertEquals("LR5678", latest.getCustomerNo());
        assertEquals("City Gas", latest.getServiceName());
        assertEquals("111", latest.getServiceId());
        assertEquals("11", latest.getServiceType());
        assertEquals(50.0, Double.parseDouble(latest.getAmount()), 0);
    }
}
