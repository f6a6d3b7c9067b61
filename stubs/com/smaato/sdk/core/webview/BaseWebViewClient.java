// Stand-in for the Smaato SDK BaseWebViewClient (com.smaato.sdk.core.webview.BaseWebViewClient).
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public class BaseWebViewClient {

    public interface WebViewClientCallback {
        void onGeneralError(int errorCode, String description, String url);
    }

    /** Reports a page load error, with the failing request's url, to the callback. */
    public static void a(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onGeneralError(error.getErrorCode(), String.valueOf(error.getDescription()),
                request.getUrl().toString());
    }
}
