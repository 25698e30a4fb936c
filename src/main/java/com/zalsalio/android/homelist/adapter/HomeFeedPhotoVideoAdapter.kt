/*
 * Displays news items as a RecyclerView list, showing each item's picture, section, headline and
 * update time, and applies list changes through DiffUtil. updateData has to run before any
 * binding, because it sets the lateinit context that Glide needs. It also sets a key that changes
 * how rows look: "autovideos" and "autophotos" hide the bookmark icon, and only "autovideos" shows
 * the play icon. Taps on the title, picture, bookmark and share, plus a bookmark-state query made
 * on every bind, go to the listener with the holder's current absolute adapter position.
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
import com.zalsalio.android.databinding.ViewHomefeedEditorspickBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class HomeFeedPhotoVideoAdapter(
    private val listener: HomeListPhotoVideoClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only in updateData; rows exist only after that call, so binding never reads it
     * unset.
     */
    private lateinit var context:Context
    private var flattenedList: MutableList<Item> = mutableListOf()
    private val typeDefault = 101
    /**
     * Mode string set by updateData and compared against "autovideos" and "autophotos" in
     * onBindViewHolder.
     */
    private var key =""

    fun updateData(context:Context, newDataList: List<Item>?, key:String = "") {
        this.context = context
        this.key = key
        // The diff runs against the old list before flattenedList is replaced and is dispatched
        // afterwards, so getItemCount already reports the new size when the notifications arrive.
        // For example, old ids [1,2] and new ids [2,3] give a removal for 1 and an insertion for
        // 3, and 2 is rebound only if its contents differ.
        val diffCallback = HomeItemDiffCallback(flattenedList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // A null list becomes an empty one, which matches the callback's new size of 0 for null.
        if (newDataList != null) {
            // The list is copied into a new mutable list, so later changes to the caller's list do
            // not change the adapter's rows.
            flattenedList = newDataList.toMutableList()
        } else {
            flattenedList = mutableListOf()
        }
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches build the same holder type, and getItemViewType always returns
        // typeDefault.
        return if (viewType==typeDefault) {
            ViewHomeFeedEditorsPickViewHolder(
                ViewHomefeedEditorspickBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            ViewHomeFeedEditorsPickViewHolder(
                ViewHomefeedEditorspickBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            typeDefault -> {
                val item = flattenedList[position]
                val defaultViewHolder = holder as ViewHomeFeedEditorsPickViewHolder

                // The bookmark is hidden in both auto modes; other keys leave its visibility as it
                // was.
                if (key.equals("autovideos")||key.equals("autophotos")) {
                    defaultViewHolder.binding.ivBookmark.visibility = View.GONE
                }
                if (key.equals("autovideos")) {
                    defaultViewHolder.binding.play.visibility = View.VISIBLE
                }else{
                    defaultViewHolder.binding.play.visibility = View.GONE
                }

                // getOrNull covers an empty or missing image list. The first image's medium URL
                // loads with memory caching and full disk caching.
                if (item.images?.getOrNull(0)?.mediumImage != null) {

                    Glide.with(context)
                        .load(item.images?.get(0)?.mediumImage)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(defaultViewHolder.binding.ivPicture)
                } else {
                    // Clearing stops a recycled holder from showing the previous row's picture
                    // when this item has no image.
                    Glide.clear(defaultViewHolder.binding.ivPicture)
                }
                // Section and headline are parsed as HTML, so any markup in them is rendered as
                // styled text.
                defaultViewHolder.binding.tvCategory.text = Html.fromHtml(item.parentsection)
                defaultViewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
                defaultViewHolder.binding.tvTime.text = AppUtil.NetworkUtils.getTimeAgo(item.updationdate)
                // absoluteAdapterPosition is read at tap time, so it reflects moves made since
                // binding. Taps on the title and the picture are reported the same way, and both
                // pass the title view.
                defaultViewHolder.binding.tvTitle.setOnClickListener {
                    listener.onItemClick(
                        defaultViewHolder.absoluteAdapterPosition,
                        defaultViewHolder.binding.tvTitle
                    )
                }
                defaultViewHolder.binding.ivPicture.setOnClickListener {
                    listener.onItemClick(
                        defaultViewHolder.absoluteAdapterPosition,
                        defaultViewHolder.binding.tvTitle
                    )
                }
                defaultViewHolder.binding.ivBookmark.setOnClickListener {
                    listener.onItemBookmarkClick(
                        defaultViewHolder.absoluteAdapterPosition,
                        defaultViewHolder.binding.ivBookmark,
                    )
                }
                // Runs on every bind so the listener can set the bookmark icon and title state for
                // this row.
                listener.isBookMark(
                    defaultViewHolder.absoluteAdapterPosition,
                    defaultViewHolder.binding.ivBookmark,
                    defaultViewHolder.binding.tvTitle)

                defaultViewHolder.binding.ivShare.clickWithDebounce{
                    listener.onItemShareClick(
                        defaultViewHolder.absoluteAdapterPosition,
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return typeDefault
    }
    /**
     * Items are treated as the same when their ids match, and as unchanged when they are equal by
     * ==. A null new list has size 0, so get is never called on it.
     */
    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldHomeList.size

        override fun getNewListSize(): Int = newHomeList?.size?:0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    inner class ViewHomeFeedEditorsPickViewHolder(val binding: ViewHomefeedEditorspickBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks receive adapter positions and views from the row, not the Item itself.
     */
    interface HomeListPhotoVideoClickListener {
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle:TextView)
        fun onItemClick(selectedPosition: Int, titleTextview: TextView)
        fun onItemShareClick(selectedPosition: Int)

    }
}
