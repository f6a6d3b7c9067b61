/*
 * Shows a two-column grid of maps that the search field narrows. It follows the same flow as the
 * add-on list. Offline, it parses the "Maps" array of the bundled skin_craft.json into MapItem
 * objects and builds the adapter. Online, it queues a DownloadRequest with the map listeners and
 * builds no adapter here. In both cases it then loads an ad chosen by AppConfig into layAds and
 * wires the text field to MapsListFilter over the shared adapter field.
 */
package com.valtatro.frmncrftpe.ui.newui;

import listeners.MapsErrorListener;
import listeners.MapsResponseListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.MapsListFilter;
import app.skins.MapsListAdapter;

import com.valtatro.frmncrftpe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ads.AdLoader2;
import ads.FallbackAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;

import network.DownloadRequest;
import network.RequestQueue;

import model.MapItem;

public class ListMapActivityNew extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Only the offline branch assigns adapter in this file. The text watcher reads whatever it
     * holds when the text changes.
     */
    public MapsListAdapter adapter;
    /**
     * Parsed maps are appended in array order, and this list goes to the adapter as it stands.
     */
    public ArrayList<MapItem> maps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map_new);

        Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.setTitle(getString(R.string.list_maps));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // This grid uses two columns, where the add-on list uses three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgBack = (ImageView) findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        maps = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, or one that is not both connected and available, sends the
        // activity to the bundled asset.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (!isConnected){
            String json = null;
            try {
                // This is the same asset the add-on list reads. Only the array key differs.
                InputStream is = getAssets().open("skin_craft.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }

            try {
                JSONObject obj = new JSONObject(json);
                // A missing "Maps" key throws JSONException and ends in the toast below.
                JSONArray mcpeAddons = obj.getJSONArray("Maps");
                int i = 0;
                for (i = 0; i < mcpeAddons.length(); i++) {


                    // Each map needs id plus four string keys. name_map goes to name, map_url to
                    // url, view_map to imageUrl and des_map to description.
                    JSONObject contn = mcpeAddons.getJSONObject(i);
                    MapItem data = new MapItem();
                    // an entry without a numeric id fails the parse
                    contn.getInt("id");
                    String name = contn.getString("name_map");
                    String urlAddons = contn.getString("map_url");
                    String viewAddon = contn.getString("view_map");
                    String descAddons = contn.getString("des_map");
                    data.name = name;
                    data.url = urlAddons;
                    data.imageUrl = viewAddon;
                    data.description = descAddons;
                    maps.add(data);
                }
                // The adapter exists only if every entry parsed. One bad entry leaves the earlier
                // ones in maps but shows nothing.
                adapter = new MapsListAdapter(ListMapActivityNew.this,maps);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                String sx = e.toString();
                // The toast shows the exception text, which names the failing key.
                Toast.makeText(ListMapActivityNew.this, sx, Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            final ProgressDialog pd = new ProgressDialog(ListMapActivityNew.this);
            // This message is a literal, where the add-on list uses a string resource.
            pd.setMessage("Loading...");
            pd.show();

            // The dialog is passed to the response listener. This file never dismisses it.
            MapsResponseListener responseListener = new MapsResponseListener(ListMapActivityNew.this,pd);
            MapsErrorListener errorListener = new MapsErrorListener(ListMapActivityNew.this);

            DownloadRequest req = new DownloadRequest(responseListener, errorListener);

            // The request is queued, and onCreate continues straight to the ad setup.
            RequestQueue.getInstance(ListMapActivityNew.this).add(req);
        }

        RelativeLayout layAds = (RelativeLayout) findViewById(R.id.layAds);
        // adProvider selects the network. Where adFlag is tested, "1" calls AdLoader2 with banner
        // IDs, and anything else calls FallbackAdLoader with native IDs. A value that matches no
        // case loads no ad.
        switch (AppConfig.adProvider) {
            case "ADMOB":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadAdmob(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2,
                            AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2
                            ,AppConfig.admobExtra3 , AppConfig.admobExtra4, AppConfig.admobExtra5);
                }
                break;
            case "FACEBOOK":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadFacebook(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            // This case and the next skip the adFlag check and always use the banner IDs.
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork,AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(ListMapActivityNew.this,layAds,AppConfig.backupAdNetwork,AppConfig.bannerId,AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadApplovinM(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AppConfig.adFlag.equals("1")) {
                    // Each branch of this case passes only a backup ID.
                    AdLoader2.loadStartApp(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-M":
                if (AppConfig.adFlag.equals("1")) {
                    // Here the primary loader gets only backupBannerId, while the fallback gets
                    // both native IDs.
                    AdLoader2.loadAlienM(ListMapActivityNew.this, layAds,  AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(ListMapActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(ListMapActivityNew.this, layAds,  AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
        }

        EditText editSearch = (EditText) findViewById(R.id.edt_search_text);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Whitespace-only text is filtered as "", so it shows the same result as an empty
                // field. Unlike the add-on list, this filter is a MapsListFilter, and there is
                // no toolbar search menu.
                if (s.toString().trim().length()==0) {
                    // A fresh MapsListFilter is built on every change over the current adapter
                    // field.
                    new MapsListFilter(adapter).filter("");
                } else {
                    // The text goes through untrimmed, so " cave" is filtered with its leading
                    // space.
                    new MapsListFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
