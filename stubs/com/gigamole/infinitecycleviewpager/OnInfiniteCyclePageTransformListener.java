package com.gigamole.infinitecycleviewpager;

import android.view.View;

/**
 * Stand-in (the infinite cycle pager is not served): told about each page transform of
 * {@link HorizontalInfiniteCycleViewPager}, {@link #onPreTransform} before and {@link #onPostTransform} after the page is
 * scaled and moved; position is the page's distance from the centre in pages.
 */
public interface OnInfiniteCyclePageTransformListener {
    void onPreTransform(View page, float position);

    void onPostTransform(View page, float position);
}
