package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AllInterstitialAdPriority0 {
    public static void LoadInterstitialAd(Context context, String from) {
    }

    public static void ShowAdsOnCreate(Context context) {
    }

    public static void ChangeActivityWithAds(Activity context, Class intentClassName, String clickButton) {
        context.startActivity(new Intent(context, intentClassName));
    }
}
