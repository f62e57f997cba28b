/*
 * Inflates the horizontal layout in onCreateView, and onViewCreated then finds the infinite cycle
 * pager inside that view. It fills the pager from a MenuPagerAdapter built on the host activity
 * and sets a 300 ms overshooting scroll, with pages scaled between 0.5 and 0.8.
 */
package com.solritra.nppmoneytransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.OnInfiniteCyclePageTransformListener;
import com.solritra.nppmoneytransfer.beneficiary.MenuPagerAdapter;

public class HorizontalCycleFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HorizontalInfiniteCycleViewPager hicvp = view.findViewById(ResourceIds.hicvp);
        hicvp.setAdapter(new MenuPagerAdapter(requireActivity()));
        hicvp.setScrollDuration(300);
        // The overshoot interpolator carries each page slightly past its resting place before it
        // settles back.
        hicvp.setInterpolator(AnimationUtils.loadInterpolator(requireActivity(), android.R.anim.overshoot_interpolator));
        hicvp.setMediumScaled(false);
        hicvp.setMaxPageScale(0.8F);
        hicvp.setMinPageScale(0.5F);
        hicvp.setCenterPageScaleOffset(30.0F);
        hicvp.setMinPageScaleOffset(5.0F);
        // Both callbacks are empty, so this listener adds nothing beyond the scaling set above.
        hicvp.setOnInfiniteCyclePageTransformListener(new OnInfiniteCyclePageTransformListener() {

            @Override
            public void onPreTransform(View view, float position) {
            }

            @Override
            public void onPostTransform(View view, float position) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutRes.fragment_horizontal, container, false);
    }
}
