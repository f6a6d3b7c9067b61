/*
 * Shows the user's coin balance and lets them earn coins by watching a rewarded video. onCreate
 * reads the stored balance from the "Settings" preferences into the shared config.AppConfig.coins.
 * It then preloads a rewarded ad and a banner or native ad for config.AppConfig.adNetwork, and
 * wires the video image to GETCOIN. GETCOIN shows the preloaded ad and calls grantCoinReward,
 * while onResume credits coins when ads.AdPlacementLoader.rewardEarned is set. Both credit paths
 * write the new total under the "id" key and update coinsText, which onCreate assigns.
 */
package com.valtatro.frmncrftpe.ui.newui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.IronSource;
import com.valtatro.frmncrftpe.R;

public class RewardActivityNew extends AppCompatActivity {

    /**
     * Balance label written by grantCoinReward and onResume; it stays null until onCreate has run
     * past the rewarded-ad preload.
     */
    public TextView coinsText;

    /**
     * Click handler for the video image: it picks the show call for config.AppConfig.adNetwork,
     * matching the load call onCreate made for the same value. Each branch calls grantCoinReward
     * right after the show call returns, not from an ad callback. A value with no case here does
     * nothing.
     */
    public void GETCOIN(View v) {
        switch (config.AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                ads.AdPlacementLoader.showGoogleRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
            case "ALIEN-M":
                ads.AdPlacementLoader.showAlienRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
            case "IRON":
                // This branch shows through the IronSource SDK with the backup rewarded id, then
                // loads another video through AdPlacementLoader with the same key and id that
                // onCreate used.
                String placementKey = config.AppConfig.backupAdNetwork;
                String placementId = config.AppConfig.backupRewardedId;
                try {
                    IronSource.showRewardedVideo(placementId);
                    ads.AdPlacementLoader.loadIron(this, placementKey, placementId);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Reached whether or not the show or reload above threw, since the catch only
                // prints the stack trace.
                grantCoinReward();
                break;
            case "ADMOB":
                ads.AdPlacementLoader.showAdmobRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
            // No show call for this value; the click goes straight to grantCoinReward.
            case "UNITY":
                grantCoinReward();
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
            case "FACEBOOK":
                ads.AdPlacementLoader.showAppLovinMaxRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                ads.AdPlacementLoader.showAppLovinDirectRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
            case "STARTAPP":
                ads.AdPlacementLoader.showStartAppRewarded(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.backupRewardedId);
                grantCoinReward();
                break;
        }
    }

    /**
     * Adds 100 coins, but only when the backup network is "ALIEN-V"; for any other backup value it
     * does nothing. It also clears rewardEarned, and onResume only clears that flag for "ALIEN-V",
     * so with that backup value coins come only from here and otherwise only from onResume.
     */
    public final void grantCoinReward() {
        if (config.AppConfig.backupAdNetwork.equals("ALIEN-V")) {
            ads.AdPlacementLoader.rewardEarned = false;
            int rewardAmount = 100;
            // Plain int addition with no cap, e.g. a balance of 40 becomes 140.
            config.AppConfig.coins = config.AppConfig.coins + rewardAmount;
            // Persisted under "id" in "Settings", the key onCreate reads back; apply() writes in
            // the background, so the in-memory AppConfig.coins is the value to trust right away.
            SharedPreferences userSettings = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putInt("id", config.AppConfig.coins);
            editor.apply();
            // Shows the bare number, while onCreate writes it with a leading space.
            coinsText.setText(String.valueOf(config.AppConfig.coins));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_new);

        // get coins
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // Restores the stored balance; if "id" was never written, such as on first launch, the
        // current in-memory AppConfig.coins is kept as the default.
        config.AppConfig.coins = prefs.getInt("id", config.AppConfig.coins);
        final Toolbar toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above, which installs the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The back arrow only finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        setTitle(getString(R.string.reward));
        TextView txtVideo = findViewById(R.id.txtVideo);
        // Shown reward amount; it is a separate literal from the 100 added in grantCoinReward and
        // onResume, so a change must touch all three. With 100 the label reads "Video (100) "
        // followed by the coins string.
        int rewardCoins = 100;
        txtVideo.setText("Video (" + rewardCoins + ")" + " " + getString(R.string.coins_text));
        ImageView button4 = findViewById(R.id.imgHover4);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GETCOIN(v);
            }
        });
        // Preloads the rewarded ad that GETCOIN later shows for the same network value. "IRON" and
        // "STARTAPP" pass only the backup rewarded id, and the others pass both ids; an unknown
        // value loads nothing.
        switch (config.AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                ads.AdPlacementLoader.loadGoogleAds(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "ALIEN-M":
                ads.AdPlacementLoader.loadAlienM(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "ALIEN-V":
                ads.AdPlacementLoader.loadAlienV(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "IRON":
                ads.AdPlacementLoader.loadIron(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.backupRewardedId);
                break;
            case "ADMOB":
                ads.AdPlacementLoader.loadAdmob(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "FACEBOOK":
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                ads.AdPlacementLoader.loadApplovinM(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                ads.AdPlacementLoader.loadApplovinD(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.rewardedId,
                        config.AppConfig.backupRewardedId);
                break;
            case "STARTAPP":
                ads.AdPlacementLoader.loadStartApp(this, config.AppConfig.backupAdNetwork,
                        config.AppConfig.backupRewardedId);
                break;
            default:
                break;
        }
        // Assigned before any credit path can use it; the initial text carries a leading space,
        // e.g. " 140".
        coinsText = findViewById(R.id.txtCoins);
        coinsText.setText(" "+ config.AppConfig.coins);
        CardView cdSurvey = findViewById(R.id.cdSurvey);
        // The survey card is hidden every time this screen is created.
        cdSurvey.setVisibility(View.GONE);
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Banner area: for "ALIEN-M", "ADMOB", "APPLOVIN-M", "FACEBOOK" and "STARTAPP", bannerMode
        // "1" picks a banner through AdLoader2 with banner ids, and any other mode picks a native
        // ad through FallbackAdLoader with native ids. "GOOGLE-ADS", "ALIEN-V", "IRON" and
        // "APPLOVIN-D" always use AdLoader2. "APPLOVIN-M-NB", "APPLOVIN-D-NB" and "UNITY" fall to
        // default and put nothing in layAds.
        switch (config.AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                ads.AdLoader2.loadGoogleAds(this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadAlienM(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadAlienM(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                ads.AdLoader2.loadAlienV(this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "IRON":
                ads.AdLoader2.loadIron(this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "ADMOB":
                if (config.AppConfig.bannerMode.equals("1")) {
                    // Both ADMOB paths pass five extra ids after the banner or native ids.
                    ads.AdLoader2.loadAdmob(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId, config.AppConfig.backupBannerId, config.AppConfig.admobExtraId1,
                            config.AppConfig.admobExtraId2,
                            config.AppConfig.admobExtraId3,
                            config.AppConfig.admobExtraId4,
                            config.AppConfig.admobExtraId5);
                } else {
                    ads.FallbackAdLoader.loadAdmob(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId,
                            config.AppConfig.admobExtraId1,
                            config.AppConfig.admobExtraId2,
                            config.AppConfig.admobExtraId3,
                            config.AppConfig.admobExtraId4,
                            config.AppConfig.admobExtraId5);
                }
                break;
            case "APPLOVIN-D":
                ads.AdLoader2.loadApplovinD(this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadApplovinM(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId, config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadApplovinM(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "FACEBOOK":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadFacebook(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadFacebook(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "STARTAPP":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadStartApp(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadStartApp(this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupNativeId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        // Credit the reward once a rewarded ad reported completion
        if (config.AppConfig.backupAdNetwork.equals("ALIEN-V")) {
            // With backup "ALIEN-V" the flag is discarded, because grantCoinReward already credits
            // that case on click.
            ads.AdPlacementLoader.rewardEarned = false;
        } else if (ads.AdPlacementLoader.rewardEarned) {
            ads.AdPlacementLoader.rewardEarned = false;
            config.AppConfig.coins += 100;
            SharedPreferences userSettings = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putInt("id", config.AppConfig.coins);
            editor.apply();
            coinsText.setText(String.valueOf(config.AppConfig.coins));
        }
        super.onResume();
    }

}
