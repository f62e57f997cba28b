package com.solritra.nppmoneytransfer;

import android.os.Bundle;

/**
 * Host of the module menu: shows HorizontalCycleFragment (Send Money, Transaction Report).
 */
public class NPPMenu extends NPPBasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HorizontalCycleFragment()).commit();
        }
    }
}
