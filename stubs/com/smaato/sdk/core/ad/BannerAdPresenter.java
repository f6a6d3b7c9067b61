// Stand-in for the Smaato SDK BannerAdPresenter (com.smaato.sdk.core.ad.BannerAdPresenter).
package com.smaato.sdk.core.ad;

public interface BannerAdPresenter extends AdPresenter {
}
