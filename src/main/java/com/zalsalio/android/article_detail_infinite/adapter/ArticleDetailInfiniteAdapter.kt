/*
 * Binds each paged Item into one ItemArticleDetailInfiniteBinding row. A context and a font size
 * set from outside are read at bind time. Each bind first resets the row's optional sections and
 * sets up webView3 and its client. It then builds the article HTML and hands the row, its views
 * and that HTML to ArticleDetailClickListener, which fills the paywall, also-read, live blog, TTS,
 * bookmark and ad slots. bindTags rebuilds the tag chips, and Diff matches rows by id. The
 * listener is public because the scroll listener reports screen views and pushUaMob through it.
 */
package com.zalsalio.android.article_detail_infinite.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemArticleDetailInfiniteBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce

/**
 * The stories of the infinite article screen, one full article per row, paged along next_post.
 * Binding fills the views; the paywall, bookmarks, also-read, live blog, TTS, ads and navigation
 * go through ArticleDetailClickListener.
 */
class ArticleDetailInfiniteAdapter(val listener: ArticleDetailClickListener) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(Diff()) {
    /**
     * Stays null until setContext; binding then falls back to the row view's own context.
     */
    private var context: Context? = null
    /**
     * Default text size for webView3, also passed to getLiveBLogData; only bind reads it, so rows
     * already on screen keep the old size until they are bound again.
     */
    private var fontSize = 18

    fun setContext(context: Context, key: String, lpapUrl: String) {
        // The stored context is used for Glide and for the dark mode check while binding.
        this.context = context
    }

    fun updateFontSize(fontSize: Int) {
        this.fontSize = fontSize
    }

    /**
     * There is a single view type, so every row inflates the same full-article layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemInfiniteViewHolder(ItemArticleDetailInfiniteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because onCreateViewHolder only creates ItemInfiniteViewHolder; a null item,
     * a placeholder not yet loaded, leaves the row as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemInfiniteViewHolder
        val item = getItem(position) ?: return
        val ctx = context ?: viewHolder.itemView.context
        viewHolder.binding.apply {
            // Exact, case-sensitive match on "yes", unlike the case-insensitive live blog check
            // below.
            tvPremium.visibility = if (item.is_premium == "yes") View.VISIBLE else View.GONE
            // The divider to the next story is hidden on the first row only: position 0 hides it,
            // and 1 and later show it.
            next.visibility = if (position > 0) View.VISIBLE else View.GONE
            val image = item.images?.getOrNull(0)
            // Only the first image is used; without a medium image the pending load is cleared and
            // the drawable removed, so a recycled row does not show another story's picture.
            image?.mediumImage?.let { Glide.with(ctx).load(it).into(ivMainPicture) } ?: run {
                Glide.clear(ivMainPicture)
                ivMainPicture.setImageDrawable(null)
            }
            tvCaption.text = Html.fromHtml(image?.captionText ?: "")
            tvCaption.visibility = if (image?.captionText.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCategory.text = item.parentsection
            tvCategory.visibility = if (item.parentsection.isNullOrBlank()) View.GONE else View.VISIBLE
            tvTitle.text = Html.fromHtml(item.headline ?: "")
            tvDesc.text = Html.fromHtml(item.introduction ?: "")
            // Keeps non-null, non-empty byline names, so ["A", "", null, "B"] gives "A, B"; a null
            // byline gives null.
            val author = item.byline?.mapNotNull { it.name }?.filter { it.isNotEmpty() }?.joinToString(", ")
            // With no author the line shows just the time ago; otherwise it reads "Written By - A,
            // B  •  <time ago>".
            tvUpdateText.text = if (author.isNullOrEmpty()) AppUtil.NetworkUtils.getTimeAgo(item.updationdate)
            else "Written By - $author  \u2022  ${AppUtil.NetworkUtils.getTimeAgo(item.updationdate)}"
            // Reset on every bind because rows are recycled; the listener calls below may show
            // these sections again.
            premiumBlockerLayout.visibility = View.GONE
            alsoReadContainer.visibility = View.GONE
            continueReading.visibility = View.GONE
            liveBlogShadow.visibility = View.GONE
            webView3.settings.javaScriptEnabled = true
            webView3.settings.defaultFontSize = fontSize
            val dark = AppUtil.NetworkUtils.isDarkMode(ctx)
            webView3.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
            // The page caps images and iframes at the screen width and colours the text to match
            // the mode; a null body gives an empty page. It is not loaded here but is passed to
            // getLiveBLogData and checkPayWall.
            val sHtml = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style>img,iframe{max-width:100%;height:auto} body{padding:0 7px;line-height:28px}</style></head>" +
                "<body><font color=\"${if (dark) "white" else "black"}\">${item.body ?: ""}</font></body></html>"
            webView3.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from navigating itself, so every link tap goes
                // through urlRedirection, and an empty URL is dropped.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.isNotEmpty()) listener.urlRedirection(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    progressBar.visibility = View.GONE
                    // Runs when the page finishes loading, so the position is read at that time
                    // and not at bind; a null post_url is sent as "".
                    listener.loadAdsCallback(item.post_url ?: "", viewHolder.absoluteAdapterPosition, adView.adContainer,
                        adsContent1.adViewMid, adsContent2.adViewMid, adViewMidContainer2)
                }
            }
            bindTags(this, item, viewHolder)
            // Case-insensitive, so "YES" also counts; the ripple animation and webView4 are used
            // only for live stories.
            if (item.liveblog.equals("yes", true)) {
                live.visibility = View.VISIBLE
                Glide.with(ctx).load(R.raw.live_ripple).into(liveRipple)
                listener.getLiveBLogData(viewHolder, item.id, fontSize, progressBar, sHtml, webView4)
            } else {
                // Both are hidden explicitly, since a recycled row may have come from a live
                // story.
                live.visibility = View.GONE
                webView4.visibility = View.GONE
            }
            listener.checkPayWall(item, viewHolder, sHtml)
            listener.loadAlsoRead(viewHolder, item)
            listener.isBookMark(item.id, bookmarkIcon)
            // TTS state is checked only for items that have a title.
            item.title?.let { listener.checkTTs(viewHolder, it, viewHolder.absoluteAdapterPosition) }
            // Taps are ignored when the story has no medium image.
            ivMainPicture.setOnClickListener { image?.mediumImage?.let { listener.onImageZoomClick(it) } }
            zoomInOut.setOnClickListener { image?.mediumImage?.let { listener.onImageZoomClick(it) } }
            // Debounced, so a quick double tap does not start the voice action twice.
            ttsParentLayout.clickWithDebounce { listener.onVoiceIconClick(item, viewHolder, viewHolder.absoluteAdapterPosition) }
            bookmarkChildLayout.setOnClickListener { listener.onBookmarkClick(bookmarkIcon, item, viewHolder.absoluteAdapterPosition) }
            shareAllChildLayout.setOnClickListener { listener.share(item) }
            shareWhatsappChild.setOnClickListener { listener.shareWhatsApp(item) }
        }
    }

    /** One chip a tag; a tap opens the tag's list through onChipClick. */
    private fun bindTags(binding: ItemArticleDetailInfiniteBinding, item: Item, viewHolder: ItemInfiniteViewHolder) {
        // Cleared first, so chips from the previous story in a recycled row do not pile up.
        binding.topicGroup.removeAllViews()
        // Tags missing a name or slug are dropped, and the !! below relies on this filter.
        val tags = item.tags.orEmpty().filter { !it.name.isNullOrBlank() && !it.slug.isNullOrBlank() }
        // The tag header is hidden when no usable tag is left.
        binding.tagId.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        for (tag in tags) {
            val chipView = LayoutInflater.from(binding.root.context).inflate(R.layout.item_tag_layout, binding.topicGroup, false)
            val chip = chipView.findViewById<Chip>(R.id.chip)
            // Trimmed, with the first letter title-cased, so " politics " shows as "Politics".
            chip.text = tag.name!!.trim().replaceFirstChar { it.titlecase() }
            chip.clickWithDebounce {
                // The slug is trimmed and given a trailing slash ("politics" → "politics/"), with
                // an empty top stories URL and the header shown.
                listener.onChipClick(viewHolder.absoluteAdapterPosition, tag.name!!.trim(), tag.slug!!.trim() + "/", "", true)
            }
            binding.topicGroup.addView(chipView)
        }
    }

