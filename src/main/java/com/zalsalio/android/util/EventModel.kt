package com.zalsalio.android.util

/**
 * One property of an analytics event: AppUtil.NetworkUtils.sendMoEngageProperty sends each key with
 * its value.
 */
data class EventModel(val key: String?, val value: String?)
