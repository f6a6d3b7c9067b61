// Stand-in for the Smaato SDK MraidPresenterImpl callback (com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a).
package com.smaato.sdk.richmedia.mraid.presenter;

public class MraidPresenterImpl$a {
    public final MraidPresenterImpl this$0;

    public MraidPresenterImpl$a(MraidPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
