/*
 * Keeps ad configuration values as strings in the private preferences file "USER PREFS": app IDs,
 * unit IDs, an on/off flag and a priority setting. The constructor opens the file and creates one
 * editor. Each setter puts its value through that editor and commits synchronously before
 * returning. Getters read the file directly and return an empty string for any key never set,
 * except getAM_AppID, which falls back to a fixed non-empty ID string.
 */
package com.dorberel.borderlightlives.SDK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefrence {

    /**
     * Changing this name points every instance at a different file and leaves values saved under
     * the old name unread.
     */
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * The value stored under this key is a string, so callers compare text rather than a boolean.
     * The key text also differs from the field name.
     */
    public String Ads_On_Off = "ads_show_flag";
    /**
     * Also string-valued; whatever it holds is returned as stored, with no validation here.
     */
    public String AM_FB_Priority = "AM_FB_Priority";

    /**
     * Key names are public mutable instance fields. Reassigning one moves both its getter and its
     * setter to another key, for that instance only.
     */
    public String AM_AppID = "AM_AppID";
    public String AM_INTERTITIAL = "AM_INTERTITIAL";
    public String AM_BETA = "AM_BETA";
    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";
    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";
    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";
    public String AM_Rewarded_Video = "AM_Rewarded_Video";


    public String FB_AppID = "FB_AppID";
    public String FB_INTERTITIAL = "FB_INTERTITIAL";
    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";
    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";
    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";
    public String FB_BANNER_HOME = "FB_BANNER_HOME";
    public String FB_Rewarded_Video = "FB_Rewarded_Video";

    public String StartAppAds = "StartAppAds";


    /**
     * The lint suppression covers creating the editor without committing it; the commits happen
     * later, in each setter.
     */
    @SuppressLint("CommitPrefEdits")
    public AppPrefrence(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }


    public String getAds_On_Off() {
        return appSharedPref.getString(Ads_On_Off, "");
    }


    public void setAds_On_Off(String AM_Ads_On_Off) {
        // commit() blocks until the write finishes and returns a success boolean, which this
        // setter ignores.
        prefEditor.putString(Ads_On_Off, AM_Ads_On_Off).commit();
    }

    public String getAM_FB_Priority() {
        return appSharedPref.getString(AM_FB_Priority, "");
    }


    public void setAM_FB_Priority(String AM_Priority) {
        prefEditor.putString(AM_FB_Priority, AM_Priority).commit();
    }

    public void setStartAppAds(String StartAppAdss) {
        prefEditor.putString(StartAppAds, StartAppAdss).commit();
    }

    public String getStartAppAds() {
        return appSharedPref.getString(StartAppAds, "");
    }


    /**
     * Each FB getter reads its own key, and all of them share the empty-string default.
     */
    public String getFB_BANNER_HOME() {
        return appSharedPref.getString(FB_BANNER_HOME, "");
    }

    public String getFB_RECT_BIG_HOME() {
        return appSharedPref.getString(FB_RECT_BIG_HOME, "");
    }

    public String getFB_INTERTITIAL() {
        return appSharedPref.getString(FB_INTERTITIAL, "");
    }

    public String getFB_Native_Banner_HOME() {
        return appSharedPref.getString(FB_Native_Banner_HOME, "");
    }

    public String getFB_NATIVE_BIG_HOME() {
        return appSharedPref.getString(FB_NATIVE_BIG_HOME, "");
    }

    public String getFB_Rewarded_Video() {
        return appSharedPref.getString(FB_Rewarded_Video, "");
    }

    public String getFB_AppID() {
        return appSharedPref.getString(FB_AppID, "");
    }

    public void setFB_AppID(String FB_AppIDs) {
        prefEditor.putString(FB_AppID, FB_AppIDs).commit();
    }

    public void setFB_Rewarded_Video(String FB_Rewarded_Videos) {
        prefEditor.putString(FB_Rewarded_Video, FB_Rewarded_Videos).commit();
    }

    public void setFB_BANNER_HOME(String FB_BANNER_HOMES) {
        prefEditor.putString(FB_BANNER_HOME, FB_BANNER_HOMES).commit();
    }

    public void setFB_RECT_BIG_HOME(String FB_RECT_BIG_HOMES) {
        prefEditor.putString(FB_RECT_BIG_HOME, FB_RECT_BIG_HOMES).commit();
    }

    public void setFB_Native_Banner_HOME(String FB_Native_Banner_HOMES) {
        prefEditor.putString(FB_Native_Banner_HOME, FB_Native_Banner_HOMES).commit();
    }

    public void setFB_INTERTITIAL(String FB_INTERTITIALS) {
        prefEditor.putString(FB_INTERTITIAL, FB_INTERTITIALS).commit();
    }


    public void setFB_NATIVE_BIG_HOME(String FB_NATIVE_BIG_HOMES) {
        prefEditor.putString(FB_NATIVE_BIG_HOME, FB_NATIVE_BIG_HOMES).commit();
    }


    public String getAM_Adaptive_Banner() {
        return appSharedPref.getString(AM_Adaptive_Banner, "");
    }


    public String getAM_RECT_BIG_HOME() {
        return appSharedPref.getString(AM_RECT_BIG_HOME, "");
    }


    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }


    public String getAM_NATIVE_BIG_HOME() {
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public String getAM_Rewarded_Video() {
        return appSharedPref.getString(AM_Rewarded_Video, "");
    }

    public String getAM_AppID() {
        // When nothing was stored, this returns the literal fallback instead of an empty string,
        // so an emptiness check alone cannot detect an unset ID.
        return appSharedPref.getString(AM_AppID, "ca-app-pub-3940256099942544~3347511713");
    }


    /**
     * Writes the key that getAM_Rewarded_Video reads, despite the trailing 1 in its name.
     */
    public void setAM_Rewarded_Video1(String AM_Rewarded_Videos) {
        prefEditor.putString(AM_Rewarded_Video, AM_Rewarded_Videos).commit();
    }


    public void setAM_AppID(String AM_AppIDs) {
        prefEditor.putString(AM_AppID, AM_AppIDs).commit();
    }

    public void setAM_Adaptive_Banner(String AM_Adaptive_Banners) {
        prefEditor.putString(AM_Adaptive_Banner, AM_Adaptive_Banners).commit();
    }

    public void setAM_RECT_BIG_HOME(String AM_RECT_BIG_HOMES) {
        prefEditor.putString(AM_RECT_BIG_HOME, AM_RECT_BIG_HOMES).commit();
    }

    public void setAM_INTERTITIAL(String AM_INTERTITIALs) {
        prefEditor.putString(AM_INTERTITIAL, AM_INTERTITIALs).commit();
    }


    public void setAM_NATIVE_BIG_HOME(String AM_NATIVE_BIG_HOMES) {
        prefEditor.putString(AM_NATIVE_BIG_HOME, AM_NATIVE_BIG_HOMES).commit();
    }


    public String getAM_BETA() {
        return appSharedPref.getString(AM_BETA, "");
    }


    /**
     * As with every setter here, a null value passed to putString removes the key, and the getter
     * then returns an empty string.
     */
    public void setAM_BETA(String AM_BETAS) {
        prefEditor.putString(AM_BETA, AM_BETAS).commit();
    }


}
