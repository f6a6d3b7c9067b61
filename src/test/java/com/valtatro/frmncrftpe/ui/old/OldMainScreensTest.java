/*
 * Robolectric tests of the older main and reward screens. They cover the main screen's card
 * navigation, its share and rate intents, back navigation, the rewards card's visibility switch,
 * and the 100-coin credit for a rewarded video. Each test sets config through AppRunner.config
 * key/value pairs and seeds the stored balance with balance() before building an activity.
 */
package com.valtatro.frmncrftpe.ui.old;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.AppRunner.idle;
import static com.valtatro.frmncrftpe.ui.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;
import com.valtatro.frmncrftpe.ui.HomeActivity;
import com.valtatro.frmncrftpe.ui.ListMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OldMainScreensTest {
    /**
     * The share text appends this Play Store listing and the rate card opens it, and both
     * assertions compare against it exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.valtatro.frmncrftpe";

    /**
     * Writes "Settings"/"id" with commit() so the value is stored before the next activity is
     * built.
     */
    private static void balance(int coins) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("id", coins).commit();
    }

    private static String coinsShown(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtCoins)).getText().toString();
    }

    @Test
    public void mainShowsBalanceAndRewardsCardAndItsCardsOpenTheScreens() throws Exception {
        AppRunner.config("rewardsVisible", "1");
        balance(250);
        MainActivityOld main = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        assertEquals("250", coinsShown(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layRewards).getVisibility());
        // These two arrays are parallel: the i-th card must open the i-th screen class, so reorder
        // them together.
        int[] cards = {R.id.cd_more, R.id.cd_skin, R.id.cd_adds, R.id.cd_map};
        Class<?>[] screens = {ListMoreActivity.class, ListSkinsActivity.class, ListAddonsActivity.class, ListMapActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(main.findViewById(cards[i]));
            started(main, screens[i]);
        }
        click(main.findViewById(R.id.cd_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected share text is the shareit string, one space, then the store URL.
        assertEquals(main.getString(R.string.shareit) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(main.findViewById(R.id.cd_rate));
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        // The rate card also finishes the main screen, which is why a fresh one is built for the
        // back-press check.
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        main.onBackPressed();
        started(main, HomeActivity.class);

        // "0" hides the rewards card. A new screen is built so the setting is in place at setup.
        AppRunner.config("rewardsVisible", "0");
        main = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.layRewards).getVisibility());
    }

    @Test
    public void mainVideoShowsRewardedAdAndCreditsHundredOnResume() throws Exception {
        // The ADMOB network and rewarded id "rewarded-1" both reappear in the dialog text asserted
        // below.
        AppRunner.config("adNetwork", "ADMOB", "rewardsVisible", "1", "rewardedId", "rewarded-1");
        balance(50);
        ActivityController<MainActivityOld> controller = Robolectric.buildActivity(MainActivityOld.class).setup();
        MainActivityOld main = controller.get();
        // the first tap finds no rewarded ad loaded: the one it loads is shown
        click(main.findViewById(R.id.layRewards));
        // The tap opens a confirmation dialog; its positive button starts the ad.
        AppRunner.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Idling 200 lets the load that the tap started complete and show.
        idle(200);
        assertEquals("Google rewarded video rewarded-1", AppRunner.dialogText());
        // The reward is credited on resume: 50 + 100 = 150, both shown and stored.
        controller.pause().resume();
        assertEquals("150", coinsShown(main));
        assertEquals(150, main.getSharedPreferences("Settings", 0).getInt("id", -1));
    }

    @Test
    public void rewardScreenShowsBalanceAndItsVideoAddsHundred() throws Exception {
        AppRunner.config("adNetwork", "ADMOB", "rewardedId", "rewarded-1");
        config.AppConfig.coins = 0;
        balance(40);
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        RewardActivity reward = controller.get();
        // This screen shows the balance without the leading space that the newer screen uses.
        assertEquals("40", coinsShown(reward));
        // Idling before the tap lets the preload land, so the tap shows the ad at once.
        idle(200);
        click(reward.findViewById(R.id.imgHover4));
        assertEquals("Google rewarded video rewarded-1", AppRunner.dialogText());
        idle(200);
        // Resuming credits 100: 40 + 100 = 140 in the label and in preferences.
        controller.pause().resume();
        assertEquals("140", coinsShown(reward));
        assertEquals(140, reward.getSharedPreferences("Settings", 0).getInt("id", -1));
    }
}
