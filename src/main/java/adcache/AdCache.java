package adcache;

import java.util.List;

/**
 * The rewarded ads ready to show. It stays null until the first rewarded load completes; a loaded
 * adunits.RewardedAd adds itself and leaves when it is shown.
 */
public final class AdCache {
    public static List<Object> loadedAds;
}
