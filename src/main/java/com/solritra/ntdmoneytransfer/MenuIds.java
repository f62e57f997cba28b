/*
 * Gathers five int constants, listed in name order with rising values from 2131558400 to
 * 2131558409, some numbers skipped.
 */
package com.solritra.ntdmoneytransfer;

public final class MenuIds {
	
	public static final int add_menu =2131558400;
	public static final int menu_ntdmt_report =2131558405;
	public static final int menu_rt =2131558406;
	public static final int menu_signout =2131558407;
	public static final int ucrop_menu_activity =2131558409;
}
