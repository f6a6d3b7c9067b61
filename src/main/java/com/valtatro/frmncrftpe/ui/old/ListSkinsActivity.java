/*
 * Presents skins in a three-column searchable grid with an ad area below. On a connected network
 * it shows a progress dialog and queues a DownloadRequest that carries a SkinsLoadCallback and a
 * SkinsErrorListener made from this activity, leaving the grid to them. Offline it reads the
 * bundled skin_craft.json asset, builds SkinItem objects from its "Skin" array and attaches a
 * SkinListAdapter directly. After that, AppConfig decides which ad loader runs, and each search
 * edit applies a SkinFilter to the adapter currently in the field.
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

import app.ui.list.SkinFilter;
import app.ui.list.SkinListAdapter;

import listeners.SkinsErrorListener;
import listeners.SkinsLoadCallback;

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

import items.SkinItem;

public class ListSkinsActivity extends AppCompatActivity {
    /**
     * Replaced on every onCreate, so it names the latest activity; its public static form makes it
     * readable without a reference.
     */
    public static ListSkinsActivity instance;
    public RecyclerView recyclerView;
    /**
     * Only the offline branch here assigns it, once every entry has parsed; otherwise it keeps
     * null in this class, and the search watcher passes it along unchanged.
     */
    public SkinListAdapter adapter;
    /**
     * A new empty list per onCreate, appended to only when offline.
     */
    public ArrayList<SkinItem> skins;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        int numberOfColumns = 3;
        // Three columns per row, so five skins give rows of 3 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, numberOfColumns);
        recyclerView.setLayoutManager(layoutManager);

        ImageView back_pressed = findViewById(R.id.imgback);
        back_pressed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        skins = new ArrayList<SkinItem>();
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // The null test must precede the method calls because getActiveNetworkInfo returns null
        // with no default network; connected and available are both required.
        boolean isConnected = activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable();

        if (isConnected) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // Dismissing the dialog is left to the callback it is handed to; this method does not
            // do it.
            progressDialog.show();

            SkinsLoadCallback skinsLoadCallback = new SkinsLoadCallback(this, progressDialog);
            SkinsErrorListener skinsErrorListener = new SkinsErrorListener(this);

            DownloadRequest request = new DownloadRequest(skinsLoadCallback, skinsErrorListener);
            RequestQueue.getInstance(ListSkinsActivity.this).add(request);

        } else {
            // Offline: read the bundled list from the assets
            try {
                String string = null;
                try {
                    InputStream open = getAssets().open("skin_craft.json");
                    // A single read fills a buffer whose size comes from available(), and the
                    // stream is closed before the bytes are decoded as UTF-8.
                    int available = open.available();
                    byte[] bArr = new byte[available];
                    open.read(bArr);
                    open.close();
                    String str = new String(bArr, "UTF-8");

                    string = str;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Needs a top-level object containing a "Skin" array; without it a JSONException
                // is thrown and reported below.
                JSONArray jSONArray = new JSONObject(string).getJSONArray("Skin");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    SkinItem o = new SkinItem();
                    // Its value is dropped; the call only makes an entry lacking an integer "id"
                    // throw.
                    jSONObject.getInt("id");
                    // A missing name, url or image key throws and stops the loop: earlier skins
                    // stay in the list, but no adapter is set.
                    o.name = jSONObject.getString("name_skin");
                    o.url = jSONObject.getString("skin_url");
                    o.imageUrl = jSONObject.getString("view_skin");
                    skins.add(o);
                }
                adapter = new SkinListAdapter(this,skins);
                //Adding Adapter to recyclerview
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // Displays the exception message and moves on to ads and search, with no adapter
                // on the grid.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // No default branch, so a network string outside these labels means no ad is loaded.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                // "1" routes to AdLoader2 with banner ids and anything else routes to
                // FallbackAdLoader with native ids; this primary call gets only the backup banner
                // id.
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
            // Only one id is passed either way: the backup banner id for AdLoader2 or the backup
            // native id for FallbackAdLoader.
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
                // The trim only tests for blank input; otherwise the untrimmed text is filtered,
                // so " " maps to filter("") and " steve" stays " steve".
                String text = s.toString().trim();
                if (text.length() == 0) {
                    // The filter is rebuilt from the adapter field per change, so it uses whatever
                    // adapter is current.
                    new SkinFilter(adapter).filter("");
                }else {
                    new SkinFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