    /**
     * Inner so that it keeps a reference to this adapter; the listener receives it to reach the
     * row's views.
     */
    inner class ItemInfiniteViewHolder(val binding: ItemArticleDetailInfiniteBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by id, and a row is redrawn when the items are not equal.
     */
    class Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    /**
     * pushUaMob and sendGAFirebase are called from ArticleDetailScrollListener, not from binding.
     */
    interface ArticleDetailClickListener {
        fun onImageZoomClick(url: String)
        fun loadAlsoRead(itemArticleDetailViewHolder: ItemInfiniteViewHolder, article: Item?)
        fun onChipClick(selectedPosition: Int, title: String, tagSlug: String, topStoriesUrl: String, showHeader: Boolean)
        fun onVoiceIconClick(item: Item, viewHolder: ItemInfiniteViewHolder, absoluteAdapterPosition: Int)
        fun checkTTs(itemArticleDetailInfiniteViewHolder: ItemInfiniteViewHolder, title: String, position: Int)
        fun urlRedirection(url: String)
        fun pushUaMob(item: Item)
        fun sendGAFirebase(item: Item, position: Int)
        fun getLiveBLogData(
            itemArticleDetailViewHolder: ItemInfiniteViewHolder,
            id: String, fontSize: Int, progressBar: ProgressBar, content: String,
            webView4: WebView
        )
        fun loadAdsCallback(
            postUrl: String, position: Int, adsView: RelativeLayout,
            adViewMid: RelativeLayout, adViewMid2: RelativeLayout, adViewMidContainer2: RelativeLayout
        )
        fun isBookMark(id: String, bookmarkIcon: ImageView)
        fun onBookmarkClick(bookMarkIcon: ImageView, item: Item, position: Int)
        fun checkPayWall(article: Item, itemArticleDetailInfiniteViewHolder: ItemInfiniteViewHolder, sHtml: String)
        fun share(item: Item)
        fun shareFb(headLine: String, postUrl: String, id: String)
        fun shareX(headLine: String, postUrl: String, id: String)
        fun shareWhatsApp(item: Item)
        fun onYouTubeVideoPlayPauseClicked(name: String, event: String)
        fun sendAlsoReadAppear()
    }
}
