package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatro.frmncrftpe.R;

import java.util.ArrayList;

import data.AdItem;
import imaging.ImageLoader;
import store.AdStore;

/**
 * The open ad: one item of {@link AdStore#items} shown in R.layout.openads. The listeners may be set
 * after setup() and show(), so they are read only when an event happens.
 */
public class OpenAdDialog extends Dialog {

    /** Told whether the ad's image could be shown. */
    public interface LoadListener {
        void onOpenAdLoaded();

        void onOpenAdFailed();
    }

    /** Told when the user opens the ad or the dialog closes. */
    public interface ShowListener {
        void onOpenAdClicked();

        void onOpenAdClosed();
    }

    public LoadListener loadListener;
    public ShowListener showListener;

    private final Activity activity;
    private final String adId;

    public OpenAdDialog(Activity activity, String adId) {
        super(activity);
        this.activity = activity;
        this.adId = adId;
        setOnDismissListener(dialog -> {
            if (showListener != null) showListener.onOpenAdClosed();
        });
    }

    /** Binds the item whose id is adId, else the first one, to the views of R.layout.openads. */
    public void setup() {
        ArrayList<AdItem> items = AdStore.items;
        if (items == null || items.isEmpty()) return;
        AdItem item = items.get(0);
        for (AdItem candidate : items) {
            if (candidate.id.equals(adId)) {
                item = candidate;
                break;
            }
        }
        ((TextView) findViewById(R.id.openAdTitle)).setText(item.title);
        ((TextView) findViewById(R.id.openAdDescription)).setText(item.description);
        ImageView image = findViewById(R.id.openAdImage);
        ImageLoader.get().load(item.imageUrl).into(image, new ImageLoader.Callback() {
            @Override
            public void onSuccess() {
                if (loadListener != null) loadListener.onOpenAdLoaded();
            }

            @Override
            public void onError(Exception e) {
                if (loadListener != null) loadListener.onOpenAdFailed();
            }
        });
        Uri link = Uri.parse(item.clickUrl);
        View.OnClickListener open = v -> {
            if (showListener != null) showListener.onOpenAdClicked();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
            dismiss();
        };
        image.setOnClickListener(open);
        findViewById(R.id.openAdInstall).setOnClickListener(open);
        findViewById(R.id.openAdClose).setOnClickListener(v -> dismiss());
    }
}
