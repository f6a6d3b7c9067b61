/*
 * Runs the app's start screen. If a redirect is configured in AppConfig, onCreate opens that URL
 * and finishes; otherwise it checks connectivity, creates the notification channel, starts the
 * Play review and in-app update requests, asks for storage permission or shows an open-ad dialog,
 * then initializes and loads ads for the network named in AppConfig.adNetwork. The update manager
 * and the installStateListener field are shared by onCreate, which registers the listener, and
 * onDestroy, which unregisters it; a DOWNLOADED state leads to showUpdateSnackbar. The Start
 * button shows a one-second spinner, then opens MainActivityOld, requests an interstitial for the
 * same network and finishes this activity. The DMCA and privacy buttons open their screens and
 * also finish this one.
 */
package com.valtatro.frmncrftpe.ui;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdLoader2;
import mediation.AdInterstitialLoader;
import ads.AdNetworkLoader;
import ads.AdSdkInitializer;
import ads.AlienBannerListener;
import ads.AlienNativeListener;
import ads.FacebookNativeListener;
import ads.FallbackAdLoader;

import ads.AdManager;

import com.facebook.ads.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.MainActivityOld;

import config.AppConfig;

import data.AdItem;

import dialog.OpenAdDialog;

import java.util.ArrayList;

import listener.CloseDialogListener;
import listener.ReloadDialogListener;
import listener.RestartListener;
import listener.ReviewSuccessListener;
import listener.TaskCompleteListener;

import openad.OpenAdHolder;

import store.AdStore;

