/*
 * Binds paged Items into small feed cards for a section list. setContext supplies the Glide
 * context, a key and the comma-separated ad positions. Each bind fills the image, title, time,
 * live and video badges, shows the ad slot at configured positions through loadAds, and asks
 * isBookMark to set saved and read state. Taps report the row's current adapter position to
 * NewsListClickListener.
 */
package com.zalsalio.android.article_list.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ViewHomefeedSmallBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

/**
 * Paged rows of a section list (ArticleListFragment). Each row is a small feed card; read and saved
 * state come from the listener's isBookMark on every bind, and the rows at the lpap positions
 * ("3,7") show the ad slot.
 */
class NewsListingAdapter(private val listener: NewsListClickListener) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {
    /**
     * Until setContext runs, no image is loaded through Glide.
     */
    private var context: Context? = null
    private var key = ""
    /**
     * Until setContext runs, only position 5 shows an ad.
     */
    private var adPositions = listOf(5)

    fun setContext(context: Context, key: String, lpapUrl: String) {
        this.context = context
        this.key = key
        // Entries are trimmed and non-numbers dropped, so "3, 7,x" gives [3, 7] and an empty
        // string gives no ad positions.
        this.adPositions = lpapUrl.split(",").mapNotNull { it.trim().toIntOrNull() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHomeFeedSmallViewHolder(ViewHomefeedSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val binding = (holder as ViewHomeFeedSmallViewHolder).binding
        val image = item.images?.getOrNull(0)?.mediumImage
        context?.let { if (image != null) Glide.with(it).load(image).placeholder(R.drawable.place_holderimage_24).into(binding.ivPicture) }
        // Without an image, any pending load is cleared and the placeholder is shown.
        if (image == null) { Glide.clear(binding.ivPicture); binding.ivPicture.setImageResource(R.drawable.place_holderimage_24) }
        binding.tvTitle.text = Html.fromHtml(item.headline ?: "")
        binding.tvTime.text = AppUtil.NetworkUtils.getTimeAgo(item.updationdate)
        // Trimmed and case-insensitive; a null liveblog hides the badge.
        binding.live.visibility = if (item.liveblog?.trim().equals("yes", true)) View.VISIBLE else View.GONE
        binding.ivVideoIcon.visibility = if (item.posttype.equals("video", true)) View.VISIBLE else View.GONE
        // Hidden first because rows are recycled; positions are zero-based, so "3,7" shows ads on
        // the fourth and eighth rows.
        binding.adRectangle.visibility = View.GONE
        if (position in adPositions) {
            binding.adRectangle.visibility = View.VISIBLE
            listener.loadAds(binding.adRectangle, position)
        }
        // The position is read when the tap happens, so it stays correct after rows shift.
        binding.root.clickWithDebounce { listener.onItemClick(holder.absoluteAdapterPosition, binding.tvTitle) }
        binding.ivBookmark.clickWithDebounce { listener.onItemBookmarkClick(holder.absoluteAdapterPosition, binding.ivBookmark) }
        binding.ivShare.clickWithDebounce { listener.onItemShareClick(holder.absoluteAdapterPosition) }
        // Uses the bind position; the listener sets the bookmark icon and title state.
        listener.isBookMark(position, binding.ivBookmark, binding.tvTitle)
    }

    inner class ViewHomeFeedSmallViewHolder(val binding: ViewHomefeedSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface NewsListClickListener {
        fun onItemClick(selectedPosition: Int, tvTitle: TextView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle: TextView)
        fun onItemShareClick(selectedPosition: Int)
        fun loadAds(adview: RelativeLayout, position: Int)
    }

    /**
     * Rows match by id, and equal items are not redrawn.
     */
    class Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
