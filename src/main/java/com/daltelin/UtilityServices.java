/*
 * The pager's count, page titles and fragment positions all come from TITLES, so the array's order
 * decides which position each tab passes to newInstance. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state;
 * neighbours kept created are held at started.
 */
package com.daltelin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.UtilityServicesFragment;

/**
 * Host of the utility services lists, reached from HomePage's drawer: one page for each position
 * UtilityServicesFragment maps to a service type (0-6).
 */
public class UtilityServices extends BaseActivity {

    private static final String[] TITLES = {"Electricity", "Gas", "Water", "Landline", "Insurance", "Broadband",
            "Credit Card"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_services);
        ViewPager pager = findViewById(R.id.utility_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a position it holds no fragment for
                // yet, not on every swipe.
                return UtilityServicesFragment.newInstance(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