public class HomeActivity extends Activity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Self-reference; onRequestPermissionsResult passes it as the Toast context.
    */
   public HomeActivity activity = this;
   /**
    * Created and registered in onCreate; its getAppUpdateInfo task is observed by a
    * TaskCompleteListener that receives this activity.
    */
   public AppUpdateManager appUpdateManager;
   /**
    * Built once in the constructor so the identical instance can be registered in onCreate and
    * unregistered in onDestroy; unregistering needs the same object.
    */
   public InstallStateUpdatedListener installStateListener;
   /**
    * Reassigned on each Start tap; the delayed task dismisses whichever instance the field holds
    * when it runs.
    */
   public ProgressDialog progressDialog;
   public ReviewInfo reviewInfo;
   /**
    * Created in onCreate from the application context, or from this activity if that is null; the
    * review-flow task it returns is observed by the listeners set in onCreate.
    */
   public ReviewManager reviewManager;

   public HomeActivity() {
      this.installStateListener = new InstallStateUpdatedListener() {
         @Override
         public final void onStateUpdate(InstallState state) {
            // Only the DOWNLOADED state is acted on; every other install status passes through
            // with no effect.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
               Log.d("InstallDownloded", "InstallStatus sucsses");
               // HomeActivity.this is needed because inside the anonymous class plain this is the
               // listener.
               HomeActivity.showUpdateSnackbar(HomeActivity.this);
            }

         }
      };
   }

   // Builds and shows an indefinite snackbar with a RESTART action once an update is downloaded.
   public static void showUpdateSnackbar(HomeActivity homeActivity) {
      // The walk stops at the first CoordinatorLayout or at the window content FrameLayout
      // (android.R.id.content). Any other FrameLayout passed on the way is remembered as a
      // fallback and replaced by each higher one. Example: frame_container is a FrameLayout inside
      // a LinearLayout inside the content view; parentGroup becomes frame_container, is kept past
      // the LinearLayout, then becomes the content view and the loop breaks.
      View view = homeActivity.findViewById(R.id.frame_container);
      ViewGroup parentGroup = null;

      while(true) {
         if (view instanceof CoordinatorLayout) {
            parentGroup = (ViewGroup)view;
            break;
         }

         if (view instanceof FrameLayout) {
            if (view.getId() == android.R.id.content) {
               parentGroup = (ViewGroup)view;
               break;
            }

            parentGroup = (ViewGroup)view;
         }

         // If frame_container is not in the layout, view starts as null, this step is skipped and
         // the check below ends the loop with no parent found.
         if (view != null) {
            ViewParent parent = view.getParent();
            // Above the root view the parent is not a View, so the walk ends there.
            if (parent instanceof View) {
               view = (View)parent;
            } else {
               view = null;
            }
         }

         if (view == null) {
            break;
         }
      }

      // Snackbar.make needs a ViewGroup. When none was found the method throws, and because it is
      // called from the install-state callback, the exception surfaces there.
      if (parentGroup != null) {
         Snackbar snackbar = Snackbar.make(parentGroup, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
         snackbar.setAction("RESTART", new RestartListener(homeActivity));
         int color = homeActivity.getResources().getColor(R.color.colorPrimary);
         snackbar.setActionTextColor(color);
         snackbar.show();
      } else {
         throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
      }
   }

   /** Stops the update manager holding this activity through the install listener. */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      // appUpdateManager is still null when onCreate took the redirect path and returned before
      // creating it.
      if (this.appUpdateManager != null) {
         this.appUpdateManager.unregisterListener(this.installStateListener);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only results for request code 17326 are handled here; any other code gets just the default
      // handling.
      if (requestCode == 17326) {
         // A cancelled result and an in-app update failure each show a toast and log the code, for
         // example "RESULT_CANCELED" + 0 gives the text RESULT_CANCELED0. Any other non-OK code is
         // ignored.
         if (resultCode != RESULT_OK) {
            if (resultCode != RESULT_CANCELED) {
               if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                  Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                  Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
               }
            } else {
               Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
               Log.d("RESULT_CANCELED  :", "" + resultCode);
            }
         } else if (resultCode != RESULT_OK) {
            Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
            Log.d("RESULT_OK  :", "" + resultCode);
         }

         // An OK result with a data Intent holding a URI takes its permission; the update flow's own
         // OK carries none. Only the read and write grant bits are kept.
         if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The mask drops every other Intent flag so that only the read and write grant bits
            // reach takePersistableUriPermission.
            int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Log.i("TAG", "takePersistableUriPermission: " + uri);
            this.getContentResolver().takePersistableUriPermission(uri, flags);
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout is set before the redirect check, so the screen is inflated even when the
      // activity finishes at once.
      this.setContentView(R.layout.activity_home);
      // With the redirect on, onCreate returns right after finish().
      if (AppConfig.redirectEnabled.equals("1")) {
         String redirectUrl = AppConfig.redirectUrl;
         this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
         this.finish();
         return;
      }

      // The device counts as online only when an active network exists and reports both connected
      // and available; a null active network counts as offline.
      NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      boolean connected;
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
         connected = true;
      } else {
         connected = false;
      }

      // Being offline does not stop startup. The dialog is shown, and the rest of onCreate still
      // runs, including the update check and the ad loading below.
      if (!connected) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setCancelable(true);
         builder.setIcon(R.drawable.ic_baseline_network_check_24);
         builder.setTitle("Bad Connection");
         builder.setMessage("No internet access, please activate the internet to use the app!");
         builder.setInverseBackgroundForced(true);
         builder.setPositiveButton("Close", new CloseDialogListener());
         builder.setNegativeButton("Reload", new ReloadDialogListener(this));
         builder.create().show();
      }

      // Notification channels exist only from API 26 (Build.VERSION_CODES.O), so older devices
      // skip this. Creating a channel with an existing id on later launches performs no operation.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String channelId = this.getString(R.string.default_notification_channel_id);
         String channelName = this.getString(R.string.default_notification_channel_name);
         this.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
      }

      if (this.getIntent().getExtras() != null) {
         for (String key : this.getIntent().getExtras().keySet()) {
            this.getIntent().getExtras().get(key);
         }
      }

      // Falls back to this activity when the application context is null, so the review manager is
      // given a non-null context.
      Context context = this.getApplicationContext();
      if (context == null) {
         context = this;
      }

      this.reviewManager = ReviewManagerFactory.create(context);
      // The review request is asynchronous; both listeners receive this activity and run when the
      // task succeeds or completes.
      Task<ReviewInfo> reviewTask = this.reviewManager.requestReviewFlow();
      reviewTask.addOnSuccessListener(new ReviewSuccessListener(this));
      reviewTask.addOnCompleteListener(new TaskCompleteListener(this));
      // The install listener is registered before the update info is requested, so a download
      // state reported after this point reaches it until onDestroy removes it.
      this.appUpdateManager = AppUpdateManagerFactory.create(this);
      this.appUpdateManager.registerListener(this.installStateListener);
      this.appUpdateManager.getAppUpdateInfo().addOnCompleteListener(new TaskCompleteListener(this));
      // Permission request code 112 is matched in onRequestPermissionsResult. The open-ad branch
      // is an else, so it runs only when the storage permission is already granted. A launch that
      // has to ask for the permission shows no open ad here, and granting it later does not return
      // to this branch.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
      } else if (AppConfig.openAdMode.equals("2")) {
         String openAdId = AppConfig.openAdId;
         OpenAdDialog openAdDialog = new OpenAdDialog(this, openAdId);
         OpenAdHolder.dialog = openAdDialog;
         openAdDialog.setContentView(R.layout.openads);
         openAdDialog.setup();
         OpenAdHolder.dialog.loadListener = new AppConfig();
         ArrayList<AdItem> items = AdStore.items;
         // The open ad is only shown when there are ads to show.
         if (items != null ? !items.isEmpty() : false) {
            OpenAdHolder.dialog.show();
            // The show listener is attached only after show() has been called, and only on the
            // path where the dialog was shown.
            OpenAdHolder.dialog.showListener = new AppConfig();
         }
      }

      // The SDK is initialized for the configured network before either switch below runs. A
      // network name that matches no case falls to default and loads nothing in either switch.
      AdSdkInitializer.initialize(this, AppConfig.adNetwork);
      // The first switch does per-network setup with the backup network and SDK app id; IRON and
      // STARTAPP also pass sdkKey. The -NB variants reuse the setup of their plain APPLOVIN-D and
      // APPLOVIN-M cases.
      switch(AppConfig.adNetwork) {
      case "GOOGLE-ADS":
         AdNetworkLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "ALIEN-M":
         AdNetworkLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "ALIEN-V":
         AdNetworkLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "IRON":
         AdNetworkLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.sdkKey, AppConfig.sdkAppId);
         break;
      case "ADMOB":
         AdNetworkLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "APPLOVIN-D":
         AdNetworkLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "APPLOVIN-M":
         AdNetworkLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "APPLOVIN-D-NB":
         AdNetworkLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "APPLOVIN-M-NB":
         AdNetworkLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "FACEBOOK":
         AdNetworkLoader.loadFacebook(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
         break;
      case "STARTAPP":
         AdNetworkLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.sdkKey, AppConfig.sdkAppId);
         break;
      default:
         break;
      }

      // The second switch fills layAds and preloads the interstitial. For ALIEN-M, ADMOB,
      // APPLOVIN-M, FACEBOOK and STARTAPP, bannerMode "1" selects a banner and any other value a
      // native ad. GOOGLE-ADS, IRON and APPLOVIN-D always load a banner. ALIEN-V and both -NB
      // variants put nothing into layAds and only preload the interstitial.
      RelativeLayout adLayout = (RelativeLayout)this.findViewById(R.id.layAds);
      switch(AppConfig.adNetwork) {
      case "GOOGLE-ADS":
         AdLoader2.loadGoogleAds(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         AdInterstitialLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "ALIEN-M":
         if (AppConfig.bannerMode.equals("1")) {
            String backupAdNetwork = AppConfig.backupAdNetwork;
            String bannerId = AppConfig.bannerId;
            String backupBannerId = AppConfig.backupBannerId;
            AdManager.loadMediumBanner(this, adLayout, bannerId);
            // The listener is stored in a static AdManager field after the load call and carries
            // the layout, backup network and backup banner id.
            AdManager.bannerListener = new AlienBannerListener(this, adLayout, backupAdNetwork, backupBannerId);
         } else {
            String backupAdNetwork = AppConfig.backupAdNetwork;
            String nativeId = AppConfig.nativeId;
            String backupNativeId = AppConfig.backupNativeId;
            AdManager.loadBigNative(this, adLayout, nativeId);
            AdManager.nativeListener = new AlienNativeListener(this, adLayout, backupAdNetwork, backupNativeId);
         }

         AdInterstitialLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "ALIEN-V":
         AdInterstitialLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "IRON":
         AdLoader2.loadIron(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         AdInterstitialLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "ADMOB":
         if (AppConfig.bannerMode.equals("1")) {
            // Every ADMOB call, banner, native and interstitial, also passes the five admobExtra
            // values.
            AdLoader2.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
         } else {
            FallbackAdLoader.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
         }

         AdInterstitialLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
         break;
      case "APPLOVIN-D":
         AdLoader2.loadApplovinD(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         AdInterstitialLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "APPLOVIN-M":
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         } else {
            FallbackAdLoader.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
         }

         AdInterstitialLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "APPLOVIN-D-NB":
         AdInterstitialLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "APPLOVIN-M-NB":
         AdInterstitialLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "FACEBOOK":
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadFacebook(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         } else {
            String backupAdNetwork = AppConfig.backupAdNetwork;
            String nativeId = AppConfig.nativeId;
            String backupNativeId = AppConfig.backupNativeId;
            // The FACEBOOK native ad is built here. The NativeAd is first stored in
            // FallbackAdLoader.facebookNativeAd; then FacebookNativeListener, holding the layout
            // and backup ids, is attached through the load config.
            NativeAd nativeAd = new NativeAd(this, nativeId);
            FallbackAdLoader.facebookNativeAd = nativeAd;
            FacebookNativeListener nativeListener = new FacebookNativeListener(this, adLayout, backupAdNetwork, backupNativeId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
         }

         AdInterstitialLoader.loadFacebook(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
         break;
      case "STARTAPP":
         if (AppConfig.bannerMode.equals("1")) {
            // The STARTAPP loaders take only backup ids; bannerId, nativeId and interstitialId are
            // not passed to them.
            AdLoader2.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
         } else {
            FallbackAdLoader.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
         }

         AdInterstitialLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.backupInterstitialId);
         break;
      default:
         break;
      }

      ((Button)this.findViewById(R.id.button_start)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // A new spinner is shown for the 1000 ms delay set below before the next screen opens.
            HomeActivity.this.progressDialog = new ProgressDialog(HomeActivity.this);
            HomeActivity.this.progressDialog.setMessage("Showing Ad...");
            HomeActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            HomeActivity.this.progressDialog.show();
            // setCancelable(false) still takes effect after show(), so Back cannot dismiss the
            // spinner during the delay.
            HomeActivity.this.progressDialog.setCancelable(false);
            (new Handler(HomeActivity.this.getMainLooper())).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  HomeActivity.this.progressDialog.dismiss();
                  HomeActivity homeActivity = HomeActivity.this;
                  if (AppConfig.startFlag.equals("1")) {
                     AppConfig.startFlag = "1";
                  } else {
                     AppConfig.startFlag = "1";
                  }

                  // The order is: start the next screen, request the interstitial with this
                  // activity as host, then finish this activity.
                  homeActivity.startActivity(new Intent(homeActivity.getBaseContext(), MainActivityOld.class));
                  switch(AppConfig.adNetwork) {
                  case "GOOGLE-ADS":
                     AdInterstitialLoader.showGoogleAds(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "ALIEN-M":
                     AdInterstitialLoader.showAlienM(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "ALIEN-V":
                     AdInterstitialLoader.showAlienV(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "IRON":
                     AdInterstitialLoader.showIron(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "ADMOB":
                     AdInterstitialLoader.showAdmob(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                     break;
                  case "APPLOVIN-D":
                  // Each -NB variant shares the show call of its base network, while its load step
                  // above skips layAds.
                  case "APPLOVIN-D-NB":
                     AdInterstitialLoader.showApplovinD(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "APPLOVIN-M":
                  case "APPLOVIN-M-NB":
                     AdInterstitialLoader.showApplovinM(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "FACEBOOK":
                     AdInterstitialLoader.showFacebook(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  case "STARTAPP":
                     AdInterstitialLoader.showStartApp(homeActivity, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, 0);
                     break;
                  default:
                     break;
                  }

                  // Finishing takes the home screen off the back stack, so Back from the next
                  // screen does not return here.
                  homeActivity.finish();
               }
            }, 1000L);
         }
      });
      ((Button)this.findViewById(R.id.button_dmca)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The DMCA and privacy buttons also finish this activity, so the target screen must
            // start HomeActivity again to return, as ActivityDMCA does on Back.
            Intent intent = new Intent(HomeActivity.this.getApplicationContext(), ActivityDMCA.class);
            HomeActivity.this.startActivity(intent);
            HomeActivity.this.finish();
         }
      });
      ((Button)this.findViewById(R.id.button_privacypolicy)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(HomeActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
            HomeActivity.this.startActivity(intent);
            HomeActivity.this.finish();
         }
      });
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // A denial, or an empty result array from an interrupted request, only shows a toast. A
      // grant shows nothing and does not go on to the open-ad step of onCreate.
      if (requestCode == 112 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
         Toast.makeText(this.activity, "The app was not allowed to write in your storage", Toast.LENGTH_LONG).show();
      }

   }
}
