/*
 * Drives the depth effect of a card pager. The constructor registers it on the pager, and on every
 * scroll step it reads cards and a base elevation from a CardProvider. It then shifts elevation,
 * and scale when enabled, from one card to its neighbour in proportion to the scroll offset. Which
 * pair of cards it touches depends on whether the offset grew or shrank since the previous call,
 * which it remembers in lastOffset. onPageSelected, onPageScrollStateChanged and transformPage do
 * nothing.
 */
package com.solritra.nppmoneytransfer.cards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPageChangeListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardProvider cardProvider;
    private float lastOffset;
    private boolean scaleEnabled;

    public CardPageChangeListener(ViewPager viewPager, CardProvider cardProvider) {
        viewPager.addOnPageChangeListener(this);
        this.cardProvider = cardProvider;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = this.cardProvider.getBaseElevation();
        int currentPosition;
        float offset;
        // A shrinking offset means the pager is scrolling back towards the previous page
        if (this.lastOffset > positionOffset) {
            // Backward scroll makes card position+1 the current card and mirrors the offset:
            // positionOffset 0.4 at position 1 gives current card 2 with offset 0.6, and card 1
            // becomes the one rising.
            currentPosition = position + 1;
            offset = 1.0f - positionOffset;
        } else {
            offset = positionOffset;
            currentPosition = position;
            position++;
        }
        // Both indices must be below the provider's count. Scrolling forward from the last page
        // makes position equal the count, so no card changes and lastOffset is not updated either.
        if (position <= this.cardProvider.getCount() - 1 && currentPosition <= this.cardProvider.getCount() - 1) {
            CardView currentCard = this.cardProvider.getCardView(currentPosition);
            if (currentCard != null) {
                if (this.scaleEnabled) {
                    double shrink = 1.0f - offset;
                    float scale = (float) (shrink * 0.1d + 1.0d);
                    currentCard.setScaleX(scale);
                    currentCard.setScaleY(scale);
                }
                // Elevation runs from base at offset 1 to 8x base at offset 0. With base 2 and
                // offset 0.3, the current card gets 2*7*0.7+2 = 11.8 and the next card 2+14*0.3 =
                // 6.2. Scale, when enabled, moves between 1.1 and 1.0 the same way.
                currentCard.setCardElevation(baseElevation * 7.0f * (1.0f - offset) + baseElevation);
            }
            CardView nextCard = this.cardProvider.getCardView(position);
            if (nextCard != null) {
                if (this.scaleEnabled) {
                    double grow = offset;
                    float scale = (float) (grow * 0.1d + 1.0d);
                    nextCard.setScaleX(scale);
                    nextCard.setScaleY(scale);
                }
                nextCard.setCardElevation(baseElevation + 7.0f * baseElevation * offset);
            }
            this.lastOffset = positionOffset;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
