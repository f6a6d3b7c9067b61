// Stand-in for the Smaato SDK BrowserView (com.smaato.sdk.core.browser.BrowserView).
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    void redirectToExternalApp(Intent intent);
}
