/*
 * Feeds a home grid where the first row is a large card and every later row is a standard tile,
 * each showing an Item's image, headline, relative time, and bookmark and share controls.
 * updateData replaces the list through a DiffUtil pass keyed on item id. It also stores the
 * context that binding uses for Glide loads. All taps and bookmark-state queries go out through
 * GridClickListener with the holder's current adapter position, so the receiver looks up the item
 * itself.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemGridBinding
import com.zalsalio.android.databinding.ViewHomefeedLargeBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class HomeFeedGridAdapter(val listener: GridClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var flattenedList: MutableList<Item> = mutableListOf()
    private val typeBig = 100
    private val typeDefault = 101
    /**
     * Set only by updateData. Rows exist only after that call, so binding always finds it
     * initialised.
     */
    private lateinit var context: Context
    /**
     * A null key passed to updateData leaves the previous value in place.
     */
    private var key: String = ""

    /**
     * The callback sees both the old and the new list, then the field is replaced before updates
     * are dispatched, so counts line up. A null list clears the grid.
     */
    fun updateData(context: Context, newDataList: List<Item>?, key: String?) {
        this.context = context
        key?.let { this.key = it }
        val oldList = flattenedList
        val result = DiffUtil.calculateDiff(HomeItemDiffCallback(oldList, newDataList))
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the grid tile, the same as typeDefault.
        return if (viewType == typeDefault) {
            val binding = ItemGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedGridItemViewHolder(binding)
        } else if (viewType == typeBig) {
            val binding = ViewHomefeedLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedLargeViewHolder(binding)
        } else {
            val binding = ItemGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedGridItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        // Branches on the holder's type rather than on position, so each cast matches the layout
        // that was created for it.
        when (holder.itemViewType) {
            typeBig -> {
                val viewHolder = holder as ViewHomeFeedLargeViewHolder
                // Uses the first image's mediumImage. If any link in that chain is null, the view
                // is cleared so a recycled row does not keep a previous item's picture.
                item.images?.firstOrNull()?.mediumImage?.let {
                    Glide.with(context)
                        .load(it)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivPicture)
                } ?: Glide.clear(viewHolder.binding.ivPicture)
                val liveblog = item.liveblog
                // The badge shows for a value such as " Yes " because of the trim plus the
                // case-insensitive match. A null value or any other text hides it.
                if (liveblog != null && liveblog.trim().equals("yes", true)) {
                    viewHolder.binding.live.visibility = View.VISIBLE
                    Glide.with(context).load(R.raw.live_ripple)
                        .into(viewHolder.binding.liveRipple)
                } else {
                    viewHolder.binding.live.visibility = View.GONE
                }
                viewHolder.binding.ivPicture.visibility = View.VISIBLE
                viewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
                viewHolder.binding.tvTime.text = AppUtil.NetworkUtils.getTimeAgo(item.updationdate)
                // Listeners read absoluteAdapterPosition when the tap happens, not the position at
                // bind time, so they stay correct after items move without a rebind.
                viewHolder.binding.root.setOnClickListener {
                    listener.onItemClick(viewHolder.absoluteAdapterPosition, viewHolder.binding.tvTitle)
                }
                viewHolder.binding.ivBookmark.setOnClickListener {
                    listener.onItemBookmarkClick(viewHolder.absoluteAdapterPosition, viewHolder.binding.ivBookmark)
                }
                // Called on every bind, so the listener can restyle the bookmark icon and title
                // for the row now shown.
                listener.isBookMark(viewHolder.absoluteAdapterPosition,viewHolder.binding.ivBookmark,viewHolder.binding.tvTitle)
                // Unlike the grid tile's share button, this share tap is not debounced.
                viewHolder.binding.ivShare.setOnClickListener {
                    listener.onItemShareClick(viewHolder.absoluteAdapterPosition)
                }

                // Comparison ignores case. A null posttype matches neither value, so the bookmark
                // is shown.
                if (item.posttype.equals("videos", true)
                    || item.posttype.equals("picture-gallery", true)
                ) {
                    viewHolder.binding.ivBookmark.visibility = View.GONE
                } else {
                    viewHolder.binding.ivBookmark.visibility = View.VISIBLE
                }
            }
            typeDefault -> {
                val gridItemViewHolder = holder as ViewHomeFeedGridItemViewHolder
                // Same image rule as the large card: a missing image clears the view.
                item.images?.firstOrNull()?.mediumImage?.let {
                    Glide.with(context)
                        .load(it)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(gridItemViewHolder.binding.ivPicture)
                } ?: Glide.clear(gridItemViewHolder.binding.ivPicture)
                gridItemViewHolder.binding.root.setOnClickListener {
                    listener.onItemClick(gridItemViewHolder.absoluteAdapterPosition,gridItemViewHolder.binding.tvTitle)
                }
                gridItemViewHolder.binding.ivBookmark.setOnClickListener {
                    listener.onItemBookmarkClick(gridItemViewHolder.absoluteAdapterPosition, gridItemViewHolder.binding.ivBookmark)
                }
                listener.isBookMark(gridItemViewHolder.absoluteAdapterPosition,gridItemViewHolder.binding.ivBookmark,gridItemViewHolder.binding.tvTitle)
                gridItemViewHolder.binding.ivShare.clickWithDebounce {
                    listener.onItemShareClick(gridItemViewHolder.absoluteAdapterPosition)
                }
                gridItemViewHolder.binding.tvTime.text = AppUtil.NetworkUtils.getTimeAgo(item.updationdate)
                gridItemViewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the large card. For example, a list of 5 gives one typeBig row and
        // four typeDefault rows.
        return if (position == 0) typeBig else typeDefault
    }

    inner class ViewHomeFeedGridItemViewHolder(val binding: ItemGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHomeFeedLargeViewHolder(val binding: ViewHomefeedLargeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HomeItemDiffCallback(private val oldHomeList: List<Item>, private val newHomeList: List<Item>?) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the item id. A null new list has size 0, so this is never reached with
            // it.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on Item equality; changed contents trigger a rebind of that row.
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    /**
     * Positions come from absoluteAdapterPosition when each callback fires, and can be
     * RecyclerView.NO_POSITION while a row is being removed.
     */
    interface GridClickListener {
        fun onItemClick(selectedPosition: Int, titleTextview: TextView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int,ivBookmark: ImageView, tvTitle: TextView)
    }
}
