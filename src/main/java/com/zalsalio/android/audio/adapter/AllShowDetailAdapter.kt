/*
 * Paging adapter for a show's episode list, where the first row can be a header card and every
 * other row is a plain episode card. Callers pass the header data (show name, description, episode
 * count, image URL) through setContext before the first row is bound. setSource decides whether
 * that header layout is used at all, because the source "home" makes getItemViewType return the
 * default type for every row. Taps on rows and on the share button are reported to the listener as
 * the holder's current adapter position.
 */
package com.zalsalio.android.audio.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.databinding.ItemAllShowDetailBinding
import com.zalsalio.android.databinding.ItemAllShowDetailFirstBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class AllShowDetailAdapter constructor(private val listener: AllShowListClickListener) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {

    /**
     * Used only for Glide loads; it stays null until setContext runs, and no header image is
     * loaded while it is null.
     */
    private var context: Context? = null
    /**
     * The view type values are arbitrary distinct ints that getItemViewType returns and
     * onCreateViewHolder matches.
     */
    private val viewTypeFirst: Int = 101
    private val viewTypeDefault: Int = 102
    private var showName: String = ""
    private var description: String = ""
    private var episodeCountValue: String = ""
    private var imageUrl: String = ""
    /**
     * Compared to "home" in getItemViewType; the empty default lets the first row get the header
     * layout.
     */
    private var from: String = ""

    /**
     * Stores the header values read when position 0 is bound; before this call the header shows
     * empty text.
     */
    fun setContext(
        context: Context,
        showName: String,
        description: String,
        episodeCountValue : String, imageUrl : String, from: String = ""
    ) {
        this.context = context
        this.showName = showName
        this.description = description
        this.episodeCountValue = episodeCountValue
        this.imageUrl = imageUrl
    }

    /**
     * Only changes the stored value and notifies nothing, so it should be called before rows are
     * laid out.
     */
    fun setSource(from: String) {
        this.from = from
    }

    inner class ItemShowDetailViewHolder(val binding: ItemAllShowDetailBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemShowDetailFirstViewHolder (val binding: ItemAllShowDetailFirstBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        lateinit var binding : ItemAllShowDetailBinding
        lateinit var bindingFirst : ItemAllShowDetailFirstBinding
        /**
         * Any view type other than viewTypeFirst falls back to the default layout.
         */
        return if (viewType == viewTypeFirst) {
            bindingFirst = ItemAllShowDetailFirstBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ItemShowDetailFirstViewHolder(bindingFirst)
        }
        else if (viewType == viewTypeDefault){
            binding = ItemAllShowDetailBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ItemShowDetailViewHolder(binding)
        }
        else {
            binding = ItemAllShowDetailBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ItemShowDetailViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder row, hence the safe calls below.
        val item = getItem(position)
        if (holder is ItemShowDetailFirstViewHolder) {
            // The header block appears only at position 0 and is hidden in any other row bound
            // with this layout.
            if (position == 0) {
                holder.binding.allShowsTextLayout.visibility = View.VISIBLE
                holder.binding.allShowsText.text = Html.fromHtml(showName)
                holder.binding.allShowsDesc.text = Html.fromHtml(description)
                // For example, a count of "12" shows as "12 Episodes".
                holder.binding.episodeCount.text = episodeCountValue + " Episodes"
                try {
                    // The image loads only when the URL does not contain "default.png", is not
                    // blank after trimming chars up to space, and a context is set; any exception
                    // is swallowed so the rest of the row still binds.
                    if (!this.imageUrl.contains("default.png")) {
                        if (!this.imageUrl.trim { it <= ' ' }.equals("", true)) {
                            if (context != null)
                                Glide.with(context!!).load(this.imageUrl)
                                .into(holder.binding.allShowsImage)
                        }
                    }
                } catch (e: Exception) {}
            }
            else {
                holder.binding.allShowsTextLayout.visibility = View.GONE
            }
            holder.binding.title.text = Html.fromHtml(item?.title)
            holder.binding.date.text = AppUtil.NetworkUtils.convertDate(item?.post_modified)
            holder.binding.description.text = Html.fromHtml(item?.body)

            // A non-empty episode gives a label such as "Episode 3", while an empty string hides
            // the label.
            if (!item?.episode.equals("", true)) {
                holder.binding.episodeNumber.text = "Episode ${item?.episode}"
                holder.binding.episodeNumber.visibility = View.VISIBLE
            } else {
                holder.binding.episodeNumber.visibility = View.GONE
            }


            // absoluteAdapterPosition is read when the tap happens, so it matches the current list
            // and not the list at bind time.
            holder.binding.listItem.setOnClickListener {
                listener.onItemClick(holder.absoluteAdapterPosition)
            }

            // Share is wired only for the first-row layout.
            holder.binding.share.clickWithDebounce {
                listener.onItemShareClick(holder.absoluteAdapterPosition)
            }

        }
        else if (holder is ItemShowDetailViewHolder){
            // Default rows never show the header text.
            holder.binding.allShowsText.visibility = View.GONE

            holder.binding.title.text = Html.fromHtml(item?.title)

            holder.binding.date.text = AppUtil.NetworkUtils.convertDate(item?.post_modified)

            holder.binding.description.text = Html.fromHtml(item?.body)

            if (!item?.episode.equals("", true)) {
                holder.binding.episodeNumber.text = "Episode ${item?.episode}"
                holder.binding.episodeNumber.visibility = View.VISIBLE
            } else {
                holder.binding.episodeNumber.visibility = View.GONE
            }
            holder.binding.listItem.setOnClickListener {
                listener.onItemClick(holder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With from "" and position 0 the result is 101; with from "home" and position 0, or at
        // any other position, it is 102.
        return if(position == 0 && from != "home") viewTypeFirst else viewTypeDefault
    }

    class Diff : DiffUtil.ItemCallback<Item>() {
        /**
         * The same id means the same row, and contents are compared with Item's equals.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }

    interface AllShowListClickListener {
        fun onItemClick(selectedPosition: Int)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark : ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark : ImageView)
        fun onItemShareClick(selectedPosition: Int)
    }

}
