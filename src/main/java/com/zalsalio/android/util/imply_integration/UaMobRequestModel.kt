package com.zalsalio.android.util.imply_integration

/**
 * Body of one user-analytics page event (ua_api_url + "capture/v2/uamob"): channel, type and source
 * codes, the story, whether the reader is logged in (2) or anonymous (3), the reader and the page.
 */
data class UaMobRequestModel(
    val channel: Int,
    val type: Int,
    val source: Int,
    val storyId: String,
    val userType: Int,
    val userInfo: UserInfo,
    val pageInfo: UserPageInfo
)
