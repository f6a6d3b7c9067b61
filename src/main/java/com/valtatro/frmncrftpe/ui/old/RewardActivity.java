/*
 * Reward screen that shows the saved coin balance, preloads a rewarded video and a banner or
 * native ad for the network in AppConfig.adNetwork, and plays the video when the image is tapped.
 * GETCOIN shows the video and then calls updateCoins. AppConfig.appId decides where coins are
 * credited. For "ALIEN-V", updateCoins adds 100 on each tap. For any other value, onResume adds
 * 100 when AdPlacementLoader.rewardEarned is set. Both write the total to the "Settings"
 * preferences under key "id", the store the home screen reads.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.IronSource;
import com.valtatro.frmncrftpe.R;

import ads.AdPlacementLoader;
import ads.FallbackAdLoader;
import ads.AdLoader2;

import config.AppConfig;

public class RewardActivity extends AppCompatActivity {
    /**
     * Balance label, set in onCreate after the rewarded preload switch; updateCoins and onResume
     * write to it.
     */
    public TextView coinsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        // get coins
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // The saved balance wins over the in-memory value, which is the default only when key "id"
        // is missing.
        AppConfig.coins = prefs.getInt("id", AppConfig.coins);
        TextView txtVideo = findViewById(R.id.txtVideo);
        txtVideo.setText("Video (100) Coins");

        ImageView imgVideo = findViewById(R.id.imgHover4);
        // Tapping the image runs GETCOIN, which shows the video preloaded below.
        imgVideo.setOnClickListener(this::GETCOIN);

        ImageView imageView = findViewById(R.id.imgCoins);
        Glide.with(this).load("file:///android_asset/euro.gif").into(imageView);

        CardView cdSurvey = findViewById(R.id.cdSurvey);

        // Preloads a rewarded video so GETCOIN can show it. STARTAPP and IRON use only the backup
        // id, FACEBOOK shares the APPLOVIN-M loader, and UNITY or unknown values load nothing.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdPlacementLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "ADMOB":
                AdPlacementLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "ALIEN-M":
                AdPlacementLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "ALIEN-V":
                AdPlacementLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "STARTAPP":
                AdPlacementLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.backupRewardedId);
                break;
            case "FACEBOOK":
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AdPlacementLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdPlacementLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                break;
            case "IRON":
                AdPlacementLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.backupRewardedId);
                break;
        }

        coinsText = findViewById(R.id.txtCoins);
        coinsText.setText(AppConfig.coins + "");

        // The survey card is always hidden.
        cdSurvey.setVisibility(View.GONE);

        RelativeLayout layAds = findViewById(R.id.layAds);

        // Banner or native ad for each network. primaryAdsEnabled "1" selects AdLoader2 and any
        // other value FallbackAdLoader. GOOGLE-ADS, ALIEN-V, APPLOVIN-D and IRON always use
        // AdLoader2, and the -NB values and UNITY load nothing here.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-M":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ADMOB":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId,
                            AppConfig.admobIdOne, AppConfig.admobIdTwo, AppConfig.admobIdThree, AppConfig.admobIdFour,
                            AppConfig.admobIdFive);
                } else {
                    // ADMOB's native fallback receives nativeId and fallbackNativeId here, while
                    // the home screen passes fallbackBannerId and fallbackNativeId.
                    FallbackAdLoader.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId,
                            AppConfig.fallbackNativeId, AppConfig.admobIdOne, AppConfig.admobIdTwo, AppConfig.admobIdThree,
                            AppConfig.admobIdFour, AppConfig.admobIdFive);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId,
                            AppConfig.fallbackNativeId);
                }
                break;
            case "APPLOVIN-M":
                if (AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId,
                            AppConfig.fallbackNativeId);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
        }
    }

    /**
     * Click handler; its View argument is unused. Each branch shows the rewarded video and then
     * calls updateCoins. ALIEN-V has no case, so a tap does nothing when it is the ad network.
     */
    public void GETCOIN(View view) {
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
            // FACEBOOK shares the showAppLovinMaxRewarded call with both APPLOVIN-M values.
            case "APPLOVIN-M":
            case "FACEBOOK":
            case "APPLOVIN-M-NB":
                AdPlacementLoader.showAppLovinMaxRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                updateCoins();
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdPlacementLoader.showAppLovinDirectRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                updateCoins();
                break;
            // UNITY shows no video and only calls updateCoins.
            case "UNITY":
                updateCoins();
                break;
            case "ALIEN-M":
                AdPlacementLoader.showAlienRewarded(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
                updateCoins();
                break;
            case "IRON":
                // Exceptions from showing or reloading are printed and ignored, so updateCoins
                // still runs.
                try {
                    IronSource.showRewardedVideo(AppConfig.backupRewardedId);
                    AdPlacementLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.backupRewardedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateCoins();
                break;
        }
    }

    /**
     * Acts only when AppConfig.appId equals "ALIEN-V" and does not check rewardEarned. Each call
     * clears the flag and adds 100, so 250 becomes 350 after one tap and 450 after the next, and
     * each total is saved and shown. For any other appId it does nothing, and onResume credits
     * instead.
     */
    public void updateCoins() {
        if (AppConfig.appId.equals("ALIEN-V")) {
            // Clearing the shared static flag keeps this reward from also being counted by the
            // home screen's onResume, which credits regardless of appId.
            AdPlacementLoader.rewardEarned = false;
            AppConfig.coins = AppConfig.coins + 100;
            SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("id", AppConfig.coins);
            editor.apply();
            coinsText.setText(AppConfig.coins + "");
        }
    }

    /**
     * For ALIEN-V the flag is only cleared, so a reward already credited by updateCoins is not
     * counted again. For other appIds a set flag adds 100, is cleared, and the total is saved and
     * shown. Unlike the home screen, this method does not reload the balance from preferences.
     */
    @Override
    public void onResume() {
        // ALIEN-V rewards are credited in updateCoins()
        if (AppConfig.appId.equals("ALIEN-V")) {
            AdPlacementLoader.rewardEarned = false;
        } else {
            if (AdPlacementLoader.rewardEarned) {
                AdPlacementLoader.rewardEarned = false;
                AppConfig.coins = AppConfig.coins + 100;
                SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("id", AppConfig.coins);
                editor.apply();
                coinsText.setText(AppConfig.coins + "");
            }
        }
        super.onResume();
    }
}
