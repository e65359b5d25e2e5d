package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.view.ViewGroup;

public class CommonAds {
    public static void NativeAdd(Activity activity, ViewGroup adsContainer, ViewGroup rlBanner) {
    }

    public static void NativeBannerAds(Activity activity, ViewGroup adsContainer, ViewGroup rlBanner) {
    }

    public static void BannerAds(Activity activity, ViewGroup bannerContainer) {
    }
}
