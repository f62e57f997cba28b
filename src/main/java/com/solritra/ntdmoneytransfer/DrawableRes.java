package com.solritra.ntdmoneytransfer;

/**
 * Drawable resource ids used by this module's dialogs, taken from R.
 */
public final class DrawableRes {
    public static final int error = R.drawable.error;
    public static final int ic_dialog_error = R.drawable.ic_dialog_error;
    public static final int ic_dialog_info = R.drawable.ic_dialog_info;
    public static final int ic_success = R.drawable.ic_success;
}
