/*
 * Robolectric tests of CallbackDispatcher, a Consumer built from an integer code, a target and an
 * argument, whose accept(value) runs the behaviour that the code selects. Each test covers one
 * group of codes (registration of presenter and video factories, loader results, viewability and
 * beacon tracking, in-app browser, timers, VAST parsing, MRAID and resizing) and checks the fields
 * and callbacks of the SDK objects it touched. Log lines from the recording logger and listener
 * calls all go to the shared heard list in order, so one assertion checks both what happened and
 * when.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.iab.omid.library.smaato.adsession.AdEvents;
import com.iab.omid.library.smaato.adsession.media.Position;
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
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.openmeasurement.ViewabilityVerificationResource;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.notifier.StandardTimer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface;
import com.smaato.sdk.richmedia.ad.b_2;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidDataProvider;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.mraid.presenter.OrientationApplier;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.s_2;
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
import interstitial.InterstitialCsmPresenter;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rewarded.RewardedCsmPresenter;
import timer.HandlerTimer;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
  /**
   * Ordered record of log lines and listener calls, cleared by tests between phases.
   */
  final List<Object> heard = new ArrayList<>();

  /**
   * Records each log call as "DOMAIN message", with the throwable's message placed in between for
   * the throwable variant.
   */
  final Logger logger = new Logger() {
    @Override public void debug(LogDomain d, String f, Object... a) { heard.add(d + " " + String.format(f, a)); }
    @Override public void error(LogDomain d, String f, Object... a) { heard.add(d + " " + String.format(f, a)); }
    @Override public void error(LogDomain d, Throwable t, String f, Object... a) { heard.add(d + " " + t.getMessage() + " " + String.format(f, a)); }
  };

  /**
   * A fresh dispatcher for each call, so no state carries over between dispatches.
   */
  static void dispatch(int type, Object target, Object argument, Object value) {
    new CallbackDispatcher(type, target, argument).accept(value);
  }

  @Test
  public void registrationCodesRegisterPresenterAndVideoFactories() {
    AdPresenterNameShaper shaper = new AdPresenterNameShaper();
    DiRegistry registry = new DiRegistry();
    BannerCsmModuleInterface banner = new BannerCsmModuleInterface();
    InterstitialCsmModuleInterface interstitial = new InterstitialCsmModuleInterface();
    RewardedCsmModuleInterface rewarded = new RewardedCsmModuleInterface();
    // Codes 0, 13 and 14 register the CSM presenter factory for banner, interstitial and rewarded
    // ads under shapeName(CSM, presenter type), and each factory keeps the module passed as the
    // target.
    dispatch(0, banner, shaper, registry);
    dispatch(13, interstitial, shaper, registry);
    dispatch(14, rewarded, shaper, registry);
    assertSame(banner, registry.get(shaper.shapeName(AdFormat.CSM, BannerAdPresenter.class), BannerCsmPresenter.class).module);
    assertSame(interstitial, registry.get(shaper.shapeName(AdFormat.CSM, InterstitialAdPresenter.class), InterstitialCsmPresenter.class).module);
    assertSame(rewarded, registry.get(shaper.shapeName(AdFormat.CSM, RewardedAdPresenter.class), RewardedCsmPresenter.class).module);

    VideoModuleInterface video = new VideoModuleInterface();
    // Code 22 registers both video creators under a null name and the shaper under the video
    // module's own DI name.
    dispatch(22, video, shaper, registry);
    assertNotNull(registry.get(null, VastErrorTrackerCreator.class));
    assertNotNull(registry.get(null, MediaFileResourceLoaderListenerCreator.class));
    assertSame(shaper, registry.get(video.moduleDiName(), AdPresenterNameShaper.class));

    DiRegistry untouched = new DiRegistry();
    // A null target throws, and the registry stays empty, so the failure comes before anything is
    // registered.
    assertThrows(NullPointerException.class, () -> dispatch(0, null, shaper, untouched));
    assertNull(untouched.get(shaper.shapeName(AdFormat.CSM, BannerAdPresenter.class), BannerCsmPresenter.class));
  }

  @Test
  public void loaderCodesReportLoadsAndErrors() {
    BannerViewLoader bannerLoader = new BannerViewLoader();
    bannerLoader.u = heard::add;
    AdPresenter presenter = new AdPresenter() {};
    // Code 2 reports the loader only when the value is the same presenter as the argument; the
    // second call, with a different presenter, reports nothing.
    dispatch(2, bannerLoader, presenter, presenter);
    dispatch(2, bannerLoader, presenter, new AdPresenter() {});
    assertEquals(List.of(bannerLoader), heard);

    AdLoader loader = new AdLoader();
    List<Object> events = new ArrayList<>();
    AdLoader.Listener listener = new AdLoader.Listener() {
      @Override public void onAdLoadSuccess(AdLoader l, AdPresenter p) { events.addAll(Arrays.asList(l, p)); }
      @Override public void onAdLoadError(AdLoader l, AdLoaderException e) { events.addAll(Arrays.asList(l, e.getErrorType(), e.getCause())); }
    };
    Exception internal = new Exception("internal");
    AdRequestMapper.b_2 mapping = new AdRequestMapper.b_2("mapping");
    // Code 3 reports an INTERNAL error caused by the exception, code 4 a CONFIGURATION_ERROR
    // caused by the mapping exception, and code 5, given a c_2 wrapping the loader, reports a
    // success with the presenter.
    dispatch(3, loader, internal, listener);
    dispatch(4, loader, mapping, listener);
    dispatch(5, new AdLoader.c_2(loader), presenter, listener);
    assertEquals(List.of(loader, AdLoader.Error.INTERNAL, internal, loader, AdLoader.Error.CONFIGURATION_ERROR, mapping,
        loader, presenter), events);

    EventListener eventListener = new EventListener() {
      @Override public void onAdError(InterstitialAd a, InterstitialError e) { events.addAll(Arrays.asList(a, e)); }
      @Override public void onAdLoaded(InterstitialAd a) { events.add(a); }
      @Override public void onAdFailedToLoad(InterstitialRequestError e) { }
      @Override public void onAdOpened(InterstitialAd a) { }
      @Override public void onAdClosed(InterstitialAd a) { }
      @Override public void onAdClicked(InterstitialAd a) { }
      @Override public void onAdImpression(InterstitialAd a) { }
      @Override public void onAdTTLExpired(InterstitialAd a) { }
    };
    Interstitial.loadAd("space", eventListener, null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The loader section left eight entries (3 + 3 + 2), so the loaded interstitial ad is at index
    // 8.
    InterstitialAd ad = (InterstitialAd) events.get(8);
    // Code 12 passes the ad and the error to the listener's onAdError.
    dispatch(12, ad, InterstitialError.NO_AD_AVAILABLE, eventListener);
    assertEquals(List.of(ad, ad, InterstitialError.NO_AD_AVAILABLE), events.subList(8, 11));
  }

  @Test
  public void trackingCodesSendEventsAndLogBeaconFailures() {
    OMVideoViewabilityTracker video = new OMVideoViewabilityTracker();
    video.adEvents = new AdEvents();
    // Code 8 with a skippable prop reports the load with skip offset 5, autoplay on and STANDALONE
    // position.
    dispatch(8, video, new VideoProps(true, 5f), null);
    assertEquals(Arrays.asList(true, 5f, true, Position.STANDALONE), Arrays.asList(video.adEvents.loadedProperties.isSkippable,
        video.adEvents.loadedProperties.skipOffset, video.adEvents.loadedProperties.isAutoPlay, video.adEvents.loadedProperties.position));
    // A non-skippable prop leaves the skip offset null.
    dispatch(8, video, new VideoProps(false, 5f), null);
    assertFalse(video.adEvents.loadedProperties.isSkippable);
    assertNull(video.adEvents.loadedProperties.skipOffset);
    video.adEvents = null;
    // With no AdEvents the call must return without throwing.
    dispatch(8, video, new VideoProps(true, 5f), null);

    b_2 presenter = new b_2();
    OMWebViewViewabilityTracker web = new OMWebViewViewabilityTracker();
    // Code 15 calls the listener with the presenter while the tracker's impressions is still 0,
    // and it is 1 afterwards, so the listener runs before the impression is tracked.
    dispatch(15, presenter, web, (InterstitialAdPresenter.Listener) p -> heard.addAll(Arrays.asList(p, web.impressions)));
    assertEquals(List.of(presenter, 0), heard);
    assertEquals(1, web.impressions);

    heard.clear();
    VastBeaconTracker tracker = new VastBeaconTracker(logger);
    // Each of the codes 1, -1 and 99 logs exactly one line through the tracker's logger.
    for (int code : new int[] {1, -1, 99}) {
      dispatch(code, tracker, VastBeaconEvent.IMPRESSION, new Exception("boom"));
    }
    assertEquals(3, heard.size());
    assertEquals("VAST boom Tracking Vast beacon failed with exception: IMPRESSION", heard.get(2));
  }

  @Test
  public void browserCodesRedirectAndReportErrors() {
    a_2 browser = new a_2();
    browser.a = logger;
    browser.b = new BrowserModel();
    browser.b.c = new WebView(RuntimeEnvironment.getApplication());
    String url = "http://127.0.0.1/page.html";
    // Code 6 stores the URL in the model's e and loads it into the WebView.
    dispatch(6, new a_2$a(browser), url, null);
    assertEquals(url, browser.b.e);
    assertEquals(url, shadowOf(browser.b.c).getLastLoadedUrl());
    // A null URL throws with this message and leaves the stored URL unchanged.
    NullPointerException e = assertThrows(NullPointerException.class, () -> dispatch(6, new a_2$a(browser), null, null));
    assertEquals("Parameter url cannot be null for BrowserModel::load", e.getMessage());
    assertEquals(url, browser.b.e);

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    dispatch(7, new a_2$a(browser), intent, (BrowserView) heard::add);
    // The second line shows that the null call logged its redirect before throwing; code 7 logs
    // the external redirect and then hands the intent to the BrowserView.
    assertEquals(List.of("BROWSER Redirecting to other url: " + url, "BROWSER Redirecting to other url: null",
        "BROWSER Redirecting to the external app: " + intent, intent), heard);

    WebResourceError error = new WebResourceError() {
      @Override public int getErrorCode() { return -2; }
      @Override public CharSequence getDescription() { return "host lookup"; }
    };
    // Every method of this proxy returns the URL, so the request's getUrl yields it.
    WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    // Code 11 passes the error code, description and request URL to the callback, whose line lands
    // at index 4 after the four earlier entries.
    dispatch(11, error, request, (BaseWebViewClient.WebViewClientCallback) (c, d, u) -> heard.add(c + " " + d + " " + u));
    assertEquals("-2 host lookup " + url, heard.get(4));
  }

  @Test
  public void timerCodesDropThePendingTask() {
    AtomicInteger runs = new AtomicInteger();
    Handler handler = new Handler(Looper.getMainLooper());
    HandlerTimer handlerTimer = new HandlerTimer();
    StandardTimer standardTimer = new StandardTimer();
    handlerTimer.task = runs::incrementAndGet;
    standardTimer.c = runs::incrementAndGet;
    handler.postDelayed(handlerTimer.task, 1000);
    handler.postDelayed(standardTimer.c, 1000);
    // Codes 9 and 10 remove the posted task from the handler and null the field; both tasks were
    // posted for 1000 ms, so running two seconds with zero runs proves they were removed.
    dispatch(9, handlerTimer, handler, handlerTimer.task);
    dispatch(10, standardTimer, handler, standardTimer.c);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(handlerTimer.task);
    assertNull(standardTimer.c);
    assertEquals(0, runs.get());
  }

  @Test
  public void parserCodesCollectResourcesAndErrors() {
    HashMap<String, List<ViewabilityVerificationResource>> byFramework = new HashMap<>();
    Verification verification = new Verification("vendor", "params");
    JavaScriptResource script = new JavaScriptResource("omid", "http://127.0.0.1/v.js", true);
    // Code 21 groups resources by API framework; the same script is dispatched twice, so "omid"
    // holds two entries and index 1 exists.
    dispatch(21, byFramework, verification, script);
    dispatch(21, byFramework, verification, script);
    dispatch(21, byFramework, verification, new JavaScriptResource(null, "u", false));
    ViewabilityVerificationResource resource = byFramework.get("omid").get(1);
    assertEquals(Arrays.asList("vendor", "http://127.0.0.1/v.js", "omid", "params", true), Arrays.asList(resource.vendor,
        resource.uri, resource.apiFramework, resource.verificationParameters, resource.browserOptional));
    // A script with no framework goes under the null key.
    assertEquals(1, byFramework.get(null).size());

    List<ParseError> errors = new ArrayList<>();
    Exception cause = new Exception("cause");
    // Code 23 wraps the cause in a message naming the child and parent elements, code 24 keeps the
    // cause as is under the name "Ad", and code 25 wraps it with a message naming the value.
    dispatch(23, new ArrayXmlClassParser("Creatives", "Creative"), errors, cause);
    dispatch(24, "Ad", cause, (Consumer<ParseError>) errors::add);
    dispatch(25, new VastBeaconParser("UniversalAdId"), errors, cause);
    assertEquals(List.of("Creatives", "Ad", "UniversalAdId"), errors.stream().map(p -> p.name).toList());
    assertEquals("Unable to parse Creative elements in Creatives", errors.get(0).exception.getMessage());
    assertSame(cause, errors.get(1).exception);
    assertEquals("Unable to parse UniversalAdId value", errors.get(2).exception.getMessage());
    assertSame(cause, errors.get(2).exception.getCause());

    errors.clear();
    ParseError parseError = ParseError.buildFrom("Verification", cause);
    Verification.Builder builder = new Verification.Builder();
    ViewableImpression impression = new ViewableImpression();
    // Code 26 sets viewableImpression from the result and adds its errors to the list.
    dispatch(26, builder, errors, new ParseResult(impression, List.of(parseError)));
    assertSame(impression, builder.viewableImpression);
    // A null value overwrites the earlier impression, and null errors add nothing and do not
    // throw.
    dispatch(26, builder, errors, new ParseResult(null, null));
    assertNull(builder.viewableImpression);
    List<JavaScriptResource> scripts = new ArrayList<>();
    // Code 27 appends the value even when it is null, and adds errors the same way.
    dispatch(27, scripts, errors, new ParseResult(script, List.of(parseError)));
    dispatch(27, scripts, errors, new ParseResult(null, null));
    assertEquals(Arrays.asList(script, null), scripts);
    assertEquals(List.of(parseError, parseError), errors);
  }

  @Test
  public void mraidCodesForwardOrientationResizeParamsAndUrls() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MraidPresenterImpl presenter = new MraidPresenterImpl();
    presenter.i = new OrientationApplier();
    presenter.e = new MraidDataProvider();
    presenter.e.expandProperties = "expand";
    // Code 16 applies the requested orientation to the content view's activity.
    dispatch(16, new MraidPresenterImpl$a(presenter), new MraidOrientationProperties(false,
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE), new RichMediaAdContentView(activity));
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

    Rect resize = new Rect(0, 0, 10, 10);
    Rect max = new Rect(0, 0, 20, 20);
    // Code 17 wraps the resize and max rects in ResizeParams for the consumer; code 18 passes the
    // URL with the data provider's expandProperties.
    dispatch(17, resize, max, (Consumer<ResizeParams>) p -> heard.addAll(Arrays.asList(p.resizeRectInPx, p.maxSizeRectInPx)));
    dispatch(18, new MraidPresenterImpl$a(presenter), "mraid://expand", (BiConsumer<String, Object>) (u, p) -> heard.addAll(Arrays.asList(u, p)));
    RichMediaWebView webView = new RichMediaWebView();
    // Code 20 passes the URL together with the web view's f flag, which is true here.
    webView.f = true;
    dispatch(20, new s_2(webView), "mraid://close", (RichMediaWebView.Callback) (u, c) -> heard.addAll(Arrays.asList(u, c)));
    assertEquals(Arrays.asList(resize, max, "mraid://expand", "expand", "mraid://close", true), heard);
  }

  /**
   * Builds a content view around the given content, logging to heard and recording resize results
   * as "resized" or "failed reason".
   */
  RichMediaAdContentView contentView(View content) {
    RichMediaAdContentView view = new RichMediaAdContentView(content.getContext());
    view.b = logger;
    view.h = content;
    view.callback = new RichMediaAdContentView.Callback() {
      @Override public void onAdResized(RichMediaAdContentView v) { heard.add("resized"); }
      @Override public void onAdResizeFailed(RichMediaAdContentView v, String reason) { heard.add("failed " + reason); }
    };
    return view;
  }

  @Test
  public void resizeCodeMovesContentIntoClosableViewOrRejects() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout frame = new FrameLayout(activity);
    activity.setContentView(frame);
    View content = new View(activity);
    frame.addView(content);
    RichMediaAdContentView view = contentView(content);
    RichMediaWebView webView = new RichMediaWebView();
    webView.f = true;
    // Resize rect (20,40)-(320,290) becomes 300 by 250 at margins 20 and 40; code 19 clears the
    // web view's f, moves the content into the manager's container and attaches that container to
    // the root view.
    dispatch(19, view, webView, new ResizeParams(new Rect(20, 40, 320, 290), new Rect(0, 0, 1080, 1920)));
    assertFalse(webView.f);
    ResizeManager manager = view.i;
    assertSame(manager.d.b, content.getParent());
    assertSame(frame.getRootView(), manager.d.getParent());
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) manager.d.getLayoutParams();
    assertEquals(List.of(300, 250, 20, 40), List.of(params.width, params.height, params.leftMargin, params.topMargin));
    manager.d.getViewTreeObserver().dispatchOnPreDraw();
    // The resized callback waits for the container's pre-draw pass.
    assertEquals(List.of("resized"), heard);

    // A second resize reuses the same manager and updates the width to 100, but the max rect stays
    // the first 1080 by 1920.
    dispatch(19, view, webView, new ResizeParams(new Rect(0, 0, 100, 80), new Rect(0, 0, 500, 500)));
    assertSame(manager, view.i);
    assertEquals(new Rect(0, 0, 1080, 1920), manager.b);
    assertEquals(100, manager.d.getLayoutParams().width);

    heard.clear();
    View other = new View(activity);
    frame.addView(other);
    RichMediaAdContentView outside = contentView(other);
    // The rect reaches x 400 while the max is 300 wide, so the resize is rejected, the content
    // stays in its frame and the container is never attached.
    dispatch(19, outside, webView, new ResizeParams(new Rect(100, 0, 400, 250), new Rect(0, 0, 300, 250)));
    assertSame(frame, other.getParent());
    assertNull(outside.i.d.getParent());
    RichMediaAdContentView detached = contentView(new View(activity));
    // A content view with no parent has no root view to resize into.
    dispatch(19, detached, webView, new ResizeParams(new Rect(0, 0, 100, 100), new Rect(0, 0, 300, 250)));
    String close = "The close region cannot appear within the maximum allowed size";
    String root = "Cannot find a root view for a resizable-view";
    // Each failure is logged first and then reported through the callback.
    assertEquals(List.of("RICH_MEDIA " + close, "failed " + close, "RICH_MEDIA " + root, "failed " + root), heard);
  }
}
