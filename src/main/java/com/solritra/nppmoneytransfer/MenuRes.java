package com.solritra.nppmoneytransfer;

/**
 * Menu resource ids of this module.
 */
public final class MenuRes {
    public static final int menu_nppmt_report = R.menu.menu_nppmt_report;
    public static final int menu_nppmt_send = R.menu.menu_nppmt_send;
}
