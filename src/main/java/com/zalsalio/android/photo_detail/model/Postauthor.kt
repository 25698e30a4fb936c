/*
 * Immutable author record that pairs a name and slug with a numeric userid.
 */
package com.zalsalio.android.photo_detail.model

data class Postauthor(
    val name: String,
    val slug: String,
    val userid: Int
)
