/*
 * Shows a vertical feed of sections, each drawn as a card that holds its own nested RecyclerView:
 * a vertical list, a horizontal strip or a two-column grid, chosen from the section's key.
 * updateData must run before sections have content, because it stores the context used to build
 * the nested layout managers and fill the child adapters. It then diffs the old sections against
 * the new ones by key and content and dispatches the changes. On every bind, a section's child
 * adapter is built anew from its items, and clicks on nested rows go to the single
 * AutoListClickListener along with the outer section position. Nested lists of the same kind share
 * one recycled view pool.
 */
package com.zalsalio.android.auto.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ItemHomefeedPhotoVideoBinding
import com.zalsalio.android.databinding.ViewHomeFeedTopstoryBinding
import com.zalsalio.android.databinding.ViewHomefeedGridBinding
import com.zalsalio.android.databinding.ViewItemAdviewBinding
import com.zalsalio.android.homelist.adapter.HomeFeedGridAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedPhotoVideoAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedTopStoriesAdapter
import com.zalsalio.android.homelist.model.ListHome
import kotlin.math.abs

/**
 * The listener gets clicks from both the section headers and the rows inside each section's nested
 * list.
 */
class AutoFeedAdapter(private val listener: AutoListClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until updateData runs; while it is null, the context?.let guards skip
     * filling the child adapters, so sections bind with empty nested lists.
     */
    private var context: Context? = null

    /**
     * These view-type codes are matched in onCreateViewHolder and onBindViewHolder, and they only
     * need to differ from one another.
     */
    private val typeTopStory: Int = 101
    private val typePhotoVideo: Int = 102
    private val viewTypeAd: Int = 103
    private val typeEditorsPick: Int = 110
    private val typeViewHomeFeedGrid: Int = 112
    /**
     * These are the current sections in display order. updateData replaces the list as a whole,
     * and the bind helpers compare their position against its last index.
     */
    private var flattenedList: MutableList<ListHome> = mutableListOf()


    /**
     * In each method, selectedPosition is the row inside a section's nested list and position is
     * the section's own position in this adapter.
     */
    interface AutoListClickListener {
        fun onItemClick(selectedPosition: Int, position: Int)
        fun onItemBookmarkClick(selectedPosition: Int, position: Int, ivBookmark: ImageView)
        // The views are passed so the host can show bookmark state on the row being bound.
        fun isBookMark(selectedPosition: Int, position: Int, ivBookmark: ImageView, tvTitle: TextView)
        fun onItemShareClick(selectedPosition: Int, position: Int)
        // link is the tapped section's link and may be null.
        fun onCategoryClicked(position: Int, link: String?)
    }


    /**
     * The diff is computed before flattenedList is swapped, because the callback reads the old
     * list. A null new list counts as empty, so every old section is dispatched as removed. For
     * example, old keys [A, B] and new keys [B, C] give a removal of A and an insertion of C, and
     * B is rebound only if its content changed.
     */
    fun updateData(context: FragmentActivity, newDataList: MutableList<ListHome>?) {
        this.context = context
        val diffCallback = HomeItemDiffCallback(flattenedList, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // toMutableList makes a new list, so the caller changing newDataList later cannot alter
        // what is shown without another dispatch.
        flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        // The updates are dispatched only after the new list is in place, so any rebind they
        // trigger reads the new sections.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * There is one pool per nested-list kind, shared by every holder of that kind, so rows
     * scrolled out in one section can be reused by another. Each pool is created lazily on first
     * use.
     */
    private val recycledViewPoolPhotoVideo by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewPoolTopStories by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewPoolGrid by lazy {
        RecyclerView.RecycledViewPool()
    }
    
    private val recycledViewPoolEditorsPick by lazy {
        RecyclerView.RecycledViewPool()
    }

    /**
     * The layout is inflated by view type. Each holder with a nested list is tied to its kind's
     * shared pool once here, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeAd) {
            val binding = ViewItemAdviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AdItemViewHolder(binding)
        } else if (viewType == typePhotoVideo) {
            val binding = ItemHomefeedPhotoVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PhotoVideoItemViewHolder(binding).apply {
                setRecycledViewPool(recycledViewPoolPhotoVideo)
            }
        } else if (viewType == typeEditorsPick) {
            val binding = ItemHomefeedPhotoVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EditorsPickItemViewHolder(binding).apply {
                setRecycledViewPool(recycledViewPoolEditorsPick)
            }
        } else if (viewType == typeViewHomeFeedGrid) {
            val binding = ViewHomefeedGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHomeFeedGridViewHolder(binding).apply {
                setRecycledViewPool(recycledViewPoolGrid)
            }
        } else if (viewType == typeTopStory) {
            val binding = ViewHomeFeedTopstoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHomeFeedTopStoryViewHolder(binding).apply {
                setRecycledViewPool(recycledViewPoolTopStories)
            }
        } else {
            val binding = ViewHomeFeedTopstoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHomeFeedTopStoryViewHolder(binding).apply {
                setRecycledViewPool(recycledViewPoolTopStories)
            }
        }
    }

    /**
     * The section at position supplies the data, and the holder's view type picks the bind helper.
     * Ad rows are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val home = flattenedList[position]
        val viewType = holder.itemViewType

        if (viewType == viewTypeAd) {
            //do nothing
        } else if (viewType == typeTopStory) {
            val viewHolder = holder as ViewHomeFeedTopStoryViewHolder
            viewHolder.binding.tvCategory.text = home.name
            inflateTopRecyclerview(viewHolder, home, position)

            viewHolder.binding.categoryLayout.setOnClickListener {
                // absoluteAdapterPosition is read at click time, so the reported position stays
                // current even if sections move without a rebind.
                listener.onCategoryClicked(viewHolder.absoluteAdapterPosition, home.link)
            }
        } else if (viewType == typePhotoVideo || viewType == typeEditorsPick) {
            val viewHolder = holder as AutoFeedAdapter.PhotoVideoItemViewHolder
            // This plain-text name is replaced by the helper with the HTML-parsed form whenever
            // the header stays visible.
            viewHolder.binding.tvCategory.text = home.name.toString()
            inflatePhotoVideoRecyclerview(viewHolder, home, position)
            viewHolder.binding.categoryLayout.setOnClickListener {
                listener.onCategoryClicked(viewHolder.absoluteAdapterPosition, home.link)
            }
        } else if (viewType == typeViewHomeFeedGrid) {
            val viewHolder = holder as ViewHomeFeedGridViewHolder
            // For grid sections, the header text is set only inside the helper.
            inflateGridRecyclerview(viewHolder, home, position)
            viewHolder.binding.categoryLayout.setOnClickListener {
                listener.onCategoryClicked(viewHolder.absoluteAdapterPosition, home.link)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun inflateGridRecyclerview(
        viewHolder: ViewHomeFeedGridViewHolder,
        item: ListHome,
        position: Int
    ) {
        // The arrow shows whenever the link is not "" (case ignored). A null link also compares
        // unequal, so it shows the arrow too.
        if (!item.link.equals("", true)) {
            viewHolder.binding.arrow.visibility = View.VISIBLE
        } else {
            viewHolder.binding.arrow.visibility = View.GONE
        }
        // The header is hidden for the key "other-top-news" in any case. Otherwise the name has
        // every pair of consecutive backslashes removed and is then parsed as HTML.
        if (!item.key.equals("other-top-news", true)) {
            viewHolder.binding.categoryLayout.visibility = View.VISIBLE
            viewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", ""))
        } else {
            viewHolder.binding.categoryLayout.visibility = View.GONE
        }
        // The separator lines and the more link are always hidden in this card.
        viewHolder.binding.line1.visibility = View.GONE
        viewHolder.binding.line2.visibility = View.GONE
        viewHolder.binding.line3.visibility = View.GONE
        viewHolder.binding.moreLayout.visibility = View.GONE
        // A new two-column manager is set on each bind. The span lookup makes item 0 fill a whole
        // row, so five items lay out as [0], [1, 2], [3, 4].
        val layoutManager = GridLayoutManager(context, 2)
        // The first item spans both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2
                } else {
                    1
                }
            }
        }
        viewHolder.binding.gridRecyclerview.layoutManager = layoutManager
        viewHolder.binding.gridRecyclerview.itemAnimator = DefaultItemAnimator()

        // A fresh child adapter is made on each bind. Its callbacks read the holder's position at
        // click time, so they still report the right section after the holder is reused.
        val gridAdapter = HomeFeedGridAdapter(object : HomeFeedGridAdapter.GridClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                listener.onItemClick(selectedPosition, viewHolder.bindingAdapterPosition)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                listener.onItemBookmarkClick(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark
                )
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView,
            ) {
                listener.isBookMark(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark,
                    tvTitle
                )
            }

            override fun onItemShareClick(selectedPosition: Int) {
                // Share reports absoluteAdapterPosition while the other callbacks use
                // bindingAdapterPosition. The two differ only when this adapter sits inside
                // another adapter, such as a ConcatAdapter.
                listener.onItemShareClick(selectedPosition, viewHolder.absoluteAdapterPosition)
            }

        })

        viewHolder.binding.gridRecyclerview.adapter = gridAdapter
        // This tells the nested RecyclerView that changes to its adapter's contents do not change
        // its own size.
        viewHolder.binding.gridRecyclerview.setHasFixedSize(true)
        // The child adapter is filled only when both context and items are non-null. The key is
        // passed as is, even when null.
        context?.let { item.items?.let { items -> gridAdapter.updateData(it, items.toMutableList(),item.key) } }

        if (position == (flattenedList.size - 1)) {
            viewHolder.binding.tvEnd.visibility = View.GONE
        } else {
            viewHolder.binding.tvEnd.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun inflatePhotoVideoRecyclerview(
        viewHolder: PhotoVideoItemViewHolder,
        item: ListHome,
        position: Int
    ) {

        // This uses the same header rule as the grid card, but this card has no arrow handling.
        if (!item.key.equals("other-top-news", true)) {
            viewHolder.binding.categoryLayout.visibility = View.VISIBLE
            viewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", ""))
        } else {
            viewHolder.binding.categoryLayout.visibility = View.GONE
        }
        if (position == (flattenedList.size - 1)) {
            viewHolder.binding.tvEnd.visibility = View.GONE
        } else {
            viewHolder.binding.tvEnd.visibility = View.GONE
        }

        // Items scroll sideways inside the vertically scrolling outer list, which is why the touch
        // listener below is needed.
        val horizontalLinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val adapter = HomeFeedPhotoVideoAdapter(object :
            HomeFeedPhotoVideoAdapter.HomeListPhotoVideoClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                listener.onItemClick(selectedPosition, viewHolder.bindingAdapterPosition)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                listener.onItemBookmarkClick(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark
                )
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView,
            ) {
                listener.isBookMark(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark,
                    tvTitle
                )
            }

            override fun onItemShareClick(selectedPosition: Int) {
                listener.onItemShareClick(selectedPosition, viewHolder.absoluteAdapterPosition)
            }


        })

        // Holders are reused across binds, and adding a listener on every bind would stack
        // duplicates. The flag lives on the holder, so each nested list gets exactly one listener.
        if (!viewHolder.touchListenerAdded) {
            viewHolder.touchListenerAdded = true
            viewHolder.binding.photoVideoRecyclerview.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                // The start point of the current gesture, kept per listener and so per holder.
                private var startX = 0f
                private var startY = 0f

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = e.x
                            startY = e.y
                            // On touch down, parents are allowed to intercept again, which undoes
                            // any block left from the previous gesture.
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = abs(e.x - startX)
                            val deltaY = abs(e.y - startY)
                            // For example, a move from (100, 50) to (140, 60) gives deltaX 40 and
                            // deltaY 10, so the parents are blocked and the outer list cannot take
                            // over the swipe. A tie or a mostly vertical move leaves the parents
                            // free.
                            if (deltaX > deltaY) {
                                // Horizontal scroll, keep the parents from intercepting
                                rv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                    // Returning false never claims the gesture, so the nested list still handles
                    // its own scrolling.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        viewHolder.binding.photoVideoRecyclerview.layoutManager = horizontalLinearLayoutManager
        viewHolder.binding.photoVideoRecyclerview.adapter = adapter
        viewHolder.binding.photoVideoRecyclerview.setHasFixedSize(true)
        // The child adapter is filled only when context, items and key are all non-null, so a
        // section with a null key shows an empty strip.
        context?.let { item.items?.let { items ->
            item.key?.let { key -> adapter.updateData(it, items.toMutableList(), key,) }
        } }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun inflateTopRecyclerview(
        viewHolder: ViewHomeFeedTopStoryViewHolder,
        item: ListHome,
        position: Int
    ) {
        if (!item.link.equals("", true)) {
            viewHolder.binding.arrow.visibility = View.VISIBLE
        } else {
            viewHolder.binding.arrow.visibility = View.GONE
        }
        // The header is hidden for these three keys, compared without case. Any other key,
        // including null, shows the HTML-parsed name.
        if (item.key.equals("hinditopstories", true) || item.key.equals(
                "other-top-news",
                true
            ) || item.key.equals("autotopstories", true)
        ) {
            viewHolder.binding.categoryLayout.visibility = View.GONE
        } else {
            viewHolder.binding.categoryLayout.visibility = View.VISIBLE
            viewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", ""))
        }
        viewHolder.binding.line1.visibility = View.GONE
        viewHolder.binding.line2.visibility = View.GONE
        viewHolder.binding.line3.visibility = View.GONE
        viewHolder.binding.moreLayout.visibility = View.GONE
        if (position == (flattenedList.size - 1)) {
            viewHolder.binding.tvEnd.visibility = View.GONE
        } else {
            viewHolder.binding.tvEnd.visibility = View.GONE
        }

        // These rows stack vertically inside the card, so the whole section scrolls as part of the
        // outer list.
        val verticalLinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val adapter = HomeFeedTopStoriesAdapter(object :
            HomeFeedTopStoriesAdapter.HomeListTopStoryClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                listener.onItemClick(selectedPosition, viewHolder.bindingAdapterPosition)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                listener.onItemBookmarkClick(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark
                )
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView,
            ) {
                listener.isBookMark(
                    selectedPosition,
                    viewHolder.bindingAdapterPosition,
                    ivBookmark,
                    tvTitle
                )
            }

            override fun onItemShareClick(selectedPosition: Int) {
                listener.onItemShareClick(selectedPosition, viewHolder.absoluteAdapterPosition)
            }

        })
        viewHolder.binding.topRecyclerview.layoutManager = verticalLinearLayoutManager
        viewHolder.binding.topRecyclerview.adapter = adapter
        viewHolder.binding.topRecyclerview.setHasFixedSize(true)
        // The key is passed through even when null, unlike in the photo/video helper.
        context?.let { item.items?.let { items -> adapter.updateData(it, items.toMutableList(), item.key) } }
    }


    /**
     * Keys are matched exactly and with case. "autoreviews" and "autonews" give the grid, and
     * "autophotos" and "autovideos" give the strip. Anything else, such as "AutoNews" or null,
     * gives a top-story card.
     */
    override fun getItemViewType(position: Int): Int {
        val home = flattenedList[position]
        when (home.key) {
            "autoreviews" -> {
                return typeViewHomeFeedGrid
            }

            "autophotos" -> {
                return typePhotoVideo
            }

            "autovideos" -> {
                return typePhotoVideo
            }

            "autonews" -> {
                return typeViewHomeFeedGrid
            }

            else -> {
                return typeTopStory
            }
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    /**
     * setRecycledViewPool is called once, when the holder is created, so its nested list draws
     * from the shared top-story pool.
     */
    inner class ViewHomeFeedTopStoryViewHolder(val binding: ViewHomeFeedTopstoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.topRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    inner class PhotoVideoItemViewHolder(val binding: ItemHomefeedPhotoVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is set to true once the swipe-direction touch listener is installed and is never
         * reset, so it survives rebinding.
         */
        var touchListenerAdded = false
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.photoVideoRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * This holder uses the same layout binding as the photo/video holder but takes the separate
     * editors-pick pool.
     */
    inner class EditorsPickItemViewHolder(val binding: ItemHomefeedPhotoVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.photoVideoRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    inner class ViewHomeFeedGridViewHolder(val binding: ViewHomefeedGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.gridRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * This holder shows the ad layout as inflated and binds no section data.
     */
    inner class AdItemViewHolder(val binding: ViewItemAdviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This class is nested rather than inner, so it reads only the two lists it is given. A null
     * new list has size 0, which means the get calls on it are never reached.
     */
    class HomeItemDiffCallback(
        private val oldHomeList: MutableList<ListHome>,
        private val newHomeList: MutableList<ListHome>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Sections count as the same item when their keys are equal, so two sections with null
            // keys match each other.
            return oldHomeList[oldItemPosition].key == newHomeList?.get(newItemPosition)?.key
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Full equality on ListHome decides whether a matched section needs a rebind, and a
            // rebind rebuilds its whole nested adapter.
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }
    }
}
