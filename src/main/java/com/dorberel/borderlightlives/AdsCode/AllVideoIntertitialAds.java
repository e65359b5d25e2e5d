package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AllVideoIntertitialAds {
    public static void LoadVideoInterstitialAd(Context context) {
    }

    public static void ShowVideoAdsOnCreate(Context context) {
    }

    public static void ChangeActivityWithAds(Activity context, Class intentClassName, String clickButton) {
        context.startActivity(new Intent(context, intentClassName));
    }
}
