/*
 * Holds launch-time settings read from the "Splashscreen" JSON object and kept in Realm. These are
 * a version code with a force-update flag, privacy-policy and terms URLs, and a set of short
 * string settings. Every accessor only reads or writes its field, and any comparison or decision
 * based on these values is left to callers.
 */
package com.zalsalio.android.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Splashscreen extends RealmObject {
    /**
     * These are primitives, so a missing "versioncode" key leaves 0 and a missing "forceupdate"
     * key leaves false, never null.
     */
    @SerializedName("versioncode")
    @Expose
    private int versioncode;
    @SerializedName("forceupdate")
    @Expose
    private boolean forceUpdate;
    @SerializedName("ap1")
    @Expose
    private String ap1;
    @SerializedName("ap2")
    @Expose
    private String ap2;
    /**
     * The field names add Url and And, but the JSON keys stay "privacypolicy" and
     * "termscondition".
     */
    @SerializedName("privacypolicy")
    @Expose
    private String privacyPolicyUrl;
    @SerializedName("termscondition")
    @Expose
    private String termsAndConditionUrl;
    @SerializedName("adsAndroid")
    @Expose
    private String adsAndroid;
    /**
     * hpap_hi and hpap_en are a pair that differ only by suffix, while lpap has no such pair.
     */
    @SerializedName("hpap_hi")
    @Expose
    private String hpap_hi;
    @SerializedName("hpap_en")
    @Expose
    private String hpap_en;
    @SerializedName("lpap")
    @Expose
    private String lpap;

    /**
     * Kept as a String rather than a boolean, so callers must compare its text; a missing key
     * gives null.
     */
    @SerializedName("enable_ogury_ads")
    @Expose
    private String enable_ogury_ads;

    public String getEnable_ogury_ads() {
        return enable_ogury_ads;
    }

    public void setEnable_ogury_ads(String enable_ogury_ads) {
        this.enable_ogury_ads = enable_ogury_ads;
    }

    public String getAp1() {
        return ap1;
    }

    public void setAp1(String ap1) {
        this.ap1 = ap1;
    }

    public String getAp2() {
        return ap2;
    }

    public void setAp2(String ap2) {
        this.ap2 = ap2;
    }

    public String getAdsAndroid() {
        return adsAndroid;
    }

    public void setAdsAndroid(String adsAndroid) {
        this.adsAndroid = adsAndroid;
    }

    public String getHpap_hi() {
        return hpap_hi;
    }

    public void setHpap_hi(String hpap_hi) {
        this.hpap_hi = hpap_hi;
    }

    public String getHpap_en() {
        return hpap_en;
    }

    public void setHpap_en(String hpap_en) {
        this.hpap_en = hpap_en;
    }

    public String getLpap() {
        return lpap;
    }

    public void setLpap(String lpap) {
        this.lpap = lpap;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getTermsAndConditionUrl() {
        return termsAndConditionUrl;
    }

    public void setTermsAndConditionUrl(String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }
}
