package com.norvalia.Session;

import com.norvalia.R;

/**
 * Application constants. The service base URL is the one setting: the system property
 * {@code service.base.url} (tests and the start command point it at the stand-in service).
 */
public class AppConfig {

    private static final String DEFAULT_BASE_URL = "https://api.service.example/mRechargeWSA/";

    public static String getAppPrefix() {
        return "DALTELIN";
    }

    public static String getKeyPrefix() {
        return getAppPrefix();
    }

    public static String getDbName() {
        return "daltelin.db";
    }

    public static int getDbVersion() {
        return 1;
    }

    public static String getBaseUrl() {
        return System.getProperty("service.base.url", DEFAULT_BASE_URL);
    }

    public static String getServiceUrl() {
        return getBaseUrl();
    }

    public static String getAppName() {
        return "Daltelin";
    }

    public static String getDialogTitle() {
        return getAppName();
    }

    public static int getAppIcon() {
        return R.drawable.ic_dialog_info;
    }

    public static int getDialogIcon() {
        return getAppIcon();
    }

    public static String getImageFolder() {
        return "ServiceImages";
    }
}
