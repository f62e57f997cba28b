/*
 * Fills one list cell's text and image from a ListItem that pairs a label with a drawable resource
 * id.
 */
package com.solritra.nppmoneytransfer.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritra.nppmoneytransfer.ResourceIds;

/**
 * Helper to bind a ListItem layout inside a list cell.
 */
public class ListItemBinder {

    public static class ListItem {
        private int    imageRes;
        private String label;

        public ListItem(int imageRes, String label) {
            this.imageRes = imageRes;
            this.label    = label;
        }

        public int    getImageRes() { return imageRes; }
        public String getLabel()    { return label;    }
    }

    /**
     * The view must contain txt_item and img_item, since a missing one gives null and the set call
     * throws. Both lookups run again on every call.
     */
    public static void bindItem(View view, ListItem item) {
        TextView  tv = view.findViewById(ResourceIds.txt_item);
        ImageView iv = view.findViewById(ResourceIds.img_item);
        tv.setText(item.getLabel());
        iv.setImageResource(item.getImageRes());
    }
}
