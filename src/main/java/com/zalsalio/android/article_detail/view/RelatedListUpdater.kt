/*
 * Takes the first ListHome's items as the related articles, stores them in the shared reference
 * and hands them to the adapter under the "Related" label.
 */
package com.zalsalio.android.article_detail.view

import com.zalsalio.android.article_detail.adapter.RelatedAdapter
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome

import kotlin.jvm.internal.Ref

internal fun SingleArticleDetailFragment.updateRelatedList(
    relatedList: Ref.ObjectRef<List<Item>?>,
    item: List<ListHome>?,
    global: SingleArticleDetailFragment,
    relatedAdapter: RelatedAdapter
) {
    relatedList.element = item?.get(0)?.items
    // The adapter updates only while the fragment has a context, but the reference is always set.
    // An empty list throws at get(0).
    global.context?.let { relatedAdapter.updateData(it, item?.get(0)?.items, "Related") }
}
