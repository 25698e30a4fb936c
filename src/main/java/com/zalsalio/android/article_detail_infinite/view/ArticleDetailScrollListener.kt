package com.zalsalio.android.article_detail_infinite.view

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.article_detail_infinite.adapter.ArticleDetailInfiniteAdapter

/**
 * Reports the story that comes on screen in the infinite article list: its screen view
 * (sendGAFirebase, which skips a position it already reported) and, once per new story, pushUaMob.
 */
class ArticleDetailScrollListener : RecyclerView.OnScrollListener() {
    private var lastReported: String? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (position == RecyclerView.NO_POSITION) return
        val wrapped = (recyclerView.adapter as? ConcatAdapter)?.getWrappedAdapterAndPosition(position) ?: return
        val adapter = wrapped.first as? ArticleDetailInfiniteAdapter ?: return
        val item = adapter.peek(wrapped.second) ?: return
        adapter.listener.sendGAFirebase(item, wrapped.second)
        if (lastReported != item.id) {
            lastReported = item.id
            adapter.listener.pushUaMob(item)
        }
    }
}
