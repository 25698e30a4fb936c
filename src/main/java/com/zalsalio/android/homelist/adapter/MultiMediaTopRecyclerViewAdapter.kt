/*
 * Feeds a RecyclerView with VisualStoryTopModel entries, one row per model with a single layout
 * that shows the model's name. updateData stores the context and key, diffs the old list against
 * the new one by name with HomeItemDiffCallback, swaps the list and then sends notifications. A
 * tap reports the holder's current position to the listener with the top-click flag set to true.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.MultiMediaItemHorizontalBinding
import com.zalsalio.android.homelist.model.VisualStoryTopModel

class MultiMediaTopRecyclerViewAdapter (

    private val homeListVisualStoryTopClickListener: HomeListVisualStoryTopClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateData runs; each update replaces it with a mutable copy of the incoming
     * list.
     */
    private var flattenedList : MutableList<VisualStoryTopModel> = ArrayList()
    private lateinit var context: Context
    /**
     * A null key passed to updateData leaves this value unchanged.
     */
    private var key: String = ""

    interface HomeListVisualStoryTopClickListener {
        /**
         * isTopClicked defaults to false for other callers; this adapter always passes true.
         */
        fun onItemClick(selectedPosition: Int, titleTextview : TextView, isTopClicked : Boolean = false)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle : TextView)
    }

    fun updateData(context: Context, newDataList: List<VisualStoryTopModel>?, key : String?) {

        this.context = context
        key?.let {
            this.key = it
        }

        // The diff runs before the swap, so it compares the rows currently shown with the incoming
        // ones.
        val result : DiffUtil.DiffResult = DiffUtil.calculateDiff(
            HomeItemDiffCallback(
                flattenedList,
                newDataList
            )
        )
        this.flattenedList = newDataList?.toMutableList() ?: ArrayList()
        // Notifications go out after the swap, so the item count already matches the new list.
        result.dispatchUpdatesTo(this)
    }

    /**
     * There is only one layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MultiMediaItemHorizontalBinding = MultiMediaItemHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHomeFeedVisualStoryTopViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = (flattenedList[position])
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val topHolder = (holder as ViewHomeFeedVisualStoryTopViewHolder)
        topHolder.binding.multiMediaText.text = model.name
        topHolder.binding.itemClick.setOnClickListener {
            // The position is read when the tap happens, so it reflects moves from later diffs. It
            // is NO_POSITION (-1) if the row has been removed.
            homeListVisualStoryTopClickListener.onItemClick(
                holder.absoluteAdapterPosition,
                topHolder.binding.multiMediaText,
                true
            )
        }
    }

    inner class ViewHomeFeedVisualStoryTopViewHolder (
        val binding: MultiMediaItemHorizontalBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class HomeItemDiffCallback(
        private val oldHomeList: List<VisualStoryTopModel>,
        private val newHomeList: List<VisualStoryTopModel>?) : DiffUtil.Callback(){

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by name. Two models with the same name are paired as one row, and a
            // renamed model counts as a removal plus an insertion.
            return oldHomeList[oldItemPosition].name == newHomeList?.get(newItemPosition)?.name
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the model's equals to decide whether a matched row needs rebinding.
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }

    }

}
