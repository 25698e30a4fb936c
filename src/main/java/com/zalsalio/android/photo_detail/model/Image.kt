/*
 * Alt and caption text are required; both image strings may be null.
 */
package com.zalsalio.android.photo_detail.model

data class Image(
    val altText: String,
    val captionText: String,
    val mediumImage: String?,
    val thumbImage: String?
)
