/*
 * Shows a three-column searchable grid of skins with a banner ad below it. The skins come from a
 * queued download when a network is connected, or from a JSON asset otherwise. onCreate sets up
 * the toolbar and back controls, picks the data source from the active network state, then chooses
 * a banner loader from AppConfig.adNetwork and bannerMode. Two search inputs, the text field in
 * the layout and the SearchView built in onCreateOptionsMenu, both pass the typed text to a new
 * SkinAdapterFilter over the shared skinAdapter. On the online path, the listener objects receive
 * this activity and the progress dialog instead of filling the grid here.
 */
package com.valtatro.frmncrftpe.ui.newui;

import ads.AdLoader2;
import ads.FallbackAdLoader;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;

import config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listeners.SkinLoadListener;
import listeners.SkinsErrorListener;

import items.SkinItem;

import network.DownloadRequest;
import network.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skins.SkinAdapter;
import app.skins.SkinAdapterFilter;

public class ListSkinsctivityNew
  extends AppCompatActivity
{
  public RecyclerView recyclerView;
  /**
   * Set in the offline branch of onCreate from skins; both search listeners read this field at
   * every text change, not at setup time.
   */
  public SkinAdapter skinAdapter;
  /**
   * Created empty before the data source is chosen, so it exists on either path; the offline loop
   * appends one SkinItem per JSON entry.
   */
  public ArrayList<SkinItem> skins;
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_list_skins_new);
    Toolbar localToolbar = (Toolbar)findViewById(R.id.toolbar);
    setSupportActionBar(localToolbar);
    ActionBar localActionBar = getSupportActionBar();
    localActionBar.setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    localToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
    // The toolbar arrow and the imgback image both just call finish(), so either one closes this
    // screen.
    localToolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ListSkinsctivityNew.this.finish();
      }
    });
    setTitle(getString(R.string.list_skins));
    recyclerView = ((RecyclerView)findViewById(R.id.recyclerView));
    recyclerView.setHasFixedSize(true);
    // Three columns, so a list of 7 skins fills rows of 3, 3 and 1.
    GridLayoutManager localGridLayoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(localGridLayoutManager);
    ImageView localImageView = (ImageView)findViewById(R.id.imgback);
    localImageView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ListSkinsctivityNew.this.finish();
      }
    });
    skins = new ArrayList<>();
    ConnectivityManager localConnectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    // Online only when an active network exists and reports both connected and available; a null
    // NetworkInfo falls through to the asset branch.
    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.isAvailable()))
    {
      ProgressDialog localProgressDialog = new ProgressDialog(this);
      localProgressDialog.setMessage("Loading...");
      // The dialog is shown before the request is queued and is passed to SkinLoadListener;
      // nothing else in this class keeps a reference to it.
      localProgressDialog.show();
      SkinLoadListener localSkinLoadListener = new SkinLoadListener(this, localProgressDialog);
      SkinsErrorListener localSkinsErrorListener = new SkinsErrorListener(this);
      DownloadRequest localDownloadRequest = new DownloadRequest(localSkinLoadListener, localSkinsErrorListener);
      // Results arrive later through the two listeners, not in this method, so skinAdapter is not
      // set by this branch of onCreate.
      RequestQueue.getInstance(this).add(localDownloadRequest);
    }
    else
    {
      // Offline: read the bundled skin list from assets
      try
      {
        String str1;
        try
        {
          // The whole asset is read into one array sized by available() and then decoded as UTF-8
          // text.
          InputStream localInputStream = getAssets().open("skin_craft.json");
          byte[] arrayOfByte = new byte[localInputStream.available()];
          localInputStream.read(arrayOfByte);
          localInputStream.close();
          str1 = new String(arrayOfByte, "UTF-8");
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
          str1 = null;
        }
        // The asset must be a JSON object whose "Skin" key holds an array; malformed text or a
        // missing key throws JSONException and leaves the grid without an adapter.
        JSONArray localJSONArray = new JSONObject(str1).getJSONArray("Skin");
        for (int j = 0; j < localJSONArray.length(); j++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(j);
          SkinItem localSkinItem = new SkinItem();
          // The value is not stored, but an entry without a readable "id" still throws
          // JSONException and stops the loop.
          localJSONObject.getInt("id");
          // Keys map as name_skin to name, skin_url to url and view_skin to imageUrl; getString
          // throws if any of them is absent.
          localSkinItem.name = localJSONObject.getString("name_skin");
          localSkinItem.url = localJSONObject.getString("skin_url");
          localSkinItem.imageUrl = localJSONObject.getString("view_skin");
          skins.add(localSkinItem);
        }
        // Reached only after every entry has parsed; one bad entry skips this attach, while the
        // entries added before it stay in skins.
        skinAdapter = new SkinAdapter(this, skins);
        recyclerView.setAdapter(skinAdapter);
      }
      catch (JSONException localJSONException)
      {
        // The user sees the raw exception text.
        Toast.makeText(this, localJSONException.toString(), Toast.LENGTH_LONG).show();
      }
    }
    RelativeLayout localRelativeLayout = (RelativeLayout)findViewById(R.id.layAds);
    String str = AppConfig.adNetwork;
    int i;
    // The network name is first mapped to a code, and the code then picks the loader; any unlisted
    // name, such as the -NB variants, gives -1 and loads no banner.
    switch (str)
    {
    case "GOOGLE-ADS": 
      i = 0;
      break;
    case "ALIEN-M": 
      i = 1;
      break;
    case "ALIEN-V": 
      i = 2;
      break;
    case "IRON": 
      i = 3;
      break;
    case "ADMOB": 
      i = 4;
      break;
    case "APPLOVIN-D": 
      i = 5;
      break;
    case "APPLOVIN-M": 
      i = 6;
      break;
    case "FACEBOOK": 
      i = 7;
      break;
    case "STARTAPP": 
      i = 8;
      break;
    default: 
      i = -1;
      break;
    }
    switch (i)
    {
    case 0: 
      AdLoader2.loadGoogleAds(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      break;
    case 1: 
      // bannerMode "1" uses AdLoader2 with bannerId, and any other value uses FallbackAdLoader
      // with the fallback IDs; on the first path ALIEN-M passes only backupBannerId.
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadAlienM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadAlienM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      break;
    case 2: 
      AdLoader2.loadAlienV(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      break;
    case 3: 
      AdLoader2.loadIron(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      break;
    case 4: 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadAdmob(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobFirstOption, AppConfig.admobSecondOption, AppConfig.admobThirdOption, AppConfig.admobFourthOption, AppConfig.admobFifthOption);
      } else {
        FallbackAdLoader.loadAdmob(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId, AppConfig.admobFirstOption, AppConfig.admobSecondOption, AppConfig.admobThirdOption, AppConfig.admobFourthOption, AppConfig.admobFifthOption);
      }
      break;
    case 5: 
      AdLoader2.loadApplovinD(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      break;
    case 6: 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadApplovinM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadApplovinM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      break;
    case 7: 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadFacebook(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadFacebook(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      break;
    case 8: 
      if (AppConfig.bannerMode.equals("1")) {
        // STARTAPP passes no primary banner ID on either path, only a backup one.
        AdLoader2.loadStartApp(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadStartApp(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBackupBannerId);
      }
      break;
    default: 
      break;
    }
    ((EditText)findViewById(R.id.edt_search_text)).addTextChangedListener(new TextWatcher()
    {
      @Override
      public final void afterTextChanged(Editable paramAnonymousEditable) {}

      @Override
      public final void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
      
      @Override
      public final void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
        String str = paramAnonymousCharSequence.toString();
        // Whitespace-only text such as "   " is sent as the empty string, so it behaves like a
        // cleared field; any other text is passed untrimmed.
        if (str.trim().length() == 0)
        {
          // A new SkinAdapterFilter is built at each text change around whatever skinAdapter holds
          // at that moment.
          new SkinAdapterFilter(skinAdapter).filter("");
          return;
        }
        new SkinAdapterFilter(skinAdapter).filter(paramAnonymousCharSequence);
      }
    });
  }
  
  @Override
  public final boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(R.menu.menu_search, paramMenu);
    SearchManager localSearchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
    SearchView localSearchView = (SearchView)paramMenu.findItem(R.id.search).getActionView();
    // Links the SearchView from the inflated menu item to this activity's searchable
    // configuration.
    localSearchView.setSearchableInfo(localSearchManager.getSearchableInfo(getComponentName()));
    localSearchView.setQueryHint(getString(R.string.search_skins));
    localSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
    {
      @Override
      public final boolean onQueryTextChange(String paramAnonymousString)
      {
        // Same whitespace rule as the text field, so both search inputs filter in the same way.
        if (paramAnonymousString.trim().length() == 0)
        {
          new SkinAdapterFilter(skinAdapter).filter("");
          // Returning false leaves the SearchView's default handling of the change in place.
          return false;
        }
        new SkinAdapterFilter(skinAdapter).filter(paramAnonymousString);
        return false;
      }
      
      @Override
      public final boolean onQueryTextSubmit(String paramAnonymousString)
      {
        // False lets the SearchView carry out its default submit handling.
        return false;
      }
    });
    // Returning true is what makes the inflated menu appear.
    return true;
  }
}
