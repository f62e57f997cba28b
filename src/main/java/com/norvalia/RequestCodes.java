package com.norvalia;

/**
 * Request codes of screens started for a result.
 */
public final class RequestCodes {
    public static final int ADD_RECIPIENT = 1;
}
