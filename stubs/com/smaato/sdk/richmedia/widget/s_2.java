// Stand-in for the Smaato SDK MRAID url handler of RichMediaWebView (com.smaato.sdk.richmedia.widget.s_2).
package com.smaato.sdk.richmedia.widget;

public class s_2 {
    public final RichMediaWebView a;

    public s_2(RichMediaWebView webView) {
        this.a = webView;
    }
}
