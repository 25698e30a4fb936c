/*
 * Collects app-wide helpers for link parsing, relative-time and date formatting, connectivity and
 * device facts, article sharing, analytics reporting and simple view animations. Almost every
 * helper lives in the companion object, so callers reach them without an instance. The instance
 * only holds the injected preferences and repeats three URL checks. The share helpers build a
 * plain-text ACTION_SEND intent and then report a category ARTICLE, event SHARE analytics event
 * through sendEventGAFirebase. The companion keeps one piece of process-wide state, the cached
 * session id in pluuid, which is filled on first use and then returned unchanged.
 */
package com.zalsalio.android.util

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.Formatter
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import com.zalsalio.android.R
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.BaseAPICalls
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.math.BigInteger
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Injectable holder for the three instance URL helpers; the injected preferences are not read by
 * any of them, and the companion functions take whatever they need as parameters.
 */
class AppUtil @Inject constructor(val feSharedPreference: FESharedPreference) {

    /**
     * Requires a non-empty postType and a postId of 6 to 9 characters that are all digits, so
     * "1234567" passes while "12345" (too short) and "12a4567" fail.
     */
    fun isValidPostTypeAndId(postType: String?, postId: String?): Boolean {
        // postType must be present and postId must be 6-9 digits
        return !postType.isNullOrEmpty() &&
                !postId.isNullOrEmpty() &&
                postId.length in 6..9 &&
                postId.all { it.isDigit() }
    }

    fun extractPostId(url: String?): String? {
        // The \b word boundaries stop the match inside a longer digit run, so an 11-digit number
        // yields no match, while "/story-1234567.html" yields "1234567" because the hyphen and dot
        // are boundaries.
        val regex = "\\b\\d{6,9}\\b".toRegex()
        if (url == null) return null
        // Only the first run of 6 to 9 digits is returned, so a URL carrying two such numbers
        // gives the earlier one.
        val matchResult = regex.find(url)
        return matchResult?.value
    }

    fun extractPostType(myUrl: String): String {
        // The branches are checked top to bottom and the first hit wins, so a URL containing both
        // "/videos/" and "podcast" is classed as "audio"; anything matching no branch falls back
        // to "article".
        return when {
            myUrl.contains("/audio/") || myUrl.contains("podcast") -> {
                "audio"
            }

            myUrl.contains("/videos/") || myUrl.contains("/news-video/") -> {
                "video"
            }

            myUrl.contains("/photos/") || myUrl.contains("/picture-gallery/") -> {
                "photo"
            }

            else -> {
                "article"
            }
        }
    }

