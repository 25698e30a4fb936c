/*
 * Parcelable model of one section, holding its API strings, icon, highlight and nested Sub
 * entries; @Parcelize lets it pass between Android components.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    val baseAPI: String,
    val highlight: Highlight,
    val icon: Icon,
    val key: String,
    val listing: String,
    val name: String,
    val sub_list: List<Sub>,
    val topStories: String,
    val webview: String? = null,
    @SerializedName("backup-baseAPI")
    private var backupBaseAPI: String? = "",
    @SerializedName("backup-topStories")
    private var backupTopStories: String? = ""
) : Parcelable
