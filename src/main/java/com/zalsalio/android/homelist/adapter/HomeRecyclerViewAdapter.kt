/*
 * Builds a vertically scrolling home feed in which each outer row is one section of the list
 * handed to updateData. getItemViewType maps each section's key to a view type. onCreateViewHolder
 * inflates the matching layout and, for most types, attaches a shared recycled-view pool to the
 * holder's nested lists. onBindViewHolder fills the row, usually by giving its nested
 * RecyclerViews a new layout manager and a new inner adapter on every bind. Clicks from inner
 * adapters, ad loading, market-watch panels and the commodity and market-insight widgets are all
 * passed to the HomeListClickListener, together with the outer row's adapter position.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ItemHomefeedCommodityWidgetBinding
import com.zalsalio.android.databinding.ItemHomefeedPhotoVideoBinding
import com.zalsalio.android.databinding.ItemMultiMediaPhotoVideoBinding
import com.zalsalio.android.databinding.ItemVisualStoriesBinding
import com.zalsalio.android.databinding.ViewCafeInvestBinding
import com.zalsalio.android.databinding.ViewHomeFeedTopstoryBinding
import com.zalsalio.android.databinding.ViewHomefeedGridBinding
import com.zalsalio.android.databinding.ViewHomefeedMarketInsightBinding
import com.zalsalio.android.databinding.ViewItemAdviewBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homelist.model.VisualStoryTopModel
import java.util.WeakHashMap

/**
 * Holds no click logic of its own: every user action and every widget that needs outside data goes
 * through listener.
 */
