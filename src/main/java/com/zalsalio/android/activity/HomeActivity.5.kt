package com.zalsalio.android.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.sections.adapter.SectionsAdapter
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : AppCompatActivity(), InstallStateUpdatedListener {

    lateinit var sectionsAdapter: SectionsAdapter
    var menuSections: MutableList<Section>? = null
    var menuStrings: List<String>? = null

    private var menuRoot: MenuRoot? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    lateinit var binding: ActivityMainBinding

    private lateinit var activityMainViewModel: ActivityMainViewModel

    // Applies a loaded menu: keeps its lists, stores its settings in shared preferences,
    // then shows the matching update prompt and the main content.
    private fun getMenuFirstTime() {
        // Bound to this activity's lifecycle and re-run on every emission, so every write below
        // repeats for each menu delivered.
        activityMainViewModel.menuLiveData.observe(this) {
            // Null emissions are ignored, leaving the adapter, lists and stored settings as they
            // were.
            it?.let {
                // sectionsAdapter must be initialised before the first menu arrives, or this
                // lateinit access throws.
                sectionsAdapter.updateData(this@HomeActivity, "", it)
                // Falls back to an empty list, so menuSections is non-null once any menu has been
                // applied.
                menuSections = it.sections?.toMutableList() ?: mutableListOf()
                // A missing menu list becomes empty rather than staying null.
                menuStrings = it.menu ?: emptyList()
                menuRoot = it
                // Each setting below is written only when the menu carries it, so an absent field
                // keeps whatever an earlier menu stored. market_watch_url and iFrameHeight are the
                // exceptions.
                it.newsletter?.newsLetterApi?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "news_letter_api",
                        it
                    )
                }
                it.newsletter?.isNewsLetterEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isNewsLetterEnable",
                        it
                    )
                }
                it.newsletter?.loginDailyNewsletterEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "loginDailyNewsletterEnable",
                        it
                    )
                }
                it.newsletter?.loginSubscribeDailyNewsletterUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "loginSubscribeDailyNewsletterUrl",
                        it
                    )
                }
                it.newsletter?.loginDailyNewsletterSourceUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "loginDailyNewsletterSourceUrl",
                        it
                    )
                }
                // On a null receiver, equals with ignoreCase is false, so a missing marketWatch
                // block or any value other than "yes" in any case stores "". This clears a market
                // watch URL saved from an earlier menu.
                if (it.marketWatch?.marketwatch_active.equals("YES", true)) {
                    it.marketWatch?.marketwatch_api?.let {
                        feSharedPreference.setAllPreferenceTypeString(
                            "market_watch_url",
                            it
                        )
                    }
                } else {
                    // Storing "" rather than skipping makes an inactive market watch override any
                    // URL from a previous menu.
                    feSharedPreference.setAllPreferenceTypeString(
                        "market_watch_url",
                        ""
                    )
                }

                it.mobileLogin?.mobile_login_text?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "email_id_text",
                        it
                    )
                }
                it.mobileLogin?.mobile_login_active?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "mobile_field",
                        it
                    )
                }

                it.baseAPICalls?.ssoLoginServer?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_login_url",
                        it
                    )
                }

                it.splashscreen?.privacypolicy?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "privacy_policy_url",
                        it
                    )
                }

                it.splashscreen?.termscondition?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "tc_url",
                        it
                    )

                }
                it.splashscreen?.forceupdate?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "force_update",
                        it
                    )
                }
                it.splashscreen?.hpap_en?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "hpap_url",
                        it
                    )
                }
                it.splashscreen?.lpap?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "lpap_url",
                        it
                    )
                }
                it.splashscreen?.ap1?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "ap1_url",
                        it
                    )
                }
                it.splashscreen?.ap2?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "ap2_url",
                        it
                    )
                }

                // Stored as a string, and compared below against the exact text "yes".
                it.splashscreen?.enable_ogury_ads?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "PREF_ENABLE_OGURY_ADS",
                        it
                    )
                }
                it.splashscreen?.notificationCenterUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "notification_center_url",
                        it
                    )
                }
                it.splashscreen?.notificationCenterEnableAos?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "notification_center_enable",
                        it
                    )
                }
                it.splashscreen?.ssoMyOrderURL?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_my_order_url",
                        it
                    )
                }
                it.splashscreen?.uaUserSubscription?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "uaUserSubscription", it
                    )
                }
                it.splashscreen?.ssoRedirectUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_redirection_url",
                        it
                    )
                }

                it.commodity?.commodityEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isCommodityEnable",
                        it
                    )
                }

                it.commodity?.authApi?.let {
                    feSharedPreference.setAllPreferenceTypeString("authApi", it)
                }

                it.commodity?.commodityUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("commodityUrl", it)
                }
                it.splashscreen?.uaAPIUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("ua_api_url", it)
                }
                it.splashscreen?.enableLiveTVAos?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "enable_live_tv_aos",
                        it
                    )
                }

                it.splashscreen?.showMarketInsight?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "showMarketInsight",
                        it
                    )
                }

                it.iFrameWidget?.iFrameEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isIFrameEnable",
                        it
                    )
                }
                it.iFrameWidget?.iFrameUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameUrl",
                        it
                    )
                }
                it.iFrameWidget?.iFrameRedirectionUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameRedirectionUrl",
                        it
                    )
                }
                // Written whenever iFrameWidget exists, even if other fields were skipped. The
                // height is stored in its string form.
                it.iFrameWidget?.let {

                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameHeight",
                        it.iFrameHeight.toString()
                    )
                }

                it.marketDataBand?.showMarketBand?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isMarketDataBandEnable",
                        it
                    )
                }
                it.marketDataBand?.marketBandUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "marketBandUrl",
                        it
                    )
                }

                // Both counts are written whenever the card exists. notification_active is written
                // only when that flag is non-null.
                it.notificationBottomCard?.let {
                    feSharedPreference.setAllPreferenceTypeInt(
                        "notification_first_launch",
                        it.notificationFirstlaunch
                    )
                    feSharedPreference.setAllPreferenceTypeInt(
                        "notification_interval",
                        it.notificationInterval
                    )
                    it.notificationActive?.let { active ->
                        feSharedPreference.setAllPreferenceTypeBoolean(
                            "notification_active",
                            active
                        )
                    }

                }

                //Single Post API Update
                val relative_api = it.detail?.article?.relativeAPI
                val relativeUrl = relative_api?.split("/") ?: listOf()
                // Takes the first segment of relativeAPI, so "a/b/c" gives indianExpressServer +
                // "/a/". A value without "/" is used whole.
                val searchUrl = it.baseAPICalls?.indianExpressServer + "/" + relativeUrl[0] + "/"

                feSharedPreference.setAllPreferenceTypeString(
                    "single_post_url",
                    searchUrl
                )

                getToken()

                /* Set font size to 18 */
                feSharedPreference.setAllPreferenceTypeString("setting_font_size", "18")

            /* Ogury Ads integration */
                val oguryAdsStatus = feSharedPreference.getAllPreferenceTypeString(
                    "PREF_ENABLE_OGURY_ADS",
                    true,
                    "no"
                )
                // Reads back the value stored from enable_ogury_ads above, defaulting to "no" when
                // never set. The match is case-sensitive, so "YES" does not load the ad.
                if (oguryAdsStatus.equals("yes")){
                    loadOguryThumbnailAd()
                }

                // Only a server versioncode strictly greater than 2025031811 prompts an update.
                // The ads feed is requested only when no prompt is shown, and never when
                // versioncode is absent.
                it.splashscreen?.versioncode?.let { vci ->

                    if (2025031811 < vci) {
                        //update app
                        if (it.splashscreen?.forceupdate == true) {
                            // The force decision uses the flag from this menu, not the stored
                            // force_update preference.
                            showForceUpdateDialog()
                        } else {
                            showUpdateDialog()
                        }
                    } else {
                        // Only reached when the installed version is current or newer than the
                        // server's.
                        it.splashscreen?.adsAndroid?.let { url ->
                            getAdsFeed(url)
                        }
                    }
                }
                // Re-hidden on each menu emission.
                supportActionBar?.hide()

                // The fragment is loaded and the bottom bar shown only while a network is
                // available. Offline, the spinner and bottom bar are hidden and no fragment is
                // loaded.
                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                    loadFragment()
                    binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
                }
                else{
                    binding.mainContent.progressBar.visibility = View.GONE
                    binding.mainContent.bottomNavigationContainer.visibility = View.GONE
                }
            }
        }
    }

}
