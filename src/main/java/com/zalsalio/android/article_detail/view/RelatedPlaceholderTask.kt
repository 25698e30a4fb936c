/*
 * Suspending extension on the fragment that does nothing and returns immediately.
 */
package com.zalsalio.android.article_detail.view

internal suspend fun SingleArticleDetailFragment.runRelatedPlaceholderTask() {
    Unit
}
