package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Firebase component description (library not served under this name): the type a
 * component provides, the dependencies it needs, the factory that creates it, and whether it joins
 * the set of all components of its type.
 */
public final class d_2<T> {
    private final Class<T> a_4;
    private final Set<q> b;
    private final ComponentFactory<T> c;
    private final boolean d;

    private d_2(Class<T> type, Set<q> dependencies, ComponentFactory<T> factory, boolean intoSet) {
        this.a_4 = type;
        this.b = dependencies;
        this.c = factory;
        this.d = intoSet;
    }

    /** A builder for a plain component of the type. */
    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type, false);
    }

    /** A builder for a component that joins the set of its type. */
    public static <T> b_2<T> h(Class<T> type) {
        return new b_2<>(type, true);
    }

    /** A component that adds a fixed value to the set of its type. */
    public static <T> d_2<T> g(T value, Class<T> type) {
        return h(type).e(container -> value).d();
    }

    public static final class b_2<T> {
        private final Class<T> a_4;
        private final Set<q> b = new HashSet<>();
        private final boolean c;
        private ComponentFactory<T> d;

        private b_2(Class<T> type, boolean intoSet) {
            this.a_4 = type;
            this.c = intoSet;
        }

        public b_2<T> b(q dependency) {
            this.b.add(dependency);
            return this;
        }

        public b_2<T> e(ComponentFactory<T> factory) {
            this.d = factory;
            return this;
        }

        public d_2<T> d() {
            return new d_2<>(this.a_4, new HashSet<>(this.b), this.d, this.c);
        }
    }
}
