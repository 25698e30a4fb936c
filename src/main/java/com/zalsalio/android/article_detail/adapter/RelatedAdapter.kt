/*
 * Feeds a RecyclerView with related Item rows, binds each to a small or large home-feed layout,
 * and passes taps and bookmark state to a RelatedListListener. updateData stores the Context that
 * later Glide loads and drawable lookups use, so it must run before any row is bound. It diffs the
 * held list against the incoming one with HomeItemDiffCallback, swaps in a copy and sends the
 * changes to the RecyclerView. onBindViewHolder reads the item from flattenedList by position and
 * branches on the holder's view type. Click callbacks report absoluteAdapterPosition at tap time,
 * not the position at bind time.
 */
package com.zalsalio.android.article_detail.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ViewHomefeedLargeBinding
import com.zalsalio.android.databinding.ViewHomefeedSmallBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

class RelatedAdapter(private val listener: RelatedListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private var flattenedList: MutableList<Item> = mutableListOf()
    private val typeBig = 100
    private val typeDefault = 101

    private var key: String = ""

    /**
     * A null key keeps the previous key. A null list empties the adapter: the diff sees zero new
     * items and flattenedList becomes a new empty list.
     */
    fun updateData(context: Context, newDataList: List<Item>?, key: String?) {
        this.context = context
        key?.let { this.key = it }
        val homeDiffCallback =
            HomeItemDiffCallback(flattenedList, newDataList)
        // The diff has to be calculated before flattenedList is replaced, because once the old
        // contents are gone there is nothing to compare against.
        val diffResults = DiffUtil.calculateDiff(homeDiffCallback)
        flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Compares the held list with an incoming list that may be null. A null new list counts as
     * size 0, so no new position is ever looked up in it.
     */
    class HomeItemDiffCallback(
        private val oldHomeList: List<Item>,
        private val newHomeList: List<Item>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0

        }

        /**
         * Rows match by id. For matching ids, areContentsTheSame then uses Item equality to decide
         * whether that row must be rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    /**
     * Any view type other than typeBig gets the small layout, the same as typeDefault.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == typeDefault) {
            val itemRow = ViewHomefeedSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            viewHolder = ViewHomeFeedSmallViewHolder(itemRow)
        } else if (viewType == typeBig) {
            val itemRow = ViewHomefeedLargeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            viewHolder = ViewHomeFeedLargeViewHolder(itemRow)
        } else {
            val itemRow = ViewHomefeedSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            viewHolder = ViewHomeFeedSmallViewHolder(itemRow)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    /**
     * The lateinit context must already be set by updateData, otherwise the Glide and drawable
     * calls below throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]

        if (holder.itemViewType == typeBig) {
            val viewHolder = holder as ViewHomeFeedLargeViewHolder
            // Only loads when the first image has a medium URL, and clears the picture otherwise;
            // Glide keeps it in memory and on disk.
            item.images?.get(0)?.mediumImage?.let {
                Glide.with(context)
                    .load(item.images!![0].mediumImage)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.binding.ivPicture)
            } ?: Glide.clear(viewHolder.binding.ivPicture)
            viewHolder.binding.ivPicture.visibility = View.VISIBLE

            if (item.liveblog?.trim().equals("yes", true)) {
                viewHolder.binding.live.visibility = View.VISIBLE
                Glide.with(this.context).load(R.raw.live_ripple).into(viewHolder.binding.liveRipple)
            } else {
                viewHolder.binding.live.visibility = View.GONE
            }
            viewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
            viewHolder.binding.tvTime.text =
                item.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
            viewHolder.binding.ivShare.clickWithDebounce {
                listener.onItemShareClick(viewHolder.absoluteAdapterPosition)
            }

        } else if (holder.itemViewType == typeDefault) {
            val viewHolder = holder as ViewHomeFeedSmallViewHolder
            // firstOrNull means an empty images list just clears the picture. Clearing stops a
            // recycled row from keeping the previous item's image.
            item.images?.firstOrNull()?.mediumImage?.let {
                Glide.with(this.context)
                    .load(it)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.binding.ivPicture)
            } ?: Glide.clear(viewHolder.binding.ivPicture)
            viewHolder.binding.ivPicture.visibility = View.VISIBLE
            // liveblog is trimmed and compared ignoring case, so " YES " shows the live badge and
            // starts the animated ripple. A null liveblog hides the badge.
            if (item.liveblog?.trim().equals("yes", true)) {
                viewHolder.binding.live.visibility = View.VISIBLE
                Glide.with(this.context).load(R.raw.live_ripple).into(viewHolder.binding.liveRipple)
            } else {
                viewHolder.binding.live.visibility = View.GONE
            }

            // Premium rows get the subscription icon after the headline. Unlike the liveblog
            // check, this comparison is exact and case-sensitive.
            if (item.is_premium == "yes") {
                val drawable = ContextCompat.getDrawable(context, R.drawable.subscription_icon)
                var txtName = Html.fromHtml(item.headline).toString()
                // The trailing space is the character the ImageSpan replaces. For the headline
                // "Ab", txtName is "Ab " and the span covers index 2 to 3, so the icon sits after
                // the text.
                txtName = "$txtName "
                val builder = SpannableStringBuilder(txtName)
                if (drawable != null) {
                    // ImageSpan sizes itself from its drawable's bounds. That is why the icon is
                    // drawn into a bitmap at its intrinsic size and the wrapper gets bounds
                    // matching that bitmap.
                    val bitmap = convertDrawableToBitmap(drawable)
                    val drawableImg = BitmapDrawable(context.resources, bitmap)
                    drawableImg.setBounds(0, 0, bitmap.width, bitmap.height)
                    builder.setSpan(
                        ImageSpan(drawableImg),
                        txtName.length - 1,
                        txtName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewHolder.binding.tvTitle.text = builder
                }
            } else {
                viewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
            }

            viewHolder.binding.tvTime.text =
                item.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
            // The click lambdas are replaced on every bind. They read absoluteAdapterPosition only
            // when tapped, so a row moved by a later diff reports its current index.
            viewHolder.binding.root.clickWithDebounce {
                listener.onItemClick(
                    viewHolder.absoluteAdapterPosition,
                    viewHolder.binding.tvTitle
                )
            }
            viewHolder.binding.ivBookmark.clickWithDebounce {
                listener.onItemBookmarkClick(
                    viewHolder.absoluteAdapterPosition,
                    viewHolder.binding.ivBookmark
                )
            }
            // Called during each bind so the listener can set the bookmark icon and title for this
            // row's position. Recycled views would otherwise show the last bound row's state.
            listener.isBookMark(
                viewHolder.absoluteAdapterPosition,
                viewHolder.binding.ivBookmark,
                viewHolder.binding.tvTitle
            )
            viewHolder.binding.ivShare.clickWithDebounce {
                listener.onItemShareClick(viewHolder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = flattenedList[position]
        return typeDefault
    }

    inner class ViewHomeFeedLargeViewHolder(val binding: ViewHomefeedLargeBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHomeFeedSmallViewHolder(val binding: ViewHomefeedSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each callback gets an adapter position plus the row's views. The implementer looks up the
     * Item in its own list and styles the passed views directly.
     */
    interface RelatedListListener {
        fun onItemClick(selectedPosition: Int, titleTv: TextView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, titleTv: TextView)
    }

    /**
     * The bitmap takes the drawable's intrinsic width and height in ARGB_8888.
     */
    private fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting bounds to the full canvas makes the drawable fill exactly the bitmap's area when
        // drawn.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
