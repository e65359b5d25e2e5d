package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Interstitial with the AM_INTERTITIAL unit id; requested only while the stored ads flag is "1".
 */
public class AllInterstitialAdPriority0 {
    public static InterstitialAd mInterstitialAd;

    public static void LoadInterstitialAd(Context context, final String from) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        if (!appPrefrence.getAds_On_Off().equals("1")) return;
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(appPrefrence.getAM_INTERTITIAL());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("Interstitial", from + ": " + error.getMessage());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowAdsOnCreate(Context context) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static void ChangeActivityWithAds(final Activity context, final Class intentClassName, String clickButton) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    context.startActivity(new Intent(context, intentClassName));
                }
            });
            mInterstitialAd.show();
        } else {
            context.startActivity(new Intent(context, intentClassName));
        }
    }
}
