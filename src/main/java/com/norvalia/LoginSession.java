package com.norvalia;

/**
 * The current login: set by the login screen, cleared (null) at logout.
 */
public class LoginSession {

    public static LoginSession current;
}
