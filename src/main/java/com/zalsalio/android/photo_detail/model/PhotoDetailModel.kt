/*
 * Record that holds a list of PhotoListItem entries along with noofrecord, offset and other scalar
 * values.
 */
package com.zalsalio.android.photo_detail.model

data class PhotoDetailModel(
    val base64: String,
    val difference: Boolean,
    val format: String,
    val isOutPutFile: String,
    val list: List<PhotoListItem>,
    val noofrecord: Int,
    val offset: Int
)
