/*
 * Shows a list of horoscope items in a RecyclerView, one card per item with a title and a
 * description. updateData swaps in a new list and uses DiffUtil to compare it with the old one, so
 * only the changed rows are animated. The nested callback matches rows by id and checks their
 * contents by equality, and onBindViewHolder copies each item's fields into the inflated binding.
 */
package com.zalsalio.android.astro.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.AstroItemBinding
import com.zalsalio.android.homelist.model.Item

class AstroAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var flattenedList = mutableListOf<Item>()
    private var key = ""
    private lateinit var context: Context

    fun updateData(context: Context,newDataList: List<Item>?, key: String?) {
        this.context = context
        if (key != null) {
            this.key = key
        }
        // The diff has to be computed against the current list before flattenedList is replaced,
        // and dispatched only after the swap, so that rebinding rows read the new data.
        val callback = HomeItemDiffCallback(flattenedList, newDataList)
        val result = DiffUtil.calculateDiff(callback)
        if (newDataList != null) {
            // Copying into a new list means later changes to the caller's list don't reach the
            // adapter unless the diff is dispatched again.
            flattenedList = newDataList.toMutableList()
        } else {
            flattenedList = mutableListOf()
        }
        result.dispatchUpdatesTo(this)

    }

    class HomeItemDiffCallback(
        private val oldHomeList: List<Item>,
        private val newHomeList: List<Item>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            // A null new list counts as empty, so the diff removes every old row.
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with the same id count as one item that moved or changed, not a removal
            // followed by an insert.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AstroItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return AstroItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val astroItem = flattenedList[position]
        // The cast holds because onCreateViewHolder only ever creates AstroItemViewHolder.
        val astroHolder = holder as AstroItemViewHolder
        // The headline is parsed as HTML markup, while the introduction is shown as plain text.
        astroHolder.binding.title.text = Html.fromHtml(astroItem.headline)
        astroHolder.binding.desc.text = astroItem.introduction
    }

    inner class AstroItemViewHolder (val binding: AstroItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
