package com.daltelin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvalia.callback.LastRechargeCallback;
import com.norvalia.data.AppData;
import com.norvalia.data.LastRechargeItem;
import com.norvalia.task.LastRechargeTask;

import java.util.ArrayList;

/**
 * The mini statement: one row per recharge of the GetLastRecharge reply. The drawer only opens it
 * after a reply with status "0" and hands on no rows, so it loads them itself. Back returns to the
 * page named by the "returnPage" extra.
 */
public class LastRecharge extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = new ListView(this);
        setContentView(list);
        new LastRechargeTask(this, new LastRechargeCallback() {
            @Override
            public void onLoaded(ArrayList<LastRechargeItem> items) {
                if (!AppData.getStatusCode().equals("0")) {
                    showMessage(LastRecharge.this, AppData.getStatusMessage(), R.drawable.error);
                    return;
                }
                ArrayList<String> rows = new ArrayList<>();
                for (LastRechargeItem item : items) {
                    rows.add(item.getTrnNo() + "  " + item.getServiceName() + "  " + item.getCustomerNo()
                            + "\nRs " + item.getAmount() + "  " + item.getStatus() + "  " + item.getTrnDate());
                }
                list.setAdapter(new ArrayAdapter<>(LastRecharge.this, android.R.layout.simple_list_item_1, rows));
            }
        }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").request("GetLastRecharge");
    }

    @Override
    public void onBackPressed() {
        if ("home".equals(getIntent().getStringExtra("returnPage"))) {
            startActivity(new Intent(this, HomePage.class));
        }
        finish();
    }
}
