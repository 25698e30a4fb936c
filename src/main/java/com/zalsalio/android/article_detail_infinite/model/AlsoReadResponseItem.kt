/*
 * Holds one also-read entry. The adapter reads only its title, featured image, id, algorithm and
 * URL.
 */
package com.zalsalio.android.article_detail_infinite.model

data class AlsoReadResponseItem(
    val activityTime: Any,
    val algorithm: String,
    val articleFeaturedImage: String,
    val articleFeaturedImageAlt: String,
    val articleId: String,
    val articleName: String,
    val articleTitle: String,
    val articleUrl: String,
    val duration: Any,
    val episode: Any,
    val pageReferrer: Any,
    val pageType: Any,
    val pageViews: Any,
    val postPublishDate: String,
    val premium: Boolean,
    val section2Name: List<String>,
    val section2Slug: Any,
    val sectionName: Any,
    val sessionId: Any,
    val uniqueUsers: Any
)
