/*
 * Places Google Ad Manager ads into RelativeLayout containers and picks the ad unit ID from an ads
 * feed kept in shared preferences. Each public load method stops at once when the ID is "off" in
 * any letter case. Otherwise it hands off to a private setter that starts a worker thread. That
 * thread posts two UI-thread tasks in order: first it destroys and removes whatever ad views the
 * container holds, then it attaches a new ad view, sends the request and sets a listener that
 * shows or hides the container. saveAdsFeed stores the feed as JSON, and getAdCode and
 * getAdCodeArticlePage read it back on every call to pick an ID by section key and slot index,
 * falling back to the entry keyed "other".
 */
package com.zalsalio.android.utility;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsalio.android.model.AdsItemHome;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.Gson;

/**
 * Holds no fields; every member is static, and the only shared data is the JSON stored under the
 * "ads_json" key, which the lookup methods need to have been saved first.
 */
public class ShowAd {

    /**
     * Initiates method to load ad as request
     *
     * @param activity activity to load the ads
     * @param layout   parent layout for ads
     * @param adsId    ad id from api
     */
    public static void loadTopStickyAd(Activity activity, RelativeLayout layout, String adsId) {
        try {
            // A null adsId throws here and the catch swallows it, so null, "off", "OFF" and "Off"
            // all end with no ad work and no change to the layout.
            if (!adsId.equalsIgnoreCase("off")) {
                setDfpBanner(activity, layout, adsId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Initiates method to load ad as request
     *
     * @param activity activity to load the ads
     * @param layout   parent layout for ads
     * @param adsId    ad id from api
     */
    public static void loadTopStickyAdWithCustomParams(Activity activity, RelativeLayout layout, String adsId) {
        try {
            // Same gate as loadTopStickyAd; only the setter differs, and its request carries an
            // extra custom targeting pair.
            if (!adsId.equalsIgnoreCase("off")) {
                setDfpBannerWithCustomParams(activity, layout, adsId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Gates a medium-rectangle ad the same way as loadTopStickyAd; layoutTwo is the container that
     * receives the ad and whose visibility the listener changes.
     */
    public static void loadAdArticlePageMid(Activity activity, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                            String adsId) {
        try {
            if (!adsId.equalsIgnoreCase("off")) {
                setDfpAdArticleMid(activity, layoutOne, layoutTwo, adsId);
            }
        }
        catch (Exception ignored) {

        }
    }

    /**
     * Custom-targeting twin of loadAdArticlePageMid, with the same "off" gate and the same roles
     * for the two layouts.
     */
    public static void loadAdArticlePageMidWithCustomParams(Activity activity, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                                            String adsId) {
        try {
            if (!adsId.equalsIgnoreCase("off")) {
                setDfpAdArticleMidWithCustomParams(activity, layoutOne, layoutTwo, adsId);
            }
        }
        catch (Exception ignored) {

        }

    }

    /**
     * Method to show dfp sticky ad
     *
     * @param activity activity to show ad from
     * @param layout   parent layout of ad
     * @param adsId    ad id from api
     */
    private static void setDfpBanner(final Activity activity, final RelativeLayout layout, final String adsId) {
        // A new thread lets the caller return at once; the view changes themselves are posted back
        // to the UI thread below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the activity or layout is null, the thread ends without doing anything.
                if (activity != null && layout != null) {
                    // An empty adsId passes the public "off" gate, so this check is what stops a
                    // request with an empty unit ID, such as the "" that the lookup methods
                    // return.
                    if (adsId != null && !adsId.equalsIgnoreCase("")) {
                        // Both UI tasks are posted with runOnUiThread from this worker thread, so
                        // they queue in order and the old ad is gone before the new one is added.
                        activity.runOnUiThread(() -> {
                            try {
                                // Destroy runs before removal, so each old ad view is released
                                // while it can still be reached through the layout's children.
                                destroyAdViews(layout);
                                layout.removeAllViewsInLayout();
                            } catch (Exception ignored) {
                            }
                        });
                        // The view is built and configured on the worker thread; only attaching it
                        // and loading happen on the UI thread.
                        final AdManagerAdView dfpAdView = new AdManagerAdView(activity);
                        dfpAdView.setAdUnitId(adsId);
                        // Standard banner size; the article-mid setters use MEDIUM_RECTANGLE here
                        // instead.
                        dfpAdView.setAdSize(AdSize.BANNER);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Any exception in this block, whether from adding, building
                                    // or loading, is caught, which leaves the layout empty after
                                    // the earlier clear and its visibility unchanged.
                                    layout.addView(dfpAdView);
                                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                                            .setContentUrl("https://www.zalsalio.com")
                                            .build();
                                    dfpAdView.loadAd(adRequest);
                                    // Visibility follows the load result: VISIBLE on success, GONE
                                    // on failure so the empty container takes no space; the click,
                                    // close and open callbacks do nothing.
                                    dfpAdView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            layout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            layout.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAdClicked() {

                                        }

                                        @Override
                                        public void onAdClosed() {
                                        }

                                        @Override
                                        public void onAdOpened() {

                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Method to show dfp sticky ad
     *
     * @param activity activity to show ad from
     * @param layout   parent layout of ad
     * @param adsId    ad id from api
     */
    private static void setDfpBannerWithCustomParams(final Activity activity, final RelativeLayout layout, final String adsId) {
        // Same flow as setDfpBanner, with two differences: the size is set through setAdSizes, and
        // the request adds one custom targeting key-value pair.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && layout != null) {
                    if (adsId != null && !adsId.equalsIgnoreCase("")) {
                        activity.runOnUiThread(() -> {
                            try {
                                destroyAdViews(layout);
                                layout.removeAllViewsInLayout();
                            } catch (Exception ignored) {
                            }
                        });
                        final AdManagerAdView dfpAdView = new AdManagerAdView(activity);
                        dfpAdView.setAdUnitId(adsId);
                        // setAdSizes takes a list of sizes; only BANNER is passed here, so the
                        // banner is the single size offered.
                        dfpAdView.setAdSizes(AdSize.BANNER);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    layout.addView(dfpAdView);
                                    // The targeting key and value are fixed, so every request from
                                    // this method carries the same pair.
                                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                                            .addCustomTargeting("and_ie_app_imp_count", "n1")
                                            .setContentUrl("https://www.zalsalio.com")
                                            .build();
                                    dfpAdView.loadAd(adRequest);

                                    dfpAdView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            layout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            layout.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAdClicked() {

                                        }

                                        @Override
                                        public void onAdClosed() {
                                        }

                                        @Override
                                        public void onAdOpened() {

                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Medium-rectangle version of setDfpBanner; the ad is placed into, and shown or hidden
     * through, the second layout argument, which the public caller fills from layoutTwo.
     */
    private static void setDfpAdArticleMid(Activity activity, RelativeLayout parentAdLayout, RelativeLayout layout, String adsId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The null checks cover the activity and the container that receives the ad.
                if (activity != null && layout != null) {
                    if (adsId != null && !adsId.equalsIgnoreCase("")) {

                        activity.runOnUiThread(() -> {
                            try {
                                destroyAdViews(layout);
                                layout.removeAllViewsInLayout();
                            } catch (Exception ignored) {
                            }
                        });
                        final AdManagerAdView dfpAdView = new AdManagerAdView(activity);
                        dfpAdView.setAdUnitId(adsId);
                        // Apart from which layout argument is used, this size is what separates
                        // this method from setDfpBanner.
                        dfpAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    layout.addView(dfpAdView);
                                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                                            .setContentUrl("https://www.zalsalio.com")
                                            .build();
                                    dfpAdView.loadAd(adRequest);

                                    dfpAdView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            // Shows the container once an ad has loaded into it; a
                                            // failure sets GONE so it takes no space.
                                            layout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            layout.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAdClicked() {

                                        }

                                        @Override
                                        public void onAdClosed() {
                                        }

                                        @Override
                                        public void onAdOpened() {

                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Combines the medium-rectangle setup of setDfpAdArticleMid with the fixed custom targeting
     * pair of setDfpBannerWithCustomParams.
     */
    private static void setDfpAdArticleMidWithCustomParams(Activity activity, RelativeLayout parentAdLayout, RelativeLayout layout, String adsId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && layout != null) {
                    if (adsId != null && !adsId.equalsIgnoreCase("")) {

                        activity.runOnUiThread(() -> {
                            try {
                                destroyAdViews(layout);
                                layout.removeAllViewsInLayout();
                            } catch (Exception ignored) {
                            }
                        });
                        final AdManagerAdView dfpAdView = new AdManagerAdView(activity);
                        dfpAdView.setAdUnitId(adsId);
                        // A single MEDIUM_RECTANGLE is passed, as in setDfpAdArticleMid, but
                        // through the list form of the size setter.
                        dfpAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    layout.addView(dfpAdView);
                                    // Same fixed key-value pair as the banner variant, added
                                    // before the content URL.
                                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                                            .addCustomTargeting("and_ie_app_imp_count", "n1")
                                            .setContentUrl("https://www.zalsalio.com")
                                            .build();
                                    dfpAdView.loadAd(adRequest);

                                    dfpAdView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            layout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            layout.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAdClicked() {

                                        }

                                        @Override
                                        public void onAdClosed() {
                                        }

                                        @Override
                                        public void onAdOpened() {

                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Calls destroy on each direct child that is an AdManagerAdView and leaves other children
     * alone; it removes nothing, so the indices stay stable during the loop and removal is left to
     * the caller.
     */
    private static void destroyAdViews(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof AdManagerAdView) {
                ((AdManagerAdView) child).destroy();
            }
        }
    }

    /**
     * Method to save api ads json in shared pref
     *
     * @param adsItemHome ads data from api
     */
    public static void saveAdsFeed(AdsItemHome adsItemHome) {
        // Serializes the whole feed with Gson under "ads_json", the key getAdsFeed reads, so each
        // save replaces the feed used by later lookups.
        SharedPrefManager.write("ads_json", new Gson().toJson(adsItemHome));
    }

    /**
     * Method to get saved ads data
     *
     * @return ads data json
     */
    private static AdsItemHome getAdsFeed() {
        // Parses the feed again on every call, so a lookup always reflects the latest save.
        Gson gson = new Gson();
        String savedJson = SharedPrefManager.read("ads_json", "");
        // An empty stored string gives null, and the two lookup methods then skip straight to
        // returning "".
        return savedJson.equalsIgnoreCase("")
                ? null
                : gson.fromJson(savedJson, AdsItemHome.class);
    }

    /**
     * Method to get ad code dynamically
     *
     * @param adPosition position of ads belonging to current section
     * @param adTarget   target area to show ad from
     * @return ad code
     */
    public static String getAdCode(String adPosition, int adTarget) {
        // Example: with items keyed "sports" and "other", getAdCode("SPORTS", 1) matches index 0
        // and returns its getHpm() value; getAdCode("travel", 1) matches nothing in the first
        // loop, and the second loop returns the "other" item's getHpm().
        AdsItemHome home = getAdsFeed();
        if (home != null) {
            // The first item whose key matches wins, so later items with the same key are never
            // read; a matching item is returned even when its getter gives null or an empty
            // string, with no fallback.
            for (int i = 0; i < home.getAds_items().size(); i++) {
                // adTarget picks the getter: 0 getHpt, 1 getHpm, 2 getHpb, 3 getHps; any other
                // value matches nothing in either loop, and the method returns "".
                if (adTarget == 0) {
                    // adPosition is the receiver of equalsIgnoreCase, so a null position throws
                    // NullPointerException here once the list has an item and adTarget is 0 to 3;
                    // the fallback loop puts the literal first, so a null key there simply fails
                    // to match.
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpt();
                    }
                } else if (adTarget == 1) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpm();
                    }
                } else if (adTarget == 2) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpb();
                    }
                } else if (adTarget == 3) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHps();
                    }
                }
            }
            // fall back to the "other" entry when no item matches the given key
            for (int i = 0; i < home.getAds_items().size(); i++) {
                // Reached only when no key matched above; if adPosition is itself "other", the
                // first loop has already returned that entry.
                if (adTarget == 0) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpt();
                    }
                } else if (adTarget == 1) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpm();
                    }
                } else if (adTarget == 2) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHpb();
                    }
                } else if (adTarget == 3) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getHps();
                    }
                }
            }
        }
        // Returned when no feed is stored, when neither the key nor "other" matches, or when
        // adTarget is outside 0 to 3; a load method given this value passes the "off" gate, and
        // the setter's empty-ID check then skips the ad.
        return "";
    }

    /**
     * Same two-pass lookup as getAdCode over the same stored feed, but the slot index selects
     * getAst, getAsm, getAsb or getAss for 0 to 3.
     */
    public static String getAdCodeArticlePage(String adPosition, int adTarget) {
        AdsItemHome home = getAdsFeed();
        if (home != null) {
            // The first key match wins and is returned as it is, even if null or empty; a null
            // adPosition throws here, as in getAdCode.
            for (int i = 0; i < home.getAds_items().size(); i++) {
                if (adTarget == 0) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAst();
                    }
                } else if (adTarget == 1) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAsm();
                    }
                } else if (adTarget == 2) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAsb();
                    }
                } else if (adTarget == 3) {
                    if (adPosition.equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAss();
                    }
                }
            }
            // fall back to the "other" entry when no item matches the given key
            for (int i = 0; i < home.getAds_items().size(); i++) {
                // Fallback to the entry keyed "other", with the same getter for each index as the
                // first pass.
                if (adTarget == 0) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAst();
                    }
                } else if (adTarget == 1) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAsm();
                    }
                } else if (adTarget == 2) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAsb();
                    }
                } else if (adTarget == 3) {
                    if ("other".equalsIgnoreCase(home.getAds_items().get(i).getKey())) {
                        return home.getAds_items().get(i).getAss();
                    }
                }
            }
        }
        // Same rules for an empty result as getAdCode, with the same effect when passed to a load
        // method.
        return "";
    }
}
