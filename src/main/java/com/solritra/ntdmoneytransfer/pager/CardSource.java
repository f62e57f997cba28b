/*
 * Lets CardPageListener read cards, card count and base elevation without knowing the adapter.
 */
package com.solritra.ntdmoneytransfer.pager;

import androidx.cardview.widget.CardView;

public interface CardSource {
    CardView getCardView(int position);

    int getCount();

    float getBaseElevation();
}
