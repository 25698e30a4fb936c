/*
 * Places ad-manager banner and medium-rectangle ads into caller-supplied RelativeLayouts and looks
 * up which ad unit id to use for a given key and slot. The public load functions skip work when
 * the id reads "off" and swallow any exception, then hand off to private builders that clear old
 * ad views, attach a fresh AdManagerAdView, and show or hide the container from the ad listener's
 * callbacks. Ad unit ids come from an AdsItemHome config that saveAdsFeed stores as JSON under the
 * "ads_json" preference; getAdCode and getAdCodeArticlePage read it back, so the save must happen
 * before any lookup returns a real id.
 */
package com.zalsalio.android.util

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.zalsalio.android.util.ads_model.AdsItemHome
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Injectable class whose shown ad work all lives in the ShowAds companion, so callers use it
 * statically and pass a FESharedPreference wherever one is needed.
 */
class AdsPublic @Inject constructor(val feSharedPreference: FESharedPreference) {

    /**
     * Every function here keeps no state between calls; each load builds a new ad view, and only
     * the target layout's children carry over until they are replaced.
     */
    companion object ShowAds {


        /**
         * Matching is case-insensitive, so "OFF" or "Off" also suppresses the ad, and any
         * exception from the setup is dropped, leaving the layout as it was.
         */
        fun loadTopStickyAdWithCustomParams(activity: Activity?, layoutTopSticky: RelativeLayout?, adId: String) {
            try {
                if (!adId.equals("off", true))
                    setDfpBannerWithCustomParams(activity, layoutTopSticky, adId)
            } catch (e: Exception) {
            }
        }

        /**
         * Unlike the custom-params variant, this path builds the ad on the calling thread and also
         * reports clicks, using the given preference store to tag the user's login state.
         */
        fun loadTopStickyAd(activity: Activity?, layoutTopSticky: RelativeLayout?, adId: String, feSharedPreference: FESharedPreference) {
            try {
                if (!adId.equals("off", true))
                    setDfpBanner(activity, layoutTopSticky, adId, feSharedPreference)
            } catch (e: Exception) {
            }
        }

        /**
         * adViewMidContainer2 is passed through as the divider-like view that is made visible on
         * both load and failure in setDfpAdArticleMid.
         */
        fun loadAdArticlePageMid(activity: Activity?, layoutTopSticky: RelativeLayout?, adsId: String, feSharedPreference: FESharedPreference, adViewMidContainer2: RelativeLayout) {
            try {
                if (!adsId.equals("off", true)) {
                    setDfpAdArticleMid(activity, layoutTopSticky, adsId, feSharedPreference, adViewMidContainer2)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Arguments are forwarded by position, so adViewLayout lands in the builder's viewLine
         * slot and layoutTopSticky becomes the container that receives the ad.
         */
        fun loadAdArticlePageMidWithCustomParams(activity: Activity?, adViewLayout: RelativeLayout, layoutTopSticky: RelativeLayout?, adsId: String) {
            try {
                if (!adsId.equals("off", true))
                    setDfpAdArticleMidWithCustomParams(activity, adViewLayout, layoutTopSticky, adsId)
            } catch (e: Exception) {
            }
        }

        /**
         * A null activity or container, or a null or blank id, returns before any ad view is
         * created.
         */
        private fun setDfpBanner(activity: Activity?, adView: RelativeLayout?, dfpId: String?, feSharedPreference: FESharedPreference) {
            if (activity == null || adView == null || dfpId.isNullOrBlank()) return
            // Hiding is posted rather than done inline, so it runs on the view's UI queue ahead of
            // the swap posted further down, keeping the container hidden until onAdLoaded.
            adView.post {
                adView.visibility = View.GONE
            }
            // Standard 320x50 banner size; this variant sets one fixed size instead of a list of
            // sizes.
            val mAdView = AdManagerAdView(activity)
            mAdView.adUnitId = dfpId
            mAdView.setAdSize(AdSize.BANNER)
            val adRequestBuilder = AdManagerAdRequest.Builder()
                    .setContentUrl("https://www.newsdaily.example")
            val adRequest = adRequestBuilder.build()
            mAdView.loadAd(adRequest)
            // The listener only toggles the container: failure keeps it GONE, a successful load
            // makes it VISIBLE, and closed or opened events change nothing.
            mAdView.adListener = object : AdListener() {

                override fun onAdClosed() {
                }

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    adView.visibility = View.GONE
                }

                override fun onAdOpened() {
                }

                override fun onAdLoaded() {
                    adView.visibility = View.VISIBLE
                }

                // Each click builds a fresh two-entry list: a User_type entry from the
                // "is_user_logged_in" flag (false when the flag is absent) and the ad unit id,
                // sent under the event name "Sticky_ads".
                override fun onAdClicked() {
                    val eventList: MutableList<EventModel> = ArrayList()
                    if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                        eventList.add(EventModel("User_type", "Logged in"))
                    } else {
                        eventList.add(EventModel("User_type", "Not logged in"))
                    }
                    eventList.add(EventModel("Ad_id", dfpId))
                    AppUtil.NetworkUtils.sendMoEngageProperty(activity, "Sticky_ads", eventList)
                }
            }
            // Old AdManagerAdView children are destroyed before removal so their ad resources are
            // released; the new view is added last, so the container holds exactly this ad
            // afterwards.
            adView.post {
                for (k in 0 until adView.childCount) (adView.getChildAt(k) as? AdManagerAdView)?.destroy()
                adView.removeAllViews()
                adView.addView(mAdView)
            }
        }

        /**
         * Runs on a new background thread; all view changes are pushed to the UI thread with
         * runOnUiThread, and an empty id, compared ignoring case, is treated like a null one.
         */
        private fun setDfpBannerWithCustomParams(activity: Activity?, adView: RelativeLayout?, dfpId: String?) {
            val runThread = Thread {
                if (activity != null && adView != null && dfpId != null && !dfpId.equals("", true)) {
                    // Called from the background thread, this is queued on the main thread rather
                    // than run at once; being queued before the add further down, it clears the
                    // old ads first.
                    activity.runOnUiThread {
                        try {
                            for (k in 0 until adView.childCount) (adView.getChildAt(k) as? AdManagerAdView)?.destroy()
                            adView.removeAllViewsInLayout()
                        } catch (e: Exception) {
                        }
                    }
                    // The ad view object is constructed on the background thread, then attached
                    // and loaded only inside the next UI-thread block.
                    val mAdView = AdManagerAdView(activity)
                    mAdView.adUnitId = dfpId
                    mAdView.setAdSizes(AdSize.BANNER)
                    activity.runOnUiThread {
                        try {
                            adView.addView(mAdView)
                            // Adds one fixed custom-targeting pair to the request; that pair is
                            // the only difference from the plain request built in setDfpBanner.
                            val adRequestBuilder = AdManagerAdRequest.Builder().addCustomTargeting("and_ie_app_imp_count", "n1")
                                    .setContentUrl("https://www.newsdaily.example")
                            val adRequest = adRequestBuilder.build()
                            mAdView.loadAd(adRequest)

                            // Clicks are not reported here; only load success or failure changes
                            // the container's visibility.
                            mAdView.adListener = object : AdListener() {

                                override fun onAdClosed() {
                                }

                                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                                    adView.visibility = View.GONE
                                }

                                override fun onAdOpened() {
                                }

                                override fun onAdLoaded() {
                                    adView.visibility = View.VISIBLE
                                }

                                override fun onAdClicked() {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            runThread.start()
        }

        /**
         * Same threaded clear-then-add sequence as the custom-params banner, but with a medium
         * rectangle and click reporting.
         */
        private fun setDfpAdArticleMid(activity: Activity?, adView: RelativeLayout?, dfpId: String?, feSharedPreference: FESharedPreference, viewLine: RelativeLayout) {
            val runThread = Thread {
                if (activity != null && adView != null && dfpId != null && !dfpId.equals("", true)) {
                    activity.runOnUiThread {
                        try {
                            for (k in 0 until adView.childCount) (adView.getChildAt(k) as? AdManagerAdView)?.destroy()
                            adView.removeAllViewsInLayout()
                        } catch (e: Exception) {
                        }
                    }
                    val mAdView = AdManagerAdView(activity)
                    mAdView.adUnitId = dfpId
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                    activity.runOnUiThread {
                        try {
                            adView.addView(mAdView)
                            val adRequestBuilder = AdManagerAdRequest.Builder()
                                    .setContentUrl("https://www.newsdaily.example")
                            val adRequest = adRequestBuilder.build()
                            mAdView.loadAd(adRequest)
                            mAdView.adListener = object : AdListener() {

                                override fun onAdClosed() {
                                }

                                // viewLine is shown even when the ad fails, so it appears whether
                                // or not an ad fills the slot.
                                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                                    adView.visibility = View.GONE
                                    viewLine.visibility = View.VISIBLE
                                }

                                override fun onAdOpened() {
                                }

                                override fun onAdLoaded() {
                                    adView.visibility = View.VISIBLE
                                    viewLine.visibility = View.VISIBLE
                                }

                                // The click event carries the login state under the key "User
                                // type" and the ad unit id, sent under the event name
                                // "Google_ads".
                                override fun onAdClicked() {
                                    val eventList: MutableList<EventModel> = ArrayList()
                                    if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                        eventList.add(EventModel("User type", "Logged in"))
                                    } else {
                                        eventList.add(EventModel("User type", "Not logged in"))
                                    }
                                    eventList.add(EventModel("Ad_id", dfpId))
                                    AppUtil.NetworkUtils.sendMoEngageProperty(activity, "Google_ads", eventList)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            runThread.start()
        }

        /**
         * viewLine is accepted but this builder never touches it; only adView's visibility
         * changes.
         */
        private fun setDfpAdArticleMidWithCustomParams(activity: Activity?, viewLine: RelativeLayout, adView: RelativeLayout?, dfpId: String?) {
            val runThread = Thread {
                if (activity != null && adView != null && dfpId != null && !dfpId.equals("", true)) {

                    activity.runOnUiThread {
                        try {
                            for (k in 0 until adView.childCount) (adView.getChildAt(k) as? AdManagerAdView)?.destroy()
                            adView.removeAllViewsInLayout()
                        } catch (e: Exception) {
                        }
                    }
                    val mAdView = AdManagerAdView(activity)
                    mAdView.adUnitId = dfpId
                    // setAdSizes is given the single medium-rectangle size, so the result matches
                    // setDfpAdArticleMid's fixed-size setting.
                    mAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                    activity.runOnUiThread {
                        try {
                            adView.addView(mAdView)

                            // The same custom-targeting pair as the threaded banner is attached,
                            // and no click event is sent from this listener.
                            val adRequestBuilder = AdManagerAdRequest.Builder().addCustomTargeting("and_ie_app_imp_count", "n1")
                                    .setContentUrl("https://www.newsdaily.example")
                            val adRequest = adRequestBuilder.build()
                            mAdView.loadAd(adRequest)
                            mAdView.adListener = object : AdListener() {

                                override fun onAdClosed() {
                                }

                                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                                    adView.visibility = View.GONE
                                }

                                override fun onAdOpened() {
                                }

                                override fun onAdLoaded() {
                                    adView.visibility = View.VISIBLE
                                }

                                override fun onAdClicked() {
                                }
                            }

                        } catch (e: Exception) {
                        }
                    }
                }
            }
            runThread.start()
        }


        /**
         * Overwrites the previous "ads_json" value on each call; Gson writes a null config as the
         * text "null", which getAdsFeed later reads back as null.
         */
        fun saveAdsFeed(adsItemHome: AdsItemHome?, feSharedPreference: FESharedPreference) {
            val gson = Gson()
            val json = gson.toJson(adsItemHome)
            feSharedPreference.setAllPreferenceTypeString("ads_json", json)
        }

        /**
         * Returns null when nothing is stored or the stored text is empty, so both lookups treat
         * that case as "no config" and return an empty string.
         */
        private fun getAdsFeed(feSharedPreference: FESharedPreference): AdsItemHome? {
            var adsFeed: AdsItemHome? = null
            val gson = Gson()
            val adsHomeDetail = feSharedPreference.getAllPreferenceTypeString("ads_json")
            // Only the empty string is skipped; any other stored text goes straight to Gson, so
            // malformed JSON raises an exception to the caller.
            if (!(adsHomeDetail.equals("", true)))
                adsFeed = gson.fromJson(adsHomeDetail, AdsItemHome::class.java)
            return adsFeed
        }


        // Looks up the item matching the key, falling back to the "other" item.
        fun getAdCode(key: String, from: Int, feSharedPreference: FESharedPreference): String? {
            // from picks the slot field: 0 gives hpt, 1 hpm, 2 hpb and 3 hps; any other value
            // matches nothing in either loop and ends at the empty string.
            val adsHomeData = getAdsFeed(feSharedPreference)
            if (adsHomeData != null) {
                // A null ads_items list counts as size 0, so both loops are skipped and the result
                // is "".
                for (i in 0 until (adsHomeData.ads_items?.size ?: 0)) {
                    if (from == 0) {
                        // Key comparison ignores case, and the first matching item wins even when
                        // its chosen field is null, in which case null is returned without trying
                        // "other".
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.hpt
                        }
                    }
                    if (from == 1) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.hpm
                        }
                    }
                    if (from == 2) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.hpb
                        }
                    }
                    if (from == 3) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.hps
                        }
                    }
                }
                // Fallback pass, reached only when no item matched the key. Example with from = 1
                // and items [{key "Sports", hpm "A"}, {key "other", hpm "B"}]: key "sports"
                // returns "A" from the first loop, and key "tech" returns "B" from here.
                for (j in 0 until (adsHomeData.ads_items?.size ?: 0)) {
                    if (from == 0) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.hpt
                        }
                    }
                    if (from == 1) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.hpm
                        }
                    }
                    if (from == 2) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.hpb
                        }
                    }
                    if (from == 3) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.hps
                        }
                    }
                }
                // A config whose items match neither the key nor "other" yields an empty string
                // rather than null.
                return ""
            } else {
                return ""
            }
        }

        // Looks up the item matching the key, falling back to the "other" item.
        fun getAdCodeArticlePage(key: String, from: Int, feSharedPreference: FESharedPreference): String? {
            // Mirrors getAdCode's two-pass lookup but reads the article-page fields: 0 gives ast,
            // 1 asm, 2 asb and 3 ass.
            val adsHomeData = getAdsFeed(feSharedPreference)
            if (adsHomeData != null) {
                // ads_items is asserted non-null here, so a stored config without an items list
                // throws instead of returning "".
                for (i in 0 until adsHomeData.ads_items!!.size) {
                    if (from == 0) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.ast
                        }
                    }
                    if (from == 1) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.asm
                        }
                    }
                    if (from == 2) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.asb
                        }
                    }
                    if (from == 3) {
                        if (key.equals(adsHomeData.ads_items?.get(i)?.key, true)) {
                            return adsHomeData.ads_items?.get(i)?.ass
                        }
                    }
                }
                // Second pass finds the first item keyed "other", ignoring case, and returns its
                // field for the chosen slot, which may itself be null.
                for (j in 0 until adsHomeData.ads_items!!.size) {
                    if (from == 0) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.ast
                        }
                    }
                    if (from == 1) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.asm
                        }
                    }
                    if (from == 2) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.asb
                        }
                    }
                    if (from == 3) {
                        if ("other".equals(adsHomeData.ads_items?.get(j)?.key, true)) {
                            return adsHomeData.ads_items?.get(j)?.ass
                        }
                    }
                }
                // Reached when no item matched the key or "other", or when from is outside 0 to 3.
                return ""
            } else {
                return ""
            }
        }

    }
}
