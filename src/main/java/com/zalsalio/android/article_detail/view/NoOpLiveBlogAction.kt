/*
 * Declares a suspending function whose body is empty.
 */
package com.zalsalio.android.article_detail.view

internal suspend fun noOpLiveBlogAction() {
}
