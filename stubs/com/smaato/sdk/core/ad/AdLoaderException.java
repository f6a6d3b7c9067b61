// Stand-in for the Smaato SDK AdLoaderException (com.smaato.sdk.core.ad.AdLoaderException).
package com.smaato.sdk.core.ad;

public class AdLoaderException extends Exception {
    private final AdLoader.Error errorType;

    public AdLoaderException(AdLoader.Error errorType, Exception cause) {
        super(cause);
        this.errorType = errorType;
    }

    public AdLoader.Error getErrorType() {
        return errorType;
    }
}
