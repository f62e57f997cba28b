package com.norvalia;

/**
 * The logged-in user's level in the member hierarchy and the highest level, from the login reply
 * (USERLEVEL, MAXLEVEL).
 */
public class AppSettings {

    public static int userLevel;
    public static int maxUserLevel;
}
