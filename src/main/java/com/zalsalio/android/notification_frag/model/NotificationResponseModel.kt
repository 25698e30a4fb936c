/*
 * Response shape carrying ListData rows plus the offset, page and record-count paging fields.
 */
package com.zalsalio.android.notification_frag.model

data class NotificationResponseModel(
    val base64: String,
    val format: String,
    val isOutPutFile: String,
    val list: List<ListData>,
    val noofrecords: Int,
    val offset: Int,
    val page: Int,
    val status: String
)
