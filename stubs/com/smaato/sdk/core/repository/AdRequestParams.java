// Stand-in for the Smaato SDK: core.repository.AdRequestParams and its Builder.
package com.smaato.sdk.core.repository;

public final class AdRequestParams {
    private AdRequestParams() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
