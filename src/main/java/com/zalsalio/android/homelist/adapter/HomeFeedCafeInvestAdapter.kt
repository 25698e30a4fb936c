/*
 * RecyclerView adapter that shows each Item's headline, parsed as HTML, in a single caption row
 * type. updateData swaps the list and lets DiffUtil work out the smallest set of changes, matching
 * rows by id and comparing contents with equals. Those changes are then dispatched, so only
 * altered rows rebind. A null list is treated as empty.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ItemCafeInvestBinding
import com.zalsalio.android.homelist.model.Item

class HomeFeedCafeInvestAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var flattenedList: MutableList<Item> = mutableListOf()
    private val typeDefault = 101
    private lateinit var context: Context

    /**
     * The diff runs against the old list before the field is replaced, and dispatchUpdatesTo comes
     * after the swap so getItemCount already reports the new size. For example, with 3 old items
     * and a null new list, 3 removals are dispatched.
     */
    fun updateData(context: Context, newDataList: List<Item>?) {
        this.context = context
        val oldList = flattenedList
        val result = DiffUtil.calculateDiff(HomeItemDiffCallback(oldList, newDataList))
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCafeInvestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCafeInvestViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        // The cast always holds, because onCreateViewHolder builds only this holder type.
        val viewHolder = holder as ItemCafeInvestViewHolder
        viewHolder.binding.tvCaption.text = Html.fromHtml(item.headline)
    }

    override fun getItemViewType(position: Int): Int {
        return typeDefault
    }

    inner class ItemCafeInvestViewHolder(val binding: ItemCafeInvestBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null new list reports size 0, so get is never called on it.
     */
    class HomeItemDiffCallback(private val oldHomeList: List<Item>, private val newHomeList: List<Item>?) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }
}
