// Stand-in for the Smaato SDK AdPresenter (com.smaato.sdk.core.ad.AdPresenter).
package com.smaato.sdk.core.ad;

public interface AdPresenter {
}
