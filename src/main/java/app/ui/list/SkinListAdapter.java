/*
 * Backs a RecyclerView of SkinItem rows from two static lists whose roles are the reverse of the
 * other adapters. filteredSkins is the source SkinFilter searches, and skins is what the rows bind
 * and count. SkinFilter writes its result into skins and then redraws this adapter. A tap opens
 * DetailSkinActivity with the row's position, then calls the AdInterstitialLoader method named by
 * AppConfig.adNetwork.
 */
package app.ui.list;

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

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;

import java.util.ArrayList;

import mediation.AdInterstitialLoader;

import config.AppConfig;

import imaging.ImageLoader;

import items.SkinItem;

public final class SkinListAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared with SkinFilter. Both hold the same list after construction; skins alone
     * is replaced by filtering, while filteredSkins stays the full list.
     */
    public static ArrayList<SkinItem> skins, filteredSkins;
    public Context context;

    /**
     * Assigns static fields, so a new adapter replaces the data for any existing one. On taps the
     * context is cast to Activity for every listed network.
     */
    public SkinListAdapter(Context c, ArrayList<SkinItem> list) {
        this.filteredSkins = list;
        this.skins = list;
        this.context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates skins_list_old unattached; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_list_old, parent, false);
        return new SkinViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof SkinViewHolder) {
            // Reads skins, the list SkinFilter replaces, so positions index the currently shown
            // subset.
            final SkinItem mod = skins.get(position);
            final SkinViewHolder holders = (SkinViewHolder) holder;
            holders.title.setText(mod.name);
            ImageLoader.get().load(mod.imageUrl).into(holders.icon, null);
            holders.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailSkinActivity.class);
                    // The position is an index into skins as it was when this row was bound.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Case-sensitive String switch via equals. A null adNetwork throws
                    // NullPointerException, and an unmatched value shows no ad.
                    switch (AppConfig.adNetwork) {
                        case "GOOGLE-ADS":
                            AdInterstitialLoader.showGoogleAds((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId,  AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        case "ALIEN-M":
                            AdInterstitialLoader.showAlienM((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        case "ALIEN-V":
                            AdInterstitialLoader.showAlienV((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        case "IRON":
                            AdInterstitialLoader.showIron((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        // The only branch that passes the interval and the five extra settings
                        // instead of the placement.
                        case "ADMOB":
                            AdInterstitialLoader.showAdmob((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.interstitialInterval, AppConfig.admobExtra1,
                                    AppConfig.admobExtra2, AppConfig.admobExtra3,
                                    AppConfig.admobExtra4, AppConfig.admobExtra5);
                            break;
                        case "MOPUB": {
                            // Nothing is shown for this network.
                            Activity activity = (Activity) context;
                            break;
                        }
                        case "UNITY": {
                            // Nothing is shown for this network.
                            Activity activity = (Activity) context;
                            break;
                        }
                        // Fall-through: both labels make the same showApplovinD call.
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdInterstitialLoader.showApplovinD((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        // Fall-through: both labels make the same showApplovinM call.
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdInterstitialLoader.showApplovinM((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        case "FACEBOOK":
                            AdInterstitialLoader.showFacebook((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                        case "STARTAPP":
                            AdInterstitialLoader.showStartApp((Activity) context, AppConfig.appId,
                                    AppConfig.interstitialAdUnitId, AppConfig.appKey,
                                    AppConfig.placement);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts skins, matching what onBindViewHolder reads, so every position bound is in range
        // for that list.
        return skins.size();
    }


    /**
     * Inner class that caches the row's three views once at creation.
     */
    public final class SkinViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout container;

        public SkinViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.username);
            // This id comes from another package's R class, so skins_list_old must contain a view
            // with that id.
            icon = (ImageView) v.findViewById(com.applovin.mediation.R.id.imageView);
            container = (LinearLayout) v.findViewById(R.id.linearLayout);
        }
    }
}
