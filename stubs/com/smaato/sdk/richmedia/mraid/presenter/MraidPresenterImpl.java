// Stand-in for the Smaato SDK MraidPresenterImpl (com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl).
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidDataProvider;

public class MraidPresenterImpl {
    public MraidDataProvider e;
    public OrientationApplier i;
}
