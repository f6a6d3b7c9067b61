/*
 * Turns a target and an argument, fixed at construction, into a one-argument callback: when accept
 * receives the third value, the integer type chooses how all three are cast and what is done with
 * them. The cases register CSM and video presenter factories into a DiRegistry, pass load results
 * and errors to AdLoader listeners, handle browser redirects, send Open Measurement events, cancel
 * handler timers, drive MRAID orientation, expand and resize, and gather VAST verification
 * resources and parse errors. The dispatcher keeps no state between calls, so each effect lands on
 * the target, the argument or the value passed in. Any type without its own case, including 1 and
 * anything above 27, reaches the default branch, which expects a VastBeaconTracker and a
 * VastBeaconEvent; other objects there throw ClassCastException.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import com.iab.omid.library.smaato.adsession.AdEvents;
import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.iab.omid.library.smaato.adsession.media.Position;
import com.iab.omid.library.smaato.adsession.media.VastProperties;
import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.ad.AdRequestMapper;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.openmeasurement.ViewabilityVerificationResource;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.ViewUtils;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.notifier.StandardTimer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface;
import com.smaato.sdk.richmedia.mraid.Views;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.s_2;
import com.smaato.sdk.video.ad.DiVideoAdLayer;
import com.smaato.sdk.video.ad.MediaFileResourceLoaderListenerCreator;
import com.smaato.sdk.video.ad.VastErrorTrackerCreator;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import action.ErrorMessageAction;
import banner.BannerLoaderAction;
import collect.ErrorCollector;
import factory.DiFactory;
import interstitial.InterstitialCsmPresenter;
import interstitial.InterstitialCsmPresenterFactory;
import parsing.ParseErrors;
import rewarded.RewardedCsmPresenter;
import rewarded.RewardedCsmPresenterFactory;
import timer.HandlerTimer;

/**
 * Consumer whose action is chosen by {@code type}, applied to the stored target and argument.
 */
public final class CallbackDispatcher implements Consumer {

    /**
     * Chooses the switch branch in accept and so fixes the runtime classes that target, argument
     * and value must have.
     */
    public final int type;

    /**
     * First captured object, cast per case to the receiver of the action, such as a module,
     * loader, timer or view.
     */
    public final Object target;

