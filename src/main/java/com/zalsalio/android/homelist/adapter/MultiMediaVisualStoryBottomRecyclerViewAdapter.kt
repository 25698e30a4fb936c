/*
 * Shows a list of Item entries as either audio cards or web-story cards, with one layout chosen
 * for the whole list by a key string rather than per item. updateData has to run before any
 * binding: it stores the Context that Glide uses, keeps the key, diffs the old list against the
 * new one, then swaps the list in and dispatches the changes. getItemViewType turns the key into a
 * view type, and onCreateViewHolder and onBindViewHolder branch on that type. Binding loads the
 * first image or clears the view, sets the texts, and sends clicks to the listener with the
 * position and title view.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.databinding.ItemVisualstoriesAudioBinding
import com.zalsalio.android.databinding.MultiMediaWebstoryItemHorizontalBinding
import com.zalsalio.android.homelist.model.Item

class MultiMediaVisualStoryBottomRecyclerViewAdapter(private val listener: HomeListVisualStoryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only in updateData and read by the Glide loads during binding.
     */
    private lateinit var context: Context
    /**
     * Both view-type values are private to this adapter and only compared with each other, so
     * their numbers carry no meaning beyond being distinct.
     */
    private val viewTypeAudio = 100
    private val viewTypeWebStories = 101
    private var flattenedList: MutableList<Item> = mutableListOf()
    private var key: String = ""

    fun updateData(context: Context, newDataList: List<Item>?, key: String? ) {
        this.context = context
        // A null key keeps the previous key, so the layout choice carries over between updates.
        if (key != null) {
            this.key = key
        }
        // The diff is computed before flattenedList is replaced, so the callback compares the old
        // contents with the new ones; a null new list counts as empty.
        val diffCallback = HomeItemDiffCallback(flattenedList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ViewHomeFeedVisualStoryBottomViewHolder(val binding: MultiMediaWebstoryItemHorizontalBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHomeFeedVisualStoryBottomAudioViewHolder(val binding: ItemVisualstoriesAudioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeAudio) {
            val binding = ItemVisualstoriesAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedVisualStoryBottomAudioViewHolder(binding)
        } else if (viewType == viewTypeWebStories) {
            val binding = MultiMediaWebstoryItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedVisualStoryBottomViewHolder(binding)
        } else {
            val binding = MultiMediaWebstoryItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedVisualStoryBottomViewHolder(binding)
        }
    }
    override fun getItemCount() = flattenedList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        if (holder.itemViewType == viewTypeAudio) {
            (holder as ViewHomeFeedVisualStoryBottomAudioViewHolder).apply {
                // getOrNull guards an empty image list; without an image, clearing the view stops
                // a recycled holder from showing the previous item's picture.
                if (item.images?.getOrNull(0)?.mediumImage != null)
                    context.let {
                        Glide.with(it).load(item.images?.get(0)?.mediumImage).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView)
                    }
                else
                    Glide.clear(binding.imageView)
                binding.listenText.text = "LISTEN-"+item.duration
                binding.multiMediaText.text = item.title
                // The position is read when the click happens rather than at bind time, so it
                // stays current after diff moves.
                binding.itemClick.setOnClickListener { listener.onItemClick(
                    absoluteAdapterPosition,
                    binding.multiMediaText
                ) }
            }
        } else if (holder.itemViewType == viewTypeWebStories) {
            (holder as ViewHomeFeedVisualStoryBottomViewHolder).apply {
                if (item.images?.getOrNull(0)?.mediumImage != null)
                    context.let {
                        Glide.with(it).load(item.images?.get(0)?.mediumImage).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView)
                    }
                else
                    Glide.clear(binding.imageView)
                binding.multiMediaText.text = item.title
                binding.itemClick.setOnClickListener { listener.onItemClick(
                    absoluteAdapterPosition,
                    binding.multiMediaText
                ) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: only "audio" selects the audio layout, so a key such
        // as "video" yields type 101, the web-story layout.
        return if (key == "webstories"){
            viewTypeWebStories
        }else if (key == "audio"){
            viewTypeAudio
        }else{
            viewTypeWebStories
        }
    }

    /**
     * Only onItemClick is called by this adapter; the other callbacks are declared for
     * implementers.
     */
    interface HomeListVisualStoryClickListener {
        fun onItemClick(selectedPosition: Int, titleTextview: TextView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle: TextView)
    }

    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int):
                Boolean {
            // Rows count as the same entry when their ids match, which lets DiffUtil animate moves
            // instead of remove-and-insert.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on Item's equals to decide whether a matched row must be rebound.
            return  oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }
}
