/*
 * Shows a list of `Item` stories in a `RecyclerView`, using a large card for the first row in some
 * cases and small cards for every other row. `updateData` swaps in a new list and uses
 * `HomeItemDiffCallback` so that only changed rows are redrawn. It also stores the `Context` and
 * `key` that binding and view-type choice later read. Each bind fills the image, live badge,
 * headline and age, then sends taps and bookmark state to the listener by adapter position.
 */
package com.zalsalio.android.homelist.adapter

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

class HomeFeedTopStoriesAdapter(private val listener: HomeListTopStoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced on each update rather than changed in place, so the diff can compare the previous
     * list with the new one.
     */
    private var flattenedList = mutableListOf<Item>()
    /**
     * Set only in `updateData`. No row can bind before that call, because the list starts empty
     * and the item count is zero.
     */
    private lateinit var context: Context
    private val typeBig = 100
    private val typeDefault = 101
    /**
     * Keeps the last non-null key passed to `updateData`. `getItemViewType` compares it with
     * "topstories".
     */
    private var key = ""

    fun updateData(
        context: Context,
        newDataList: List<Item>?,
        key: String?
    ) {
        this.context = context
        key?.let {
            this.key = it
        }
        // The diff has to be computed before `flattenedList` is replaced, because the callback
        // reads the old list. Updates are sent after the replacement so that `getItemCount`
        // already reports the new size.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            HomeItemDiffCallback(flattenedList, newDataList)
        )
        // A null list becomes empty, and the callback reports a new size of 0 for it, so every old
        // row is removed.
        flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Any view type other than the two constants also gets a small card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeDefault) {
            val binding =
                ViewHomefeedSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedSmallViewHolder(binding)
        } else if (viewType == typeBig) {
            val binding =
                ViewHomefeedLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedLargeViewHolder(binding)
        } else {
            val binding =
                ViewHomefeedSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHomeFeedSmallViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return flattenedList.size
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

        /**
         * Rows count as the same item when their ids match. Whether a rebind is needed is then
         * decided by `Item` equality in `areContentsTheSame`.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    /**
     * Draws the drawable into a new ARGB bitmap of its intrinsic size. `Bitmap.createBitmap`
     * throws when either dimension is not positive.
     */
    private fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * `getOrNull` gives null for a position outside the list. Every field read below then falls
     * back to empty text or a cleared image.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList.getOrNull(position)
        if (holder.itemViewType == typeBig) {
            val newsViewHolder: ViewHomeFeedLargeViewHolder =
                holder as ViewHomeFeedLargeViewHolder
            // When there is no first image URL, clearing the `ImageView` cancels any pending load.
            // This stops a recycled row from showing the previous story's picture.
            item?.images?.getOrNull(0)?.mediumImage?.let {
                Glide.with(context)
                    .load(item.images?.getOrNull(0)?.mediumImage)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(newsViewHolder.binding.ivPicture)
            } ?: Glide.clear(newsViewHolder.binding.ivPicture)
            newsViewHolder.binding.ivPicture.visibility = View.VISIBLE
            // The match trims the value and ignores case, so " Yes " shows the badge.
            if (item?.liveblog?.trim()?.equals("yes", ignoreCase = true) == true) {
                newsViewHolder.binding.live.visibility = View.VISIBLE
                Glide.with(context)
                    .load(R.raw.live_ripple)
                    .into(newsViewHolder.binding.liveRipple)
            } else {
                // Only the badge container is hidden. The ripple animation loaded into
                // `liveRipple` for an earlier row is left as it is.
                newsViewHolder.binding.live.visibility = View.GONE
            }
            newsViewHolder.binding.tvTitle.text = Html.fromHtml(item?.headline ?: "")
            newsViewHolder.binding.tvTime.text =
                item?.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
            // Click handlers are set again on every bind. They read `absoluteAdapterPosition` when
            // tapped, so the listener gets the row's current position even after items above it
            // move.
            newsViewHolder.binding.root.clickWithDebounce {
                listener.onItemClick(
                    newsViewHolder.absoluteAdapterPosition,
                    newsViewHolder.binding.tvTitle
                )
            }
            newsViewHolder.binding.ivBookmark.clickWithDebounce {
                listener.onItemBookmarkClick(
                    newsViewHolder.absoluteAdapterPosition,
                    newsViewHolder.binding.ivBookmark
                )
            }
            // Runs during the bind itself, so the listener can set the bookmark icon and title
            // state for this row each time it is shown.
            listener.isBookMark(
                newsViewHolder.absoluteAdapterPosition,
                newsViewHolder.binding.ivBookmark,
                newsViewHolder.binding.tvTitle
            )
            newsViewHolder.binding.ivShare.clickWithDebounce {
                listener.onItemShareClick(newsViewHolder.absoluteAdapterPosition)
            }
        } else if (holder.itemViewType == typeDefault) {
            val newsViewHolder: ViewHomeFeedSmallViewHolder =
                holder as ViewHomeFeedSmallViewHolder
            item?.images?.getOrNull(0)?.mediumImage?.let {
                Glide.with(context)
                    .load(item.images?.getOrNull(0)?.mediumImage)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(newsViewHolder.binding.ivPicture)
            } ?: Glide.clear(newsViewHolder.binding.ivPicture)

            newsViewHolder.binding.ivPicture.visibility = View.VISIBLE
            if (item?.liveblog?.trim()?.equals("yes", ignoreCase = true) == true) {
                newsViewHolder.binding.live.visibility = View.VISIBLE
                Glide.with(context)
                    .load(R.raw.live_ripple)
                    .into(newsViewHolder.binding.liveRipple)
            } else {
                newsViewHolder.binding.live.visibility = View.GONE
            }
            // Unlike the live check, this is an exact, case-sensitive comparison with "yes".
            if (item?.is_premium == "yes") {
                val drawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.subscription_icon)
                // The HTML is flattened to a plain string, so its styling is dropped before the
                // trailing space is added for the icon.
                val text = Html.fromHtml(item.headline ?: "").toString()
                // trailing space is replaced by the premium icon
                val finalTitle = "$text "
                val ssb = SpannableStringBuilder(finalTitle)
                if (drawable != null) {
                    val bmp = convertDrawableToBitmap(drawable)
                    val scaledDrawable = BitmapDrawable(context.resources, bmp)
                    // Bounds equal to the bitmap size make the `ImageSpan` draw the icon at the
                    // drawable's intrinsic size.
                    scaledDrawable.setBounds(0, 0, bmp.width, bmp.height)
                    val span = ImageSpan(scaledDrawable)
                    // The span covers only the last character, which is the added space. For
                    // example, "Budget" becomes "Budget " of length 7, and the span runs from 6 to
                    // 7.
                    ssb.setSpan(span, finalTitle.length - 1, finalTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    newsViewHolder.binding.tvTitle.text = ssb
                }
            } else {
                newsViewHolder.binding.tvTitle.text = Html.fromHtml(item?.headline ?: "")
            }
            // A null update date sets the text to null, which clears any age left over from a
            // recycled row.
            newsViewHolder.binding.tvTime.text =
                item?.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
            newsViewHolder.binding.root.clickWithDebounce {
                listener.onItemClick(
                    newsViewHolder.absoluteAdapterPosition,
                    newsViewHolder.binding.tvTitle
                )
            }
            newsViewHolder.binding.ivBookmark.clickWithDebounce {
                listener.onItemBookmarkClick(
                    newsViewHolder.absoluteAdapterPosition,
                    newsViewHolder.binding.ivBookmark
                )
            }
            listener.isBookMark(
                newsViewHolder.absoluteAdapterPosition,
                newsViewHolder.binding.ivBookmark,
                newsViewHolder.binding.tvTitle
            )
            newsViewHolder.binding.ivShare.clickWithDebounce {
                listener.onItemShareClick(newsViewHolder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Only position 0 can be large. It is large when the key is "topstories", or when the first
     * item's `posttype` is "autonews". For example, with key "local" and item 0 of `posttype`
     * "autonews", position 0 is `typeBig` and position 1 is `typeDefault`.
     */
    override fun getItemViewType(position: Int): Int {
        val item = flattenedList.getOrNull(position)
        return if (position == 0 && (key == "topstories" || item?.posttype == "autonews")) typeBig else typeDefault
    }

    /**
     * Holders keep their view binding so that `onBindViewHolder` can reach the views directly
     * after casting by view type.
     */
    inner class ViewHomeFeedLargeViewHolder(val binding: ViewHomefeedLargeBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHomeFeedSmallViewHolder(val binding: ViewHomefeedSmallBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every callback receives an adapter position, not an `Item`, so the implementer looks up the
     * story in its own copy of the list.
     */
    interface HomeListTopStoryClickListener {
        fun onItemClick(
            selectedPosition: Int,
            titleTextview: TextView
        )

        fun onItemBookmarkClick(
            selectedPosition: Int,
            ivBookmark: ImageView
        )

        /**
         * Called on every bind rather than on a tap, so the implementer should expect it to run
         * often while scrolling.
         */
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle: TextView)

        fun onItemShareClick(
            selectedPosition: Int
        )
    }
}
