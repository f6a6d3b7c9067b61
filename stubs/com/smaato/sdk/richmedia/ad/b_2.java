// Stand-in for the Smaato SDK rich-media interstitial presenter (com.smaato.sdk.richmedia.ad.b_2).
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

public class b_2 implements InterstitialAdPresenter {
}