class HomeRecyclerViewAdapter(
    private val listener: HomeListClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaced as a whole by updateData and read by position in getItemViewType, onBindViewHolder
     * and the end-of-list checks, so all of these must see the same list.
     */
    private var flattenedList: MutableList<ListHome> = mutableListOf()
    /**
     * Stays null until the first updateData call; each inner adapter gets its data only inside
     * context?.let, so rows bound before then keep empty inner lists.
     */
    private var context: Context? = null
    /**
     * These ints are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so every one must differ from the others or the holder casts in
     * onBindViewHolder would fail.
     */
    private val typeTopStory = 101
    private val typePhotoVideo = 102
    private val viewTypeAd = 103
    private val typeEditorsPick = 110
    private val typeViewHomeFeedGrid = 112
    private val typeCafeInvest=113
    private val typeVisualStories=114
    private val typeCommodity = 115
    private val typeMarketInsight = 116

    /**
     * A single pool is shared by the nested lists of all holders of the same row type, so item
     * views scrolled out of one section can be reused by another section of that type; lazy delays
     * creating it until the first holder of that type is made.
     */
    private val recycledViewPoolTopStories by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewPoolGrid by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewPoolAds by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewPoolEditorsPick by lazy {
        RecyclerView.RecycledViewPool()
    }
    /**
     * Visual-story rows get separate top and bottom pools because their two nested lists use
     * different inner adapters, and their item views must not be mixed.
     */
    private val recycledViewTopVisualStories by lazy {
        RecyclerView.RecycledViewPool()
    }
    private val recycledViewBottomVisualStories by lazy {
        RecyclerView.RecycledViewPool()
    }
    /**
     * Photo/video rows also keep the top and bottom pools apart, for the same reason as the
     * visual-story pair above.
     */
    private val recycledViewPoolTopPhotoVideo by lazy {
        RecyclerView.RecycledViewPool()
    }

    private val recycledViewPoolBottomPhotoVideo by lazy {
        RecyclerView.RecycledViewPool()
    }

    /**
     * Nested lists that already carry a touch interceptor, so each gets only one.
     */
    private val interceptedRecyclerViews = WeakHashMap<RecyclerView, Unit>()


    /**
     * Call this before the feed is expected to show content; it also supplies the context that the
     * inner adapters need in order to load their data.
     */
    fun updateData(context: FragmentActivity, newDataList: List<ListHome>?) {
        this.context = context
        // Copies the incoming list, so later changes to the caller's list don't show up here; a
        // null list gives an empty feed.
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        // Every row is rebound on each update, so every nested adapter is rebuilt, even for
        // sections that didn't change.
        notifyDataSetChanged()

    }


    /**
     * Chooses the layout and holder class from viewType; pools are attached here, once per holder,
     * not on each bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {

            viewTypeAd -> {
                val binding = ViewItemAdviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = AdItemViewHolder(binding)
                // AdItemViewHolder's pool setter has no body, so ads end up with no pool attached.
                newHolder.setRecycledViewPool(recycledViewPoolAds)
                viewHolder = newHolder
            }
            typeEditorsPick -> {
                val binding = ItemHomefeedPhotoVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = EditorsPickItemViewHolder(binding)
                newHolder.setRecycledViewPool(recycledViewPoolEditorsPick)
                viewHolder = newHolder
            }
            typeViewHomeFeedGrid -> {
                val binding = ViewHomefeedGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = ViewHomeFeedGridViewHolder(binding)
                newHolder.setRecycledViewPool(recycledViewPoolGrid)
                viewHolder = newHolder
            }
            typeTopStory -> {
                val binding = ViewHomeFeedTopstoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = ViewHomeFeedTopStoryViewHolder(binding)
                newHolder.setRecycledViewPool(recycledViewPoolTopStories)
                viewHolder = newHolder
            }
            typeCafeInvest -> {
                val binding = ViewCafeInvestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Cafe-invest holders get no shared pool, so each keeps its own pool for the
                // vpPhotos list.
                val newHolder = ViewCafeInvestViewHolder(binding)
                viewHolder = newHolder
            }
            typePhotoVideo -> {
                val binding = ItemMultiMediaPhotoVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = PhotoVideoMultiMediaItemViewHolder(binding)
                newHolder.setRecycledTopViewPool(recycledViewPoolTopPhotoVideo,recycledViewPoolBottomPhotoVideo)
                viewHolder = newHolder
            }

            typeVisualStories -> {
                val binding = ItemVisualStoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = ViewHomeVisualStoriesViewHolder(binding)
                newHolder.setRecycledTopViewPool(recycledViewTopVisualStories,recycledViewBottomVisualStories)
                viewHolder = newHolder
            }

            typeCommodity -> {
                val binding = ItemHomefeedCommodityWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Commodity and market-insight holders have no nested list set up here; their
                // contents come from the listener at bind time.
                viewHolder = ViewHomeFeedCommodityViewHolder(binding)

            }

            typeMarketInsight -> {
                val binding = ViewHomefeedMarketInsightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = ViewHomeFeedMarketInsightViewHolder(binding)

            }

            else -> {
                // Any other view type gets the top-story layout and pool, which matches the else
                // branch of getItemViewType.
                val binding = ViewHomeFeedTopstoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val newHolder = ViewHomeFeedTopStoryViewHolder(binding)
                newHolder.setRecycledViewPool(recycledViewPoolTopStories)
                viewHolder = newHolder
            }
        }


        return viewHolder
    }

    /**
     * holder.itemViewType comes from getItemViewType for this same position, so each cast below
     * matches the holder that onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flattenedList[position]
        when (holder.itemViewType) {
            viewTypeAd -> {
                val adItemViewHolder = holder as AdItemViewHolder
                // The listener loads the ad into the holder, using the section's link.
                listener.onAdsLoad(adItemViewHolder,item.link)

            }

            typeTopStory -> {
                val topStoryViewHolder = holder as ViewHomeFeedTopStoryViewHolder
                topStoryViewHolder.binding.tvCategory.text = item.name
                // Sets the header text first; inflateTopRecyclerview may then hide the header or
                // replace the text with the HTML-parsed name.
                inflateTopRecyclerview(topStoryViewHolder, item, position)

                // The listener is replaced on each bind. It captures this bind's item for the
                // link, but reads the row position only when the click happens.
                topStoryViewHolder.binding.categoryLayout.setOnClickListener{
                    listener.onCategoryClicked(topStoryViewHolder.absoluteAdapterPosition,item.link)

                }
            }


            typeVisualStories -> {
                val visualStoriesViewHolder = holder as ViewHomeVisualStoriesViewHolder
                visualStoriesViewHolder.binding.tvCategory.text = item.name.toString()
                // Visual-story rows put sub_list in the top strip and items with key in the bottom
                // strip.
                inflateVisualStoryMultiMediaRecyclerView(visualStoriesViewHolder,item.items,item.sub_list, item.key)
            }

            typePhotoVideo -> {
                val photoVideoViewHolder = holder as PhotoVideoMultiMediaItemViewHolder
                photoVideoViewHolder.binding.tvCategory.text = item.name.toString()
                    // Photo/video rows use the same split: sub_list goes to the top strip and
                    // items to the bottom.
                    inflatePhotoVideoMultiMediaRecyclerview(photoVideoViewHolder,item.items,item.sub_list, item.key)

            }

            typeEditorsPick -> {
                val editorsPickItemViewHolder = holder as EditorsPickItemViewHolder
                editorsPickItemViewHolder.binding.tvCategory.text = item.name.toString()
                // The header text set above is replaced by the HTML-parsed name, or the header is
                // hidden, in inflateEditorsPickRecyclerview.
                inflateEditorsPickRecyclerview(editorsPickItemViewHolder, item, position)
            }

            typeCafeInvest -> {
                val cafeInvestViewHolder = holder as ViewCafeInvestViewHolder
                    // The "more" link is always hidden for cafe-invest rows.
                    cafeInvestViewHolder.binding.moreLayout.visibility = View.GONE
                    // The Kotlin literal "\\\\" is two backslash characters, so each such pair is
                    // removed before HTML parsing: the raw text A\\B becomes AB, while a single
                    // backslash stays.
                    cafeInvestViewHolder.binding.tvCategory.text = Html.fromHtml(item.name?.replace("\\\\", "", false))
                    inflateViewPager(cafeInvestViewHolder, item, position)

            }

            typeViewHomeFeedGrid -> {
                val gridViewHolder = holder as ViewHomeFeedGridViewHolder
                // The grid helper sets the header before this click handler is attached.
                inflateGridRecyclerview(gridViewHolder, item, position)
                gridViewHolder.binding.categoryLayout.setOnClickListener{
                    listener.onCategoryClicked(gridViewHolder.absoluteAdapterPosition,item.link)

                }
            }

            typeCommodity -> {
                val commodityViewHolder = holder as ViewHomeFeedCommodityViewHolder
                // The listener fills the whole commodity widget; only the row position and the
                // holder are passed, not the item.
                listener.commodityWidget(commodityViewHolder.absoluteAdapterPosition,commodityViewHolder)
            }

            typeMarketInsight -> {
                val marketInsightViewHolder = holder as ViewHomeFeedMarketInsightViewHolder
                // Market-insight rows also pass the ListHome, so the listener can read that
                // section's data.
                listener.marketInsightWidget(marketInsightViewHolder.absoluteAdapterPosition,marketInsightViewHolder,item)
            }
        }

    }

    /**
     * Rebuilds both horizontal strips on each bind: the top one from subList, with an empty key,
     * and the bottom one from itemsList with the section key. Inner item clicks are sent on with
     * the outer row position.
     */
    private fun inflateVisualStoryMultiMediaRecyclerView(
        visualStoriesViewHolder: ViewHomeVisualStoriesViewHolder,
        itemsList: List<Item>?,
        subList: List<VisualStoryTopModel>?,
        key: String? = ""
    ) {
        val mLayoutManagerTopRecyclerView =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        visualStoriesViewHolder.binding.visualStoriesTopRecyclerView.layoutManager =
            mLayoutManagerTopRecyclerView
        val adapter = MultiMediaTopRecyclerViewAdapter(object :
            MultiMediaTopRecyclerViewAdapter.HomeListVisualStoryTopClickListener {

            override fun onItemClick(selectedPosition: Int, titleTextview: TextView,isTopClicked:Boolean) {
                // isTopClicked comes from the top adapter; the outer position is read at click
                // time, so it stays correct after the row moves.
                listener.onItemClick(selectedPosition,visualStoriesViewHolder.absoluteAdapterPosition,titleTextview,isTopClicked)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                TODO("Not yet implemented")
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {
                TODO("Not yet implemented")
            }

            override fun onItemShareClick(selectedPosition: Int) {
                TODO("Not yet implemented")
            }
        })
        // The adapter is created and attached even when context is null; only its data is skipped
        // in that case.
        context?.let { adapter.updateData(it, subList, "") }
        visualStoriesViewHolder.binding.visualStoriesTopRecyclerView.adapter = adapter

        // Both strips are registered on every bind, but the WeakHashMap guard in
        // addTouchInterceptor attaches each RecyclerView's listener only once.
        addTouchInterceptor(visualStoriesViewHolder.binding.visualStoriesTopRecyclerView)
        addTouchInterceptor(visualStoriesViewHolder.binding.visualStoryBottomRecyclerView)
        /*** setting for Bottom Media Recycler View ***/
        val mLayoutManagerBottomRecyclerView =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        visualStoriesViewHolder.binding.visualStoryBottomRecyclerView.layoutManager =
            mLayoutManagerBottomRecyclerView

        val mAdapterBottomMedia = MultiMediaVisualStoryBottomRecyclerViewAdapter(object :
            MultiMediaVisualStoryBottomRecyclerViewAdapter.HomeListVisualStoryClickListener {


            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {

                // Clicks from the bottom strip always report isTopClicked as false, so the
                // listener can tell the two strips apart.
                listener.onItemClick(selectedPosition,visualStoriesViewHolder.absoluteAdapterPosition,titleTextview,false)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                TODO("Not yet implemented")
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {
                TODO("Not yet implemented")
            }

            override fun onItemShareClick(selectedPosition: Int) {
                TODO("Not yet implemented")
            }
        })
        // The bottom adapter gets the section key, unlike the top one, which gets an empty string.
        context?.let { mAdapterBottomMedia.updateData(it, itemsList, key) }
        visualStoriesViewHolder.binding.visualStoryBottomRecyclerView.adapter = mAdapterBottomMedia

    }

    /**
     * Same two-strip structure as the visual-story row, but the bottom strip uses
     * MultiMediaBottomRecyclerViewAdapter instead of the visual-story bottom adapter.
     */
    private fun inflatePhotoVideoMultiMediaRecyclerview(
        photoVideoViewHolder: PhotoVideoMultiMediaItemViewHolder,
        itemsList: List<Item>?,
        subList: List<VisualStoryTopModel>?,
        key: String? = ""
    ) {
        val mLayoutManagerTopRecyclerView =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        photoVideoViewHolder.binding.photoMultiMediaTopRecyclerView.layoutManager =
            mLayoutManagerTopRecyclerView
        val adapter = MultiMediaTopRecyclerViewAdapter(object :
            MultiMediaTopRecyclerViewAdapter.HomeListVisualStoryTopClickListener {

            override fun onItemClick(selectedPosition: Int, titleTextview: TextView,isTopClicked:Boolean) {
                // Top-strip clicks pass isTopClicked through unchanged; bottom-strip clicks below
                // always send false.
                listener.onItemClick(selectedPosition,photoVideoViewHolder.absoluteAdapterPosition,titleTextview,isTopClicked)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {

            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {

            }

            override fun onItemShareClick(selectedPosition: Int) {

            }
        })
        context?.let { adapter.updateData(it, subList, "") }
        photoVideoViewHolder.binding.photoMultiMediaTopRecyclerView.adapter = adapter

        // Both nested lists are registered for swipe handling before their layout managers are
        // set; the order doesn't matter, because the interceptor only reads touch coordinates.
        addTouchInterceptor(photoVideoViewHolder.binding.photoMultiMediaTopRecyclerView)
        addTouchInterceptor(photoVideoViewHolder.binding.photoMultiMediaBottomRecyclerView)
        /*** setting for Bottom Media Recycler View ***/
        val mLayoutManagerBottomRecyclerView =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        photoVideoViewHolder.binding.photoMultiMediaBottomRecyclerView.layoutManager =
            mLayoutManagerBottomRecyclerView

        val mAdapterBottomMedia = MultiMediaBottomRecyclerViewAdapter(object :
            MultiMediaBottomRecyclerViewAdapter.HomeListVisualStoryClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {

                listener.onItemClick(selectedPosition,photoVideoViewHolder.absoluteAdapterPosition,titleTextview,false)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                TODO("Not yet implemented")
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {
                TODO("Not yet implemented")
            }

            override fun onItemShareClick(selectedPosition: Int) {
                TODO("Not yet implemented")
            }
        })
        // Bottom items are bound only when context is set; a null itemsList is passed on to the
        // adapter's updateData unchanged.
        context?.let { mAdapterBottomMedia.updateData(it, itemsList, key) }
        photoVideoViewHolder.binding.photoMultiMediaBottomRecyclerView.adapter = mAdapterBottomMedia

    }

    /**
     * Lays out a section as a two-column grid with a full-width first cell, and sends grid item
     * actions to the listener with this row's position.
     */
    private fun inflateGridRecyclerview(
        gridViewHolder: ViewHomeFeedGridViewHolder,
        item: ListHome,
        position: Int
    ) {
        // Only an empty link hides the arrow; the comparison ignores case, which makes no
        // difference against an empty string.
        if (!item.link.equals("", true)) {
            gridViewHolder.binding.arrow.visibility = View.VISIBLE
        } else {
            gridViewHolder.binding.arrow.visibility = View.GONE
        }

        // "other-top-news" sections show no header; all other keys show the HTML-parsed name.
        if (item.key.equals("other-top-news", true)) {
            gridViewHolder.binding.categoryLayout.visibility = View.GONE
        } else {
            gridViewHolder.binding.categoryLayout.visibility = View.VISIBLE
            gridViewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", "", false))
        }

        // The separators and the "more" layout are hidden on every bind, so a recycled holder
        // never shows them.
        gridViewHolder.binding.line1.visibility = View.GONE
        gridViewHolder.binding.line2.visibility = View.GONE
        gridViewHolder.binding.line3.visibility = View.GONE
        gridViewHolder.binding.moreLayout.visibility = View.GONE
        // Two spans per row: cell 0 takes both and every other cell takes one. With five items the
        // rows are [0], [1,2], [3,4].
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }
        gridViewHolder.binding.gridRecyclerview.layoutManager = gridLayoutManager
        val animator = DefaultItemAnimator()
        gridViewHolder.binding.gridRecyclerview.itemAnimator = animator

        val adapter = HomeFeedGridAdapter(object : HomeFeedGridAdapter.GridClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                // Item, bookmark and bookmark-state callbacks use bindingAdapterPosition, while
                // share uses absoluteAdapterPosition; both are read when the callback runs.
                listener.onItemClick(selectedPosition,gridViewHolder.bindingAdapterPosition,titleTextview,false)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                listener.onItemBookmarkClick(selectedPosition,gridViewHolder.bindingAdapterPosition,ivBookmark)
            }

            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle: TextView) {
                listener.isBookMark(selectedPosition,gridViewHolder.bindingAdapterPosition,ivBookmark,tvTitle)
            }

            override fun onItemShareClick(selectedPosition: Int) {
                listener.onItemShareClick(selectedPosition,gridViewHolder.absoluteAdapterPosition)
            }
        })
        gridViewHolder.binding.gridRecyclerview.adapter = adapter
        // Tells the grid that its size doesn't depend on its content, so adapter changes don't
        // trigger a relayout of the grid itself.
        gridViewHolder.binding.gridRecyclerview.setHasFixedSize(true)
        // A null items list leaves the new adapter with no data; otherwise the adapter receives a
        // mutable copy along with the key.
        context?.let { ctx -> item.items?.toMutableList()?.let { adapter.updateData(ctx, it, item.key) } }

        //set end
        if (position == flattenedList.size - 1) {
            gridViewHolder.binding.tvEnd.visibility = View.GONE
        } else {
            gridViewHolder.binding.tvEnd.visibility = View.GONE
        }
    }

    /**
     * Fills the cafe-invest row's horizontal list; its adapter takes no listener, so taps on its
     * items never reach HomeListClickListener.
     */
    private fun inflateViewPager(
        cafeInvestViewHolder: ViewCafeInvestViewHolder,
        item: ListHome,
        position: Int
    ) {
        // Registered before the adapter is attached; repeat binds of the same holder skip
        // registration because of the WeakHashMap check.
        addTouchInterceptor(cafeInvestViewHolder.binding.vpPhotos)
        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mAdapter = HomeFeedCafeInvestAdapter()
        cafeInvestViewHolder.binding.vpPhotos.layoutManager = horizontalLayoutManager
        cafeInvestViewHolder.binding.vpPhotos.adapter = mAdapter
        // Unlike the grid and top-story adapters, this adapter's updateData gets no key.
        context?.let { ctx -> item.items?.toMutableList()?.let { mAdapter.updateData(ctx, it) } }
    }

    /**
     * Builds the editors-pick horizontal strip; its header rule matches the grid row, with only
     * "other-top-news" hiding it.
     */
    private fun inflateEditorsPickRecyclerview(
        photoVideoViewHolder: EditorsPickItemViewHolder,
        item: ListHome, position: Int
    ) {
        if (item.key.equals("other-top-news", true)) {
            photoVideoViewHolder.binding.categoryLayout.visibility = View.GONE
        } else {
            photoVideoViewHolder.binding.categoryLayout.visibility = View.VISIBLE
            photoVideoViewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", "", false))

        }
        if (position == flattenedList.size - 1) {
            photoVideoViewHolder.binding.tvEnd.visibility = View.GONE

        } else {
            photoVideoViewHolder.binding.tvEnd.visibility = View.GONE

        }

        // A new layout manager and adapter are made on each bind, replacing the ones from any
        // earlier bind of this holder.
        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = HomeFeedPhotoVideoAdapter(object :
            HomeFeedPhotoVideoAdapter.HomeListPhotoVideoClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                // selectedPosition is the index inside the strip; bindingAdapterPosition
                // identifies the outer row when the click happens.
                listener.onItemClick(selectedPosition,photoVideoViewHolder.bindingAdapterPosition,titleTextview,false)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                listener.onItemBookmarkClick(selectedPosition,photoVideoViewHolder.bindingAdapterPosition,ivBookmark)
            }

            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle: TextView) {
                listener.isBookMark(selectedPosition,photoVideoViewHolder.bindingAdapterPosition,ivBookmark,tvTitle)
            }

            override fun onItemShareClick(selectedPosition: Int) {
                listener.onItemShareClick(selectedPosition,photoVideoViewHolder.absoluteAdapterPosition)
            }
        })
        // Swipe handling is added before the layout manager, and only once per RecyclerView.
        addTouchInterceptor(photoVideoViewHolder.binding.photoVideoRecyclerview)
        photoVideoViewHolder.binding.photoVideoRecyclerview.layoutManager = horizontalLayoutManager
        photoVideoViewHolder.binding.photoVideoRecyclerview.adapter = adapter
        photoVideoViewHolder.binding.photoVideoRecyclerview.setHasFixedSize(true)
        // As elsewhere, data reaches the adapter only when both context and items are non-null.
        context?.let { ctx -> item.items?.toMutableList()?.let { adapter.updateData(ctx, it) } }
    }

    /**
     * Builds a vertical list of stories for the section. Row 0 also hands the market-watch and
     * customize views to the listener, and other rows hide those views.
     */
    private fun inflateTopRecyclerview(
        topStoryViewHolder: ViewHomeFeedTopStoryViewHolder,
        item: ListHome, position: Int
    ) {

        if (!item.link.equals("", true)) {
            topStoryViewHolder.binding.arrow.visibility = View.VISIBLE
        } else {
            topStoryViewHolder.binding.arrow.visibility = View.GONE
        }
        // Three keys, compared without regard to case, hide the header: "hinditopstories",
        // "other-top-news" and "topstories".
        if (item.key.equals("hinditopstories", true) || item.key.equals("other-top-news", true) || item.key.equals(
                "topstories",
                true
            )
        ) {
            topStoryViewHolder.binding.categoryLayout.visibility = View.GONE


        } else {
            topStoryViewHolder.binding.categoryLayout.visibility = View.VISIBLE
            topStoryViewHolder.binding.tvCategory.text =
                Html.fromHtml(item.name?.replace("\\\\", "", false))

        }
        topStoryViewHolder.binding.line1.visibility = View.GONE
        topStoryViewHolder.binding.line2.visibility = View.GONE
        topStoryViewHolder.binding.line3.visibility = View.GONE
        topStoryViewHolder.binding.moreLayout.visibility = View.GONE
        //set category end text
        if (position == flattenedList.size - 1) {
            topStoryViewHolder.binding.tvEnd.visibility = View.GONE
        } else {

            topStoryViewHolder.binding.tvEnd.visibility = View.GONE
        }
        // A new animator is set on each bind along with the new adapter, so nothing from a
        // previous bind's animations carries over.
        val animator = DefaultItemAnimator()
        topStoryViewHolder.binding.topRecyclerview.itemAnimator = animator
        // Vertical and not reversed: the stories stack inside the outer vertical feed.
        val mLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = HomeFeedTopStoriesAdapter(object :
            HomeFeedTopStoriesAdapter.HomeListTopStoryClickListener {
            override fun onItemClick(selectedPosition: Int, titleTextview: TextView) {
                listener.onItemClick(selectedPosition,topStoryViewHolder.bindingAdapterPosition,titleTextview,false)
            }
            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {

                listener.onItemBookmarkClick(selectedPosition,topStoryViewHolder.bindingAdapterPosition,ivBookmark)
            }
            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {
                listener.isBookMark(selectedPosition,topStoryViewHolder.bindingAdapterPosition,ivBookmark,tvTitle)
            }
            override fun onItemShareClick(selectedPosition: Int) {

                // Share reports the position passed to this bind, while the other callbacks read
                // bindingAdapterPosition when they fire.
                listener.onItemShareClick(selectedPosition,position)
            }
        })

        topStoryViewHolder.binding.topRecyclerview.layoutManager = mLayoutManager
        topStoryViewHolder.binding.topRecyclerview.adapter = adapter
        topStoryViewHolder.binding.topRecyclerview.setHasFixedSize(true)
        context?.let { ctx -> item.items?.toMutableList()?.let { adapter.updateData(ctx, it, item.key) } }

        // Only the outermost first row hands its market-watch and customize views to the listener.
        if(position==0)
            listener.marketWatch(position,
                topStoryViewHolder.binding.llListCustom,
                topStoryViewHolder.binding.customCategoryLayout,
                topStoryViewHolder.binding.close,
                topStoryViewHolder.binding.customizeLayout,
                topStoryViewHolder.binding.marketWatchLayout,
                topStoryViewHolder.binding.llListMarketWatch)

        else
        {
            // Hiding these in every other row matters because a holder that was bound at row 0 can
            // be recycled into another row, and it would otherwise keep whatever the listener
            // showed.
            topStoryViewHolder.binding.customCategoryLayout.visibility=View.GONE
            topStoryViewHolder.binding.marketWatchLayout.visibility=View.GONE
        }


    }


    // Keeps horizontal swipes in the nested list from being taken over by the parent.
    private fun addTouchInterceptor(recyclerView: RecyclerView) {
        // put returns the earlier value, which is Unit if the view was already registered, so a
        // second call returns early; weak keys let discarded views be collected.
        if (interceptedRecyclerViews.put(recyclerView, Unit) != null) return
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Each registered RecyclerView gets its own listener object, so these start
            // coordinates are never shared between lists.
            private var startX = 0f
            private var startY = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // Each new touch first lets the parent intercept again, clearing any block
                        // left from the previous gesture.
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val diffX = Math.abs(e.x - startX)
                        val diffY = Math.abs(e.y - startY)
                        // For example, moving 30 px sideways and 10 px down blocks the parent, so
                        // the strip scrolls; if vertical movement is equal or larger, the parent
                        // may still take the gesture.
                        if (diffX > diffY) rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning false never takes the event away from the nested list; the listener
                // only watches and adjusts the parent.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Treats two sections as the same item when their keys match and as unchanged when they are
     * equal (==). A null new list counts as empty, so its items are never looked up.
     */
    class HomeItemDiffCallback(private var oldHomeList: MutableList<ListHome>, private var newHomeList: MutableList<ListHome>?)
        : DiffUtil.Callback(){
        override fun getOldListSize(): Int = oldHomeList.size

        override fun getNewListSize(): Int = newHomeList?.size ?: 0

        /**
         * Two sections with null keys, such as two ad rows, count as the same item here.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldHomeList[oldItemPosition].key == newHomeList?.get(newItemPosition)?.key

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
    }

    /**
     * Picks the view type from the section key by exact, case-sensitive match. A null key means an
     * ad row, and any key that isn't listed falls back to the top-story layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = flattenedList[position]
        return when {
            item.key == null -> viewTypeAd
            // For example, a key of "videos" selects the photo/video row, while "Videos" with a
            // capital letter is not matched and becomes a top-story row.
            item.key == "photos" || item.key == "latest-videos" || item.key =="videos" -> typePhotoVideo
            item.key == "editors-pick" || item.key == "print-edits-columns" -> typeEditorsPick
            item.key == "cafeinvest" -> typeCafeInvest
            item.key == "market_insight" -> typeMarketInsight
            item.key == "infrastructure" || item.key == "industry" || item.key == "economy" || item.key == "india-news" || item.key == "expressdrives" -> typeViewHomeFeedGrid
            item.key == "webstories" || item.key == "audio" -> typeVisualStories
            item.key == "commodity" -> typeCommodity
            item.key == "topstories" -> typeTopStory
            else -> typeTopStory
        }
    }

    /**
     * The count comes from flattenedList alone, so it changes only when updateData is called.
     */
    override fun getItemCount(): Int {
        return flattenedList.size
    }


    /**
     * Inner class, so it keeps a reference to the adapter. Its pool setter shares the top-story
     * pool with the nested vertical list.
     */
    inner class ViewHomeFeedTopStoryViewHolder(val binding: ViewHomeFeedTopstoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.topRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * Attaches the two pools in the order top, then bottom; swapping the arguments would mix item
     * views from the two different inner adapters.
     */
    inner class PhotoVideoMultiMediaItemViewHolder(val binding: ItemMultiMediaPhotoVideoBinding) : RecyclerView.ViewHolder(binding.root){
        fun setRecycledTopViewPool(recycledViewPool: RecyclerView.RecycledViewPool,recycledViewPoolBottomPhotoVideo: RecyclerView.RecycledViewPool) {
            binding.photoMultiMediaTopRecyclerView.setRecycledViewPool(recycledViewPool)
            binding.photoMultiMediaBottomRecyclerView.setRecycledViewPool(recycledViewPoolBottomPhotoVideo)
        }

    }


    inner class ViewHomeVisualStoriesViewHolder(val binding: ItemVisualStoriesBinding) :
        RecyclerView.ViewHolder(binding.root)  {
        /**
         * Same top-then-bottom order for the visual-story strips.
         */
        fun setRecycledTopViewPool(recycledViewTopViewPool: RecyclerView.RecycledViewPool,recycledViewBottomViewPool: RecyclerView.RecycledViewPool) {
            binding.visualStoriesTopRecyclerView.setRecycledViewPool(recycledViewTopViewPool)
            binding.visualStoryBottomRecyclerView.setRecycledViewPool(recycledViewBottomViewPool)
        }
    }


    /**
     * No pool setter here; onCreateViewHolder uses this holder as it is.
     */
    inner class ViewCafeInvestViewHolder(val binding: ViewCafeInvestBinding) :
        RecyclerView.ViewHolder(binding.root)



    /**
     * Holds the editors-pick strip; its pool goes to photoVideoRecyclerview, the same view that
     * inflateEditorsPickRecyclerview fills.
     */
    inner class EditorsPickItemViewHolder(val binding: ItemHomefeedPhotoVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.photoVideoRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * Passed to listener.onAdsLoad, which fills it in.
     */
    inner class AdItemViewHolder(val binding: ViewItemAdviewBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {

        }
    }

    /**
     * The pool is attached to gridRecyclerview, so every grid row shares the same cell views.
     */
    inner class ViewHomeFeedGridViewHolder(val binding: ViewHomefeedGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
            binding.gridRecyclerview.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * Exposed so the listener can fill the commodity widget directly through its binding.
     */
    inner class ViewHomeFeedCommodityViewHolder(val binding: ItemHomefeedCommodityWidgetBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Exposed to the listener together with the section's ListHome.
     */
    inner class ViewHomeFeedMarketInsightViewHolder(val binding: ViewHomefeedMarketInsightBinding) :
        RecyclerView.ViewHolder(binding.root)



    /**
     * In every method that takes both, selectedPosition is the index inside a nested list and
     * position is the outer feed row.
     */
    interface HomeListClickListener {

        /**
         * isTopClicked is true only when a multimedia top strip reports it; grid, top-story,
         * editors-pick and bottom-strip clicks pass false.
         */
        fun onItemClick(selectedPosition: Int, position: Int,titleTextview:TextView,isTopClicked:Boolean=false)
        fun onItemBookmarkClick(selectedPosition:Int,position: Int,ivBookmark : ImageView)
        fun onAdsLoad(viewHolder: AdItemViewHolder,link:String?)
        fun onCategoryClicked( position:Int,link: String?)
        fun onItemShareClick( selectedPosition: Int,position: Int)
        fun isBookMark(  selectedPosition: Int,position: Int,ivBookmark : ImageView,tvTitle:TextView)
        /**
         * Called only for the top-story row at position 0, with that row's views for the listener
         * to fill or show.
         */
        fun marketWatch( position:Int,llListCustom: LinearLayout,customCategoryLayout: LinearLayout, close: ImageView, customizeLayout:LinearLayout,marketWatchLayout:LinearLayout,llListMarketWatch:LinearLayout)
        fun commodityWidget( position:Int,viewHolder: ViewHomeFeedCommodityViewHolder)
        fun marketInsightWidget( position:Int,viewHolder: ViewHomeFeedMarketInsightViewHolder,listHome: ListHome)
    }

}
