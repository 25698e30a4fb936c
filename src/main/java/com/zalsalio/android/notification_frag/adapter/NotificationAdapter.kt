/*
 * Shows paged Item records as notification rows in a RecyclerView. For each position,
 * getItemViewType maps the item's site_type to a view type, onCreateViewHolder inflates an
 * ItemNotificationBinding row holder for either type, and onBindViewHolder fills the image, title
 * and time and sends row taps to the listener. Glide loads images only after setContext has
 * supplied a context. Diff lets the paging library match rows by story_id and redraw them when an
 * item's contents change.
 */
package com.zalsalio.android.notification_frag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemNotificationBinding
import com.zalsalio.android.databinding.ViewItemAdviewBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil

class NotificationAdapter(private val listener: NotificationListClickListener) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {

    /**
     * Stays null until setContext is called; while it is null, binding still sets text and image
     * visibility but loads no images.
     */
    private var context: Context? = null
    private val lpapUrl = "5"
    private val viewTypeSmall = 102

    /**
     * Every callback takes an adapter position; of these, only onItemClick is invoked by this
     * adapter.
     */
    interface NotificationListClickListener {
        fun onItemClick(selectedPosition: Int)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == viewTypeSmall) {
            val binding = ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ViewHomeFeedSmallViewHolder(binding)
        } else {
            val binding = ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ViewHomeFeedSmallViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item skips the empty-image branch, because item?.image is then null rather than
        // "", so the image view is made visible.
        val item: Item? = getItem(position)
        when (holder) {
            is ViewHomeFeedSmallViewHolder -> {

                // Only an exact empty string hides the image; a null image URL goes to the visible
                // branch.
                if (item?.image == "") {
                    context?.let {
                        Glide.with(context!!).load(R.drawable.place_holderimage_24)
                            .into(holder.binding.image)
                    }
                    holder.binding.image.visibility = View.GONE
                } else {
                    holder.binding.image.visibility = View.VISIBLE
                    context?.let {
                        Glide.with(it).load(item?.image).into(holder.binding.image)
                    }
                }

                // A null or empty title clears the text view.
                if (!item?.story_title.isNullOrEmpty()) {
                    holder.binding.title.text = item?.story_title
                } else {
                    holder.binding.title.text = ""
                }

                // A blank timestamp such as " " fails the second check, so convertTimeStamp only
                // receives text containing non-whitespace characters.
                if (!item?.timestamp.isNullOrEmpty() && !item?.timestamp.isNullOrBlank()) {
                    item?.timestamp.let {
                        holder.binding.time.text =
                            AppUtil.NetworkUtils.convertTimeStamp(it!!)
                    }
                }

                // absoluteAdapterPosition is read when the tap happens, so the listener gets the
                // row's current position rather than the one it had at bind time.
                holder.binding.listItem.setOnClickListener {
                    listener.onItemClick(holder.absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Matching is exact and case-sensitive over three strings. "Photo Gallery" gives viewTypeSmall
     * (102), while "photos" gives 0, and so does a null site_type, which toString turns into
     * "null".
     */
    override fun getItemViewType(position: Int): Int {
        val item: Item? = getItem(position)
        when (item?.site_type.toString()) {
            "photo", "Photo", "Photo Gallery" -> {
                return viewTypeSmall
            }
            else -> {
                return 0
            }
        }
    }

    inner class ViewHomeFeedSmallViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdItemViewHolder(val binding: ViewItemAdviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Same story_id means the same row; areContentsTheSame then relies on Item's equals to decide
     * whether the row is redrawn.
     */
    class Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.story_id == newItem.story_id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }

}
