// Stand-in for the Smaato SDK functional BiConsumer (com.smaato.sdk.core.util.fi.BiConsumer).
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
