package com.solritra.ntdmoneytransfer;

/**
 * Layout resource ids of this module; no numbers are fixed for layouts, so they come from R.
 */
public final class LayoutIds {
    public static final int item_recycler_view = R.layout.item_recycler_view;
    public static final int ntd_addrecepients = R.layout.ntd_addrecepients;
    public static final int ntd_card_mtreport = R.layout.ntd_card_mtreport;
    public static final int ntd_mt_card_fragment_adapter = R.layout.ntd_mt_card_fragment_adapter;
    public static final int ntd_mt_custom_refund = R.layout.ntd_mt_custom_refund;
    public static final int ntd_otp_custom_layout = R.layout.ntd_otp_custom_layout;
}
