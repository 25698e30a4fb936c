/*
 * Shows ListHome shows in a RecyclerView, with the row at position 0 using its own first-item
 * layout and every other row using the default layout. Data enters only through updateData, which
 * records the Context that Glide uses later. It then diffs the held list against the new one with
 * HomeItemDiffCallback and dispatches the changes. Because the list starts empty, no row is bound
 * before updateData has set the lateinit context. A tap on a row goes back to the AllShowListener
 * with the row's position at the moment of the tap.
 */
package com.zalsalio.android.audio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.databinding.ItemAllShowFirstBinding
import com.zalsalio.android.databinding.ItemAllshowBinding
import com.zalsalio.android.homelist.model.ListHome

class AllShowsAdapter(private val listener: AllShowListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val typeFirst = 100
    private val typeDefault = 101
    private var flattenedList: MutableList<ListHome> = mutableListOf()
    private lateinit var context: Context
    private var key: String = ""
    private var adapter: AllShowsAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(context: Context, newDataList: List<ListHome>?, key: String? = "") {
        this.context = context
        if (key != null) {
            this.key = key
        }
        val diffCallback = HomeItemDiffCallback(this.flattenedList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeFirst) {
            val binding: ItemAllShowFirstBinding = ItemAllShowFirstBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            ItemAllShowFirstViewHolder(binding)
        } else if (viewType == typeDefault) {
            val binding: ItemAllshowBinding = ItemAllshowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemAllShowDefaultViewHolder(binding)
        } else {
            val binding: ItemAllshowBinding = ItemAllshowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemAllShowDefaultViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        val type: Int = holder.itemViewType
        if (type == typeFirst) {
            flattenedList[position].run {
                val viewHolder = (holder as ItemAllShowFirstViewHolder)
                viewHolder.binding.run {
                    title.text = item.title
                    // With post_count 12 this shows "12 Episodes".
                    episodeCount.text = "${item.post_count} Episodes"
                    description.text = Html.fromHtml(item.description)

                    val url = item.thumb_url
                    // A null URL, or one that does not name default.png, is passed to Glide. A
                    // default.png URL clears the view instead, so a recycled holder does not keep
                    // the previous show's image. Exceptions from Glide are caught, so the rest of
                    // the row still binds.
                    if (url == null || !url.contains("default.png")) {
                        try {
                            Glide.with(context).load(item.thumb_url).into(imageView)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            Glide.clear(imageView)
                        } catch (e: Exception) {
                        }
                        imageView.setImageDrawable(null)
                    }
                    listItem.setOnClickListener {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it follows rows that later diffs have moved. Of the listener's four
                        // callbacks, only onItemClick is called by this adapter.
                        listener.onItemClick(viewHolder.absoluteAdapterPosition)
                    }
                }
            }
        } else if (type == typeDefault) {
            item.run {
                val viewHolder = (holder as ItemAllShowDefaultViewHolder)
                viewHolder.binding.run {
                    title.text = item.title
                    episodeCount.text = "${item.post_count} Episodes"
                    description.text = Html.fromHtml(item.description)

                    val url = item.thumb_url
                    if (url == null || !url.contains("default.png")) {
                        try {
                            Glide.with(context).load(item.thumb_url).into(imageView)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            Glide.clear(imageView)
                        } catch (e: Exception) {
                        }
                        imageView.setImageDrawable(null)
                    }
                    listItem.setOnClickListener {
                        listener.onItemClick(viewHolder.absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the first-item layout, so a list of three rows yields typeFirst,
        // typeDefault, typeDefault.
        return if (position == 0) {
            typeFirst
        } else {
            typeDefault
        }
    }

    inner class ItemAllShowFirstViewHolder(val binding: ItemAllShowFirstBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemAllShowDefaultViewHolder(val binding: ItemAllshowBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface AllShowListener {
        fun onItemClick(selectedPosition: Int)
        fun onItemShareClick(selectedPosition: Int)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView)
    }

    // Implement a DiffUtil.Callback to calculate the changes
    class HomeItemDiffCallback(
        private var oldHomeList: List<ListHome>,
        private var newHomeList: List<ListHome>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldHomeList.size

        override fun getNewListSize(): Int = newHomeList?.size ?: 0

        /**
         * Rows are matched by title alone. Old [A, B] against new [B, C] reports A removed, B
         * moved up and C inserted, and two shows with the same title are treated as one identity.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Check if the titles match
            return oldHomeList[oldItemPosition].title == newHomeList?.get(newItemPosition)?.title
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // If areItemsTheSame returned true, check if the content is the same
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }
}
