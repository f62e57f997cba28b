package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for the Firebase component container (its obfuscated name is never written in the code):
 * what a component factory asks for its dependencies.
 */
public interface ComponentContainer {
    <T> T a(Class<T> type);

    <T> Set<T> c(Class<T> type);
}
