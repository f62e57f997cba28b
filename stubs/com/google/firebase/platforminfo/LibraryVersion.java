package com.google.firebase.platforminfo;

/**
 * Stand-in for firebase-common's LibraryVersion (firebase-common also holds
 * LibraryVersionComponent): an SDK's name and version, as LibraryVersionComponent publishes them.
 */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    private LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion(libraryName, version);
    }
}
