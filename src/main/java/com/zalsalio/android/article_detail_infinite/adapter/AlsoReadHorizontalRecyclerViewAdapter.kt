/*
 * Shows a horizontal row of also-read article cards, each with a title and a Glide-loaded image,
 * and reports taps to a listener the caller supplies. The caller hands over the list plus the
 * current article's story id, post URL and parent section through setList. onCreateViewHolder
 * inflates each card and keeps the parent's context, and onBindViewHolder fills the card and wires
 * its click. Each click forwards the tapped item's fields together with those three stored values
 * and a one-based position.
 */
package com.zalsalio.android.article_detail_infinite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponseItem
import com.zalsalio.android.databinding.InfiniteItemHorizontalBinding

class AlsoReadHorizontalRecyclerViewAdapter
    (private val onAlsoReadItemClick: OnAlsoReadItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList: AlsoReadResponse? = null
    var context: Context? = null
    private lateinit var readOutArticleStoryId: String
    private var readOutPostUrl : String? = null
    private var readOutParentSection : String? = null

    // Only stores the values. The card count comes from this list, so rows exist only after this
    // call, and the same call fills the lateinit story id that clicks read.
    fun setList(dataList: AlsoReadResponse, readOutArticleStoryId: String, readOutPostUrl : String?, readOutParentSection : String?){
        this.dataList = dataList
        this.readOutArticleStoryId = readOutArticleStoryId
        this.readOutPostUrl = readOutPostUrl
        this.readOutParentSection = readOutParentSection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InfiniteItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return InfiniteItemHorizontal(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item : AlsoReadResponseItem? = dataList?.getOrNull(position)
        (holder as InfiniteItemHorizontal).binding.textView.text = item?.articleTitle
        // Uses the context kept in onCreateViewHolder, which always runs before a holder is bound.
        context?.let { Glide.with(it).load(item?.articleFeaturedImage).into(holder.binding.imageview)  }
        holder.binding.alsoReadItem.setOnClickListener {
            // Missing item fields are sent as empty strings. The position is one-based, so the
            // card at index 0 reports 1.
            onAlsoReadItemClick.alsoReadItem(item?.articleId ?: "", item?.algorithm ?: "", readOutArticleStoryId, item?.articleUrl ?: "", position+1, readOutPostUrl, readOutParentSection)
        }
    }

    override fun getItemCount(): Int {
       return dataList?.size ?:0
    }

    inner class InfiniteItemHorizontal(val binding: InfiniteItemHorizontalBinding) : RecyclerView.ViewHolder(binding.root){

    }

    interface OnAlsoReadItemListener{
        fun alsoReadItem(articleId: String, algoName: String, currentArticleStoryId: String, clickArticleUrl: String, position: Int, readOutPostUrl : String?, readOutParentSection : String?)
    }

}
