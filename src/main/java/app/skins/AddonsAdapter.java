/*
 * Shows a list of addons in a RecyclerView, one inflated row per item with its title and image.
 * Tapping a row copies the addon's fields into the static AppState, opens the addon detail screen
 * with the row position, and then asks AdInterstitialLoader for an interstitial on the network
 * named in AppConfig.adNetwork. The list lives in a static field, so each new adapter replaces the
 * list seen by every instance.
 */
package app.skins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailAddonsActivityNew;

import java.util.ArrayList;

import config.AppConfig;

import imaging.ImageLoader;

import mediation.AdInterstitialLoader;

import model.Addon;

import state.AppState;

public final class AddonsAdapter extends RecyclerView.Adapter {

    public static ArrayList<Addon> addons;
    public Context context;

    public AddonsAdapter(FragmentActivity activity, ArrayList addonsList) {
        // The caller's list is stored by reference, so later changes to it appear after a notify
        // call on the adapter.
        addons = addonsList;
        // The activity is kept as the context, and the click handler casts it back to Activity for
        // the ad calls.
        context = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent. RecyclerView adds it itself, and
        // attaching it here as well would give the view two parents.
        return new AddonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only holders built by onCreateViewHolder are bound; any other holder type is left as it
        // is.
        if (holder instanceof AddonViewHolder) {
            Addon addon = addons.get(position);
            AddonViewHolder addonHolder = (AddonViewHolder) holder;
            addonHolder.usernameView.setText(addon.title);
            ImageLoader.get().load(addon.imageUrl).into(addonHolder.imageView, null);
            // A new listener is set on every bind, replacing the one from the item this recycled
            // row showed before, so a tap always acts on the current addon.
            addonHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // These statics are overwritten on every tap, so they always describe the last
                    // addon opened, and they are set before startActivity.
                    AppState.appTitle = addon.title;
                    AppState.webViewUrl = addon.description;
                    AppState.downloadUrl = addon.zipUrl;
                    AppState.behaviorPackUrl = addon.mcpackUrl;
                    Intent intent = new Intent(context, DetailAddonsActivityNew.class);
                    // The position is the index from bind time, captured by the listener; the
                    // annotation on the parameter allows this capture.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // The ad is requested only after the detail screen is launched, so navigation
                    // happens whichever network is chosen. Every call passes the same primary and
                    // backup ids and the interval. A null adNetwork would throw in this string
                    // switch.
                    String adNetwork = AppConfig.adNetwork;
                    switch (adNetwork) {
                        case "GOOGLE-ADS":
                            AdInterstitialLoader.showGoogleAds((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "ALIEN-M":
                            AdInterstitialLoader.showAlienM((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "ALIEN-V":
                            AdInterstitialLoader.showAlienV((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "IRON":
                            AdInterstitialLoader.showIron((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "ADMOB":
                            // This branch also passes four floor ids, ordered from high to lowest,
                            // plus a default id.
                            AdInterstitialLoader.showAdmob((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval,
                                    AppConfig.admobHighFloorId, AppConfig.admobMediumFloorId, AppConfig.admobLowFloorId,
                                    AppConfig.admobLowestFloorId, AppConfig.admobDefaultId);
                            return;
                        case "MOPUB": {
                            Activity activity = (Activity) context;
                            return;
                        }
                        case "UNITY": {
                            Activity activity = (Activity) context;
                            return;
                        }
                        // Each base value and its -NB variant share one call.
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdInterstitialLoader.showApplovinD((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdInterstitialLoader.showApplovinM((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "FACEBOOK":
                            AdInterstitialLoader.showFacebook((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        case "STARTAPP":
                            AdInterstitialLoader.showStartApp((Activity) context, AppConfig.backupAdNetwork,
                                    AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.interstitialInterval);
                            return;
                        // An unrecognised network name shows no ad.
                        default:
                            return;
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        if (addons.size() > 21) {
            return addons != null ? addons.size() : 0;
        } else {
            return addons != null ? addons.size() : 0;
        }
    }

    /**
     * Looks up the title, image and clickable layout once per inflated row, so binding does not
     * search the view tree again.
     */
    public final class AddonViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public ImageView imageView;
        public LinearLayout layout;

        public AddonViewHolder(View view) {
            super(view);
            usernameView = (TextView) view.findViewById(R.id.username);
            imageView = (ImageView) view.findViewById(com.applovin.mediation.R.id.imageView);
            layout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }
}
