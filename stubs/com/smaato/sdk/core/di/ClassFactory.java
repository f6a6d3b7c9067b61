// Stand-in for the Smaato SDK DI ClassFactory (com.smaato.sdk.core.di.ClassFactory).
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get();
}
