/*
 * Immutable data class bundling nine string fields that describe one page, each required non-null.
 */
package com.zalsalio.android.util.imply_integration

data class UserPageInfo (
    val articleId: String,
    val authors: String,
    val pageReferrer: String,
    val pageType: String,
    val pageUrl: String,
    val sections: String,
    val slug : String,
    val tags: String,
    val title: String

)
