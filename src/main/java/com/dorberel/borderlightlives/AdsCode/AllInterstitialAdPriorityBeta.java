/*
 * Works like AllInterstitialAdPriority0 but holds its own ad, requested with the AM_BETA unit id.
 * Loading and showing go through that class's RequestAd and ShowThenOpen, so the ads flag check
 * and the open-after-close behaviour are the same.
 */
package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial with the AM_BETA unit id; requested only while the stored ads flag is "1".
 */
public class AllInterstitialAdPriorityBeta {
    public static InterstitialAd mInterstitialAd;

    public static void LoadInterstitialAd(Context context, String from) {
        mInterstitialAd = AllInterstitialAdPriority0.RequestAd(context, new AppPrefrence(context).getAM_BETA(), from);
    }

    public static void ChangeActivityWithAds(Activity context, Class intentClassName, String clickButton) {
        AllInterstitialAdPriority0.ShowThenOpen(mInterstitialAd, context, intentClassName);
    }
}