    /**
     * Second captured object, cast per case to the data the action needs, such as a name shaper,
     * URL, exception or error list.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a type that does not match the stored
     * objects only fails later, in accept, as a ClassCastException.
     */
    public CallbackDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // Every case casts before acting, so a mismatch throws before any side effect; the
        // branches that finish with return instead of break simply leave accept early.
        switch (this.type) {
            case 0:
                BannerCsmModuleInterface bannerCsmModuleInterface = (BannerCsmModuleInterface) this.target;
                AdPresenterNameShaper adPresenterNameShaper = (AdPresenterNameShaper) this.argument;
                DiRegistry diRegistry = (DiRegistry) value;
                // Calling getClass on a null module throws NullPointerException here, before
                // anything is registered.
                bannerCsmModuleInterface.getClass();
                // The factory is keyed by the name shaped from AdFormat.CSM and the banner
                // presenter interface, and it is built with the module and selector 0.
                diRegistry.registerFactory(adPresenterNameShaper.shapeName(AdFormat.CSM, BannerAdPresenter.class), BannerCsmPresenter.class, new BannerCsmPresenterFactory(bannerCsmModuleInterface, 0));
                break;
            case 2:
                BannerViewLoader bannerViewLoader = (BannerViewLoader) this.target;
                AdPresenter adPresenter = (AdPresenter) this.argument;
                AdPresenter receivedPresenter = (AdPresenter) value;
                // Identity comparison: the loader action runs only when the delivered presenter is
                // the very object captured, and then only if field u is non-null.
                if (receivedPresenter == adPresenter) {
                    Objects.onNotNull(bannerViewLoader.u, new BannerLoaderAction(bannerViewLoader, 1));
                    break;
                } else {
                    // A different presenter leaves no effect apart from the null check on the
                    // loader.
                    bannerViewLoader.getClass();
                    break;
                }
            case 3:
                AdLoader adLoader = (AdLoader) this.target;
                Exception exception = (Exception) this.argument;
                AdLoader.Listener listener = (AdLoader.Listener) value;
                adLoader.getClass();
                // Any exception captured for this case reaches the listener wrapped as an INTERNAL
                // load error.
                listener.onAdLoadError(adLoader, new AdLoaderException(AdLoader.Error.INTERNAL, exception));
                break;
            case 4:
                AdLoader mappingLoader = (AdLoader) this.target;
                AdRequestMapper.b_2 mappingException = (AdRequestMapper.b_2) this.argument;
                AdLoader.Listener mappingListener = (AdLoader.Listener) value;
                mappingLoader.getClass();
                // Request-mapping failures are reported as CONFIGURATION_ERROR, which keeps them
                // apart from the INTERNAL errors of case 3.
                mappingListener.onAdLoadError(mappingLoader, new AdLoaderException(AdLoader.Error.CONFIGURATION_ERROR, mappingException));
                break;
            case 5:
                AdLoader.c_2 loaderCallback = (AdLoader.c_2) this.target;
                AdPresenter loadedPresenter = (AdPresenter) this.argument;
                ((AdLoader.Listener) value).onAdLoadSuccess(loaderCallback.this$0, loadedPresenter);
                break;
            case 6:
                a_2$a browserCallback = (a_2$a) this.target;
                String redirectUrl = (String) this.argument;
                BrowserView browserView = (BrowserView) value;
                browserCallback.this$0.a.debug(LogDomain.BROWSER, "Redirecting to other url: %s", redirectUrl);
                BrowserModel browserModel = browserCallback.this$0.b;
                browserModel.getClass();
                // A null URL fails here with the given message, before the model is changed.
                Objects.requireNonNull(redirectUrl, "Parameter url cannot be null for BrowserModel::load");
                // The URL is stored on the model before loading starts, so the model holds the new
                // address even if the load below fails.
                browserModel.e = redirectUrl;
                // If the model has no web view attached yet, requireNonNull throws instead of
                // loading.
                Objects.requireNonNull(browserModel.c).loadUrl(redirectUrl);
                break;
            case 7:
                a_2$a externalAppCallback = (a_2$a) this.target;
                Intent intent = (Intent) this.argument;
                BrowserView externalBrowserView = (BrowserView) value;
                externalAppCallback.this$0.a.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
                // The intent is logged first and then handed to the delivered view, not to the one
                // captured in the callback.
                externalBrowserView.redirectToExternalApp(intent);
                break;
            case 8:
                OMVideoViewabilityTracker oMVideoViewabilityTracker = (OMVideoViewabilityTracker) this.target;
                VideoProps videoProps = (VideoProps) this.argument;
                MediaEvents mediaEvents = (MediaEvents) value;
                oMVideoViewabilityTracker.getClass();
                VastProperties vastProperties;
                // Skippable media carry their skip offset; both branches mark the media as
                // auto-play and standalone.
                if (videoProps.isSkippable) {
                    vastProperties = VastProperties.createVastPropertiesForSkippableMedia(videoProps.skipOffset, true, Position.STANDALONE);
                } else {
                    vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
                }
                AdEvents adEvents = oMVideoViewabilityTracker.adEvents;
                // Without an AdEvents instance the computed properties are dropped and no loaded
                // event is sent.
                if (adEvents != null) {
                    adEvents.loaded(vastProperties);
                    break;
                }
                break;
            case 9:
                HandlerTimer handlerTimer = (HandlerTimer) this.target;
                Handler handler = (Handler) this.argument;
                Runnable runnable = (Runnable) value;
                handlerTimer.getClass();
                // The pending runnable is removed before the task reference is cleared, so the
                // timer never counts as idle while a post is still queued.
                handler.removeCallbacks(runnable);
                handlerTimer.task = null;
                break;
            case 10:
                StandardTimer standardTimer = (StandardTimer) this.target;
                Handler timerHandler = (Handler) this.argument;
                Runnable timerRunnable = (Runnable) value;
                standardTimer.getClass();
                // Same cancel-then-clear order as case 9, applied to StandardTimer field c.
                timerHandler.removeCallbacks(timerRunnable);
                standardTimer.c = null;
                break;
            case 11:
                // Everything is delegated to the static helper, with the stored error and request
                // and the delivered callback.
                BaseWebViewClient.a((WebResourceError) this.target, (WebResourceRequest) this.argument, (BaseWebViewClient.WebViewClientCallback) value);
                break;
            case 12:
                InterstitialAd interstitialAd = (InterstitialAd) this.target;
                InterstitialError interstitialError = (InterstitialError) this.argument;
                ((EventListener) value).onAdError(interstitialAd, interstitialError);
                break;
            case 13:
                InterstitialCsmModuleInterface interstitialCsmModuleInterface = (InterstitialCsmModuleInterface) this.target;
                AdPresenterNameShaper interstitialNameShaper = (AdPresenterNameShaper) this.argument;
                DiRegistry interstitialRegistry = (DiRegistry) value;
                interstitialCsmModuleInterface.getClass();
                // Same registration as case 0 with the interstitial presenter key; the factory is
                // built with selector 0.
                interstitialRegistry.registerFactory(interstitialNameShaper.shapeName(AdFormat.CSM, InterstitialAdPresenter.class), InterstitialCsmPresenter.class, new InterstitialCsmPresenterFactory(interstitialCsmModuleInterface, 0));
                break;
            case 14:
                RewardedCsmModuleInterface rewardedCsmModuleInterface = (RewardedCsmModuleInterface) this.target;
                AdPresenterNameShaper rewardedNameShaper = (AdPresenterNameShaper) this.argument;
                DiRegistry rewardedRegistry = (DiRegistry) value;
                rewardedCsmModuleInterface.getClass();
                // Same registration as case 0 with the rewarded presenter key; this factory is
                // built with selector 1.
                rewardedRegistry.registerFactory(rewardedNameShaper.shapeName(AdFormat.CSM, RewardedAdPresenter.class), RewardedCsmPresenter.class, new RewardedCsmPresenterFactory(rewardedCsmModuleInterface, 1));
                break;
            case 15:
                com.smaato.sdk.richmedia.ad.b_2 interstitialPresenter = (com.smaato.sdk.richmedia.ad.b_2) this.target;
                OMWebViewViewabilityTracker oMWebViewViewabilityTracker = (OMWebViewViewabilityTracker) this.argument;
                InterstitialAdPresenter.Listener impressionListener = (InterstitialAdPresenter.Listener) value;
                interstitialPresenter.getClass();
                // The listener hears of the impression before it is reported to Open Measurement.
                impressionListener.onAdImpressed(interstitialPresenter);
                oMWebViewViewabilityTracker.trackImpression();
                break;
            case 16:
                MraidPresenterImpl$a orientationCallback = (MraidPresenterImpl$a) this.target;
                MraidOrientationProperties mraidOrientationProperties = (MraidOrientationProperties) this.argument;
                // The orientation properties are applied using the context of the delivered
                // content view.
                orientationCallback.this$0.i.a(((RichMediaAdContentView) value).getContext(), mraidOrientationProperties);
                break;
            case 17:
                Rect rect = (Rect) this.target;
                ((Consumer) value).accept(new ResizeParams(rect, (Rect) this.argument));
                break;
            case 18:
                MraidPresenterImpl$a expandCallback = (MraidPresenterImpl$a) this.target;
                String expandUrl = (String) this.argument;
                ((BiConsumer) value).accept(expandUrl, expandCallback.this$0.e.getExpandProperties());
                break;
            case 19:
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) this.target;
                RichMediaWebView richMediaWebView = (RichMediaWebView) this.argument;
                ResizeParams resizeParams = (ResizeParams) value;
                int i = RichMediaAdContentView.l;
                richMediaAdContentView.getClass();
                // The clicked flag is reset before any check, so it stays cleared even when the
                // resize is rejected below.
                richMediaWebView.resetClickedFlag();
                // The ResizeManager is created once, on the first resize; it keeps the max-size
                // rectangle of that first call, and later calls reuse it and ignore their own
                // maxSizeRectInPx.
                if (richMediaAdContentView.i == null) {
                    richMediaAdContentView.i = new ResizeManager(richMediaAdContentView.b, richMediaAdContentView.h, resizeParams.maxSizeRectInPx);
                    richMediaAdContentView.i.e = new com.smaato.sdk.richmedia.widget.o_2(richMediaAdContentView);
                }
                ResizeManager resizeManager = richMediaAdContentView.i;
                Rect resizeRectInPx = resizeParams.resizeRectInPx;
                View rootView = ViewUtils.getRootView(resizeManager.c);
                // Without a ViewGroup root there is nowhere to attach the closable view; the error
                // goes to the manager's callback, if set, and accept returns.
                if (!(rootView instanceof ViewGroup)) {
                    resizeManager.a.error(LogDomain.RICH_MEDIA, "Cannot find a root view for a resizable-view");
                    Objects.onNotNull(resizeManager.e, new ErrorMessageAction("Cannot find a root view for a resizable-view", 14));
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) rootView;
                ClosableView closableView = resizeManager.d;
                Rect maxSizeRect = resizeManager.b;
                closableView.getClass();
                Rect closeRegion = new Rect();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) closableView.c.getLayoutParams();
                // Places a box of the close button's width and height inside the resize rectangle
                // by its gravity; for example, TOP|RIGHT with a 50x50 button in (0,0,300,250)
                // gives (250,0,300,50).
                Gravity.apply(layoutParams.gravity, layoutParams.width, layoutParams.height, resizeRectInPx, closeRegion);
                // The whole close region must lie within the maximum size rectangle, or the resize
                // is rejected with an error and nothing is moved.
                if (!maxSizeRect.contains(closeRegion)) {
                    resizeManager.a.error(LogDomain.RICH_MEDIA, "The close region cannot appear within the maximum allowed size");
                    Objects.onNotNull(resizeManager.e, new ErrorMessageAction("The close region cannot appear within the maximum allowed size", 14));
                    return;
                }
                ClosableView closableView2 = resizeManager.d;
                // Attach the content to the closable view unless it is already shown with content
                if (closableView2.b.getChildCount() <= 0 || closableView2.getParent() == null) {
                    ViewUtils.removeFromParent(resizeManager.c);
                    // The content fills the closable view.
                    resizeManager.d.b.addView(resizeManager.c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    viewGroup.addView(resizeManager.d);
                }
                // The resize rectangle becomes size and margins; for example, (10,20,310,270)
                // gives width 300, height 250, top margin 20 and left margin 10.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) resizeManager.d.getLayoutParams();
                marginLayoutParams.width = resizeRectInPx.width();
                marginLayoutParams.height = resizeRectInPx.height();
                marginLayoutParams.topMargin = resizeRectInPx.top;
                marginLayoutParams.leftMargin = resizeRectInPx.left;
                resizeManager.d.setLayoutParams(marginLayoutParams);
                Views.addOnPreDrawListener(resizeManager.d, new com.smaato.sdk.richmedia.widget.g_2(resizeManager, 0));
                break;
            case 20:
                s_2 mraidHandler = (s_2) this.target;
                String mraidUrl = (String) this.argument;
                ((RichMediaWebView.Callback) value).handleMraidUrl(mraidUrl, mraidHandler.a.f);
                break;
            case 21:
                HashMap hashMap = (HashMap) this.target;
                Verification verification = (Verification) this.argument;
                JavaScriptResource javaScriptResource = (JavaScriptResource) value;
                // Resources are grouped by their apiFramework, with a list created the first time
                // a framework key appears.
                List list = (List) hashMap.get(javaScriptResource.apiFramework);
                if (list == null) {
                    list = new ArrayList();
                    hashMap.put(javaScriptResource.apiFramework, list);
                }
                // Vendor and parameters come from the verification and the rest from the resource;
                // duplicates are appended, not merged.
                list.add(new ViewabilityVerificationResource(verification.vendor, javaScriptResource.uri, javaScriptResource.apiFramework, verification.verificationParameters, javaScriptResource.browserOptional));
                break;
            case 22:
                VideoModuleInterface videoModuleInterface = (VideoModuleInterface) this.target;
                AdPresenterNameShaper videoNameShaper = (AdPresenterNameShaper) this.argument;
                DiRegistry videoRegistry = (DiRegistry) value;
                videoModuleInterface.getClass();
                // The two creator factories are registered first, then the registry built for this
                // module's DI name is merged in.
                videoRegistry.registerFactory(VastErrorTrackerCreator.class, new DiFactory(23));
                videoRegistry.registerFactory(MediaFileResourceLoaderListenerCreator.class, new DiFactory(24));
                videoRegistry.addFrom(DiVideoAdLayer.createRegistry(videoNameShaper, videoModuleInterface.moduleDiName()));
                break;
            case 23:
                ArrayXmlClassParser arrayXmlClassParser = (ArrayXmlClassParser) this.target;
                List parseErrors = (List) this.argument;
                // The failure becomes a ParseError whose message reads "Unable to parse <b>
                // elements in <a>" and whose cause is the delivered exception.
                parseErrors.add(ParseError.buildFrom(arrayXmlClassParser.a, new Exception(new StringBuilder("Unable to parse ").append(arrayXmlClassParser.b).append(" elements in ").append(arrayXmlClassParser.a).toString(), (Exception) value)));
                break;
            case 24:
                String elementName = (String) this.target;
                Exception parseException = (Exception) this.argument;
                ((Consumer) value).accept(ParseError.buildFrom(elementName, parseException));
                break;
            case 25:
                VastBeaconParser vastBeaconParser = (VastBeaconParser) this.target;
                List beaconErrors = (List) this.argument;
                // Records a parse failure of the UniversalAdId value in the captured error list.
                ParseErrors.addError("Unable to parse UniversalAdId value", (Exception) value, vastBeaconParser.a, beaconErrors);
                break;
            case 26:
                Verification.Builder builder = (Verification.Builder) this.target;
                List verificationErrors = (List) this.argument;
                ParseResult parseResult = (ParseResult) value;
                // The viewable impression is set from the result whatever its value; errors are
                // added to the list only when the result carries a non-null error list.
                builder.setViewableImpression((ViewableImpression) parseResult.value);
                Objects.onNotNull(parseResult.errors, new ErrorCollector(verificationErrors, 16));
                break;
            case 27:
                List javaScriptResources = (List) this.target;
                List resourceErrors = (List) this.argument;
                ParseResult resourceResult = (ParseResult) value;
                // The parsed resource is always appended, even if the result's value is null;
                // errors are collected as in case 26.
                javaScriptResources.add((JavaScriptResource) resourceResult.value);
                Objects.onNotNull(resourceResult.errors, new ErrorCollector(resourceErrors, 15));
                break;
            default:
                VastBeaconTracker vastBeaconTracker = (VastBeaconTracker) this.target;
                VastBeaconEvent vastBeaconEvent = (VastBeaconEvent) this.argument;
                // The beacon that failed is logged together with the delivered exception; nothing
                // is retried.
                vastBeaconTracker.a.error(LogDomain.VAST, (Exception) value, "Tracking Vast beacon failed with exception: %s", vastBeaconEvent);
                break;
        }
    }
}
