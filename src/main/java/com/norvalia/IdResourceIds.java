package com.norvalia;

/**
 * View ids of the utility services list, at the values the id tables of the modules hold for the
 * same names (values/public.xml pins them).
 */
public final class IdResourceIds {
    public static final int service_not_found = 2131297000;
    public static final int utilityservice_list = 2131297180;
}
