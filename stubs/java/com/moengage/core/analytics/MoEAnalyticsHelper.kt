// Stand-in for the MoEngage SDK (not served by any registry here): analytics calls are accepted and do nothing.
// Kotlin, not Java: util/FEApplication.kt uses it as a value (`val helper = MoEAnalyticsHelper`), which needs an object.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

object MoEAnalyticsHelper {

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    fun setAppStatus(context: Context, status: AppStatus) {
    }

    fun setUniqueId(context: Context, uniqueId: String) {
    }

    fun setEmailId(context: Context, emailId: String) {
    }

    fun setMobileNumber(context: Context, mobileNumber: String) {
    }
}
