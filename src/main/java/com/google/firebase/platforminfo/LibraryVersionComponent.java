/*
 * Builds container components that add a LibraryVersion name/value pair to the set of
 * LibraryVersion, either fixed when created or read from the app Context.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    /**
     * Component holding a fixed name/value pair, exposed as LibraryVersion.
     */
    public static Component<?> create(String name, String value) {
        return Component.intoSet(LibraryVersion.create(name, value), LibraryVersion.class);
    }

    public static Component<?> fromContext(final String name, final VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        // The extractor runs only when the container creates this component, on the Context the
        // container supplies.
        builder.factory(container -> LibraryVersion.create(name, extractor.extract(container.get(Context.class))));
        return builder.build();
    }
}
