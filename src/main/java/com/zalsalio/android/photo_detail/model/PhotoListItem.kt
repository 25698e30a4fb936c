/*
 * Holds one photo post's content, authorship, categories and next-post links as an immutable data
 * class that nests lists of the model's other types.
 */
package com.zalsalio.android.photo_detail.model

/**
 * Every field is non-null, dates stay unparsed Strings, and post_meta elements are typed only as
 * Any.
 */
data class PhotoListItem(
    val byline: List<Byline>,
    val cat_prefix: String,
    val categories: List<Category>,
    val content_writer: List<ContentWriter>,
    val headline: String,
    val id: String,
    val images: List<Image>,
    val introduction: String,
    val items: List<Item>,
    val key: String,
    val link: String,
    val name: String,
    val next_post: String,
    val next_post_slug: String,
    val post_date: String,
    val post_meta: List<Any>,
    val post_modified: String,
    val post_status: String,
    val postauthor: List<Postauthor>,
    val posttype: String,
    val slug: String,
    val title: String
)
