// Stand-in for the Smaato SDK rewarded CSM module (com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface).
package com.smaato.sdk.rewarded.csm;

public class RewardedCsmModuleInterface {
}
