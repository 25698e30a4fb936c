/*
 * Pushes the first section's items to the related adapter as Related, skipping that when the
 * fragment has no context, and returns the items either way.
 */
package com.zalsalio.android.article_detail.view

import com.zalsalio.android.article_detail.adapter.RelatedAdapter
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome

internal suspend fun loadRelatedListArticles(item: List<ListHome>?, fragment: ArticleDetailFragment, adapter: RelatedAdapter): List<Item>? {
    val relatedItem = item?.get(0)?.items
    fragment.context?.let {
        adapter.updateData(it, item?.get(0)?.items, "Related")
    }
    return relatedItem
}
