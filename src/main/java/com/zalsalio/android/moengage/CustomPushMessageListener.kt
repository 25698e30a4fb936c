/*
 * Decides whether MoEngage push notifications are shown and where a tap on one leads.
 * isNotificationRequired gates display on a user preference, and onPostNotificationReceived raises
 * a notification-centre flag. onNotificationClick reads the payload keys to choose a target: a
 * post type and id, a web URL, a navigation URL or a named screen. URL-like strings pass through
 * notificationRedirection, and other strings are treated as screen names by notificationIntent.
 * Each path ends by starting an activity, usually HomeActivity with extras, and the helpers keep
 * the last intent they built in resultIntent.
 */
package com.zalsalio.android.moengage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatDelegate
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.moengage.pushbase.model.action.NavigationAction
import com.moengage.pushbase.push.PushMessageListener
import java.util.Locale
import javax.inject.Inject

class CustomPushMessageListener @Inject constructor(val feSharedPreference: FESharedPreference): PushMessageListener() {

    /**
     * Overwritten by whichever launch helper runs last and only read straight after being set.
     */
    private var resultIntent: Intent? = null

    /**
     * A notification is shown only when the base class allows it and "notification_on_off" is
     * true; a missing preference defaults to true, so notifications stay on.
     */
    override fun isNotificationRequired(mContext: Context, payload: Bundle): Boolean {

        return if (super.isNotificationRequired(mContext, payload)) {
            feSharedPreference.getAllPreferenceTypeBoolean("notification_on_off", true)
        } else {
            false
        }
    }

    override fun onNotificationCleared(context: Context, payload: Bundle) {
        super.onNotificationCleared(context, payload)
        // Empties the payload bundle after the base class has handled the clear, so nothing read
        // from it afterwards sees its keys.
        payload.clear()
    }

    override fun onPostNotificationReceived(context: Context, payload: Bundle) {
        super.onPostNotificationReceived(context, payload)

        val nPayload = HashMap<String, String?>()
        for (key in payload.keySet()) {
            nPayload[key] = payload.getString(key)
        }

        try {
            // Sets "notification_center_ripple" to mark that a notification arrived; any exception
            // from the preference write is ignored.
            feSharedPreference.setAllPreferenceTypeBoolean("notification_center_ripple", true)
        } catch (e: Exception) {
        }


    }

