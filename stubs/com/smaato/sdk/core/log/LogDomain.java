// Stand-in for the Smaato SDK LogDomain (com.smaato.sdk.core.log.LogDomain).
package com.smaato.sdk.core.log;

public enum LogDomain {
    BROWSER, RICH_MEDIA, VAST
}
