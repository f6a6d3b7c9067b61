// Stand-in for the Smaato SDK RichMediaWebView (com.smaato.sdk.richmedia.widget.RichMediaWebView).
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {

    public interface Callback {
        void handleMraidUrl(String url, boolean clicked);
    }

    /** Whether the user has clicked the ad since the flag was last reset. */
    public boolean f;

    public void resetClickedFlag() {
        f = false;
    }
}
