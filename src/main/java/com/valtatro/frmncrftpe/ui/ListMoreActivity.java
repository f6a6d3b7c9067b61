/*
 * Shows a three-column grid of extra items with a back button and an ad slot. When online it shows
 * a Loading dialog and queues a DownloadRequest whose callbacks receive this activity and that
 * dialog. When offline it parses the More array from the bundled skin_craft.json into MoreItem
 * objects and binds them to a MoreListAdapter at once. It then maps AppConfig.adNetwork to an
 * index and loads a banner or native ad into layAds for that index.
 */
package com.valtatro.frmncrftpe.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MoreListAdapter;

import ads.FallbackAdLoader;
import ads.AdLoader2;

import com.valtatro.frmncrftpe.R;

import config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listener.LoadMoreCallback;
import listener.LoadMoreErrorCallback;

import model.MoreItem;

import network.DownloadRequest;
import network.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMoreActivity extends AppCompatActivity {
   public RecyclerView recyclerView;
   public MoreListAdapter moreAdapter;
   /**
    * Raw list of MoreItem objects, filled here on the offline path; the adapter is given this same
    * list object.
    */
   public ArrayList moreItems;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_more);
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
      this.recyclerView = recyclerView;
      // Starts at 1 because the ALIEN-M case below leaves it unchanged, which is how ALIEN-M
      // selects case 1.
      int networkIndex = 1;
      recyclerView.setHasFixedSize(true);
      // Three items per row.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
      this.recyclerView.setLayoutManager(layoutManager);
      ((ImageView)this.findViewById(R.id.imgback)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ListMoreActivity.this.finish();
         }
      });
      this.moreItems = new ArrayList();
      NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      boolean connected;
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
         connected = true;
      } else {
         connected = false;
      }

      // The online path sets no adapter in this method; the request's callbacks receive this
      // activity and the still-showing dialog.
      if (connected) {
         ProgressDialog dialog = new ProgressDialog(this);
         dialog.setMessage("Loading...");
         dialog.show();
         LoadMoreCallback callback = new LoadMoreCallback(this, dialog);
         LoadMoreErrorCallback errorCallback = new LoadMoreErrorCallback(this);
         DownloadRequest request = new DownloadRequest(callback, errorCallback);
         RequestQueue.getInstance(this).add(request);
      } else {
         // Offline: fall back to the list bundled in the assets.
         try {
            String json;
            try {
               // The asset is read into a buffer sized by available(), then decoded as UTF-8.
               InputStream stream = this.getAssets().open("skin_craft.json");
               byte[] buffer = new byte[stream.available()];
               stream.read(buffer);
               stream.close();
               json = new String(buffer, "UTF-8");
            } catch (IOException e) {
               e.printStackTrace();
               json = null;
            }

            // Each entry needs id as an int plus title, image and link. A missing key or a wrong
            // type throws JSONException, which is shown as a toast. Items added before the failure
            // stay in moreItems, but no adapter is set, so the grid stays empty.
            JSONArray jsonArray = (new JSONObject(json)).getJSONArray("More");
            for (int index = 0; index < jsonArray.length(); index++) {
               JSONObject jsonObject = jsonArray.getJSONObject(index);
               MoreItem item = new MoreItem();
               item.id = jsonObject.getInt("id");
               item.title = jsonObject.getString("title");
               item.image = jsonObject.getString("image");
               item.link = jsonObject.getString("link");
               this.moreItems.add(item);
            }

            this.moreAdapter = new MoreListAdapter(this, this.moreItems);
            this.recyclerView.setAdapter(this.moreAdapter);
         } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
         }
      }

      RelativeLayout adLayout = (RelativeLayout)this.findViewById(R.id.layAds);
      // Maps the network name to an index: GOOGLE-ADS 0, ALIEN-M keeps 1, ALIEN-V 2, IRON 3, ADMOB
      // 4, APPLOVIN-D 5, APPLOVIN-M 6, FACEBOOK 7, STARTAPP 8. Anything else, including the
      // APPLOVIN -NB variants, becomes -1 and loads no ad.
      switch(AppConfig.adNetwork) {
      case "GOOGLE-ADS":
         networkIndex = 0;
         break;
      case "ALIEN-M":
         break;
      case "ALIEN-V":
         networkIndex = 2;
         break;
      case "IRON":
         networkIndex = 3;
         break;
      case "ADMOB":
         networkIndex = 4;
         break;
      case "APPLOVIN-D":
         networkIndex = 5;
         break;
      case "APPLOVIN-M":
         networkIndex = 6;
         break;
      case "FACEBOOK":
         networkIndex = 7;
         break;
      case "STARTAPP":
         networkIndex = 8;
         break;
      default:
         networkIndex = -1;
         break;
      }

      // For cases 1, 4, 6, 7 and 8, bannerMode "1" loads a banner and breaks early; any other
      // value falls through to the native loader. Cases 0, 2, 3 and 5 always load a banner. Unlike
      // the home screen, ALIEN-M here goes through AdLoader2 and FallbackAdLoader.
      switch(networkIndex) {
      case 0:
         AdLoader2.loadGoogleAds(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         break;
      case 1:
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadAlienM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
            break;
         }

         FallbackAdLoader.loadAlienM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
         break;
      case 2:
         AdLoader2.loadAlienV(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         break;
      case 3:
         AdLoader2.loadIron(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         break;
      case 4:
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
            break;
         }

         FallbackAdLoader.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
         break;
      case 5:
         AdLoader2.loadApplovinD(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
         break;
      case 6:
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
            break;
         }

         FallbackAdLoader.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
         break;
      case 7:
         if (AppConfig.bannerMode.equals("1")) {
            AdLoader2.loadFacebook(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
            break;
         }

         FallbackAdLoader.loadFacebook(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
         break;
      case 8:
         if (AppConfig.bannerMode.equals("1")) {
            // STARTAPP passes only the backup banner or native id, not the primary ones.
            AdLoader2.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
            break;
         }

         FallbackAdLoader.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
         break;
      default:
         break;
      }

   }
}
