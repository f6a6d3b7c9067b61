// Stand-in for the Smaato SDK AdLoader (com.smaato.sdk.core.ad.AdLoader).
package com.smaato.sdk.core.ad;

public class AdLoader {

    public interface Listener {
        void onAdLoadSuccess(AdLoader adLoader, AdPresenter adPresenter);

        void onAdLoadError(AdLoader adLoader, AdLoaderException exception);
    }

    public enum Error {
        INTERNAL, CONFIGURATION_ERROR
    }

    /** A load callback bound to its loader. */
    public static class c_2 {
        public final AdLoader this$0;

        public c_2(AdLoader adLoader) {
            this.this$0 = adLoader;
        }
    }
}
