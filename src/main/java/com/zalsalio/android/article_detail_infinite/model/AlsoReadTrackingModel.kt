/*
 * Immutable data class holding one tracking event: integer channel, source and type codes, page,
 * story and session identifiers, and five extra text fields.
 */
package com.zalsalio.android.article_detail_infinite.model

data class AlsoReadTrackingModel(
    val channel: Int,
    val eventName: String,
    val eventType: String,
    val extraInfo1: String,
    val extraInfo2: String,
    val extraInfo3: String,
    val extraInfo4: String,
    val extraInfo5: String,
    val fpuuid: String,
    val pageReferrer: String,
    val pageUrl: String,
    val pluuid: String,
    val source: Int,
    val storyId: String,
    val type: Int,
    val sessionId: String,
)
