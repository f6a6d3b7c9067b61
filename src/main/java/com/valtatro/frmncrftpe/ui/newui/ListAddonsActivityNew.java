/*
 * Shows a three-column grid of add-ons and lets the user narrow it by typing. With no usable
 * network it parses the "Addons" array of the bundled skin_craft.json asset into Addon objects and
 * builds the adapter itself. When connected it shows a progress dialog and queues a
 * DownloadRequest whose listeners receive this activity, so this file never assigns the adapter on
 * that path. Once either branch has started, an ad is placed in layAds according to AppConfig.
 * Both the search field and the toolbar SearchView filter whatever the shared adapter field holds
 * at that moment.
 */
package com.valtatro.frmncrftpe.ui.newui;

import listeners.AddonsErrorListener;
import listeners.AddonsResponseListener;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.AddonsFilter;
import app.skins.AddonsListAdapter;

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

import model.Addon;

public class ListAddonsActivityNew extends AppCompatActivity {

    /**
     * Only the offline branch sets adapter here. The text watcher and the search menu read it on
     * each change, not once at creation.
     */
    public RecyclerView recyclerView;
    public AddonsListAdapter adapter;
    /**
     * Offline entries are appended in the order of the JSON array, and this list is handed to the
     * adapter as it stands.
     */
    public ArrayList<Addon> addons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons_new);

        Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was called on the line above, so the action bar exists here. The
        // back arrow and the imgback view both just finish the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.setTitle(getString(R.string.list_addons));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that its own bounds do not depend on adapter contents, so
        // item changes do not force a relayout of the parent.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgBack = (ImageView) findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addons = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All three checks must pass. With no active network, getActiveNetworkInfo returns null
        // and the app reads the bundled asset instead.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (!isConnected){
            String json = null;
            try {
                // ListMapActivityNew reads the same asset, but takes its "Maps" array.
                InputStream is = getAssets().open("skin_craft.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // The buffer is decoded as UTF-8 before JSON parsing.
                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }

            try {
                JSONObject obj = new JSONObject(json);
                // A missing "Addons" key throws JSONException, which is caught below and shown as
                // a toast.
                JSONArray mcpeAddons = obj.getJSONArray("Addons");
                int i = 0;
                for (i = 0; i < mcpeAddons.length(); i++) {


                    // Each entry must have id plus six string keys. name_add goes to title,
                    // add_url to zipUrl, addB_url to mcpackUrl, addR_url to mcpackAltUrl, view_add
                    // to imageUrl and des_add to description. A missing key stops the whole loop.
                    JSONObject contn = mcpeAddons.getJSONObject(i);
                    Addon data = new Addon();
                    // an entry without a numeric id fails the parse
                    contn.getInt("id");
                    String name = contn.getString("name_add");
                    String urlAddons = contn.getString("add_url");
                    String bannerUrl = contn.getString("addB_url");
                    String realmUrl = contn.getString("addR_url");
                    String viewAddon = contn.getString("view_add");
                    String descAddons = contn.getString("des_add");
                    data.title = name;
                    data.zipUrl = urlAddons;
                    data.mcpackUrl = bannerUrl;
                    data.mcpackAltUrl = realmUrl;
                    data.imageUrl = viewAddon;
                    data.description = descAddons;
                    addons.add(data);
                }
                // The adapter is built only after every entry parses. If entry 5 lacks "des_add",
                // entries 0 to 4 remain in addons, but no adapter is set and the grid stays empty.
                adapter = new AddonsListAdapter(ListAddonsActivityNew.this,addons);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                // The toast shows the raw exception text, including the key that failed.
                String sx = e.toString();
                Toast.makeText(ListAddonsActivityNew.this, sx, Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            // The dialog is shown before the request is queued and is passed to the response
            // listener. Nothing in this file dismisses it.
            final ProgressDialog pd = new ProgressDialog(ListAddonsActivityNew.this);
            pd.setMessage(getString(R.string.loading_download));
            pd.show();

            AddonsResponseListener responseListener = new AddonsResponseListener(ListAddonsActivityNew.this,pd);
            AddonsErrorListener errorListener = new AddonsErrorListener(ListAddonsActivityNew.this);

            DownloadRequest req = new DownloadRequest(responseListener, errorListener);

            // The request joins a queue obtained from getInstance, and onCreate moves straight on
            // to the ad setup without waiting for a response.
            RequestQueue.getInstance(ListAddonsActivityNew.this).add(req);
        }

        RelativeLayout layAds = (RelativeLayout) findViewById(R.id.layAds);
        // adProvider picks the network. In cases that test adFlag, "1" calls AdLoader2 with
        // bannerId and backupBannerId, and any other value, such as "0", calls FallbackAdLoader
        // with nativeId and backupNativeId. A provider string that matches no case loads no ad.
        switch (AppConfig.adProvider) {
            case "ADMOB":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadAdmob(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2,
                            AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2
                            ,AppConfig.admobExtra3 , AppConfig.admobExtra4, AppConfig.admobExtra5);
                }
                break;
            case "FACEBOOK":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadFacebook(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            // This case and the next ignore adFlag and always use AdLoader2 with the banner IDs.
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork,AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(ListAddonsActivityNew.this,layAds,AppConfig.backupAdNetwork,AppConfig.bannerId,AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadApplovinM(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AppConfig.adFlag.equals("1")) {
                    // Both branches of this case pass only a backup ID.
                    AdLoader2.loadStartApp(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-M":
                // The primary call passes no banner ID, while the fallback passes nativeId.
                if (AppConfig.adFlag.equals("1")) {
                    AdLoader2.loadAlienM(ListAddonsActivityNew.this, layAds,  AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(ListAddonsActivityNew.this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(ListAddonsActivityNew.this, layAds,  AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
        }

        EditText editSearch = (EditText) findViewById(R.id.edt_search_text);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Whitespace-only text is trimmed to length 0, so typing "   " filters with "" and
                // matches a cleared field.
                if (s.toString().trim().length()==0) {
                    // A new AddonsFilter is made on every change over the current adapter field.
                    new AddonsFilter(adapter).filter("");
                } else {
                    // The untrimmed text is passed on, so " pack" keeps its leading space.
                    new AddonsFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The searchable configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_addons));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // This uses the same rule as the EditText watcher: blank filters with "", and
                // other queries go on untrimmed.
                if (query.trim().length()==0) {
                    new AddonsFilter(adapter).filter("");
                } else {
                    new AddonsFilter(adapter).filter(query);
                }
                // Returning false leaves SearchView's default handling of the change in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String q) {
                // Returning false lets SearchView carry out its default submit action.
                return false;
            }
        });
        // Returning true makes the inflated search menu visible.
        return true;
    }
}
