// Stand-in for the Smaato SDK's reactive Flow base class (com.smaato.sdk.core.flow.Flow).
package com.smaato.sdk.core.flow;

public abstract class Flow<T> {

    /** Subscribes the subscriber: the flow calls its onSubscribe and then serves its demand. */
    public abstract void a(Subscriber<? super T> subscriber);
}
