/*
 * Shows a paged list of items as photo/video cards, using a diff keyed on id so only changed rows
 * are rebound. Binding picks the layout from the item's post type. Horoscope posts show their
 * introduction text and hide the image card, time and share controls. Other posts load their first
 * medium image with Glide and show the time and share button. Clicks on the picture, title and
 * share button go to the listener with the row's current position, and setContext must be called
 * before rows bind or no images are loaded.
 */
package com.zalsalio.android.photo_list.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemPhotoVideoListBinding
import com.zalsalio.android.databinding.ViewItemAdviewBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class PhotoListAdapter(
    private val listener: NewsListClickListener
) : PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {
    private val viewTypeAd = 100
    private val viewTypePhotoVideo = 101
    private val viewTypeSmall = 102
    /**
     * Set through setContext and used only for Glide; while it is null, image loading is skipped.
     */
    private var context: Context? = null
    private val lpapUrl = "5"

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Both branches inflate ItemPhotoVideoListBinding, so every row, including positions typed as
     * ads, gets an ItemPhotoVideoViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypePhotoVideo) {
            ItemPhotoVideoViewHolder(
                ItemPhotoVideoListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemPhotoVideoViewHolder(
                ItemPhotoVideoListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder row; then only the click listeners are set and
        // the views keep what the recycled holder last showed.
        val data = getItem(position)
        when (holder) {
            is ItemPhotoVideoViewHolder -> {
                var mediumImageUrl: String? = ""
                data?.let {
                    if (!it.posttype.equals("horoscope", ignoreCase = true)) {
                        // The image is requested only when a first image exists with a non-null
                        // medium URL; otherwise the picture view keeps its previous content.
                        mediumImageUrl = it.images?.getOrNull(0)?.mediumImage
                        mediumImageUrl?.let { it2 ->
                            context?.let { it1 ->
                                Glide.with(it1)
                                    .load(it.images!![0].mediumImage)
                                    .skipMemoryCache(false)
                                    .placeholder(R.drawable.place_holderimage_24)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.binding.ivPicture)
                            }
                        }
                        if (position == 0 && it.posttype.equals("post", ignoreCase = true)) {
                            holder.binding.tvDesc.visibility = View.GONE
                        } else {
                            holder.binding.tvDesc.visibility = View.GONE
                        }
                        holder.binding.tvTime.text =
                            AppUtil.NetworkUtils.getTimeAgo(it.updationdate)
                        // Each visibility is set in both the horoscope and the other branch
                        // because holders are recycled between the two kinds of post; leaving one
                        // out would carry the other layout's state over.
                        holder.binding.cardview.visibility = View.VISIBLE
                        holder.binding.ivBookmark.visibility = View.GONE
                        holder.binding.ivShare.visibility = View.VISIBLE
                        holder.binding.tvTime.visibility = View.VISIBLE
                        holder.binding.line.visibility = View.GONE
                        if (it.posttype.equals("videos", ignoreCase = true) ||
                            it.posttype.equals(
                                "autovideos",
                                ignoreCase = true
                            )
                        ) {
                            holder.binding.ivVideoIcon.visibility = View.VISIBLE
                        } else {
                            holder.binding.ivVideoIcon.visibility = View.GONE
                        }
                    } else {
                        holder.binding.tvDesc.visibility = View.VISIBLE
                        holder.binding.tvDesc.text = it.introduction
                        holder.binding.cardview.visibility = View.GONE
                        holder.binding.ivBookmark.visibility = View.GONE
                        holder.binding.ivShare.visibility = View.GONE
                        holder.binding.tvTime.visibility = View.GONE
                        holder.binding.line.visibility = View.VISIBLE
                        holder.binding.ivVideoIcon.visibility = View.GONE
                    }
                }
                data?.let {
                    holder.binding.tvTitle.text = Html.fromHtml(it.headline)
                }
                // Listeners are reset on every bind and capture this row's item, while the
                // position is read when the click happens, so it reflects later inserts or
                // removals.
                holder.binding.ivPicture.setOnClickListener {
                    listener.onItemClick(data, holder.absoluteAdapterPosition)
                }
                holder.binding.tvTitle.setOnClickListener {
                    listener.onItemClick(data, holder.absoluteAdapterPosition)
                }
                holder.binding.ivShare.clickWithDebounce {
                    listener.onItemShareClick(data, holder.absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Position 0 is always a photo/video row; after that, every fifth position below 15 is an ad
     * type. For example, 5 and 10 give ad (5/5=1 and 10/5=2 are under 3, remainder 0), 7 gives
     * photo/video (remainder 2), and 15 gives 15/5=3 and falls back to photo/video.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            viewTypePhotoVideo
        }
        else {
            if (position / lpapUrl.toInt() < 3) {
                if (position % lpapUrl.toInt() == 0) {
                    viewTypeAd
                } else {
                    viewTypePhotoVideo
                }
            } else {
                viewTypePhotoVideo
            }
        }
    }

    inner class ItemPhotoVideoViewHolder(
        val binding: ItemPhotoVideoListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class AdItemViewHolder(
        val binding: ViewItemAdviewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for row interactions; item is null when the row's data has not been loaded yet.
     */
    interface NewsListClickListener {
        fun onItemClick(item: Item?, position: Int)
        fun onItemShareClick(item: Item?, position: Int)
        fun onItemBookmarkClick(position: Int)
    }

    class Diff : DiffUtil.ItemCallback<Item>() {
        /**
         * Rows match by id, so an item whose fields change keeps its row and is rebound only when
         * areContentsTheSame finds a difference through equals.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.id == newItem.id // If id is Similar then its same item
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }
}
