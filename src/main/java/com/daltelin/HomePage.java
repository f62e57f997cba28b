/*
 * Builds the drawer from two parallel lists that addItem keeps in step. A tapped position
 * therefore indexes both the label and the class name, and the label is also what the broadcast
 * carries as menu_name. The action bar's home button opens the drawer.
 */
package com.daltelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.norvalia.data.AppData;

import java.util.ArrayList;

/**
 * The screen after login: the news ticker (filled by fetchNewsList) and the drawer. Items with no
 * class are sent as the local "drawer_menu" broadcast that BaseActivity.drawerMenuReceiver handles;
 * the others open the module screens that nothing else reaches, by class name.
 */
public class HomePage extends BaseActivity {

    /**
     * Static, so it refers to the view of the most recently created HomePage. Selecting it at
     * creation is what lets a marquee-ellipsized TextView start scrolling.
     */
    public static TextView newsTicker;
    /**
     * Index i of labels and of classes describes the same drawer row. A null class name marks a
     * row handled by broadcast rather than by opening a screen.
     */
    private final ArrayList<String> labels = new ArrayList<>();
    private final ArrayList<String> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        newsTicker = findViewById(R.id.newsTicker);
        newsTicker.setSelected(true);

        // The call order here is the row order on screen. For rows with a null class, the
        // displayed string is also the menu_name sent, so changing a string changes what the
        // receiver gets.
        addItem(getString(R.string.home_page), null);
        addItem(getString(R.string.ministatement), null);
        addItem(getString(R.string.trnstatus), null);
        // Screens are named by fully qualified class name and started through setClassName, so a
        // name not declared as an activity fails only when tapped, with ActivityNotFoundException.
        addItem(getString(R.string.kyc_upload), "com.daltelin.New_KYCUpload");
        addItem("Money Transfer (NPP)", "com.solritra.nppmoneytransfer.NPPMenu");
        addItem("NPP Refund", "com.solritra.nppmoneytransfer.NPPMTRefund");
        addItem("NTD Send Money", "com.solritra.ntdmoneytransfer.NTDMTSend");
        addItem("NTD Report", "com.solritra.ntdmoneytransfer.NTDMTReport");
        addItem("NTD Refund", "com.solritra.ntdmoneytransfer.NTDMTRefund");
        addItem("Utility Services", "com.daltelin.UtilityServices");
        addItem(getString(R.string.notification_txt), null);
        addItem(AppData.getChatMenuName(), null);
        addItem(getString(R.string.contactus), null);
        addItem(getString(R.string.btn_logout), null);

        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the adapter index, and it is valid for both lists because addItem
                // grew them together.
                if (classes.get(position) == null) {
                    Intent menu = new Intent("drawer_menu").putExtra("menu_name", labels.get(position));
                    LocalBroadcastManager.getInstance(HomePage.this).sendBroadcast(menu);
                } else {
                    // Only this branch closes the drawer before leaving.
                    drawerLayout.closeDrawer(GravityCompat.START);
                    startActivity(new Intent().setClassName(HomePage.this, classes.get(position)));
                }
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fetchNewsList(this);
    }

    /** Until the service has the push token, each return to this screen sends it (tokenReceiver). */
    @Override
    protected void onResume() {
        super.onResume();
        if (!new SessionManage(this).isTokenStatus()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("token_send"));
        }
    }

    /**
     * Adds to both lists at once; adding to one without the other would shift every later tap onto
     * the wrong row.
     */
    private void addItem(String label, String className) {
        labels.add(label);
        classes.add(className);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
