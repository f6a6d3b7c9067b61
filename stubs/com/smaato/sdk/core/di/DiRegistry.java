// Stand-in for the Smaato SDK DiRegistry (com.smaato.sdk.core.di.DiRegistry).
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Factories keyed by an optional name and the type they build. */
public class DiRegistry {
    private final Map<String, ClassFactory<?>> factories = new HashMap<>();

    private static String key(String name, Class<?> type) {
        return Objects.toString(name, "") + "/" + type.getName();
    }

    public <T> void registerFactory(String name, Class<T> type, ClassFactory<T> factory) {
        factories.put(key(name, type), factory);
    }

    public <T> void registerFactory(Class<T> type, ClassFactory<T> factory) {
        registerFactory(null, type, factory);
    }

    public void addFrom(DiRegistry other) {
        factories.putAll(other.factories);
    }

    /** Builds the named type through its factory, or returns null when none is registered. */
    public <T> T get(String name, Class<T> type) {
        ClassFactory<?> factory = factories.get(key(name, type));
        return factory == null ? null : type.cast(factory.get());
    }
}
