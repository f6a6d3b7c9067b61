// Stand-in for the Smaato SDK VAST ViewableImpression (com.smaato.sdk.video.vast.model.ViewableImpression).
package com.smaato.sdk.video.vast.model;

public class ViewableImpression {
}
