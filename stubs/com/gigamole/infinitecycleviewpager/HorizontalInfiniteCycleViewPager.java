package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Stand-in (the infinite cycle pager is not served): a ViewPager that pages round its adapter's
 * pages without end, draws the centre page at the max scale and the pages away from it smaller
 * (down to the min scale; with medium scaling the next pages stop half way between), pulls them
 * towards the centre by the scale offsets (pixels), and snaps with the given scroll duration and
 * interpolator.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private static final int LAPS = 1000;
    private float maxScale = 1f, minScale = 1f, centerOffset, minOffset;
    private boolean mediumScaled = true;
    private int scrollDuration = 250;
    private Interpolator interpolator;
    private OnInfiniteCyclePageTransformListener listener;

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new Cycle(adapter));
        if (adapter != null) setCurrentItem(adapter.getCount() * LAPS / 2, false);
    }

    public void setScrollDuration(int millis) {
        scrollDuration = millis;
        useScroller();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        useScroller();
    }

    public void setMediumScaled(boolean mediumScaled) {
        this.mediumScaled = mediumScaled;
    }

    public void setMaxPageScale(float scale) {
        maxScale = scale;
    }

    public void setMinPageScale(float scale) {
        minScale = scale;
    }

    public void setCenterPageScaleOffset(float pixels) {
        centerOffset = pixels;
    }

    public void setMinPageScaleOffset(float pixels) {
        minOffset = pixels;
    }

    public void setOnInfiniteCyclePageTransformListener(OnInfiniteCyclePageTransformListener listener) {
        this.listener = listener;
    }

    private void transform(View page, float position) {
        if (listener != null) listener.onPreTransform(page, position);
        float distance = Math.abs(position);
        float side = mediumScaled ? (maxScale + minScale) / 2 : minScale;
        float scale = distance < 1 ? maxScale + (side - maxScale) * distance
                : side + (minScale - side) * Math.min(1f, distance - 1);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-position * (distance < 1 ? centerOffset : minOffset));
        if (listener != null) listener.onPostTransform(page, position);
    }

    /** ViewPager keeps its scroller private: swap in one with the set duration and interpolator. */
    private void useScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Repeats the given pages LAPS times. */
    private static class Cycle extends PagerAdapter {
        private final PagerAdapter pages;

        Cycle(PagerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getCount() * LAPS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, position % pages.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, position % pages.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return pages.getItemPosition(object);
        }
    }
}
