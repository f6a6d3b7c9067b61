/*
 * Home screen that shows the saved coin balance, starts the ad SDK named by AppConfig.adNetwork
 * with its banner, native and interstitial ads, and opens the content lists, share sheet or store
 * page from cards. Every ad branch is chosen by that string, and the ids come from AppConfig's
 * static fields. The balance lives in AppConfig.coins and in the "Settings" preferences under key
 * "id". onCreate and onResume reload it from there. A reward adds 100 when the static
 * AdPlacementLoader.rewardEarned flag is set. OPENREWARD offers a rewarded video through a dialog
 * and then calls updateCoins.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.HomeActivity;
import com.valtatro.frmncrftpe.ui.ListMoreActivity;

import ads.AdManager;

import ads.AdLoader2;
import mediation.AdInterstitialLoader;
import ads.AdNetworkLoader;
import ads.AdPlacementLoader;
import ads.AdSdkInitializer;
import ads.AlienBannerListener;
import ads.AlienNativeListener;
import ads.FacebookNativeListener;
import ads.FallbackAdLoader;

import config.AppConfig;

public class MainActivityOld extends AppCompatActivity {
    /**
     * Balance label, found in onCreate and looked up again in updateCoins and onResume; it is null
     * until onCreate sets it.
     */
    public TextView coinsText;

    /**
     * Click handler; its View argument is unused. It opens a cancelable dialog whose positive
     * button shows a rewarded video from the network in AppConfig.adNetwork and whose negative
     * button only dismisses. Values with no case, such as ALIEN-V, make the positive button do
     * nothing.
     */
    public void OPENREWARD(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
        builder.setTitle("Gets Coins");
        builder.setMessage(getString(R.string.get_coins));
        builder.setInverseBackgroundForced(true);
        // Each branch calls updateCoins right after asking for the video. updateCoins reads the
        // reward flag at that moment, so a reward flagged only later is credited the next time
        // onResume runs.
        builder.setPositiveButton("Video (100)", (dialog, which) -> {
            switch (AppConfig.adNetwork) {
                case "GOOGLE-ADS":
                    AdPlacementLoader.showGoogleRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                case "STARTAPP":
                    AdPlacementLoader.showStartAppRewarded(this, AppConfig.backupAdNetwork, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                case "ADMOB":
                    AdPlacementLoader.showAdmobRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                case "FACEBOOK":
                // FACEBOOK has no rewarded path of its own and shares the showAppLovinMaxRewarded
                // call with both APPLOVIN-M values.
                case "APPLOVIN-M":
                case "APPLOVIN-M-NB":
                    AdPlacementLoader.showAppLovinMaxRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                case "APPLOVIN-D":
                case "APPLOVIN-D-NB":
                    AdPlacementLoader.showAppLovinDirectRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                // UNITY shows no video; only updateCoins runs.
                case "UNITY":
                    updateCoins();
                    break;
                case "ALIEN-M":
                    AdPlacementLoader.showAlienRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                    updateCoins();
                    break;
                case "IRON":
                    // The video is shown with the backup rewarded id, and then the next one is
                    // requested. Any exception from either call is printed and swallowed, so
                    // updateCoins still runs.
                    try {
                        IronSource.showRewardedVideo(AppConfig.backupRewardedId);
                        AdPlacementLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.backupRewardedId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateCoins();
                    break;
            }
        });
        builder.setNegativeButton("Close", new DismissListener());
        builder.create().show();
    }

    /**
     * Acts only when AppConfig.appId equals "ALIEN-V" and otherwise leaves the balance and label
     * untouched. A pending reward is cleared and credited first: with 250 coins and the flag set,
     * the balance becomes 350, which is written to the preferences and shown. The balance is then
     * read back from the preferences, with the in-memory value as default, and shown again.
     */
    public void updateCoins() {

        // AppConfig.appId must be non-null, because equals is called on it.
        if (AppConfig.appId.equals("ALIEN-V")) {
            if (AdPlacementLoader.rewardEarned) {
                // Clearing the flag before crediting keeps onResume from adding the same 100 a
                // second time.
                AdPlacementLoader.rewardEarned = false;
                AppConfig.coins += 100;
                SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("id", AppConfig.coins);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the read below already returns the new total.
                editor.apply();
                coinsText.setText(AppConfig.coins + "");
            }

            AppConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AppConfig.coins);
            coinsText = findViewById(R.id.txtCoins);
            coinsText.setText(AppConfig.coins + "");
        }
    }

    /**
     * Back always leads to HomeActivity: after the default handling, HomeActivity is started and
     * this activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MainActivityOld.this, HomeActivity.class));
        finish();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);
        // The saved balance wins; the current static value is used only when key "id" has never
        // been written.
        AppConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AppConfig.coins);
        coinsText = findViewById(R.id.txtCoins);
        coinsText.setText(AppConfig.coins + "");
        ImageView imageView = findViewById(R.id.imageView8);
        // Glide loads the animated image from the app's assets folder.
        Glide.with(this).load("file:///android_asset/euro.gif").into(imageView);
        CardView layReward = findViewById(R.id.layRewards);

        // The reward card is shown only when rewardsVisible is exactly "1". Any other value,
        // including empty, hides it and removes it from layout; a null value throws.
        if (AppConfig.rewardsVisible.equals("1")) {
            layReward.setVisibility(View.VISIBLE);
        } else {
            layReward.setVisibility(View.GONE);
        }

        // A switch on a null adNetwork throws NullPointerException. Values with no case, such as
        // UNITY, start no network loader.
        AdSdkInitializer.initialize(this, AppConfig.adNetwork);

        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS": 
                AdNetworkLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
                break;
            case "STARTAPP":
                AdNetworkLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.sdkKey, AppConfig.sdkAppId);
                break;
            case "ADMOB":
                AdNetworkLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
                break;
            case "UNITY":
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdNetworkLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AdNetworkLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
                break;
            case "FACEBOOK":
                AdNetworkLoader.loadFacebook(this, AppConfig.backupAdNetwork, AppConfig.sdkAppId);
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
        }

        // Container that receives the banner or native ad from whichever branch below loads one.
        RelativeLayout layAds = findViewById(R.id.layAds);

        // Chooses the banner or native ad and the interstitial for each network. primaryAdsEnabled
        // "1" selects the primary banner path and any other value the native fallback. The -NB
        // values load only an interstitial, ALIEN-V does the same, and APPLOVIN-D, GOOGLE-ADS and
        // IRON load their banner whatever primaryAdsEnabled says.
        switch (AppConfig.adNetwork) {
            case "STARTAPP":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    // STARTAPP passes only backup ids to its banner and native loaders, and its
                    // interstitial gets only the fallback id.
                    AdLoader2.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }

                AdInterstitialLoader.loadStartApp(this,
                        AppConfig.appId, AppConfig.fallbackInterstitialId);
                break;
            case "ADMOB":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    // ADMOB passes the five admobId values to whichever path runs and to the
                    // interstitial below.
                    AdLoader2.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId,
                            AppConfig.admobIdOne, AppConfig.admobIdTwo, AppConfig.admobIdThree, AppConfig.admobIdFour,
                            AppConfig.admobIdFive);
                } else {
                    FallbackAdLoader.loadAdmob(this, layAds, AppConfig.backupAdNetwork,
                            AppConfig.fallbackBannerId, AppConfig.fallbackNativeId, AppConfig.admobIdOne,
                            AppConfig.admobIdTwo, AppConfig.admobIdThree, AppConfig.admobIdFour, AppConfig.admobIdFive);
                }

                AdInterstitialLoader.loadAdmob(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId,
                        AppConfig.admobIdOne, AppConfig.admobIdTwo, AppConfig.admobIdThree,
                        AppConfig.admobIdFour, AppConfig.admobIdFive);
                break;
            case "UNITY":
                break;
            case "APPLOVIN-M":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, layAds, AppConfig.backupAdNetwork,
                            AppConfig.fallbackBannerId, AppConfig.fallbackNativeId);
                }

                AdInterstitialLoader.loadApplovinM(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "APPLOVIN-M-NB":
                AdInterstitialLoader.loadApplovinM(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AppConfig.backupAdNetwork,
                        AppConfig.bannerId, AppConfig.backupBannerId);

                AdInterstitialLoader.loadApplovinD(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "APPLOVIN-D-NB":
                AdInterstitialLoader.loadApplovinD(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "FACEBOOK":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    // The Facebook native ad is built here rather than in FallbackAdLoader.
                    // fallbackBannerId is its placement id, the instance is kept in the static
                    // FallbackAdLoader.facebookNativeAd, and FacebookNativeListener receives appId
                    // and fallbackNativeId.
                    NativeAd nativeAd = new NativeAd(this, AppConfig.fallbackBannerId);
                    FallbackAdLoader.facebookNativeAd = nativeAd;
                    FacebookNativeListener nativeListener = new FacebookNativeListener(this, layAds,
                            AppConfig.appId, AppConfig.fallbackNativeId);
                    // loadAd starts the request with the listener attached through the built load
                    // config.
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
                }

                AdInterstitialLoader.loadFacebook(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "ALIEN-M":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    // ALIEN-M uses AdManager's static loaders and listener fields instead of
                    // AdLoader2 or FallbackAdLoader. Each listener it installs holds the backup or
                    // fallback id for its path.
                    AdManager.loadMediumBanner(this, layAds, AppConfig.bannerId);
                    AdManager.bannerListener = new AlienBannerListener(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    AdManager.loadBigNative(this, layAds, AppConfig.fallbackBannerId);
                    AdManager.nativeListener = new AlienNativeListener(this, layAds,
                            AppConfig.appId, AppConfig.fallbackNativeId);
                }

                AdInterstitialLoader.loadAlienM(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            // ALIEN-V loads only an interstitial here, so no ad is placed in layAds.
            case "ALIEN-V":
                AdInterstitialLoader.loadAlienV(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);

                AdInterstitialLoader.loadGoogleAds(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);

                AdInterstitialLoader.loadIron(this,
                        AppConfig.appId, AppConfig.primaryInterstitialId, AppConfig.fallbackInterstitialId);
                break;
        }

        CardView cd_more = findViewById(R.id.cd_more);
        // The content cards build their intents from the base context and leave this activity
        // running, unlike the rate card.
        cd_more.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivityOld.this.getBaseContext(), ListMoreActivity.class);
            startActivity(intent);
        });

        CardView cd_skins = findViewById(R.id.cd_skin);
        cd_skins.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivityOld.this.getBaseContext(), ListSkinsActivity.class);
            startActivity(intent);
        });

        CardView cd_addons = findViewById(R.id.cd_adds);
        cd_addons.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivityOld.this.getBaseContext(), ListAddonsActivity.class);
            startActivity(intent);
        });

        CardView cd_map = findViewById(R.id.cd_map);
        cd_map.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivityOld.this.getBaseContext(), ListMapActivity.class);
            startActivity(intent);
        });

        // The skins, addons and map cards are always made visible, whatever the layout declares.
        cd_skins.setVisibility(View.VISIBLE);
        cd_addons.setVisibility(View.VISIBLE);
        cd_map.setVisibility(View.VISIBLE);

        CardView cd_share = findViewById(R.id.cd_share);
        // Share sends plain text, made of the shareit string, a space and the app's store link,
        // through an implicit ACTION_SEND intent.
        cd_share.setOnClickListener(view -> {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT,
                    getResources().getString(R.string.shareit) + " "
                            + "https://play.google.com/store/apps/details?id=com.valtatro.frmncrftpe");
            share.setType("text/plain");
            startActivity(share);
        });

        CardView cd_rate = findViewById(R.id.cd_rate);
        cd_rate.setOnClickListener(view -> {
            // Opens the app's store page and then finishes this activity, so it is removed from
            // the back stack.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.valtatro.frmncrftpe")));
            finish();
        });
    }

    /**
     * Credits any pending reward whatever AppConfig.appId is, unlike updateCoins, and then reloads
     * and shows the saved balance. The credit step relies on the coinsText reference set in
     * onCreate.
     */
    @Override
    public void onResume() {
        // Credit a pending reward
        if (AdPlacementLoader.rewardEarned) {
            AdPlacementLoader.rewardEarned = false;
            AppConfig.coins = AppConfig.coins + 100;
            SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("id", AppConfig.coins);
            editor.apply();
            coinsText.setText(AppConfig.coins + "");
        }

        // Re-reading the preferences picks up any balance written elsewhere, such as by
        // RewardActivity, while this screen was in the background.
        AppConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AppConfig.coins);
        coinsText = findViewById(R.id.txtCoins);
        coinsText.setText(AppConfig.coins + "");
        super.onResume();
    }
}
