/*
 * Gives the page-change listener card views, their base elevation and count.
 */
package com.solritra.nppmoneytransfer.cards;

import androidx.cardview.widget.CardView;

public interface CardProvider {

    CardView getCardView(int position);

    float getBaseElevation();

    int getCount();

}
