/*
 * Shows a menu as a list of rows. updateData takes a MenuRoot, keeps its sections and its menu
 * strings, and diffs the old strings against the new ones so RecyclerView updates only the rows
 * that changed. Each row finds the section whose key matches its menu string and shows that
 * section's name, highlight badge and click handler, or is blanked when no section matches. Taps
 * go to the SectionsClickListener.
 */
package com.zalsalio.android.sections.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ItemSectionRecyclerviewBinding
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import java.util.Locale

class SectionsAdapter(private val listener: SectionsClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null
    /**
     * Sections to look up by key; empty when the MenuRoot has none.
     */
    private var menuSections: MutableList<Section> = mutableListOf()
    /**
     * The menu strings currently shown, one row each; getItemCount reads its size.
     */
    private var flattenedList: MutableList<String> = mutableListOf()
    private var key = ""
    private var menuRoot: MenuRoot? = null

    fun updateData(context: Context, key: String?, menuRoot: MenuRoot) {
        this.context = context
        this.menuRoot = menuRoot
        menuSections =
            (if (!menuRoot.sections.isNullOrEmpty()) menuRoot.sections else listOf()).toMutableList()
        if (key != null) this.key = key

        // The diff runs before flattenedList is replaced, so it compares the rows now shown
        // against the new menu; a null menu counts as empty, so every row is removed.
        val diffCallback =
            HomeItemDiffCallback(oldHomeList = flattenedList, newHomeList = menuRoot.menu)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must hold the new rows before dispatching, because RecyclerView calls
        // getItemCount and binds rows while it applies the updates.
        flattenedList = menuRoot.menu?.toMutableList() ?: mutableListOf()
        // Dispatch the DiffUtil.DiffResult
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSectionRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemSectionsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    inner class ItemSectionsViewHolder(val binding: ItemSectionRecyclerviewBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        val holder = holder as ItemSectionsViewHolder
        /**
         * A menu string with no matching section gets a blank row.
         */
        val section = findSection(item)
        section?.let { s: Section ->
            // Section name with its first letter capitalised
            holder.binding.tvMenuItem.text =
                s.name.substring(0, 1).uppercase(Locale.getDefault()) + s.name.substring(1)
            try {
                // Any exception in this block is swallowed, for example Color.parseColor rejecting
                // the colour. The badge then stays visible with whatever was set before the
                // failure.
                holder.binding.tvMenuItemNew.visibility = View.VISIBLE
                holder.binding.tvMenuItemNew.text = s.highlight.text
                val colorStr =
                    if (s.highlight.color.equals("",ignoreCase = true)) "#ff0000" else s.highlight.color
                holder.binding.tvMenuItemNew.setTextColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
            }
            holder.binding.tvMenuItem.contentDescription = s.key
            holder.binding.itemClick.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later moves; the title is the capitalised name shown.
                listener.onItemClick(holder.absoluteAdapterPosition,
                    holder.binding.tvMenuItem.text.toString())
            }
        } ?: run {
            // Views are recycled, so this branch clears the text, badge, description and click
            // handler left by an earlier bind.
            holder.binding.tvMenuItem.text = ""
            holder.binding.tvMenuItemNew.visibility = View.GONE
            holder.binding.tvMenuItem.contentDescription = null
            holder.binding.itemClick.setOnClickListener(null)
        }
    }

    /**
     * Linear search that returns the first section whose key equals the menu string, or null; with
     * duplicate keys, later sections are never found.
     */
    private fun findSection(menuString: String): Section? {
        menuSections.forEach { section ->
            if (section.key == menuString) {
                return section
            }
        }
        return null
    }

    interface SectionsClickListener {
        fun onItemClick(selectedPosition: Int, title: String)
    }

    /**
     * Compares menu strings by equality; a null new list is treated as empty.
     */
    class HomeItemDiffCallback(
        private val oldHomeList: List<String>,
        private val newHomeList: List<String>?,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == (newHomeList?.get(newItemPosition) ?: 0)
        }
    }

}
