/*
 * Displays bookmarked Items in a RecyclerView and reports row clicks, bookmark taps and share taps
 * to a BookmarkListener. The caller pushes each new list through updateData, which stores the
 * Context used for later Glide loads and drawable lookups. It then diffs the new list against the
 * current one with HomeItemDiffCallback and dispatches only the changed rows. getItemViewType
 * returns typeDefault for every position, so rows are built and bound with the small layout.
 * Binding loads the picture with Glide, shows a live animation for live items, adds a premium icon
 * after premium headlines, shows a relative time, and wires the click callbacks.
 */
package com.zalsalio.android.bookmark.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class BookmarkAdapter(private val listener: BookmarkListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in updateData. Binding cannot run before that, because flattenedList starts empty
     * and getItemCount returns 0 until then.
     */
    private lateinit var context: Context
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder builds the small holder for
     * any other value too.
     */
    private val typeBig = 100
    private val typeDefault = 101
    /**
     * Always replaced with a new list and never changed in place, so the diff's old list stays
     * intact.
     */
    private var flattenedList: List<Item> = arrayListOf()
    private var key: String = ""

    fun updateData(context: Context, newDataList: List<Item>?, key: String?) {
        this.context = context
        // A null key keeps the previous value instead of clearing it.
        if (key != null) {
            this.key = key
        }
        // The diff must be computed before flattenedList is replaced, because it needs the old
        // list's positions. A null new list counts as size 0, so three old items produce three
        // removals.
        val diffResult = DiffUtil
            .calculateDiff(HomeItemDiffCallback(this.flattenedList, newDataList))
        if (newDataList != null) {
            // toMutableList makes a new list, so later changes to the caller's list do not change
            // the adapter's data behind the dispatched diff.
            this.flattenedList = newDataList.toMutableList()
        } else {
            this.flattenedList = mutableListOf()
        }

        // Dispatched after the assignment, so getItemCount and onBindViewHolder already see the
        // new list when RecyclerView reacts to the updates.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeDefault -> {
                val binding =
                    ViewHomefeedSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHomeFeedSmallViewHolder(binding)
            }
            typeBig -> {
                val binding =
                    ViewHomefeedLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHomeFeedLargeViewHolder(binding)
            }
            else -> {
                val binding =
                    ViewHomefeedSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHomeFeedSmallViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        val itemType = holder.itemViewType
        when {
            itemType == typeBig -> {
                val viewHolder: ViewHomeFeedLargeViewHolder = holder as ViewHomeFeedLargeViewHolder
                // The URL is null when images is null or its first entry has no mediumImage, and
                // in that case no load is started.
                val imageUrl = if (item.images?.get(0)?.mediumImage != null) item.images!![0].mediumImage else null
                imageUrl?.let {
                    Glide.with(context).load(item.images!![0].mediumImage)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.ivPicture)
                }
                viewHolder.binding.ivPicture.visibility = View.VISIBLE
                // Trimmed and compared ignoring case, so " YES " counts as live.
                if (item.liveblog != null && item.liveblog?.trim().equals("yes", true)) {
                    viewHolder.binding.live.visibility = View.VISIBLE
                    Glide.with(context).load(R.raw.live_ripple).into(viewHolder.binding.liveRipple)
                } else {
                    viewHolder.binding.live.visibility = View.GONE
                }
                viewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
                // A missing updationdate sets null, which clears text left over from a recycled
                // row.
                viewHolder.binding.tvTime.text = item.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
            }
            itemType == typeDefault -> {
                val viewHolderSmall: ViewHomeFeedSmallViewHolder = holder as ViewHomeFeedSmallViewHolder
                // getOrNull makes an empty images list give a null URL instead of throwing.
                val imageUrl = if (item.images?.getOrNull(0)?.mediumImage != null) item.images!![0].mediumImage else null
                imageUrl?.let {
                    Glide.with(context).load(item.images!![0].mediumImage)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolderSmall.binding.ivPicture)
                } ?: Glide.clear(viewHolderSmall.binding.ivPicture)
                viewHolderSmall.binding.ivPicture.visibility = View.VISIBLE
                if (item.liveblog != null && item.liveblog?.trim().equals("yes", true)) {
                    viewHolderSmall.binding.live.visibility = View.VISIBLE
                    Glide.with(context).load(R.raw.live_ripple).into(viewHolderSmall.binding.liveRipple)
                } else {
                    viewHolderSmall.binding.live.visibility = View.GONE
                }
                // Exact, case-sensitive match, unlike the trimmed, case-insensitive liveblog
                // check.
                if (item.is_premium == "yes") {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.subscription_icon)
                    // Trailing space holds the premium icon span
                    val text: String = Html.fromHtml(item.headline).toString() + " "
                    val spannableStringBuilder = SpannableStringBuilder(text)
                    if (drawable != null) {
                        // The icon is turned into a bitmap at its intrinsic size so the span has
                        // fixed bounds.
                        val bitmap = convertDrawableToBitmap(drawable)
                        val drawableSpan = BitmapDrawable(context.resources, bitmap)
                        drawableSpan.setBounds(0, 0, bitmap.width, bitmap.height)
                        // The span covers only the trailing space. For a headline "Hi", text is
                        // "Hi " with length 3, so the span runs from 2 to 3.
                        val startIndex = text.length - 1
                        val endIndex = text.length
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                        // icon span.
                        spannableStringBuilder.setSpan(
                            ImageSpan(drawableSpan),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        viewHolderSmall.binding.tvTitle.text = spannableStringBuilder
                    }
                } else {
                    viewHolderSmall.binding.tvTitle.text = Html.fromHtml(item.headline)
                }

                viewHolderSmall.binding.tvTime.text = item.updationdate?.let { AppUtil.NetworkUtils.getTimeAgo(it) }
                // The position is read when the click happens, not captured at bind time, so it
                // follows moves made after binding. It is RecyclerView.NO_POSITION if the holder
                // is no longer attached to the adapter.
                viewHolderSmall.binding.root.setOnClickListener {
                    listener.onItemClick(holder.absoluteAdapterPosition)
                }
                viewHolderSmall.binding.ivBookmark.setOnClickListener {
                    listener.onItemBookmarkClick(
                        holder.absoluteAdapterPosition,
                        holder.binding.ivBookmark
                    )
                }

                // The listener sets the bookmark icon's state on every bind, because recycled
                // holders keep the previous row's icon.
                listener.isBookMark(selectedPosition = viewHolderSmall.absoluteAdapterPosition, viewHolderSmall.binding.ivBookmark)

                // The item captured at bind time is passed along with the position read at click
                // time.
                viewHolderSmall.binding.ivShare.setOnClickListener {
                    listener.onItemShareClick(
                        viewHolderSmall.absoluteAdapterPosition,
                        item
                    )
                }
            }
        }
    }

    /**
     * Every position maps to typeDefault, whatever the item holds.
     */
    override fun getItemViewType(position: Int): Int {
        val item = flattenedList[position]
        return typeDefault
    }

    inner class ViewHomeFeedSmallViewHolder(val binding: ViewHomefeedSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHomeFeedLargeViewHolder(val binding: ViewHomefeedLargeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Nested rather than inner, so it holds no adapter reference. A null new list is treated as
     * empty.
     */
    class HomeItemDiffCallback(
    private val oldHomeList: List<Item>,
    private val newHomeList: List<Item>?) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?:0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their ids are equal, which lets DiffUtil detect
            // moves and in-place changes.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Contents are compared with Item's equals. When they differ, the row is rebound.
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }

    /**
     * Each callback receives an adapter position. The view arguments let the implementer update
     * the bookmark icon directly.
     */
    interface BookmarkListener {
        fun onItemClick(selectedPosition: Int);
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView);
        fun onItemShareClick(selectedPosition: Int, item: Item)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView)
    }

    /**
     * The drawable must have a positive intrinsic width and height, because Bitmap.createBitmap
     * rejects sizes of zero or less.
     */
    private fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds are set to the whole canvas so the drawable fills the bitmap exactly.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
