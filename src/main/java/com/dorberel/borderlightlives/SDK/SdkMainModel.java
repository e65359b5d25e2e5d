/*
 * Root object Gson builds from the promo server's answer. It groups four entry lists, the ad
 * settings block and a flag. Each getter returns the stored field itself, so a caller that changes
 * a returned list changes the model.
 */
package com.dorberel.borderlightlives.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped root of the promo server's answer. Lists absent from the JSON stay null.
 */
public class SdkMainModel {
    @SerializedName("CrossPlatformData")
    @Expose
    private List<CrossPlatformDatum> crossPlatformData;
    @SerializedName("AllHotlink")
    @Expose
    private List<AllHotlink> allHotlink;
    @SerializedName("AccountwiseApp")
    @Expose
    private List<AccountwiseApp> accountwiseApp;
    @SerializedName("VideoAds")
    @Expose
    private List<VideoAd> videoAds;
    @SerializedName("JsonData")
    @Expose
    private JsonData jsonData;
    /**
     * The flag is kept as a String, so callers compare text. It is null when the key is absent.
     */
    @SerializedName("AdsShowFlag")
    @Expose
    private String adsShowFlag;

    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AccountwiseApp> getAccountwiseApp() {
        return accountwiseApp;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }
}
