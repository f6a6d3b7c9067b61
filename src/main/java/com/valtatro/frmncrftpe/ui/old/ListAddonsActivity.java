/*
 * Shows a searchable three-column grid of addon entries, with an ad loaded into the layout beneath
 * it. When a connected network is reported, it opens a progress dialog and queues a
 * DownloadRequest whose callback and error listener are built around this activity; the list is
 * left to them. Offline, it reads the bundled skin_craft.json asset, turns its "Addons" array into
 * Addon objects and attaches a BehaviorListAdapter itself. The ad loader is picked from AppConfig,
 * and each edit to the search box runs a BehaviorFilter over whatever adapter the field holds at
 * that moment.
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

import app.ui.list.BehaviorFilter;
import app.ui.list.BehaviorListAdapter;

import listeners.AddonsErrorListener;
import listeners.AddonsLoadCallback;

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

public class ListAddonsActivity extends AppCompatActivity {
    /**
     * Holds the most recently created activity, because onCreate overwrites it each time; being
     * public and static, it is reachable without a reference to the activity.
     */
    public static ListAddonsActivity instance;
    public RecyclerView recyclerView;
    /**
     * This class assigns it only in the offline branch, after every entry has parsed. On the
     * online path or after a parse error it stays null here, and the search watcher passes it on
     * as it is.
     */
    public BehaviorListAdapter adapter;
    public ArrayList<Addon> addons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons);
        instance = this;

        recyclerView = findViewById(R.id.recyclerView);
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        int numberOfColumns = 3;
        // Items flow left to right in rows of three, so seven addons fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, numberOfColumns);
        recyclerView.setLayoutManager(layoutManager);

        ImageView back_pressed = findViewById(R.id.imgback);
        back_pressed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        addons = new ArrayList<Addon>();
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass. getActiveNetworkInfo returns null when there is no default
        // network, so the null test comes first and short-circuits the && before any call on it.
        boolean isConnected = activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable();

        if (isConnected) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // This method never dismisses the dialog; it is handed to the load callback below
            // along with the activity.
            progressDialog.show();

            AddonsLoadCallback addonsLoadCallback = new AddonsLoadCallback(this, progressDialog);
            AddonsErrorListener addonsErrorListener = new AddonsErrorListener(this);

            DownloadRequest request = new DownloadRequest(addonsLoadCallback, addonsErrorListener);
            RequestQueue.getInstance(ListAddonsActivity.this).add(request);

        } else {
            // Offline: read the bundled list from the assets
            try {
                String string = null;
                try {
                    InputStream open = getAssets().open("skin_craft.json");
                    // The buffer is sized from available() and filled by one read call, and the
                    // stream is closed before decoding.
                    int available = open.available();
                    byte[] bArr = new byte[available];
                    open.read(bArr);
                    open.close();
                    String str = new String(bArr, "UTF-8");

                    string = str;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Expects a top-level object holding an "Addons" array; a missing key or malformed
                // text throws JSONException, which is caught below.
                JSONArray jSONArray = new JSONObject(string).getJSONArray("Addons");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Addon o = new Addon();
                    // The value is discarded; the call only makes an entry without an integer "id"
                    // throw and end the loop.
                    jSONObject.getInt("id");
                    // Each getString throws on a missing key, so one incomplete entry stops the
                    // loop: earlier entries stay in addons, but no adapter is created.
                    o.title = jSONObject.getString("name_add");
                    o.zipUrl = jSONObject.getString("add_url");
                    o.mcpackUrl = jSONObject.getString("addB_url");
                    o.mcpackAltUrl = jSONObject.getString("addR_url");
                    o.imageUrl = jSONObject.getString("view_add");
                    o.description = jSONObject.getString("des_add");
                    addons.add(o);
                }
                adapter = new BehaviorListAdapter(this,addons);
                //Adding Adapter to recyclerview
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // Shows the exception text, leaves the grid without an adapter and carries on to
                // the ad and search setup.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // A string switch with no default case, so a value matching none of the labels loads no
        // ad.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this,layAds,AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                // "1" selects AdLoader2 with banner ids; any other value selects FallbackAdLoader
                // with native ids. Here the primary call receives only the backup banner id.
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
            // Both branches pass only a backup id: the banner one to AdLoader2 and the native one
            // to FallbackAdLoader.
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
                // Trimming is used only for the emptiness test, and non-blank text is passed
                // untrimmed. So "  " becomes filter(""), while " zombie" is filtered as " zombie".
                String text = s.toString().trim();
                if (text.length() == 0) {
                    // A fresh filter wraps the adapter field on every change, so it always sees
                    // the field's current value.
                    new BehaviorFilter(adapter).filter("");
                }else {
                    new BehaviorFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
