// Stand-in for the Smaato SDK banner CSM module (com.smaato.sdk.banner.csm.BannerCsmModuleInterface).
package com.smaato.sdk.banner.csm;

public class BannerCsmModuleInterface {
}
