package com.google.firebase.q;

/**
 * Stand-in for the Firebase library-version value (library not served under this name): an SDK's
 * name and version, as the components of h_2 publish them.
 */
public final class f_2 {
    private final String a_4;
    private final String b;

    private f_2(String name, String version) {
        this.a_4 = name;
        this.b = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }
}
