package com.solritra.ntdmoneytransfer;

/**
 * Colour resource ids used by this module's dialogs, taken from R.
 */
public final class ColorRes {
    public static final int dialogErrorBackgroundColor = R.color.dialogErrorBackgroundColor;
    public static final int dialogInfoBackgroundColor = R.color.dialogInfoBackgroundColor;
    public static final int dialogSuccessBackgroundColor = R.color.dialogSuccessBackgroundColor;
    public static final int white = R.color.white;
}
