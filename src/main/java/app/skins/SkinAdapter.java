/*
 * Shows SkinItem rows from a static list that SkinAdapterFilter can replace, so the visible rows
 * follow the latest search. The constructor points both static lists at the caller's list. The
 * filter then searches allSkins and publishes its result into skins, and the count and binding
 * read from that list. Tapping a row stores the skin's name and url in AppState, starts
 * DetailSkinActivityNew with the row position, and then requests an interstitial chosen by
 * AppConfig.adNetwork. The context given to the constructor must be an Activity for the ad casts
 * to succeed.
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

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import java.util.ArrayList;

import mediation.AdInterstitialLoader;

import config.AppConfig;

import imaging.ImageLoader;

import state.AppState;

import items.SkinItem;

public final class SkinAdapter extends RecyclerView.Adapter {

    /**
     * Both lists are static and so are shared by every SkinAdapter and by SkinAdapterFilter.
     * Building a new adapter replaces them for every instance.
     */
    public static ArrayList<SkinItem> skins;
    /**
     * allSkins holds the unfiltered list that the filter searches, while skins is the list that is
     * shown and indexed.
     */
    public static ArrayList<SkinItem> allSkins;
    public Context context;

    public SkinAdapter(Context context, ArrayList skins) {
        // Both fields start out as the same list object, so before any filtering the shown list is
        // the full list.
        this.allSkins = skins;
        this.skins = skins;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count follows whichever list the filter last published: a search matching 3 of 40
        // skins gives 3 rows.
        return skins.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if (viewHolder instanceof SkinAdapter.SkinViewHolder) {
            final SkinItem item;

            // position indexes the list currently shown, which may be a filtered subset of
            // allSkins.
            item = skins.get(position);

            SkinAdapter.SkinViewHolder h;
            h = ((SkinAdapter.SkinViewHolder) viewHolder);
            h.nameView.setText(item.name);
            // The image url goes to ImageLoader with a null callback, so no load result comes back
            // here.
            ImageLoader.get().load(item.imageUrl).into(h.iconView, null);
            // A new listener replaces the previous one on each bind, so a recycled row acts on the
            // item it was last bound to.
            h.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    SkinItem skinItem = item;
                    // The name and url are passed on through static AppState fields rather than
                    // the intent, and they are set before startActivity.
                    AppState.skinName = skinItem.name;
                    AppState.skinUrl = skinItem.url;
                    skinItem.getClass();
                    Intent i = new Intent(context, DetailSkinActivityNew.class);
                    // The position sent is the index in the list shown at bind time, so after
                    // filtering it need not match the item's index in allSkins.
                    i.putExtra("position", position);
                    context.startActivity(i);
                    // The ad request comes after the detail activity is started. adNetwork must be
                    // non-null for the String switch, and a value that matches no case requests no
                    // ad.
                    String str = AppConfig.adNetwork;
                    switch (str) {
                        case "GOOGLE-ADS":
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
                            // This is the only branch that adds the five unit ids from AppConfig
                            // to the four shared arguments.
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
                        // Each -NB value falls through to the same call as its base value.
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
        // Inflating with attachToRoot set to false leaves it to RecyclerView to attach the row,
        // while the parent's layout params are still applied.
        return new SkinAdapter.SkinViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skins_list_old, viewGroup, false));
    }

    public final class SkinViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView iconView;

        public TextView nameView;

        public SkinViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.username);
            // The icon id comes from a mediation library's R class, so skins_list_old must contain
            // a view with that id.
            this.iconView = (ImageView) view.findViewById(com.applovin.mediation.R.id.imageView);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }
}
