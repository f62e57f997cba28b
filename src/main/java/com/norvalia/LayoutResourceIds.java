package com.norvalia;

/**
 * Layouts of the utility services list. No table in the code holds their values, so they are R's.
 */
public final class LayoutResourceIds {
    public static final int row_layout = R.layout.row_layout;
    public static final int utilityservices_fragment = R.layout.utilityservices_fragment;
}
