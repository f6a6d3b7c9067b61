/*
 * Turns a caller-owned list of SkinItem into clickable rows, each showing a name and an image
 * fetched through ImageLoader. Each bind installs a click listener that writes the chosen skin's
 * name and url into the static AppState fields and starts DetailSkinActivityNew with the row
 * position. After that start, the listener switches on AppConfig.adNetwork and calls the matching
 * AdInterstitialLoader method with values read from AppConfig. The nested holder finds the three
 * row views once per inflated row, so binding only fills them in.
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
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import java.util.ArrayList;

import mediation.AdInterstitialLoader;

import config.AppConfig;

import imaging.ImageLoader;

import state.AppState;

import items.SkinItem;

/**
 * Binds the skin list into skins_list_old rows. Tapping a row opens
 * DetailSkinActivityNew and then may request an interstitial for the configured network.
 */
public final class LegacySkinAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, so any later change the caller makes to it
     * shows up in the count and at the next bind once the adapter is notified.
     */
    public ArrayList<SkinItem> skins;
    public Context context;

    /**
     * Each adapter binds from its own list. The activity is kept as the Context and later cast
     * back to Activity for the ad calls.
     */
    public LegacySkinAdapter(FragmentActivity activity, ArrayList skins) {
        this.skins = skins;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        int n;

        // Both branches compute the same thing, so the count is always the list size: 30 skins
        // give 30 rows and 5 skins give 5.
        if (skins.size() > 21) {
            n = 0;
            if (skins != null) {
                n = skins.size();
            }
        } else {
            n = 0;
            if (skins != null) {
                n = skins.size();
            }
        }

        return n;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // onCreateViewHolder only creates LegacySkinViewHolder, so this check holds for every
        // holder this adapter receives.
        if (viewHolder instanceof LegacySkinAdapter.LegacySkinViewHolder) {
            final SkinItem item;

            // position indexes straight into skins, so it must be below getItemCount.
            item = skins.get(position);

            LegacySkinAdapter.LegacySkinViewHolder h;
            h = ((LegacySkinAdapter.LegacySkinViewHolder) viewHolder);
            h.nameView.setText(item.name);
            // The image url goes to ImageLoader with a null callback, so no load result is
            // reported back to this adapter.
            ImageLoader.get().load(item.imageUrl).into(h.iconView, null);
            // Each bind sets a new listener that replaces the old one, so a recycled row opens the
            // item it was most recently bound to.
            h.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    SkinItem skinItem = item;
                    // The name and url are passed on through static AppState fields, not the
                    // intent. They are written before startActivity runs.
                    AppState.skinName = skinItem.name;
                    AppState.skinUrl = skinItem.url;
                    skinItem.getClass();
                    Intent i = new Intent(context, DetailSkinActivityNew.class);
                    // The extra holds the position captured when the row was bound; it is not read
                    // again at click time.
                    i.putExtra("position", position);
                    context.startActivity(i);
                    // The ad request comes after the detail activity has been started. Switching
                    // on a String needs adNetwork to be non-null, and a value that matches no case
                    // requests no ad.
                    String str = AppConfig.adNetwork;
                    switch (str) {
                        case "GOOGLE-ADS":
                            // Most branches pass the same four AppConfig values in the same order:
                            // backup network, alternative interstitial id, fallback network and
                            // interval.
                            AdInterstitialLoader.showGoogleAds(
                                    (Activity) context,
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval

                            );
                            break;
                        case "ALIEN-M":
                            AdInterstitialLoader.showAlienM(
                                    (Activity) context,
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "ALIEN-V":
                            AdInterstitialLoader.showAlienV(
                                    (Activity) context,
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "IRON":
                            AdInterstitialLoader.showIron(
                                    (Activity) context,
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "ADMOB":
                            // This is the only branch that also passes the five unit ids from
                            // AppConfig.
                            AdInterstitialLoader.showAdmob(
                                    (Activity) context,
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval,
                                    AppConfig.admobPrimaryUnitId,
                                    AppConfig.admobSecondaryUnitId,
                                    AppConfig.admobTertiaryUnitId,
                                    AppConfig.admobQuaternaryUnitId,
                                    AppConfig.admobQuinaryUnitId
                            );
                            break;
                        case "MOPUB":
                            // For this value and the next one, no loader method is called; the
                            // branch only casts the context.
                            Activity mopubActivity = (Activity) context;
                            break;
                        case "UNITY":
                            Activity unityActivity = (Activity) context;
                            break;
                        case "APPLOVIN-D":
                        // A value with the -NB suffix falls through to the same call as its base
                        // value.
                        case "APPLOVIN-D-NB":
                            AdInterstitialLoader.showApplovinD(
                                    ((Activity) context),
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdInterstitialLoader.showApplovinM(
                                    ((Activity) context),
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "FACEBOOK":
                            AdInterstitialLoader.showFacebook(
                                    ((Activity) context),
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                        case "STARTAPP":
                            AdInterstitialLoader.showStartApp(
                                    ((Activity) context),
                                    AppConfig.backupAdNetwork,
                                    AppConfig.altInterstitialId,
                                    AppConfig.fallbackNetwork,
                                    AppConfig.interstitialInterval
                            );
                            break;
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself, while
        // the parent's layout params still apply to it.
        return new LegacySkinAdapter.LegacySkinViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skins_list_old, viewGroup, false));
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to the enclosing
     * adapter.
     */
    public final class LegacySkinViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView iconView;

        public TextView nameView;

        public LegacySkinViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.username);
            // The icon id is taken from a mediation library's R class, not the app's own, so
            // skins_list_old must contain a view with that id for the lookup to find it.
            this.iconView = (ImageView) view.findViewById(com.applovin.mediation.R.id.imageView);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }
}
