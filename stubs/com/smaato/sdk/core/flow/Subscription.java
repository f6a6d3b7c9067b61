// Stand-in for the Smaato SDK's flow Subscription (com.smaato.sdk.core.flow.Subscription).
package com.smaato.sdk.core.flow;

public interface Subscription {
    void request(long n);

    void cancel();
}
