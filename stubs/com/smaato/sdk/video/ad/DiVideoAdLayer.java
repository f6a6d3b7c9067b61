// Stand-in for the Smaato SDK DiVideoAdLayer (com.smaato.sdk.video.ad.DiVideoAdLayer).
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiVideoAdLayer {
    private DiVideoAdLayer() {
    }

    /** The video layer's registry: it keeps the name shaper under the module's DI name. */
    public static DiRegistry createRegistry(AdPresenterNameShaper nameShaper, String moduleDiName) {
        DiRegistry registry = new DiRegistry();
        registry.registerFactory(moduleDiName, AdPresenterNameShaper.class, () -> nameShaper);
        return registry;
    }
}
