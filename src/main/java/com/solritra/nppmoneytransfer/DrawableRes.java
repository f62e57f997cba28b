/*
 * Named constants for this module's drawables, each copying its R.drawable id, so code can pick an
 * icon, such as the error or success icon, through one class.
 */
package com.solritra.nppmoneytransfer;

/**
 * Drawable resource ids of this module.
 */
public final class DrawableRes {
    public static final int error = R.drawable.error;
    public static final int ic_dialog_error = R.drawable.ic_dialog_error;
    public static final int ic_dialog_info = R.drawable.ic_dialog_info;
    public static final int ic_send_money = R.drawable.ic_send_money;
    public static final int ic_success = R.drawable.ic_success;
    public static final int ic_transaction_report = R.drawable.ic_transaction_report;
}
