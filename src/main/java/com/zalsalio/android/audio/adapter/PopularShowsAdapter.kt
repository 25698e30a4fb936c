/*
 * Shows popular show Items in a RecyclerView, each row holding a thumbnail and a title text.
 * updateData keeps the Context for Glide and replaces the list through an id-based DiffUtil pass.
 * Since the list starts empty, binding cannot run before the lateinit context is set. A tap on the
 * image reports the row's current position through PopularListener.onItemClick.
 */
package com.zalsalio.android.audio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.databinding.PodcastPopularShowItemBinding
import com.zalsalio.android.homelist.model.Item

class PopularShowsAdapter(private val listener: PopularListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var flattenedList: MutableList<Item> = mutableListOf()
    private lateinit var context: Context
    private var key: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(context: Context, newDataList: List<Item>?, key: String? = "") {
        this.context = context
        if (key != null) {
            this.key = key
        }
        // The old list is diffed before it is replaced, and updates are dispatched afterwards so
        // RecyclerView rebinds from the new list. A null list becomes an empty list.
        val diffCallback = HomeItemDiffCallback(this.flattenedList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: PodcastPopularShowItemBinding = PodcastPopularShowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHomeFeedSmallViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        val viewHolder = holder as ViewHomeFeedSmallViewHolder

        try {
            // Clearing first stops a recycled holder from keeping the last thumbnail when this
            // item's URL is skipped.
            Glide.clear(viewHolder.binding.image)
            // A URL containing default.png fails the first check, and "  " trims to empty and
            // fails the second. A null URL passes both checks, because null?.contains is not true
            // and null?.trim() is not empty, so it is handed to Glide.
            if (item.thumb_url?.contains("default.png") != true) {
                if (item.thumb_url?.trim() != "") {
                    Glide.with(context).load(item.thumb_url).into(viewHolder.binding.image)
                }
            }
        } catch (ex: Exception) {
        }

        // The listener is set outside the try, so the image stays clickable even when Glide
        // throws.
        viewHolder.binding.image.setOnClickListener {
            listener.onItemClick(viewHolder.absoluteAdapterPosition)
        }

        viewHolder.binding.textview.text = item.title


    }


    inner class ViewHomeFeedSmallViewHolder(val binding: PodcastPopularShowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Implement a DiffUtil.Callback to calculate the changes
    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldHomeList.size

        override fun getNewListSize(): Int = newHomeList?.size ?: 0

        /**
         * Unlike the title-based callbacks, this one matches rows by id. A show whose title
         * changes is therefore compared through areContentsTheSame instead of being removed and
         * re-inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Check if the IDs match
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // If areItemsTheSame returned true, check if the content is the same
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }


    /**
     * Only onItemClick is called by this adapter.
     */
    interface PopularListener {
        fun onItemClick(selectedPosition: Int)
        fun onItemShareClick(selectedPosition: Int)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView)
    }


}
