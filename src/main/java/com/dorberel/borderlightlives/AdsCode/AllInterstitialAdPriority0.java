/*
 * Keeps one shared interstitial in a static field. LoadInterstitialAd requests it through
 * RequestAd. ShowAdsOnCreate shows it only if it has loaded. ChangeActivityWithAds goes through
 * ShowThenOpen, so the target screen opens after the ad closes or at once with no ad. RequestAd
 * and ShowThenOpen are package-level so the Beta class can reuse them with its own ad.
 */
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
    /**
     * Replaced on each load, and null while ads are off, so every user checks for null before
     * isLoaded.
     */
    public static InterstitialAd mInterstitialAd;

    public static void LoadInterstitialAd(Context context, String from) {
        mInterstitialAd = RequestAd(context, new AppPrefrence(context).getAM_INTERTITIAL(), from);
    }

    public static void ShowAdsOnCreate(Context context) {
        // An ad that has not finished loading, or failed, is skipped without retrying.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static void ChangeActivityWithAds(Activity context, Class intentClassName, String clickButton) {
        ShowThenOpen(mInterstitialAd, context, intentClassName);
    }

    /**
     * Returns the requested ad, or null while the ads flag is off.
     */
    static InterstitialAd RequestAd(Context context, String unitId, final String from) {
        // Only the exact string "1" turns ads on; any other stored value gives null and no request
        // is made.
        if (!new AppPrefrence(context).getAds_On_Off().equals("1")) return null;
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load is only logged. The ad then never reports loaded, so ShowThenOpen
                // opens the screen directly.
                Log.e("Interstitial", from + ": " + error.getMessage());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Shows a loaded ad and opens the activity when it closes, or opens it at once.
     */
    static void ShowThenOpen(InterstitialAd interstitialAd, final Activity context, final Class intentClassName) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Replaces the load listener, so the close callback now drives navigation and later
            // load errors are no longer logged.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    context.startActivity(new Intent(context, intentClassName));
                }
            });
            interstitialAd.show();
        } else {
            // With no ad, or one not yet loaded, the user still reaches the target screen without
            // waiting.
            context.startActivity(new Intent(context, intentClassName));
        }
    }
}
