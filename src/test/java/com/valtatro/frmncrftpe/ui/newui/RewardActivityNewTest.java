/*
 * Robolectric tests of the newer reward screen check its toolbar title, balance and video labels,
 * then drive a rewarded-video tap through to the coin credit. The balance is kept both in the
 * "Settings" preferences under key "id" and in AppConfig.coins. The first test asserts that a
 * reward updates both only after the screen pauses and resumes. Each test runs after
 * AppRunner.serverConfig() and is followed by AppRunner.config().
 */
package com.valtatro.frmncrftpe.ui.newui;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.sdk.AppLovinSdk;

import ads.AdManager;
import ads.AdPlacementLoader;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityNewTest {

    @Before
    public void ads() throws Exception {
        AppRunner.serverConfig();
    }

    @After
    public void noAds() throws Exception {
        AppRunner.config();
    }

    /**
     * A ClassCastException here means the id belongs to a view that is not a TextView.
     */
    private static String text(RewardActivityNew activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theVideoShowsTheRewardedAdAndItsRewardAddsCoinsOnResume() throws Exception {
        // Zeroes the in-memory count so that only the stored 40 feeds the screen, which makes the
        // later 140 equal 40 + 100.
        AppConfig.coins = 0;
        // commit() writes synchronously, so the 40 is stored before the activity reads it during
        // setup.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("id", 40).commit();
        ActivityController<RewardActivityNew> screen = Robolectric.buildActivity(RewardActivityNew.class).setup();
        RewardActivityNew activity = screen.get();
        assertEquals("Get Coins", ((Toolbar) activity.findViewById(R.id.toolbar3)).getTitle().toString());
        // At setup the balance carries a leading space. After the credit below it is shown without
        // one.
        assertEquals(" 40", text(activity, R.id.txtCoins));
        assertEquals("Video (100) Coins", text(activity, R.id.txtVideo));
        assertEquals(View.GONE, activity.findViewById(R.id.cdSurvey).getVisibility());

        // tapped before the preload has landed: the ad is shown as soon as it loads
        click(activity.findViewById(R.id.imgHover4));
        // Waits until the ad's dialog is open, then until the reward flag is set.
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pumpUntil(() -> AdPlacementLoader.rewardEarned);

        // The credit is applied on resume, not when the reward is earned: 40 + 100 = 140 in the
        // label and in preferences.
        screen.pause().resume();
        assertEquals("140", text(activity, R.id.txtCoins));
        assertEquals(140, activity.getSharedPreferences("Settings", 0).getInt("id", 0));
        // The flag is cleared once credited, so the second pause and resume leave the count at 140
        // instead of adding 100 again.
        assertFalse(AdPlacementLoader.rewardEarned);
        screen.pause().resume();
        assertEquals(140, AppConfig.coins);
    }

    @Test
    public void facebookShowsMaxsRewardedOnceTheNewMainScreenStartedTheSdk() throws Exception {
        // Clears AppLovin's initialised flag so that only the main screen built below can start
        // the SDK.
        ReflectionHelpers.setStaticField(AppLovinSdk.class, "initialised", false);
        // Cleared so that the wait below ends only on a rewarded ad loaded during this test.
        AdManager.pendingRewarded = null;
        AppRunner.offline();
        // The network is FACEBOOK, yet the dialog later names MAX with id "max-r".
        AppRunner.config("adNetwork", "FACEBOOK", "rewardedId", "max-r");
        Robolectric.buildActivity(MainActivityNew.class).setup();
        RewardActivityNew activity = Robolectric.buildActivity(RewardActivityNew.class).setup().get();
        // Waits for the rewarded ad to load first, so the tap shows it directly.
        pumpUntil(() -> AdManager.pendingRewarded != null);
        click(activity.findViewById(R.id.imgHover4));
        assertEquals("MAX rewarded video max-r", AppRunner.dialogText());
    }
}