    companion object NetworkUtils {

        /**
         * Returns true only when the active network reports a wifi or cellular transport; no
         * active network, no capabilities, or a network with neither transport (for example
         * ethernet) gives false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false

            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        }

        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and passes its epoch
         * milliseconds to getTimeAgo with fromNotification true, so no seconds-to-milliseconds
         * scaling is applied; a string not matching the pattern throws ParseException to the
         * caller.
         */
        fun convertTimeStamp(dateTimeString: String): String? {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateTime = dateFormat.parse(dateTimeString)
            val timeMillis = dateTime?.time ?: 0L
            return getTimeAgo(timeMillis.toString(), true)
        }

        /**
         * Turns an epoch value into a relative phrase; the input is read as seconds unless
         * fromNotification is true, in which case it is read as milliseconds. A null or
         * non-numeric input is returned unchanged, and any exception also leaves the input as the
         * result.
         */
        fun getTimeAgo(myDate: String?, fromNotification: Boolean = false): String? {
            var myDate = myDate
            try {
                if (myDate?.toLongOrNull() != null) {
                    val time = if (fromNotification) {
                        Date(myDate.toLong())
                    } else {
                        Date(myDate.toLong() * 1000)
                    }
                    val now = Date().time
                    val diff = now - time.time
                    // All four units are derived from the same millisecond gap and truncated, so a
                    // gap of 90 seconds gives diffSeconds 90 and diffMinutes 1, and the chain
                    // below prints "1 minute ago".
                    val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                    val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                    val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
                    val diffDays = TimeUnit.MILLISECONDS.toDays(diff)
                    // Each branch uses the largest unit still under its cap; the singular form is
                    // used for values of 0 or 1, so a 1-second gap reads "1 second ago".
                    if (diffSeconds < 60) {
                        if (diffSeconds > 1) {
                            myDate = "$diffSeconds seconds ago"
                        } else {
                            myDate = "$diffSeconds second ago"
                        }
                    } else if (diffMinutes < 60) {
                        if (diffMinutes > 1) {
                            myDate = "$diffMinutes minutes ago"
                        } else {
                            myDate = "$diffMinutes minute ago"
                        }
                    } else if (diffHours < 24) {
                        if (diffHours > 1) {
                            myDate = "$diffHours hours ago"
                        } else {
                            myDate = "$diffHours hour ago"
                        }
                    } else if (diffDays < 30) {
                        if (diffDays > 1) {
                            myDate = "$diffDays days ago"
                        } else {
                            myDate = "$diffDays day ago"
                        }
                    } else if (diffDays < 360) {
                        if (diffDays / 30 > 1) {
                            myDate = (diffDays / 30).toString() + " months ago"
                        } else {
                            myDate = (diffDays / 30).toString() + " month ago"
                        }
                    } else {
                        if (diffDays / 360 > 1) {
                            myDate = (diffDays / 360).toString() + " years ago"
                        } else {
                            myDate = (diffDays / 360).toString() + " year ago"
                        }
                    }
                }
            } catch (ignored: Exception) {
            }

            return myDate
        }

        fun getBaseApi(baseAPICalls: BaseAPICalls?, key: String?, apiVersion: String): String {
            try {
                // Only cdnAppServer gets the API version and a trailing slash appended. A null or
                // unknown key, or no server list, gives "".
                return when (key) {
                    "testServer" -> baseAPICalls?.testServer
                    "indianExpressServer" -> baseAPICalls?.indianExpressServer
                    "mobileAppsServer" -> baseAPICalls?.mobileAppsServer
                    "cdnAppServer" -> baseAPICalls?.cdnAppServer?.plus(apiVersion + "/")
                    "cricketScoreCardMaster" -> baseAPICalls?.cricketScoreCardMaster
                    else -> ""
                } ?: ""
            } catch (e: java.lang.Exception) {
            }
            return ""
        }

        /**
         * Reformats a "yyyy-MM-dd HH:mm:ss" string into "dd-MMM-yyyy"; a null or unparsable input
         * yields null, with the parse error only printed.
         */
        fun convertDate(myDate: String?): String? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = myDate?.let { inputFormat.parse(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // No locale is given to either formatter, so the MMM month abbreviation follows the
            // device's default locale.
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy")
            return date?.let { outputFormat.format(it) }
        }

        fun capitalCharacter(input: String): String {
            if (input.isEmpty()) {
                return input
            }
            // Only the first character changes, so "news desk" becomes "News desk"; an empty input
            // is returned before indexing at position 0.
            return input[0].uppercaseChar() + input.substring(1)
        }

        /**
         * Accepts an optional leading minus and an optional fractional part, so "42", "-7" and
         * "3.14" match, while "+3", "1." and ".5" do not.
         */
        fun isNumeric(str: String): Boolean = str.matches(Regex("-?\\d+(\\.\\d+)?"))

        /**
         * An explicit app night-mode setting of no or yes decides directly; any other mode (auto,
         * custom) falls back to the current configuration's night bit, which is only consulted on
         * Android Q and later and otherwise gives false.
         */
        fun isDarkMode(context: Context): Boolean {
            val uiModeManager =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val currentMode = uiModeManager.nightMode
            return when (currentMode) {
                UiModeManager.MODE_NIGHT_NO -> {
                    false
                }

                UiModeManager.MODE_NIGHT_YES -> {
                    true
                }

                else -> {
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                            )
                }
            }
        }

        fun isValidMail(email: String?): Boolean {
            return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isValidMobile(phone: String?): Boolean {
            return Patterns.PHONE.matcher(phone).matches()
        }

        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Returns the MD5 digest as lowercase hex; because it goes through a positive BigInteger,
         * leading zero nibbles are dropped and the string can be shorter than 32 characters.
         */
        fun MD5_Hash(s: String): String {
            var m: MessageDigest? = null
            try {
                m = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            m?.update(s.toByteArray())
            val hash = BigInteger(1, m?.digest()).toString(16)
            return hash
        }

        /**
         * Reads the platform's Settings.Secure ANDROID_ID for this device.
         */
        fun getDeviceId(context: Context): String? {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * Sends the title and link as plain text to the single package set on the intent; if that
         * app is not installed, startActivity throws and the exception is swallowed, so nothing is
         * shown to the user.
         */
        fun shareOnFacebook(
            feSharedPreference: FESharedPreference,
            context: Context,
            title: String,
            link: String,
            storyId: String?,
        ) {
            try {
                val targetedShare = Intent()
                targetedShare.action = Intent.ACTION_SEND
                targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Read: $title")
                targetedShare.putExtra(
                    Intent.EXTRA_TEXT,
                    link + "\n" + " Shared by " + context.getString(R.string.app_name) + "  android app \nClick link to download \nhttps://newsapp.example/app"
                )
                targetedShare.setType("text/plain")
                targetedShare.setPackage("com.facebook.katana")
                context.startActivity(targetedShare)
            } catch (e: Exception) {
                //handle exception
            }

            // Runs whether or not the share succeeded; a null storyId is reported as the text
            // "null".
            sendEventGAFirebase(context, "ARTICLE", "SHARE", storyId.toString())
        }


        /**
         * Tries the store app's market scheme first; when no activity can handle it, the same
         * package id is opened as a web page instead.
         */
        fun redirectToPlayStore(context: Context) {
            val appPackageName: String = context.packageName
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        fun isNotificationPermissionEnabled(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(NotificationManager::class.java)
                    .areNotificationsEnabled()
            } else {
                true // Assume enabled for devices running Android versions lower than 13
            }
        }


        /**
         * Shares through the app package set on the intent; any failure there, including a missing
         * app, falls back to opening a web share page with the title and link URL-encoded as query
         * parameters.
         */
        fun shareTwitter(
            feSharedPreference: FESharedPreference,
            context: Context,
            title: String,
            link: String,
            storyId: String,
        ) {
            try {
                val targetedShare = Intent()
                targetedShare.action = Intent.ACTION_SEND
                targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Read: $title")
                targetedShare.putExtra(
                    Intent.EXTRA_TEXT,
                    "$title\n$link\n@NewsDesk\n Shared by " + context.getString(R.string.app_name) + "  android app \nClick link to download \nhttps://newsapp.example/app"
                )
                targetedShare.setType("text/plain")
                targetedShare.setPackage("com.twitter.android")
                context.startActivity(targetedShare)
            } catch (e: Exception) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse(
                                "https://twitter.com/intent/tweet?text=" + Uri.encode(title) + "&url=" + Uri.encode(link) + "&via=" +
                                        "News Desk&original_referer=https://www.newsapp.example"
                            )
                    )
                )
            }
            sendEventGAFirebase(context, "ARTICLE", "SHARE", storyId.toString())

        }

        /**
         * Builds a long dynamic link around the article link, then asks Firebase to shorten it
         * asynchronously; the actual share happens later in the completion listener, while the
         * analytics event at the end fires straight away regardless of the outcome.
         */
        fun shareWhatsapp(
            feSharedPreference: FESharedPreference,
            context: Context,
            title: String,
            link: String,
            storyId: String,
        ) {
            try {
                val domain = "newsapp.example"

                val deepLink = Uri.parse(link)

                val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(deepLink).setDynamicLinkDomain(domain)
                    .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder("com.example.newsapp").build()
                    )
                    .setIosParameters(
                        DynamicLink.IosParameters.Builder("com.example.newsapp.ios")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .build()
                    )
                    .buildDynamicLink()


                val refferLink = dynamicLink.uri
                // The listener is scoped to the Activity cast from context; a non-Activity context
                // throws ClassCastException here, which the outer catch swallows, so no share
                // happens.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(
                        Uri.parse(refferLink.toString())
                    )
                    .buildShortDynamicLink()
                    .addOnCompleteListener(context as Activity) { task ->
                        if (task.isSuccessful) {
                            val dynamiclink = task.result
                            val shortLink = dynamiclink.shortLink
                            try {
                                // With a short link, that link is shared to the package set on the
                                // intent; without one, the original long article link is shared to
                                // the same package instead.
                                if (shortLink != null) {
                                    val targetedShare = Intent()
                                    targetedShare.action = Intent.ACTION_SEND
                                    targetedShare.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        "Read: $title"
                                    )
                                    targetedShare.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "$shortLink \n\nShared by " + context.getString(R.string.app_name) + "  android app. \nClick here to download \nhttps://newsapp.example/app"
                                    )
                                    targetedShare.setType("text/plain")
                                    targetedShare.setPackage("com.whatsapp")
                                    context.startActivity(targetedShare)
                                } else {
                                    val targetedShare = Intent()
                                    targetedShare.action = Intent.ACTION_SEND
                                    targetedShare.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        "Read: " + title
                                    )
                                    targetedShare.putExtra(
                                        Intent.EXTRA_TEXT,
                                        link + " \n\n" + "Shared by " + context.getString(
                                            R.string.app_name
                                        ) + "  android app \nClick here to download \nhttps://newsapp.example/app"
                                    )
                                    targetedShare.setType("text/plain")
                                    targetedShare.setPackage("com.whatsapp")
                                    context.startActivity(targetedShare)
                                }


                            } catch (e: Exception) {
                                //handle exception
                            }

                        } else {

                            val shareBodyText =
                                link + " \n\n" + "Shared by " + context.getString(R.string.app_name) + "  android app \nClick here to download \nhttps://newsapp.example/app"
                            val sharingIntent = Intent(Intent.ACTION_SEND)
                            sharingIntent.type = "text/plain"
                            sharingIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                "Read: " + title
                            )
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                            context.startActivity(
                                Intent.createChooser(
                                    sharingIntent,
                                    "Share this article"
                                )
                            )
                        }
                    }
            } catch (e: Exception) {
                //handle exception
            }
            sendEventGAFirebase(context, "ARTICLE", "SHARE", storyId.toString())

        }

        /**
         * Puts the given link into the share text as passed and opens the system chooser with a
         * localized title, then reports the share event; an analytics failure does not affect the
         * share.
         */
        fun shareWithDynamicLink(
            context: Context,
            title: String,
            link: String,
            storyId: String?,
        ) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Read: $title"
            )
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                "$link\n Shared by " + context.getString(R.string.app_name) + " android app click here to download\n https://newsapp.example/app"
            )
            context.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    context.getString(R.string.share_this_article_via_zalsalio_android_app)
                )
            )

            try {
                sendEventGAFirebase(context, "ARTICLE", "SHARE", storyId.toString())
            } catch (ignored: Exception) {
            }
        }

        /**
         * Opens the system chooser with the title and link; this overload and the String one below
         * send no analytics event.
         */
        fun shareAll(context: Context, title: String, link: String, storyId: Int) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Read: " + title
            )
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                link + " \n\n" + "Shared by " + context.getString(R.string.app_name) + " android app \nClick here to download \nhttps://newsapp.example/app"
            )
            context.startActivity(Intent.createChooser(sharingIntent, "Share this article via News android app"))
        }


        fun shareAll(context: Context, title: String, link: String, storyId: String?) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Read: $title"
            )
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                link + " \n\n" + "Shared by " + context.getString(R.string.app_name) + " android app \nClick here to download \nhttps://newsapp.example/app"
            )
            context.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    "Share this article via News android app"
                )
            )
        }


        /**
         * Masks the screen-size bits and compares them, so both large and xlarge layouts count as
         * tablets; the infix and binds tighter than >=, so the mask is applied before the
         * comparison.
         */
        private fun isTablet(ctx: Context): Boolean {
            return ctx.resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * Builds one MoEngage event carrying the device id, a Tablet or phone label, and each
         * key/value pair from data, then tracks it under eventName.
         */
        fun sendMoEngageProperty(context: Context, eventName: String, data: List<EventModel?>) {
            val deviceId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceType = if (this.isTablet(context)) "Tablet" else "phone"
            val properties = Properties()

            // The device id is added whenever it is not an empty string; a null from
            // Settings.Secure still passes this check.
            if (deviceId != "") {
                properties.addAttribute("Device_id", deviceId)
            }

            properties.addAttribute("Device_type", deviceType)

            if (data.size > 0) {
                val count = data.size
                for (i in 0 until count) {
                    // A null list entry contributes an attribute with an empty key and a null
                    // value rather than being skipped.
                    properties.addAttribute(data.getOrNull(i)?.key.orEmpty(), data.getOrNull(i)?.value)
                }
            }

            MoEAnalyticsHelper.trackEvent(context, eventName, properties)
        }

        /**
         * Joins the non-null parts with "|", so source "home", section "sports", id "123" gives
         * "home|sports|123"; the default id of "" still adds an empty final segment, as in
         * "home|sports|".
         */
        fun sendScreensGAFirebase(
            context: Context,
            source: String?,
            section: String?,
            id: String? = "",
        ) {
            try {
                val list:ArrayList<String> = arrayListOf()
                source?.let { list.add(it) }
                section?.let { list.add(it) }
                id?.let { list.add(it) }
                val name = list.joinToString("|")



                // setCurrentScreen needs an Activity, so a non-Activity context throws here and
                // the catch prints it, skipping the screenview event too.
                FirebaseAnalytics.getInstance(context)
                    .setCurrentScreen(context as Activity, name, null)
                val bundle = Bundle()
                bundle.putString("screen_name", name)
                FirebaseAnalytics.getInstance(context).logEvent("screenview", bundle)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Same naming as sendScreensGAFirebase but always prefixed with "Article Detail" and with
         * a section of "Related" (any case) dropped, so source "home", section "related", id "42"
         * gives "Article Detail|home|42".
         */
        fun sendScreensGAFirebaseArticleDetail(
            context: Activity,
            source: String?,
            section: String?,
            id: String?,
        ) {
            try {
                val list:ArrayList<String> = arrayListOf()
                list.add("Article Detail")
                source?.let { list.add(it) }
                section?.let {
                    if(!it.equals("Related", true))
                        list.add(it)
                }
                id?.let { list.add(it) }
                val name = list.joinToString("|")

                FirebaseAnalytics.getInstance(context)
                    .setCurrentScreen(context, name, null)
                val bundle = Bundle()
                bundle.putString("screen_name", name)
                FirebaseAnalytics.getInstance(context).logEvent("screenview", bundle)

                // Besides the screen view, the same joined name is logged as the Value of an
                // ARTICLE_OPEN event.
                val bundleValue = Bundle()
                bundleValue.putString("Value", name)
                FirebaseAnalytics.getInstance(context).logEvent("ARTICLE_OPEN", bundleValue)

            } catch (e:Exception) {
            }
        }

        /**
         * The event name is category and event joined with an underscore, so "ARTICLE" and "SHARE"
         * log "ARTICLE_SHARE" with label under the Value key; a null context logs nothing, and any
         * exception is swallowed.
         */
        fun sendEventGAFirebase(
            context: Context?,
            category: String,
            event: String,
            label: String?,
        ) {
            try {

                val bundle = Bundle()
                bundle.putString("Value", label)
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(category + "_" + event, bundle)
                }
            } catch (e:Exception) {
            }
        }

        /**
         * Shares the item at position and then reports its id; the two steps sit in separate try
         * blocks, so a position outside the list just skips both without throwing to the caller.
         */
        fun shareAllPodcast(context: Context, arrayList: List<Item>, position: Int) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Read: " + arrayList[position].headline
                )
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    arrayList[position].post_url + " \n\n" + "Shared by " + context.getString(R.string.app_name) + " android app \nClick here to download \nhttps://newsapp.example/app"
                )
                context.startActivity(Intent.createChooser(sharingIntent, "Share this article via News android app"))
            } catch (e: Exception) {
            }

            try {
                sendEventGAFirebase(
                    context,
                    "ARTICLE",
                    "SHARE",
                    arrayList[position].id
                )
            } catch (ignored: Exception) {
            }

        }

        /**
         * Slides the view up from one full height below its place to its place over 500 ms;
         * fillAfter keeps the final position, and the view is made VISIBLE only once the animation
         * ends.
         */
        fun slideUp(view: View) {

            val animate = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                view.height.toFloat(),  // fromYDelta
                0f // toYDelta
            )
            animate.duration = 500
            animate.fillAfter = true
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {}
                override fun onAnimationRepeat(arg0: Animation) {}
                override fun onAnimationEnd(arg0: Animation) {
                    view.visibility = View.VISIBLE
                }
            })
            view.startAnimation(animate)
        }

        /**
         * Slides the view down by its own height over 500 ms, but sets it GONE as soon as the
         * animation starts; fillAfter is false, so the translation is not kept afterwards.
         */
        fun slideDown(view: View) {
            val animate = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                0f,  // fromYDelta
                view.height.toFloat() // toYDelta
            )
            animate.duration = 500
            animate.fillAfter = false
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(arg0: Animation) {}
                override fun onAnimationEnd(arg0: Animation) {}
            })
            view.startAnimation(animate)
        }

        /**
         * Formats the API level followed by the release string in parentheses; if reading them
         * fails, the defaults give "0 ()".
         */
        fun getOsVersion(): String? {
            var osVersion = ""
            var apiLevel = 0
            try {
                osVersion = Build.VERSION.RELEASE
                apiLevel = Build.VERSION.SDK_INT
            } catch (ignored: java.lang.Exception) {
            }
            return "$apiLevel ($osVersion)"
        }

        /**
         * Captures the id after the embed path in an iframe src attribute, stopping at a quote, &,
         * ? or /, so any query string after the id is left out; no match returns null.
         */
        fun extractVideoIdFromIframe(iframeString: String): String? {
            val pattern = Pattern.compile("src=\"https://www\\.youtube\\.com/embed/([^\"&?/]+)")
            val matcher: Matcher = pattern.matcher(iframeString)
            return if (matcher.find()) {
                matcher.group(1) // Returns the video ID
            } else {
                null // Return null if no video ID is found
            }
        }

        /**
         * Process-wide cache for generateSessionIdPLUUID; stays empty until its first call and is
         * never reset afterwards.
         */
        private var pluuid = ""
        /**
         * Formats the wifi connection's integer address as a dotted IPv4 string; any failure
         * reading it leaves the result as an empty string.
         */
        fun getIPAddress(application: Application): String{
            var ipAddress = ""
            try {
                val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)
            } catch (ex : java.lang.Exception) {

            }
            return ipAddress
        }

        /**
         * The first call fixes the value as id plus the current time in milliseconds, for example
         * id "abc" at 1000 ms gives "abc_1000"; every later call returns that same string, even
         * when passed a different id.
         */
        fun generateSessionIdPLUUID(id : String) : String{
            try {
                if(pluuid == ""){
                    pluuid = "${id}_${System.currentTimeMillis()}"
                }
                return "${pluuid}"
            } catch (ignored: Exception) {
            }
            return ""
        }

        /**
         * Same 6-to-9-digit first-match rule as the instance extractPostId.
         */
        fun extractPostId(url: String?): String? {
            // Define the regex pattern for post_id (6 to 9 digits) inside the larger URL string
            val regex = "\\b\\d{6,9}\\b".toRegex()
            if (url == null) return null
            // Find and return the first match of the regex pattern
            val matchResult = regex.find(url)
            return matchResult?.value
        }

        /**
         * Same ordered URL classification as the instance extractPostType, with audio checked
         * before video and photo, and "article" as the fallback.
         */
        fun extractPostType(myUrl: String): String {
            return when {
                myUrl.contains("/audio/") || myUrl.contains("podcast") -> {
                    "audio"
                }

                myUrl.contains("/videos/") || myUrl.contains("/news-video/") -> {
                    "video"
                }

                myUrl.contains("/photos/") || myUrl.contains("/picture-gallery/") -> {
                    "photo"
                }

                else -> {
                    "article"
                }
            }
        }

        /**
         * Maps a section key to a content-type label, folding "photo" and "photos" to "photos",
         * "latest-videos" and "videos" to "videos", and "podcast" and "audio" to "audio"; every
         * other key gives "list".
         */
        fun getString(key: String): String {
            return when (key) {
                "photo" -> "photos"
                "latest-videos" -> "videos"
                "photos" -> "photos"
                "podcast" -> "audio"
                "audio" -> "audio"
                "videos" -> "videos"
                else -> {
                    "list"
                }
            }
        }

        /**
         * Unlike the instance version's all-digits check, this one relies on isNumeric, so a
         * 6-to-9-character value with a leading minus or a decimal point, such as "-12345", also
         * passes.
         */
        fun isValidPostTypeAndId(postType: String?, postId: String?): Boolean {
            // Check if postType is not empty/null and postId is between 6-9 digits (inclusive) and numeric
            return !postType.isNullOrEmpty() &&
                    !postId.isNullOrEmpty() &&
                    postId.length in 6..9 &&
                    isNumeric(postId)
        }

        /**
         * Walks the interfaces in enumeration order and returns from the whole function on the
         * first non-loopback IPv4 address found; the map result itself is discarded, and no match
         * or a SocketException gives "".
         */
        fun getIpv4HostAddress(): String {
            try {
                NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
                    networkInterface.inetAddresses?.toList()?.find {
                        !it.isLoopbackAddress && it is Inet4Address
                    }?.let { return it.hostAddress }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return ""
        }


    }
}
