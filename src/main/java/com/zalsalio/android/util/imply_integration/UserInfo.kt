/*
 * Holds the user and device identity that pushUaMob sends with each page event.
 */
package com.zalsalio.android.util.imply_integration

data class UserInfo(
    val authToken: String,
    val deviceId: String,
    val emailId: String,
    val fpuuid: String,
    val ipAddress: String,
    val mobileNo: String,
    val pluuid: String,
    val sessionId: String
)
