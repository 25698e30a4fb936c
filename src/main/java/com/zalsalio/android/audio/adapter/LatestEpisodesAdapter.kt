/*
 * Shows episode Items in a RecyclerView with one row layout, each row holding the HTML-rendered
 * title, a converted date and a thumbnail. updateData stores the Context for Glide and replaces
 * the list through a title-based DiffUtil pass. Rows are therefore bound only after a first update
 * has set the lateinit context. A tap on the image or the title calls onItemClick, and a tap on
 * share calls onItemShareClick, each with the holder's position at tap time.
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
import com.zalsalio.android.databinding.ItemLatestEpisodesBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class LatestEpisodesAdapter(private val listener: LatestEpisodeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var flattenedList: MutableList<Item> = mutableListOf()
    private lateinit var context: Context
    private var key: String = ""
    private var adapter: AllShowsAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(context: Context, newDataList: List<Item>?, key: String? = "") {
        // The diff is computed against the old list while it is still held, before flattenedList
        // is replaced. Updates are dispatched only after the replacement, so rebinding reads the
        // new rows, and a null list empties the adapter.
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
        val binding: ItemLatestEpisodesBinding = ItemLatestEpisodesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemLatestEpisodeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]

        item.run {
            val viewHolder = (holder as ItemLatestEpisodeViewHolder)
            viewHolder.binding.run {
                imageText.text = Html.fromHtml(item.title)
                date.text = AppUtil.NetworkUtils.convertDate(item.post_modified)
                // Clearing first means a recycled holder shows no stale thumbnail when this item
                // has no images, no usable entry or a default.png thumbnail.
                Glide.clear(image)

                item.images?.let {
                    // The second image holds the thumbnail
                    val thumbImage: String? = it[1]?.thumbImage
                    // A null entry at index 1 or a null thumbImage leaves the image view cleared.
                    thumbImage?.let {
                        // Thumbnails naming default.png are skipped, which leaves the view empty.
                        if (!it.contains("default.png")) {
                            Glide.with(context).load(it).into(viewHolder.binding.image)
                        }
                    }
                }
                // The image and the title share the same click action, so either one reports the
                // same onItemClick.
                image.setOnClickListener {
                    listener.onItemClick(viewHolder.absoluteAdapterPosition)
                }

                imageText.setOnClickListener {
                    listener.onItemClick(viewHolder.absoluteAdapterPosition)
                }

                // Share taps go through clickWithDebounce rather than a plain click listener and
                // report onItemShareClick.
                share.clickWithDebounce {
                    listener.onItemShareClick(viewHolder.absoluteAdapterPosition)
                }
            }
        }

    }

    inner class ItemLatestEpisodeViewHolder(val binding: ItemLatestEpisodesBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Implement a DiffUtil.Callback to calculate the changes
    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldHomeList.size

        override fun getNewListSize(): Int = newHomeList?.size ?: 0

        /**
         * Identity is the title, so a retitled episode shows up as a removal plus an insertion
         * rather than as a change.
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


    /**
     * Only onItemClick and onItemShareClick are called by this adapter.
     */
    interface LatestEpisodeListener {
        fun onItemClick(selectedPosition: Int)
        fun onItemShareClick(selectedPosition: Int)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView)
    }


}
