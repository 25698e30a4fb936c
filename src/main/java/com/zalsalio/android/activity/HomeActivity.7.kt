package com.zalsalio.android.activity

import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.util.FESharedPreference
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {

    private lateinit var activityMainViewModel: ActivityMainViewModel

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    // Reads the stored menu config and copies its settings into the shared preferences.
    private fun getMenuFromDb() {
        CoroutineScope(Dispatchers.IO).launch {

            // Each setting below is written only when its value is non-null, so a missing field
            // keeps whatever value was stored by an earlier run.
            val menu = activityMainViewModel.getMenuFromDb2()

            menu?.newsletter?.newsLetterApi?.let {
                feSharedPreference.setAllPreferenceTypeString("news_letter_api", it)
            }
            menu?.newsletter?.isNewsLetterEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("isNewsLetterEnable", it)
            }
            menu?.newsletter?.loginDailyNewsletterEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("loginDailyNewsletterEnable", it)
            }
            menu?.newsletter?.loginSubscribeDailyNewsletterUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("loginSubscribeDailyNewsletterUrl", it)
            }
            menu?.newsletter?.loginDailyNewsletterSourceUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("loginDailyNewsletterSourceUrl", it)
            }

            val marketWatch = menu?.marketWatch?.marketwatch_active
            // The null-safe equals gives false for a null flag, so only "YES" in any letter case
            // keeps the URL. A missing or other value falls to the else branch.
            if(marketWatch.equals("YES", true)){
                // When market watch is active but no API is given, the previously stored URL is
                // left as it was.
                menu?.marketWatch?.marketwatch_api?.let {
                    feSharedPreference.setAllPreferenceTypeString("market_watch_url", it)
                }
            }else{
                // Storing an empty string clears any earlier URL whenever market watch is off or
                // the flag is absent.
                feSharedPreference.setAllPreferenceTypeString("market_watch_url", "")
            }

            menu?.mobileLogin?.mobile_login_text?.let {
                feSharedPreference.setAllPreferenceTypeString("email_id_text", it)
            }
            menu?.mobileLogin?.mobile_login_active?.let {
                feSharedPreference.setAllPreferenceTypeString("mobile_field", it)
            }

            menu?.baseAPICalls?.ssoLoginServer?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_login_url", it)
            }

            menu?.splashscreen?.ssoMyOrderURL?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_my_order_url", it)
            }

            menu?.splashscreen?.privacypolicy?.let {
                feSharedPreference.setAllPreferenceTypeString("privacy_policy_url", it)
            }

            menu?.splashscreen?.termscondition?.let {
                feSharedPreference.setAllPreferenceTypeString("tc_url", it)
            }

            menu?.splashscreen?.forceupdate?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("force_update", it)
            }

            menu?.splashscreen?.hpap_en?.let {
                feSharedPreference.setAllPreferenceTypeString("hpap_url", it)
            }

            menu?.splashscreen?.lpap?.let {
                feSharedPreference.setAllPreferenceTypeString("lpap_url", it)
            }

            menu?.splashscreen?.ap1?.let {
                feSharedPreference.setAllPreferenceTypeString("ap1_url", it)
            }

            menu?.splashscreen?.ap2?.let {
                feSharedPreference.setAllPreferenceTypeString("ap2_url", it)
            }

            menu?.splashscreen?.enable_ogury_ads?.let {
                feSharedPreference.setAllPreferenceTypeString("PREF_ENABLE_OGURY_ADS", it)
            }

            menu?.splashscreen?.notificationCenterUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("notification_center_url", it)
            }

            menu?.splashscreen?.notificationCenterEnableAos?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("notification_center_enable", it)
            }

            menu?.splashscreen?.ssoRedirectUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_redirection_url", it)
            }

            menu?.splashscreen?.uaUserSubscription?.let {
                feSharedPreference.setAllPreferenceTypeString("uaUserSubscription", it)
            }

            menu?.commodity?.commodityEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("isCommodityEnable", it)
            }

            menu?.commodity?.authApi?.let {
                feSharedPreference.setAllPreferenceTypeString("authApi", it)
            }

            menu?.commodity?.commodityUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("commodityUrl", it)
            }



            menu?.splashscreen?.uaAPIUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("ua_api_url", it)
            }
            menu?.splashscreen?.enableLiveTVAos?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("enable_live_tv_aos", it)
            }
            menu?.splashscreen?.showMarketInsight?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("showMarketInsight", it)
            }

            menu?.iFrameWidget?.let {
                it.iFrameEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("isIFrameEnable", it)
                }
                it.iFrameUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("iFrameUrl", it)
                }
                it.iFrameRedirectionUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("iFrameRedirectionUrl", it)
                }
                // The height has no null check and is stored as its string form every time the
                // widget block is present.
                feSharedPreference.setAllPreferenceTypeString("iFrameHeight", it.iFrameHeight.toString())
            }

            menu?.marketDataBand?.let {
                it.showMarketBand?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("isMarketDataBandEnable", it)
                }
                it.marketBandUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("marketBandUrl", it)
                }
            }

            menu?.notificationBottomCard?.let {
                // These two ints are written unguarded whenever the card block exists, overwriting
                // earlier values.
                feSharedPreference.setAllPreferenceTypeInt("notification_first_launch", it.notificationFirstlaunch)
                feSharedPreference.setAllPreferenceTypeInt("notification_interval", it.notificationInterval)
                it.notificationActive?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("notification_active", it)
                }
            }

            // Splitting a non-null string always yields at least one element, so the list is empty
            // only when relativeAPI is null.
            val default = menu?.detail?.article?.relativeAPI?.split("/") ?: emptyList()
            if (default.isNotEmpty()) {
                // Keeps only the first path segment. For example, relativeAPI "a/b/c" gives server
                // + "/a/".
                val domain = menu?.baseAPICalls?.indianExpressServer + "/" + default[0] + "/"
                feSharedPreference.setAllPreferenceTypeString("single_post_url", domain)
            }

            // applyMenuDetails is switched to the main thread after the preferences are written,
            // so it sees the new values. It also receives a null menu.
            withContext(Dispatchers.Main) {
                applyMenuDetails(menu, this@HomeActivity)
            }
        }
    }
}
