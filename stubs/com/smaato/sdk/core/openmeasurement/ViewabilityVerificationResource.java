// Stand-in for the Smaato SDK ViewabilityVerificationResource (com.smaato.sdk.core.openmeasurement.ViewabilityVerificationResource).
package com.smaato.sdk.core.openmeasurement;

public class ViewabilityVerificationResource {
    public final String vendor;
    public final String uri;
    public final String apiFramework;
    public final String verificationParameters;
    public final boolean browserOptional;

    public ViewabilityVerificationResource(String vendor, String uri, String apiFramework,
            String verificationParameters, boolean browserOptional) {
        this.vendor = vendor;
        this.uri = uri;
        this.apiFramework = apiFramework;
        this.verificationParameters = verificationParameters;
        this.browserOptional = browserOptional;
    }
}
