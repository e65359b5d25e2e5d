/*
 * Loads banner-style AdViews into a container while keeping a frame view hidden until an ad
 * arrives. The three entry points differ only in unit id, size and which view is the frame.
 * BannerAds passes one view as both container and frame. With the ads flag not "1", the frame is
 * hidden and nothing is requested.
 */
package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Screen ads: the ad frame stays hidden until an ad has loaded, so no empty frame shows.
 */
public class CommonAds {
    /**
     * Loads a medium rectangle into adsContainer; rlBanner is the frame shown only once it loads.
     */
    public static void NativeAdd(Activity activity, ViewGroup adsContainer, ViewGroup rlBanner) {
        LoadAdView(activity, new AppPrefrence(activity).getAM_RECT_BIG_HOME(), AdSize.MEDIUM_RECTANGLE, adsContainer, rlBanner);
    }

    public static void NativeBannerAds(Activity activity, ViewGroup adsContainer, ViewGroup rlBanner) {
        LoadAdView(activity, new AppPrefrence(activity).getAM_Adaptive_Banner(), AdSize.BANNER, adsContainer, rlBanner);
    }

    public static void BannerAds(Activity activity, ViewGroup bannerContainer) {
        // One view serves as both container and frame, so the banner and its space appear
        // together.
        LoadAdView(activity, new AppPrefrence(activity).getAM_Adaptive_Banner(), AdSize.BANNER, bannerContainer, bannerContainer);
    }

    private static void LoadAdView(Activity activity, String unitId, AdSize adSize, ViewGroup container, final ViewGroup frame) {
        // Hidden first, so with ads off or a failed load the frame never takes space.
        frame.setVisibility(View.GONE);
        if (!new AppPrefrence(activity).getAds_On_Off().equals("1")) return;
        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs only on a successful load; failures keep the frame hidden and are only
                // logged.
                frame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("CommonAds", error.getMessage());
            }
        });
        // Clears earlier views so repeated calls replace the ad instead of stacking them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
