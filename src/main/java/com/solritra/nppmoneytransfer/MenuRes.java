package com.solritra.nppmoneytransfer;

/**
 * Menu resource ids of this module.
 */
public final class MenuRes {
    public static final int add_menu = R.menu.add_menu;
    public static final int menu_nppmt_report = R.menu.menu_nppmt_report;
}
