// Stand-in for the Smaato SDK browser presenter (com.smaato.sdk.core.browser.a_2).
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.log.Logger;

public class a_2 {
    public Logger a;
    public BrowserModel b;
}
