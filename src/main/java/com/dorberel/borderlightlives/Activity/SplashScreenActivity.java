/*
 * Shows the splash layout, fetches remote configuration and promotion lists, then picks the next
 * screen after a fixed delay. onCreate empties the static lists and calls getSDkData only when a
 * network is detected; otherwise it goes straight to callHome. The Retrofit callback copies the
 * response into the static lists in Common and AllAdsKeyPlace and stores ad settings through
 * AppPrefrence. Every path through the callback (success, caught exception, failure) ends in
 * callHome. callHome then opens ActivitySkip if Common.crossPlatformData holds any entries, and
 * MainMenuActivity otherwise.
 */
package com.dorberel.borderlightlives.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.SDK.APIClient;
import com.dorberel.borderlightlives.SDK.APIInterface;
import com.dorberel.borderlightlives.SDK.AccountwiseApp;
import com.dorberel.borderlightlives.SDK.ActivitySkip;
import com.dorberel.borderlightlives.SDK.AllHotlink;
import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.dorberel.borderlightlives.SDK.Common;
import com.dorberel.borderlightlives.SDK.CrossPlatformDatum;
import com.dorberel.borderlightlives.SDK.JsonData;
import com.dorberel.borderlightlives.SDK.SdkMainModel;
import com.dorberel.borderlightlives.SDK.VideoAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Raw lists from the last response body, held only long enough to be copied into the static
     * lists in Common.
     */
    List<AllHotlink> hotlinkArrayList;
    List<AccountwiseApp> accountwiseAppArrayList;
    List<CrossPlatformDatum> crossPlatformDatumList;
    AppPrefrence appPrefrence;
    /**
     * Starts as an empty list, but onResponse replaces it with whatever the response holds, which
     * may be null; the loop below checks for that.
     */
    List<VideoAd> videoAdsArrayList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Created before any network work because both the success path and callHome read and
        // write through it.
        appPrefrence=new AppPrefrence(this);
        // Common.crossPlatformData is static and decides the next screen in callHome, so it is
        // emptied first to keep a relaunch from stacking entries from an earlier fetch. The other
        // two static lists filled by the fetch are emptied for the same reason.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.videoAds.clear();
        // When offline, no fetch happens, so the lists emptied above stay empty and callHome sends
        // the user to MainMenuActivity.
        if (Common.isNetworkConnected(this))getSDkData();
        else {
            callHome();
        }
    }
    private void getSDkData() {
        // Retrofit builds an implementation of APIInterface from the client's configuration.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SdkMainModel> call = apiInterface.doGetListResources();
        // enqueue runs the request off the main thread and delivers onResponse or onFailure later,
        // which is why callHome is called inside the callback rather than after this line.
        call.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                try {
                    // A null body throws a NullPointerException here; the catch below still routes
                    // to callHome with the lists empty.
                    crossPlatformDatumList=response.body().getCrossPlatformData();
                    hotlinkArrayList=response.body().getAllHotlink();
                    accountwiseAppArrayList=response.body().getAccountwiseApp();
                    videoAdsArrayList=response.body().getVideoAds();
                    // Each source list is copied field by field into new CrossPlatformDatum
                    // objects, and all three sources are appended to Common.crossPlatformData in
                    // this order: cross-platform entries, then hotlinks, then account-wise apps.
                    if (crossPlatformDatumList != null && crossPlatformDatumList.size() != 0) {
                        for (int i = 0; i < crossPlatformDatumList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(crossPlatformDatumList.get(i).getAppName());
                            crossPlatformDatum.setLogo(crossPlatformDatumList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(crossPlatformDatumList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(crossPlatformDatumList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(crossPlatformDatumList.get(i).getShortDiscription());
                            Common.crossPlatformData.add(crossPlatformDatum);
                        }
                    }
                    if (hotlinkArrayList != null && hotlinkArrayList.size() != 0) {
                        for (int i = 0; i < hotlinkArrayList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(hotlinkArrayList.get(i).getAppName());
                            crossPlatformDatum.setLogo(hotlinkArrayList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());
                            // Only the first two hotlinks also go into Common.sdkAdData; for
                            // example, with five hotlinks, indices 0 and 1 land in both lists and
                            // all five land in crossPlatformData.
                            if (i<2){
                                Common.sdkAdData.add(crossPlatformDatum);
                            }
                            Common.crossPlatformData.add(crossPlatformDatum);
                        }
                    }
                    // Account-wise apps use the same getters as the other two sources and share
                    // the same combined list.
                    if (accountwiseAppArrayList != null && accountwiseAppArrayList.size() != 0) {
                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            crossPlatformDatum.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());
                            Common.crossPlatformData.add(crossPlatformDatum);
                        }
                    }
                    // A null JsonData throws on the next line. In that case the promotion lists
                    // above are already filled, so callHome can still open ActivitySkip even
                    // though no ad settings were saved.
                    JsonData jsonData = response.body().getJsonData();
                    Common.CF=jsonData.getCF();
                    Common.CURL=jsonData.getCURL();
                    // The show-ads flag comes from the top level of the body, while every ad unit
                    // ID below comes from JsonData.
                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setAM_AppID(jsonData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(jsonData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(jsonData.getAMBANNER());
                    appPrefrence.setFB_AppID(jsonData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(jsonData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(jsonData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(jsonData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(jsonData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(jsonData.getFBBANNER());
                    // Only a null check is needed here; an empty list just skips the loop.
                    if (videoAdsArrayList !=null){
                        for (int i = 0; i < videoAdsArrayList.size(); i++) {
                            VideoAd videoAd=new VideoAd();
                            videoAd.setAppName(videoAdsArrayList.get(i).getAppName());
                            videoAd.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            videoAd.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            videoAd.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            videoAd.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            videoAd.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            videoAd.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());
                            videoAd.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            videoAd.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            videoAd.setDownloads(videoAdsArrayList.get(i).getDownloads());
                            AllAdsKeyPlace.videoAds.add(videoAd);
                        }
                    }
                    // Both interstitial loads run only on this success path, after the ad settings
                    // have been written; the exception and failure paths skip them.
                    AllAdsKeyPlace.LoadInterstitialAds(SplashScreenActivity.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(SplashScreenActivity.this);
                    callHome();
                } catch (Exception e) {
                    // Any exception in the steps above ends here, so the data copied before it
                    // stays in the static lists and decides the next screen.
                    e.printStackTrace();
                    callHome();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // String.valueOf keeps the log call from receiving null when the throwable has no
                // message.
                Log.e("SDKError", String.valueOf(t.getMessage()));
                callHome();
            }
        });
    }
    private void shuffleCode(int recyclerType) {
        for (int x=0;x<recyclerType;x++) {
            Collections.shuffle(crossPlatformDatumList);
            Common.crossPlatformData.addAll(crossPlatformDatumList);
        }
    }
    private void callHome() {
        // On the offline path and the failure path, this reads whatever AdMob app ID an earlier
        // successful fetch stored.
        MobileAds.initialize(SplashScreenActivity.this,appPrefrence.getAM_AppID());
        // The delay is 4000 ms if a network is connected when callHome runs, and 2000 ms
        // otherwise; connectivity is checked again here, not reused from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because both branches call finish(), the splash screen is removed from the back
                // stack whichever screen opens.
                if (Common.crossPlatformData != null && Common.crossPlatformData.size() != 0){
                    startActivity(new Intent(SplashScreenActivity.this, ActivitySkip.class));
                    SplashScreenActivity.this.finish();
                }else {
                    // MainMenuActivity gets the extra "my_boolean_key" set to false only on this
                    // branch; ActivitySkip is started without extras.
                    startActivity(new Intent(SplashScreenActivity.this, MainMenuActivity.class).putExtra("my_boolean_key",false));
                    SplashScreenActivity.this.finish();
                }
            }
        }, Common.isNetworkConnected(this)?4000:2000);
    }
}
