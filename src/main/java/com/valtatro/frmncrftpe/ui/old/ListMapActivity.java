/*
 * Lists map entries in a three-column grid with a search box and an ad area. If the device reports
 * a connected network, a progress dialog is shown and a DownloadRequest carrying a
 * MapsLoadCallback and a MapsErrorListener, both built with this activity, is queued; this class
 * does not fill the grid on that path. Without a network, the "Maps" array of the bundled
 * skin_craft.json asset is parsed into MapItem objects and shown through a MapListAdapter. An ad
 * loader is then chosen from AppConfig, and text changes run a MapFilter on the current adapter.
 */
package com.valtatro.frmncrftpe.ui.old;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MapFilter;
import app.ui.list.MapListAdapter;

import listeners.MapsErrorListener;
import listeners.MapsLoadCallback;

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

public class ListMapActivity extends AppCompatActivity {
    /**
     * Overwritten by every onCreate, so it refers to the latest instance; public and static, so it
     * can be read from anywhere without holding the activity.
     */
    public static ListMapActivity instance;
    public RecyclerView recyclerView;
    /**
     * Set only after the offline loop finishes without a JSON error; on the online path this class
     * never assigns it, and the search watcher uses whatever it holds.
     */
    public MapListAdapter adapter;
    /**
     * Starts empty on each onCreate; only the offline branch appends to it.
     */
    public ArrayList<MapItem> maps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        int numberOfColumns = 3;
        // With three columns, ten maps lay out as rows of 3, 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, numberOfColumns);
        recyclerView.setLayoutManager(layoutManager);

        ImageView back_pressed = findViewById(R.id.imgback);
        back_pressed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        maps = new ArrayList<MapItem>();
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null, so that test must stay first; connected and
        // available must both also be true to take the online path.
        boolean isConnected = activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable();

        if (isConnected) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // The dialog is not dismissed anywhere in this method; the callback receives it.
            progressDialog.show();

            MapsLoadCallback mapsLoadCallback = new MapsLoadCallback(this, progressDialog);
            MapsErrorListener mapsErrorListener = new MapsErrorListener(this);

            DownloadRequest request = new DownloadRequest(mapsLoadCallback, mapsErrorListener);
            RequestQueue.getInstance(ListMapActivity.this).add(request);

        } else {
            // Offline: read the bundled list from the assets
            try {
                String string = null;
                try {
                    InputStream open = getAssets().open("skin_craft.json");
                    // The byte array takes its length from available(), and a single read fills it
                    // before the stream is closed.
                    int available = open.available();
                    byte[] bArr = new byte[available];
                    open.read(bArr);
                    open.close();
                    String str = new String(bArr, "UTF-8");

                    string = str;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The top-level object must hold a "Maps" array, or JSONException is thrown and
                // shown as a toast below.
                JSONArray jSONArray = new JSONObject(string).getJSONArray("Maps");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    MapItem o = new MapItem();
                    // The result is unused; the call only makes an entry without an integer "id"
                    // throw.
                    jSONObject.getInt("id");
                    // A missing key in any entry throws and ends the loop; maps keeps the entries
                    // read so far, but no adapter is attached.
                    o.name = jSONObject.getString("name_map");
                    o.url = jSONObject.getString("map_url");
                    o.imageUrl = jSONObject.getString("view_map");
                    o.description = jSONObject.getString("des_map");
                    maps.add(o);
                }
                adapter = new MapListAdapter(this,maps);
                //Adding Adapter to recyclerview
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // The exception message is shown, and setup continues with ads and search while
                // the grid stays without an adapter.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // No default case: an unrecognised network string skips ad loading entirely.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                // "1" picks AdLoader2 with banner ids and anything else picks FallbackAdLoader
                // with native ids; this primary call takes only the backup banner id.
                if (AppConfig.usePrimaryAds.equals("1")){
                    AdLoader2.loadAlienM(this,layAds,AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AppConfig.usePrimaryAds.equals("1"))
                    AdLoader2.loadAdmob(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2,AppConfig.admobExtra3,AppConfig.admobExtra4, AppConfig.admobExtra5);
                else
                    FallbackAdLoader.loadAdmob(this,layAds,AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2,AppConfig.admobExtra3,AppConfig.admobExtra4, AppConfig.admobExtra5);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AppConfig.usePrimaryAds.equals("1"))
                    AdLoader2.loadApplovinM(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadApplovinM(this,layAds,AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                break;
            case "FACEBOOK":
                if (AppConfig.usePrimaryAds.equals("1"))
                    AdLoader2.loadFacebook(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadFacebook(this,layAds,AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                break;
            // Each branch passes a single id: the backup banner id to AdLoader2 or the backup
            // native id to FallbackAdLoader.
            case "STARTAPP":
                if (AppConfig.usePrimaryAds.equals("1"))
                    AdLoader2.loadStartApp(this,layAds,AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadStartApp(this,layAds,AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                break;
        }

        EditText edt_search_text = findViewById(R.id.edt_search_text);
        edt_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed copy only decides emptiness; filtering gets the raw text, so "   "
                // clears to "" while "city " keeps its trailing space.
                String text = s.toString().trim();
                if (text.length() == 0) {
                    // A new filter is built around the adapter field each time, picking up its
                    // current value.
                    new MapFilter(adapter).filter("");
                }else {
                    new MapFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
