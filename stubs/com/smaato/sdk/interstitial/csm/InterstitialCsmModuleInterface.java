// Stand-in for the Smaato SDK interstitial CSM module (com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface).
package com.smaato.sdk.interstitial.csm;

public class InterstitialCsmModuleInterface {
}
