package com.google.firebase.components;

/**
 * Stand-in for the Firebase component factory (its obfuscated name is never written in the code):
 * creates a component's instance from the container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
