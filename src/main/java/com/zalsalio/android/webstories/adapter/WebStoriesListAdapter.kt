/*
 * Binds paged Item entries to web story rows. Each row shows the first image's medium picture,
 * loaded by Glide, and the title rendered from HTML. Paging supplies the items, and Diff tells it
 * which rows changed. A row tap is passed to the listener as an adapter position, but only when
 * the network check passes. Image loading and the network check both use the context set through
 * setContext, so setContext must be called before binding.
 */
package com.zalsalio.android.webstories.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemWebstoriesListBinding
import com.zalsalio.android.databinding.ViewItemAdviewBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil

class WebStoriesListAdapter(private val listener: NewsListClickListener) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {

    /**
     * Stays null until setContext is called. While it is null, images are not loaded and every tap
     * shows the connectivity toast.
     */
    private var context: Context? = null
    private val lpapUrl = "5"
    private val viewTypeAd = 100
    private val viewTypeWebStory = 101

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Every view type, including viewTypeAd, inflates ItemWebstoriesListBinding into an
     * ItemWebStoryViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            viewTypeAd -> ItemWebStoryViewHolder(
                ItemWebstoriesListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            viewTypeWebStory -> ItemWebStoryViewHolder(
                ItemWebstoriesListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ItemWebStoryViewHolder(
                ItemWebstoriesListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val webStory = getItem(position)

        when (holder) {
            is ItemWebStoryViewHolder -> {
                // getItem returns null for placeholders that are not yet loaded, and such rows are
                // skipped.
                webStory?.let {
                    context?.let { it1 ->
                        Glide.with(it1)
                            .load(webStory.images?.firstOrNull()?.mediumImage).into(holder.binding.ivWebStories)
                    }


                    holder.binding.tvWebStores.text = Html.fromHtml(webStory.title)

                    holder.itemView.setOnClickListener {
                        // The network check runs at tap time. absoluteAdapterPosition is also read
                        // then, so it points to the row's current place.
                        if (context != null && AppUtil.NetworkUtils.isNetworkAvailable(context!!)) {
                            listener.onItemClick(holder.absoluteAdapterPosition)
                        } else {
                            Toast.makeText(
                                holder.itemView.context,
                                holder.itemView.context.getString(R.string.check_your_internet_connection),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns viewTypeWebStory, so onCreateViewHolder takes that branch.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeWebStory
    }

    /**
     * This adapter only ever calls onItemClick.
     */
    interface NewsListClickListener {
        fun onItemClick(position: Int)
        fun onItemBookmarkClick(position: Int)
        fun onItemShareClick(position: Int)
    }

    class Diff : DiffUtil.ItemCallback<Item>() {
        /**
         * Rows count as the same entry when their ids match. areContentsTheSame then uses Item's
         * equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }

    inner class AdItemViewHolder(val binding: ViewItemAdviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemWebStoryViewHolder(val binding: ItemWebstoriesListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
