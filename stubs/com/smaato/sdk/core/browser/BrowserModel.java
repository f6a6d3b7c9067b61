// Stand-in for the Smaato SDK BrowserModel (com.smaato.sdk.core.browser.BrowserModel).
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

public class BrowserModel {
    /** The web view pages are loaded in. */
    public WebView c;
    /** The url being loaded. */
    public String e;
}
