package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in (DxLoadingButton is not served): a button that shows its state with a word on a
 * colour: {@link #startLoading()} loading (blue; clicks are ignored while loading),
 * {@link #loadingSuccessful()} success (green), {@link #loadingFailed()} failure (red); {@link #reset()}
 * resets it and {@link #cancelLoading()} cancels loading,
 * both back to its own text and look.
 */
public class LoadingButton extends Button {
    private CharSequence idleText;
    private Drawable idleBackground;
    private ColorStateList idleTextColors;
    private boolean loading;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts loading. */
    public void startLoading() {
        show("Loading", 0xFF1976D2);
        loading = true;
    }

    /** Loading succeeded. */
    public void loadingSuccessful() {
        show("Done", 0xFF388E3C);
    }

    /** Loading failed. */
    public void loadingFailed() {
        show("Failed", 0xFFD32F2F);
    }

    /** Back to the idle look. */
    public void reset() {
        loading = false;
        if (idleText == null) return;
        setText(idleText);
        setBackground(idleBackground);
        setTextColor(idleTextColors);
        idleText = null;
    }

    /** Cancels loading. */
    public void cancelLoading() {
        reset();
    }

    private void show(String word, int color) {
        loading = false;
        if (idleText == null) {
            idleText = getText();
            idleBackground = getBackground();
            idleTextColors = getTextColors();
        }
        setText(word);
        setBackground(new ColorDrawable(color));
        setTextColor(Color.WHITE);
    }

    @Override
    public boolean performClick() {
        return !loading && super.performClick();
    }
}
