/*
 * Routes interstitial ad loading and showing between two paths. When videoAds is non-null and
 * empty, calls go to AllInterstitialAdPriority0, or to AllInterstitialAdPriorityBeta for the Beta
 * variants. Otherwise they go to AllVideoIntertitialAds. The list is checked again on each call,
 * so filling it later switches later calls to the video path.
 */
package com.dorberel.borderlightlives.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorberel.borderlightlives.SDK.VideoAd;

import java.util.ArrayList;

public class AllAdsKeyPlace {

    public static int AdsCounter = 0;

    public static String TestDeviceID = "9E8E5867F6C448B4A4DBCF0BED346EED";
    public static String TestDeviceFB = "";
    public static String Strcheckad = "";
    public static String Stropen = "";
    /**
     * Drives every routing decision in this class. A null list fails the empty check and takes the
     * video branch, the same as a non-empty list.
     */
    public static ArrayList<VideoAd> videoAds = new ArrayList<>();
    public static int videoAdsPos;

    public static int NativeAddLoaded = 0;
    public static int NativeAddLoaded1 = 0;
    public static int NativeAddLoaded2 = 0;
    public static boolean closeFlag = false;

    /**
     * Should run before the matching show call, so that the same path has an ad loaded.
     */
    public static void LoadInterstitialAds(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.LoadInterstitialAd(context, "Fail");
        } else {
            Log.e("videoAds", "Yes");
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }

    public static void LoadInterstitialBetaAds(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.LoadInterstitialAd(context, "Fail");
        } else {
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }

    public static void ShowInterstitialAdsOnCreate(Context context) {
        if (videoAds != null&& videoAds.size()==0) {
            AllInterstitialAdPriority0.ShowAdsOnCreate(context);
        } else {
            ShowVideoInterstitialAdsOnCreate(context);
        }
    }

    /**
     * Passes the target activity class and button label through unchanged to whichever path
     * handles the screen change.
     */
    public static void ShowInterstitialAds(Activity context, final Class intentClassName, String clickButton) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.ChangeActivityWithAds(context, intentClassName, clickButton);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(context, intentClassName, clickButton);
        }
    }

    public static void ShowInterstitialBetaAds(Activity context, final Class intentClassName, String clickButton) {
        if (videoAds != null&& videoAds.size()==0) {
            AllInterstitialAdPriorityBeta.ChangeActivityWithAds(context, intentClassName, clickButton);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(context, intentClassName, clickButton);
        }
    }




    /**
     * Does nothing when the list is null or empty. Otherwise it clears closeFlag before showing,
     * so the show starts from a reset flag.
     */
    public static void ShowVideoInterstitialAdsOnCreate(Context context) {
        if (videoAds != null && videoAds.size() != 0) {
            closeFlag = false;
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }

}
