/*
 * Raises the elevation of the two cards involved in a ViewPager scroll in proportion to the scroll
 * offset, fetching cards, count and base elevation through CardSource. The constructor registers
 * the listener on the pager, so constructing it is enough to start the effect. Only onPageScrolled
 * does work; the transformer callback and the other page-change callbacks are empty. It keeps the
 * last offset between callbacks to tell which way the user is dragging.
 */
package com.solritra.ntdmoneytransfer.pager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardSource cardSource;
    /**
     * Nothing sets it, so it stays false and scaling is skipped.
     */
    private boolean scaleNeighbors;
    /**
     * Offset from the previous callback; starts at 0, so the first callback always counts as
     * moving right.
     */
    private float previousOffset;

    public CardPageListener(ViewPager viewPager, CardSource cardSource) {
        viewPager.addOnPageChangeListener(this);
        this.cardSource = cardSource;
    }

    public void transformPage(View page, float position) {
    }

    public void onPageSelected(int position) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realCurrentOffset;
        int current;
        int next;

        float baseElevation = this.cardSource.getBaseElevation();
        // A shrinking offset means the drag is moving back toward the page at position, so that
        // page is the incoming one.
        boolean goingLeft = previousOffset > positionOffset;
        // Moving left at position 2 with offset 0.3: current is 3, next is 2 and realCurrentOffset
        // is 0.7, measuring progress away from page 3.
        if (goingLeft) {
            current = position + 1;
            realCurrentOffset = 1 - positionOffset;
            next = position;
        } else {
            next = position + 1;
            realCurrentOffset = positionOffset;
            current = position;
        }
        // Skips the update when either index is past the last card, e.g. on the last page, where
        // position + 1 equals the count.
        if (next > cardSource.getCount() - 1 || current > cardSource.getCount()-1) return;
        // getCardView throws for an index at or past the count, which is why the bounds check
        // comes first.
        CardView currentCard = cardSource.getCardView(current);

        // Null when the card's view hasn't been instantiated yet or was destroyed
        if (currentCard != null) {
            if (scaleNeighbors) {
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realCurrentOffset)));
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realCurrentOffset)));
            }
            // Elevation runs from 8x base when realCurrentOffset is 0 down to base at 1; with base
            // 4 and offset 0.25 the current card gets 4 + 4*7*0.75 = 25.
            currentCard.setCardElevation(
                    (baseElevation + baseElevation
                            * 7
                            * (1 - realCurrentOffset)));
        }

        CardView nextCard = cardSource.getCardView(next);

        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or not instantiated yet
        if (nextCard != null) {
            if (scaleNeighbors) {
                nextCard.setScaleY((float) (1 + 0.1 * (realCurrentOffset)));
                nextCard.setScaleX((float) (1 + 0.1 * (realCurrentOffset)));
            }
            // The mirror of the current card's formula: with base 4 and offset 0.25 the next card
            // gets 4 + 28*0.25 = 11, rising to 32 as the scroll completes.
            nextCard.setCardElevation(
                    (baseElevation + baseElevation
                            * 7
                            * (realCurrentOffset)));
        }

        // Must run last so the next callback compares against this offset.
        previousOffset = positionOffset;
    }

    public void onPageScrollStateChanged(int state) {

    }
}
