// Stand-in for the Smaato SDK AdRequestMapper (com.smaato.sdk.core.ad.AdRequestMapper).
package com.smaato.sdk.core.ad;

public class AdRequestMapper {

    /** Thrown when an ad request cannot be mapped. */
    public static class b_2 extends Exception {
        public b_2(String message) {
            super(message);
        }
    }
}
