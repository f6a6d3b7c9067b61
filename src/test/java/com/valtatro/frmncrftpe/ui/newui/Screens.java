package com.valtatro.frmncrftpe.ui.newui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.valtatro.frmncrftpe.R;

import config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** What the new-screen tests share: network state, pumping the main looper, tapping rows and dialog buttons. */
final class Screens {
    private Screens() {}

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper, its clock included, until done holds (Volley, AsyncTask, download threads
     * and the ad stand-ins' timers post back to it).
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would and taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearLayout));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog's button with that id, or null when the dialog hides it. */
    static View button(int id) {
        View button = dialog().findViewById(id);
        return button.getVisibility() == View.VISIBLE ? button : null;
    }

    /** Taps the toolbar's back arrow. */
    static void navigateUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

    /** The ad settings the content server serves (ADMOB, backup FACEBOOK, an interstitial every 3rd request). */
    static void adSettings() throws Exception {
        AppConfig.parse(new String(Files.readAllBytes(Paths.get("stubs/content/skin_craft.json")), StandardCharsets.UTF_8));
    }

    static void noAds() throws Exception {
        AppConfig.parse("{\"settings\":{},\"openAds\":[]}");
    }
}
