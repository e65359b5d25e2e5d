/*
 * Holds one promo app entry as Gson reads it from the keys AppName, PackageName, Logo, PromoBanner
 * and ShortDiscription. Because each key is bound by @SerializedName, the Java field names can
 * change freely, but the key strings must match the server's JSON exactly. A key missing from the
 * JSON leaves its field null, and the setters let other code fill an instance by hand.
 */
package com.dorberel.borderlightlives.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped promo entry; the splash also copies hotlinks and account-wise apps into this shape.
 */
public class CrossPlatformDatum {
    @SerializedName("AppName")
    @Expose
    private String appName;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("Logo")
    @Expose
    private String logo;
    @SerializedName("PromoBanner")
    @Expose
    private String promoBanner;
    /**
     * The key keeps the server's spelling ShortDiscription; correcting it here would stop Gson
     * from filling the field.
     */
    @SerializedName("ShortDiscription")
    @Expose
    private String shortDiscription;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }
}
