/*
 * One shared instance holds the parsed config. load swaps its JSON, theme and settings together,
 * and every getter reads the current JSON on each call, so values read before load come back empty
 * and later calls see the loaded ones. Missing keys never throw: strings come back empty and flags
 * false. Several getters are aliases of one key.
 */
package app.data;

import org.json.JSONObject;

import data.ThemeConfig;

/**
 * The white-label configuration the server returns for this app's package (ConfigActivity loads
 * it). Until then every value is empty or false. The white-label id is also called wl.
 */
public class AppConfig {

    /**
     * Created eagerly; getInstance and getConfig both return this same object, and load changes it
     * in place for every holder.
     */
    private static AppConfig instance = new AppConfig();
    /**
     * Starts empty rather than null so getters answer "" and false before load instead of
     * throwing.
     */
    private JSONObject json = new JSONObject();
    private ThemeConfig themeConfig = new ThemeConfig(null);
    private Settings settings = new Settings(new JSONObject());

    /** Holds the theme's extra properties ("iconsColor"). */
    public static class Settings {
        public final JSONObject json;

        Settings(JSONObject json) {
            this.json = json;
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig getConfig() {
        return instance;
    }

    /** Takes the "data" object of the config answer. */
    public void load(JSONObject data) {
        // A null answer is treated as an empty object, giving the same blank values as before any
        // load.
        json = data == null ? new JSONObject() : data;
        // optJSONObject yields null when "theme" is missing or not an object, so ThemeConfig then
        // gets the same null as at startup.
        themeConfig = new ThemeConfig(json.optJSONObject("theme"));
        // Settings wraps the new theme's properties, so it has to be rebuilt after the theme;
        // keeping the old one would keep the previous theme's values.
        settings = new Settings(themeConfig.properties);
    }

    /**
     * optString gives "" for a missing key and turns other values to text, e.g. a number 3 comes
     * back as "3".
     */
    private String s(String key) {
        return json.optString(key);
    }

    public String getAppName() { return s("appName"); }
    public String getPublisherId() { return s("publisherId"); }
    public String getPublisherSlug() { return s("publisherSlug"); }
    /**
     * getWhiteLabelId, getWl and getWlParam all read "whiteLabelId" and always agree.
     */
    public String getWhiteLabelId() { return s("whiteLabelId"); }
    public String getWl() { return s("whiteLabelId"); }
    public String getWlParam() { return s("whiteLabelId"); }
    public String getWlKey() { return s("wlKey"); }
    public String getListingMode() { return s("listingMode"); }
    public String getLogoTitle() { return s("logoTitle"); }
    public String getLogoUrl() { return s("logoUrl"); }
    public String getTitlePrefix() { return s("titlePrefix"); }
    public String getTitleSuffix() { return s("titleSuffix"); }
    public String getAppLinkURL() { return s("appLinkURL"); }
    public String getEpaperURL() { return s("epaperURL"); }
    public String getViewerDir() { return s("viewerDir"); }
    public String getAnalyticsId() { return s("analyticsId"); }
    public String getMasterAnalyticsId() { return s("masterAnalyticsId"); }
    public String getEpaperBannerAdsId() { return s("epaperBannerAdsId"); }
    public String getEpaperInterstitialAdsId() { return s("epaperInterstitialAdsId"); }
    public String getGuestGetApiBase() { return s("guestGetApiBase"); }
    public String getLoggedinGetApiBase() { return s("loggedinGetApiBase"); }
    public String getPostApiBase() { return s("postApiBase"); }
    public String getEpaperCacheApi() { return s("epaperCacheApi"); }
    public String getEpaperCacheChunksApi() { return s("epaperCacheChunksApi"); }
    public String getInfiniteMetaApi() { return s("infiniteMetaApi"); }
    public String getTrackApi() { return s("trackApi"); }
    public String getGoogleClientId() { return s("googleClientId"); }
    public String getFacebookAppId() { return s("facebookAppId"); }

    /**
     * optBoolean is false for a missing key, so each feature flag stays off until the config turns
     * it on.
     */
    public boolean isAdsEnabled() { return json.optBoolean("adsEnabled"); }
    public boolean isBuyEnabled() { return json.optBoolean("buyEnabled"); }
    public boolean isGeoLocationEnabled() { return json.optBoolean("geoLocationEnabled"); }
    public boolean isHdViewerEnabled() { return json.optBoolean("hdViewerEnabled"); }
    public boolean isHDViewerEnabled() { return json.optBoolean("hdViewerEnabled"); }
    public boolean isHomeMenuEnabled() { return json.optBoolean("homeMenuEnabled"); }
    public boolean isLoginEnabled() { return json.optBoolean("loginEnabled"); }
    public boolean isRatingEnabled() { return json.optBoolean("ratingEnabled"); }
    public boolean isWebCheckoutEnabled() { return json.optBoolean("webCheckoutEnabled"); }
    public boolean isGoogleCheckoutEnabled() { return json.optBoolean("googleCheckoutEnabled"); }

    public ThemeConfig getThemeConfig() { return themeConfig; }
    public Settings getSettings() { return settings; }
    public Settings getPlatformConfig() { return settings; }
}
