/*
 * Carries one email's signup to a list of newsletters, with vendor and source details.
 */
package com.zalsalio.android.registration.newsletter

data class NewsletterSubscription(
    val email: String,
    val newsletterIds: List<String>,
    val vendorId: Int,
    val sourceURL: String,
    val sourceAttribution: String? = null
)
