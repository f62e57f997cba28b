package com.google.firebase.components;

/**
 * Stand-in for a Firebase component dependency (library not served under this name): the type a
 * component needs from the container, either one instance or the set of all instances.
 */
public final class q {
    private final Class<?> a_4;
    private final boolean b;

    private q(Class<?> type, boolean set) {
        this.a_4 = type;
        this.b = set;
    }

    /** Needs one instance of the type. */
    public static q i(Class<?> type) {
        return new q(type, false);
    }

    /** Needs the set of all instances of the type. */
    public static q j(Class<?> type) {
        return new q(type, true);
    }
}
