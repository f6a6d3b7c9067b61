// Stand-in for the Smaato SDK's flow Subscriber (com.smaato.sdk.core.flow.Subscriber).
package com.smaato.sdk.core.flow;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T item);

    void onError(Throwable error);

    void onComplete();
}
