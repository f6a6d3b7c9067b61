// Stand-in for Google Mobile Ads SDK: LoadAdError.
package com.google.android.gms.ads;

public final class LoadAdError {
}
