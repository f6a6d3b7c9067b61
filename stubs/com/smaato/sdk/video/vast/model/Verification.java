// Stand-in for the Smaato SDK VAST Verification (com.smaato.sdk.video.vast.model.Verification).
package com.smaato.sdk.video.vast.model;

public class Verification {
    public final String vendor;
    public final String verificationParameters;

    public Verification(String vendor, String verificationParameters) {
        this.vendor = vendor;
        this.verificationParameters = verificationParameters;
    }

    public static class Builder {
        public ViewableImpression viewableImpression;

        public Builder setViewableImpression(ViewableImpression viewableImpression) {
            this.viewableImpression = viewableImpression;
            return this;
        }
    }
}