    override fun onNotificationClick(activity: Activity, payload: Bundle) {
        super.onNotificationClick(activity, payload)
        var redirectionScreen = ""
        var postType = ""
        var postId = ""
        var webUrl = ""
        var navAction = ""
        try {
            // Either casing of the redirection key takes precedence. Without it, post_type is
            // checked first, then gcm_webUrl, then moe_navAction. Example: post_type "video" with
            // post_id "12" and no redirection key reaches the final branch below and calls
            // startIntent.
            if (payload.getString("redirection_screen", "").isNullOrEmpty() && payload.getString("Redirection_screen", "").isNullOrEmpty()) {

                if (payload.getString("post_type", "").isNotEmpty()) {
                    postType = payload.getString("post_type", "")!!
                    postId = payload.getString("post_id", "")!!
                } else if(payload.getString("gcm_webUrl", "").isNotEmpty()){
                    webUrl = payload.getString("gcm_webUrl", "")!!
                }else if (payload.getString("moe_navAction", "").isNotEmpty()){
                    // A value that is not a NavigationAction becomes null, which leaves navAction,
                    // postId and postType empty.
                    val navigationAction: NavigationAction? = payload.getSerializable("moe_navAction") as? NavigationAction
                    if (!navigationAction?.navigationUrl.isNullOrEmpty()) {
                        navAction = navigationAction?.navigationUrl!!
                        postId    = navigationAction?.keyValuePair?.get("post_id")?.toString() ?: ""
                        postType  = navigationAction?.keyValuePair?.get("post_type")?.toString() ?: ""
                    }

                    // When the navigation action carries both post_id and post_type, the post
                    // opens directly and its navigationUrl is not used.
                    if (postId.isNotEmpty() && postType.isNotEmpty()) {
                        startIntent(activity, postType, postId, payload)
                        return
                    }
                }
            } else {
                // When both keys are present, the lowercase "redirection_screen" wins.
                redirectionScreen = if (payload.getString("redirection_screen", "").isNullOrEmpty()) {
                    payload.getString("Redirection_screen", "")!!
                } else {
                    payload.getString("redirection_screen", "")!!
                }
            }

            // Only one target is launched, in this order: redirection screen, web URL, navigation
            // URL, then post type.
            if(redirectionScreen.isNotEmpty()){
                notificationRedirection(activity, redirectionScreen)
            }else if(webUrl.isNotEmpty()){
                notificationRedirection(activity, webUrl)
            }else if(navAction.isNotEmpty()){
                notificationRedirection(activity, navAction)
            } else if (postType.isNotEmpty()) {
                startIntent(activity, postType, postId, payload)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing HomeActivity in the task
     * instead of stacking another copy on top of them.
     */
    private fun startIntent(activity: Activity, postType: String, postId: String, payload: Bundle) {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("from", "notification_type")
        intent.putExtra("post_type", postType)
        intent.putExtra("post_id", postId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.resultIntent = intent
        activity.startActivity(this.resultIntent)
    }

    private fun notificationRedirection(activity: Activity,notificationData: String) {
        try {
            // A valid URL from which AppUtil extracts an accepted post type and id opens that post
            // directly and skips the webview path.
            if (notificationData.isNotEmpty() && URLUtil.isValidUrl(notificationData)) {
                val postId = AppUtil.NetworkUtils.extractPostId(notificationData)
                val postType = AppUtil.NetworkUtils.extractPostType(notificationData)
                if (AppUtil.NetworkUtils.isValidPostTypeAndId(postType, postId)) {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("from", "notification_type")
                    intent.putExtra("post_type", postType)
                    intent.putExtra("post_id", postId)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.resultIntent = intent
                    activity.startActivity(this.resultIntent)
                    return
                }
            }

            // Any other valid URL opens inside HomeActivity's webview through the
            // "notification_webview_url" extra.
            if (URLUtil.isValidUrl(notificationData)) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("from", "webview")
                intent.putExtra("notification_webview_url", notificationData)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.resultIntent = intent
                activity.startActivity(this.resultIntent)
            } else if (notificationData.startsWith("zalsalio.page.link")) {
                // Handle case where data is FEs deep link
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationData))
                // A string starting with the page-link prefix has no scheme, so isValidUrl rejects
                // it above. It is handed to the system as an ACTION_VIEW intent instead of going
                // to HomeActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.resultIntent = intent
                activity.startActivity(this.resultIntent)
            } else {

                // The remaining strings are treated as screen names and lowercased, so "Brief"
                // matches the "brief" case.
                notificationIntent(activity, notificationData.lowercase(Locale.getDefault()))
            }

        } catch (e: Exception){
        }
    }

    /**
     * Applies the saved night-mode setting (default off) before launching, so HomeActivity starts
     * with the matching theme.
     */
    private fun notificationIntent(activity: Activity, notificationData: String) {
        if (feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        resultIntent = Intent(activity, HomeActivity::class.java)
        // An unmatched name leaves "from" unset, but HomeActivity is still launched.
        when (notificationData) {
            "customize_tab_city" -> {
                resultIntent!!.putExtra("from", "customize_tab_city")
            }
            "brief" -> {
                resultIntent!!.putExtra("from", "brief")
            }
            "saved_tab" -> {
                resultIntent!!.putExtra("from", "saved_tab")
            }
            "webview" -> {
                resultIntent!!.putExtra("from", "webview")
                resultIntent!!.putExtra("notification_webview_url", notificationData)
            }
            "story_play" -> {
                resultIntent!!.putExtra("from", "story_play")
            }
            "subscribe_tab" -> {
                resultIntent!!.putExtra("from", "subscribe_tab")
            }
            "epaper_tab" -> {
                resultIntent!!.putExtra("from", "epaper_tab")
            }
            "customize_tab_section" -> {
                resultIntent!!.putExtra("from", "customize_tab_section")
            }
            else -> {
            }
        }
        resultIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Unlike the other launch paths, this one also adds FLAG_ACTIVITY_CLEAR_TASK to the
        // intent.
        resultIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(resultIntent)

    }

}
