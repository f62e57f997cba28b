/*
 * Shows a pager with two fixed menu pages, built from one item layout and bound to an icon and a
 * label, and tapping a page starts the screen that matches its position. Each page's key object is
 * the inflated view itself, so isViewFromObject compares the two and destroyItem removes that
 * view. getItemPosition always reports POSITION_NONE, so after notifyDataSetChanged the pager
 * drops and rebuilds every page.
 */
package com.solritra.nppmoneytransfer.beneficiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.solritra.nppmoneytransfer.DrawableRes;
import com.solritra.nppmoneytransfer.LayoutRes;
import com.solritra.nppmoneytransfer.NPPMTReport;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.listitem.ListItemBinder;
import com.solritra.nppmoneytransfer.listitem.ListItemBinder.ListItem;

public class MenuPagerAdapter extends PagerAdapter {

    /**
     * The array index is the page position, and the switch in onClick depends on it: 0 opens
     * sending and 1 opens the report, so reordering these entries needs the same change there.
     */
    private final ListItem[] items = new ListItem[] {
            new ListItem(DrawableRes.ic_send_money, "Send Money"),
            new ListItem(DrawableRes.ic_transaction_report, "Transaction Report")
    };

    private Context context;
    private LayoutInflater inflater;

    public MenuPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE means no page is ever kept, so every data-set change rebuilds both pages
        // through instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the item view and not the container; the view
        // is added by hand below and returned as the page key.
        View view = inflater.inflate(LayoutRes.item, container, false);
        ListItemBinder.bindItem(view, items[position]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The position captured from instantiateItem picks the target; a position with no
                // case returns without starting anything. The cast below needs the adapter to be
                // built with an Activity context.
                switch (position) {
                    case 0:
                        intent = new Intent(context, NPPMTSend.class);
                        break;
                    case 1:
                        intent = new Intent(context, NPPMTReport.class);
                        break;
                    default:
                        return;
                }
                ((Activity)context).startActivity(intent);
            }
        });
        // The view must be added before it is returned, because the pager finds the page in the
        // container by it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
