/*
 * Parcelable model of one entry in Section.sub_list, carrying its own API base, key, listing and
 * name.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * backupTopStories maps the hyphenated JSON key and stays private.
 */
@Parcelize
data class Sub(
    @SerializedName("backup-topStories")
    private var backupTopStories: String? = "",
    val baseAPI: String,
    val key: String,
    val listing: String,
    val name: String,
    val webview: String? = null
) : Parcelable
