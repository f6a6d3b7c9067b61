package com.valtatro.frmncrftpe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Drives the app under Robolectric: the main looper, the network state and the next screen. */
public final class AppRunner {
    private AppRunner() {}

    /**
     * Starts the content server stand-in. A server already bound to the port (started in another
     * Robolectric sandbox of this JVM, which has its own copy of the class) serves the same files.
     */
    public static void serve() throws java.io.IOException {
        try {
            server.ContentServer.start();
        } catch (java.net.BindException alreadyServed) {
            // the port is served already
        }
    }

    /** Runs the main looper (timers, Volley and Glide deliveries) until the condition holds. */
    public static void pumpUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Fills AppConfig through its parser from key/value pairs of the "settings" object. */
    public static void config(String... keyValues) throws Exception {
        JSONObject settings = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            settings.put(keyValues[i], keyValues[i + 1]);
        }
        config.AppConfig.parse(new JSONObject().put("settings", settings).put("openAds", new org.json.JSONArray()).toString());
    }

    /** The activity the given one started last, asserting its class. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user's tap: the click, then what it posts to the main looper. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickDialogButton(int which) {
        click(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** The text the latest dialog shows (an ad stand-in's dialog is one TextView). */
    public static String dialogText() {
        android.view.View view = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(view));
        while (!views.isEmpty()) {
            android.view.View next = views.poll();
            if (next instanceof android.widget.TextView) {
                return ((android.widget.TextView) next).getText().toString();
            }
            if (next instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) next).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) next).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** AppConfig as the content server's JSON fills it. */
    public static void serverConfig() throws Exception {
        config.AppConfig.parse(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/content/skin_craft.json")), "UTF-8"));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
