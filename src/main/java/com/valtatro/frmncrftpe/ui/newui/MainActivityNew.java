/*
 * Hosts a fragment area that three cards switch among skins, addons and maps content, and prepares
 * ads for the configured network. onCreate shows SkinsFragment first and initializes the ad SDK.
 * It then runs network-level setup and loads a banner into layAds together with interstitial and
 * rewarded loaders, all chosen by AppConfig.adNetwork and, for some networks, by bannerMode. Each
 * card click replaces the fragment and recolours the cards so that only the chosen one uses the
 * cardview colour. Pressing back opens HomeActivity and finishes this activity, and OPENCOIN opens
 * RewardActivityNew.
 */
package com.valtatro.frmncrftpe.ui.newui;

import mediation.AdInterstitialLoader;
import ads.AdLoader2;
import ads.AdNetworkLoader;
import ads.AdPlacementLoader;
import ads.AdSdkInitializer;
import ads.FallbackAdLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.HomeActivity;

import config.AppConfig;

import fragments.AddonsFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

public class MainActivityNew
  extends AppCompatActivity
{
  /**
   * The cards are looked up near the end of onCreate; the click handlers read these fields when
   * clicked, so each handler can recolour all three.
   */
  public CardView addonsCard;
  public androidx.fragment.app.FragmentTransaction fragmentTransaction;
  public CardView mapsCard;
  public CardView skinsCard;
  
  /**
   * Public with a single View parameter, the shape a layout's android:onClick attribute needs; it
   * opens the reward screen without finishing this one.
   */
  public void OPENCOIN(View paramView)
  {
    startActivity(new Intent(this, RewardActivityNew.class));
  }
  
  @Override
  public final void onBackPressed()
  {
    super.onBackPressed();
    // HomeActivity is started after the default back handling, so back leads to the home screen
    // rather than to whatever lay beneath this activity.
    startActivity(new Intent(this, HomeActivity.class));
    finish();
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_main_new);
    FragmentManager localFragmentManager = getSupportFragmentManager();
    // A new transaction is begun for each switch and stored in fragmentTransaction, so the field refers
    // only to the most recent one.
    fragmentTransaction = localFragmentManager.beginTransaction();
    // Skins is the first content shown, matching the skinsCard handler, but no card colour is set
    // here, so the starting highlight is whatever the layout gives.
    fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
    fragmentTransaction.commit();
    // The SDK is initialized before any network setup or ad load below.
    AdSdkInitializer.initialize(this, AppConfig.adNetwork);
    // Network-level setup. IRON and STARTAPP also receive sdkKey, while the rest get only
    // backupAppKey. The -NB variants reuse the APPLOVIN-D and APPLOVIN-M setup. An unknown name
    // sets up nothing here and loads no ads below.
    switch (AppConfig.adNetwork)
    {
    case "GOOGLE-ADS": 
      AdNetworkLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "ALIEN-M": 
      AdNetworkLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "ALIEN-V": 
      AdNetworkLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "IRON": 
      // IRON and STARTAPP also pass sdkAppId, which no other network receives.
      AdNetworkLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.sdkKey, AppConfig.sdkAppId);
      break;
    case "ADMOB": 
      AdNetworkLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "APPLOVIN-D": 
      AdNetworkLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "APPLOVIN-M": 
      AdNetworkLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "APPLOVIN-D-NB": 
      AdNetworkLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "APPLOVIN-M-NB": 
      AdNetworkLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "FACEBOOK": 
      AdNetworkLoader.loadFacebook(this, AppConfig.backupAdNetwork, AppConfig.backupAppKey);
      break;
    case "STARTAPP": 
      AdNetworkLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.sdkKey, AppConfig.sdkAppId);
      break;
    default: 
      break;
    }
    RelativeLayout localRelativeLayout = (RelativeLayout)findViewById(R.id.layAds);
    // Second pass over the same name: each network here loads a banner into layAds, then an
    // interstitial, then a rewarded or placement ad, in that order.
    switch (AppConfig.adNetwork)
    {
    case "GOOGLE-ADS": 
      AdLoader2.loadGoogleAds(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      AdInterstitialLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadGoogleAds(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "ALIEN-M": 
      // bannerMode "1" selects AdLoader2 with bannerId, and any other value selects
      // FallbackAdLoader with the fallback banner IDs; the same rule applies to ADMOB, APPLOVIN-M,
      // FACEBOOK and STARTAPP.
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadAlienM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadAlienM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      AdInterstitialLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadAlienM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "ALIEN-V": 
      AdLoader2.loadAlienV(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      AdInterstitialLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadAlienV(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "IRON": 
      AdLoader2.loadIron(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      AdInterstitialLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      // IRON's placement loader takes only backupPlacementId instead of the rewarded ID pair.
      AdPlacementLoader.loadIron(this, AppConfig.backupAdNetwork, AppConfig.backupPlacementId);
      break;
    case "ADMOB": 
      if (AppConfig.bannerMode.equals("1")) {
        // ADMOB also forwards the five admob option values, to the banner loader and again to the
        // interstitial loader.
        AdLoader2.loadAdmob(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobFirstOption, AppConfig.admobSecondOption, AppConfig.admobThirdOption, AppConfig.admobFourthOption, AppConfig.admobFifthOption);
      } else {
        FallbackAdLoader.loadAdmob(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId, AppConfig.admobFirstOption, AppConfig.admobSecondOption, AppConfig.admobThirdOption, AppConfig.admobFourthOption, AppConfig.admobFifthOption);
      }
      AdInterstitialLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId, AppConfig.admobFirstOption, AppConfig.admobSecondOption, AppConfig.admobThirdOption, AppConfig.admobFourthOption, AppConfig.admobFifthOption);
      AdPlacementLoader.loadAdmob(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "APPLOVIN-D": 
      AdLoader2.loadApplovinD(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      AdInterstitialLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "APPLOVIN-M": 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadApplovinM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadApplovinM(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      AdInterstitialLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    // The -NB variants load no banner, so layAds stays empty, but they keep the interstitial and
    // rewarded loads of their base network.
    case "APPLOVIN-D-NB": 
      AdInterstitialLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadApplovinD(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "APPLOVIN-M-NB": 
      AdInterstitialLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "FACEBOOK": 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadFacebook(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadFacebook(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBannerId, AppConfig.fallbackBackupBannerId);
      }
      AdInterstitialLoader.loadFacebook(this, AppConfig.backupAdNetwork, AppConfig.interstitialId, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadApplovinM(this, AppConfig.backupAdNetwork, AppConfig.rewardedId, AppConfig.backupRewardedId);
      break;
    case "STARTAPP": 
      if (AppConfig.bannerMode.equals("1")) {
        AdLoader2.loadStartApp(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
      } else {
        FallbackAdLoader.loadStartApp(this, localRelativeLayout, AppConfig.backupAdNetwork, AppConfig.fallbackBackupBannerId);
      }
      // STARTAPP passes only backup IDs to its interstitial and placement loaders.
      AdInterstitialLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.backupInterstitialId);
      AdPlacementLoader.loadStartApp(this, AppConfig.backupAdNetwork, AppConfig.backupPlacementId);
      break;
    default: 
      break;
    }
    // These are assigned after all ad setup, before any click can reach the handlers that use
    // them.
    addonsCard = ((CardView)findViewById(R.id.cdAddons));
    mapsCard = ((CardView)findViewById(R.id.cdMaps));
    skinsCard = ((CardView)findViewById(R.id.cdSkins));
    skinsCard.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        FragmentManager localFragmentManager = getSupportFragmentManager();
        // A fresh transaction is needed because a committed one cannot be committed again; replace
        // swaps out whatever fragment frameFragment held.
        fragmentTransaction = localFragmentManager.beginTransaction();
        // Each click builds a new fragment instance, even when that content is already on screen.
        fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
        fragmentTransaction.commit();
        // The selected card gets the cardview colour and the other two get white; the addons and
        // maps handlers repeat this pattern with their own card selected.
        skinsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
        addonsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        mapsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
      }
    });
    addonsCard.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        FragmentManager localFragmentManager = getSupportFragmentManager();
        fragmentTransaction = localFragmentManager.beginTransaction();
        // Same sequence as the skins handler, only with AddonsFragment and addonsCard highlighted.
        fragmentTransaction.replace(R.id.frameFragment, new AddonsFragment());
        fragmentTransaction.commit();
        skinsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        addonsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
        mapsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
      }
    });
    mapsCard.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        FragmentManager localFragmentManager = getSupportFragmentManager();
        fragmentTransaction = localFragmentManager.beginTransaction();
        // Same sequence again, with MapsFragment and mapsCard highlighted.
        fragmentTransaction.replace(R.id.frameFragment, new MapsFragment());
        fragmentTransaction.commit();
        skinsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        addonsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        mapsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
      }
    });
  }
}
