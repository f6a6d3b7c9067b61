package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valtatro.frmncrftpe.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.AdItem;
import store.AdStore;

@RunWith(RobolectricTestRunner.class)
public class OpenAdDialogTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void bindsTheItemOfItsIdAndOpensItsLink() {
        AdStore.items = new ArrayList<>(List.of(
                new AdItem("1", "First", "One", "", "https://example.com/1"),
                new AdItem("2", "Second", "Two", "", "https://example.com/2")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAdDialog dialog = new OpenAdDialog(activity, "2");
        dialog.setContentView(R.layout.openads);
        dialog.setup();
        dialog.show();
        // Listeners set after setup() and show() still hear the events.
        dialog.showListener = new OpenAdDialog.ShowListener() {
            public void onOpenAdClicked() { events.add("clicked"); }
            public void onOpenAdClosed() { events.add("closed"); }
        };
        assertEquals("Second", ((TextView) dialog.findViewById(R.id.openAdTitle)).getText().toString());
        assertEquals("Two", ((TextView) dialog.findViewById(R.id.openAdDescription)).getText().toString());

        dialog.findViewById(R.id.openAdInstall).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/2", opened.getDataString());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("clicked", "closed"), events);

        // An unknown id shows the first item.
        OpenAdDialog fallback = new OpenAdDialog(activity, "9");
        fallback.setContentView(R.layout.openads);
        fallback.setup();
        assertEquals("First", ((TextView) fallback.findViewById(R.id.openAdTitle)).getText().toString());
    }
}
