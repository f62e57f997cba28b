package com.androidnetworking.common;

/**
 * Stand-in for the Fast Android Networking library's request priority (only the constant the app
 * uses). Requests are sent in the order they are made.
 */
public enum Priority {
    HIGH
}
