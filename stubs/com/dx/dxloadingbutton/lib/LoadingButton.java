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
 * colour: {@link #R()} loading (blue; clicks are ignored while loading), {@link #F()} success
 * (green), {@link #E()} failure (red); {@link #M()} resets it and {@link #A()} cancels loading,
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
    public void R() {
        show("Loading", 0xFF1976D2);
        loading = true;
    }

    /** Loading succeeded. */
    public void F() {
        show("Done", 0xFF388E3C);
    }

    /** Loading failed. */
    public void E() {
        show("Failed", 0xFFD32F2F);
    }

    /** Back to the idle look. */
    public void M() {
        loading = false;
        if (idleText == null) return;
        setText(idleText);
        setBackground(idleBackground);
        setTextColor(idleTextColors);
        idleText = null;
    }

    /** Cancels loading. */
    public void A() {
        M();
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
