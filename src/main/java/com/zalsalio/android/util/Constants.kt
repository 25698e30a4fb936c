/*
 * Holds the app's shared string keys, screen and analytics labels, URLs and a user-agent string.
 * The `const val` members are compile-time constants that are copied into each place that uses
 * them. Only `userAgent` and `CURRENT_KEY` are held on the object at runtime. `userAgent` is built
 * once, when the object is first touched.
 */
package com.zalsalio.android.util

import android.os.Build
import java.util.Locale

object Constants {
    /**
     * Assigned only in `init`, so it reflects the device and default language at first access.
     * With the format below it reads like "ANDROID-FE/4.6 (Android <release>; <model>; <brand>
     * <device>; <language>)".
     */
    val userAgent: String
    /**
     * Mutable shared state that starts as an empty string. Any caller can overwrite it, and this
     * object does nothing to coordinate access across threads.
     */
    var CURRENT_KEY: String = ""
    const val KEY_FROM = "from"
    const val KEY_FROM_SAVED = "fromSaved"


    const val VIDEO = "video"
    const val ARTICLE = "article"
    const val AUDIO = "audio"
    const val NOTIFICATION = "Notification"
    const val KEY_POST_ID = "post_id"
    const val KEY_POST_TYPE = "post_type"
    const val KEY_POSITION = "position"
    const val PHOTO = "photo"
    const val E_PAPER = "ePaper"
    const val KEY_WEBVIEW = "webview"
    const val DYNAMIC_ARTICLE = "Dynamic article"
    const val WEBVIEW_ARTICLE = "Webview article"
    const val WEBVIEW_PHOTO = "Webview photo"
    const val WEBVIEW_VIDEO = "Webview video"
    const val BASE_URL = "https://socialapps.newsgroup.example"
    /*
    * Moe Engage variable
    * */
    const val NOTIFICATION_TAB_SUBSCRIBE = "subscribe_tab"
    const val NOTIFICATION_TAB_EPAPER = "epaper_tab"
    const val NOTIFICATION_TAB_STORY_PLAY = "story_play"
    const val NOTIFICATION_TAB_CUSTOM_SECTION = "customize_tab_section"
    const val NOTIFICATION_TAB_CUSTOM_CITY = "customize_tab_city"
    const val NOTIFICATION_TAB_SAVED = "saved_tab"
    const val NOTIFICATION_TAB_BRIEF = "brief"
    const val NOTIFICATION_TYPE = "notification_type"
    const val NOTIFICATION_ON_OFF = "notification_on_off"
    /**
     * Holds the same value as `KEY_WEBVIEW`, so code that reads only the value cannot tell the two
     * keys apart.
     */
    const val NOTIFICATION_WEBVIEW = "webview"

    const val PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.zalsalio.android"
    const val EPAPER_APP_PACKAGE = "com.zalsalio.android"
    const val USER_EMAIL = "user_email"
    const val DYNAMIC_LINK_DOMAIN = "newsapp-link.example"
    const val DYNAMIC_LINK_AOS_PACKAGE = "com.zalsalio.android"
    const val DYNAMIC_LINK_IOS_APP_ID = "YOUR_IOS_APP_STORE_ID"
    const val DYNAMIC_LINK_IOS_APP_NAME = "com.zalsalio.iphone"
    const val DEEPL_LINK_APP_DOWNLOAD = "https://newsapp-link.example/fe_app"

    //Google Analytics
    const val GA_KEY_HOME = "HOME"
    const val GA_KEY_LOAD_MORE = "Load_More"
    const val GA_KEY_EPAPER = "E-Paper"
    const val GA_KEY_SPLASH = "Splash Screen"
    const val GA_KEY_T_C = "Terms and Conditions"
    const val GA_KEY_PRIVACY_POLICY = "Privacy Policy"
    const val GA_KEY_EXIT_POP = "EXIT_POPUP"
    const val GA_KEY_SIGNIN_EPAPER = "SignIn_Epaper"
    const val GA_KEY_MENU = "Menu"
    const val GA_KEY_TOP_NAV = "Top Nav"
    const val GA_KEY_CUSTOMIZE_TOPICS = "Customize Topics"
    const val GA_KEY_YOUR_SAVES = "Your Saves"

    const val KEY_GA_KEY = "KEY_GA_KEY"
    const val KEY_GA_SECTION = "KEY_GA_SECTION"
    const val KEY_GA_SOURCE = "KEY_GA_SOURCE"
    const val KEY_GA_SECTION_POSITION = "0"

    const val PODCAST_PRIORITY = "podcast_priority"
    const val PODCAST_RECENTELYUPDATED = "podcast_recentelyupdated"

    const val LOGGED_IN_VIA_FACEBOOK = "Logged in via Facebook"
    const val LOGGED_IN_VIA_GOOGLE = "Logged in via Google"
    const val LOGGED_IN_VIA_MOBILE = "Logged in via Mobile"
    const val LOGGED_IN_VIA_EMAIL = "Logged in via Email"

    /**
     * Font sizes are kept as text, so they must be compared and stored as strings, not numbers.
     */
    const val FONT_14 = "14"
    const val FONT_16 = "16"
    const val FONT_18 = "18"
    const val FONT_20 = "20"
    const val FONT_22 = "22"

    const val KEY_SERVER_TYPE = "KEY_SERVER_TYPE"
    const val PAGE_REFER_URL = "page_refer_url"

    const val SUBSCRIPTION_URL_NEWSLETTER = "https://subscription.newsgroup.example/api/subscription/"
    /**
     * Holds exactly the same URL as `SUBSCRIPTION_URL_NEWSLETTER`, so choosing either one sends
     * requests to the same address.
     */
    const val SUBSCRIPTION_URL_NEWSLETTER_STAGGING = "https://subscription.newsgroup.example/api/subscription/"

    init {
        // `Locale.US` fixes how the template itself is formatted. The language part comes from
        // `Locale.getDefault()` at init time, so a later locale change does not alter this string.
        userAgent = String.format(
            Locale.US, "%s/%s (Android %s; %s; %s %s; %s)",
            "ANDROID-FE", "4.6", Build.VERSION.RELEASE,
            Build.MODEL, Build.BRAND, Build.DEVICE, Locale.getDefault().language
        )
    }

}
