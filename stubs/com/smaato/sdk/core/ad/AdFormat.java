// Stand-in for the Smaato SDK AdFormat (com.smaato.sdk.core.ad.AdFormat).
package com.smaato.sdk.core.ad;

public enum AdFormat {
    CSM
}
