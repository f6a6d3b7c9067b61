// Stand-in for the Smaato SDK VAST JavaScriptResource (com.smaato.sdk.video.vast.model.JavaScriptResource).
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public final String apiFramework;
    public final String uri;
    public final boolean browserOptional;

    public JavaScriptResource(String apiFramework, String uri, boolean browserOptional) {
        this.apiFramework = apiFramework;
        this.uri = uri;
        this.browserOptional = browserOptional;
    }
}
