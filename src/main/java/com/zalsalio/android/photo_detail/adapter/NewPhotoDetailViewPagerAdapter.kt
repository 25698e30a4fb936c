/*
 * Shows one page per Item, with the Item's image loaded by Glide and its caption rendered from
 * HTML. updateData stores the context, diffs the current list against the new one and swaps in a
 * copy. It then dispatches the changes so only affected pages rebind. Images load only once
 * updateData has stored a context.
 */
package com.zalsalio.android.photo_detail.adapter

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemPhotoDetailNewBinding
import com.zalsalio.android.homelist.model.Item

class NewPhotoDetailViewPagerAdapter : RecyclerView.Adapter<ViewHolder>() {

    private var flattenedList: List<Item> = ArrayList()
    private var context: Context? = null

    /**
     * A null list returns right after storing the context, so the pages stay as they were; for
     * example old ids [1,2,3] and new [1,3] make DiffUtil report one removal at position 1.
     */
    fun updateData(context: Context, newDataList: List<Item>?) {
        this.context = context
        if (newDataList == null) return
        flattenedList.apply {
            // The diff must be computed before the field is replaced, otherwise the new list would
            // be compared with itself and no change would be dispatched.
            val result = DiffUtil.calculateDiff(HomeItemDiffCallback(this, newDataList))
            newDataList?.let {
                // The adapter keeps its own copy, so later changes to the caller's list cannot
                // make getItemCount drift from what was dispatched.
                flattenedList = it.toMutableList()
            }
            result.dispatchUpdatesTo(this@NewPhotoDetailViewPagerAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoDetailNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemPhotoDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = flattenedList[position]
        val viewHolder = holder as ItemPhotoDetailViewHolder
        // Without a stored context no image is requested, but the caption below is still set.
        context?.let {
            Glide.with(it)
                .load(item.image).skipMemoryCache(false)
                .placeholder(R.drawable.place_holderimage_24)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.binding.imageview)
        }
        viewHolder.binding.tvCaption.text = item.caption?.let { Html.fromHtml(it) } ?: ""
        // The caption scrolls inside its TextView when it is longer than the view.
        viewHolder.binding.tvCaption.movementMethod = ScrollingMovementMethod()
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    inner class ItemPhotoDetailViewHolder(val binding: ItemPhotoDetailNewBinding) :
        ViewHolder(binding.root)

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

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal ids mark a row as kept or moved rather than removed and inserted; a null new
            // list has size 0, so every old row counts as removed.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == (newHomeList?.get(newItemPosition) ?: 0)
        }
    }

}
