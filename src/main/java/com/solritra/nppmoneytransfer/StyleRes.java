package com.solritra.nppmoneytransfer;

/**
 * Style resource ids of this module.
 */
public final class StyleRes {
    public static final int DialogSlideAnim = R.style.DialogSlideAnim;
}
