// Stand-in for the StartApp SDK: adsbase.Ad, the base of every StartApp ad.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
