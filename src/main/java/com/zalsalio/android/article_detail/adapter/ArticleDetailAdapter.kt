/*
 * Shows one full article per adapter item, with a header (picture, caption, byline, category,
 * title, intro) and an HTML body built for light or dark mode. updateData diffs the new list
 * against flattenedList and stores it. It also sets appContext and fontSize, which later binds
 * read, so it must run before the first bind. onBindViewHolder fills the views, builds the HTML
 * page and sets a WebViewClient on webView3. Paywall, ads, live blog, related articles,
 * text-to-speech, bookmarks and sharing are handed to the injected ArticleDetailClickListener.
 * Attach and detach calls resume and pause webView3.
 */
package com.zalsalio.android.article_detail.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemViewpagerArticleDetailBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.material.chip.Chip
import javax.inject.Inject

/**
 * Holds no view types besides the article page: every item is bound with the same layout, and all
 * screen-level actions are forwarded to listener.
 */
class ArticleDetailAdapter @Inject constructor(val listener: ArticleDetailClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by updateData, so binding before the first updateData call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    /**
     * Read at bind time both as the WebView default font size and, plus 4, as the pixel size of b
     * and h2 in the HTML template. For example, 18 gives 22px headings.
     */
    private var fontSize = 18
    private val viewTypeArticle = 100
    private val viewTypeAds = 101
    private var flattenedList: MutableList<Item> = mutableListOf()

    /**
     * Only stores the value and notifies nothing, so pages already bound keep their old size until
     * they are bound again.
     */
    fun updateFontSize(fontSize: Int) {
        this.fontSize = fontSize
    }

    /**
     * The diff is calculated while flattenedList still holds the old items, and the list is
     * replaced before dispatchUpdatesTo. That way the RecyclerView reads the new item count when
     * it applies the changes. A null list becomes an empty one, so every old item is reported as
     * removed.
     */
    fun updateData(context: Context, newDataList: List<Item>?, fontSize: Int) {
        this.appContext = context
        this.fontSize = fontSize
        val result = DiffUtil.calculateDiff(HomeItemDiffCallback(flattenedList, newDataList))
        flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        result.dispatchUpdatesTo(this)
    }

    /**
     * Treats two items as the same article when their ids match, and as unchanged when the items
     * are equal by ==.
     */
    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldHomeList.size

        /**
         * A null new list counts as size 0, so the per-position callbacks are never asked about
         * new positions.
         */
        override fun getNewListSize(): Int = newHomeList?.size ?: 0

        /**
         * Two items whose ids are both null count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition].id ==
                    newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] ==
                    newHomeList?.get(newItemPosition)
        }
    }

    inner class ItemArticleDetailViewHolder(val binding: ItemViewpagerArticleDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Always inflates the article page layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewpagerArticleDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemArticleDetailViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as ItemArticleDetailViewHolder
        // An out-of-range position yields a null item, and the bind still runs with empty texts
        // and hidden sections.
        val item = flattenedList.getOrNull(position)
        // Holders are recycled, so the scroll offset of the previous article is reset to the top.
        viewHolder.binding.scrollView1.scrollTo(0, 0)
        // Compared case-sensitively with "yes", unlike the liveblog flag further down, which
        // ignores case.
        if (item?.is_premium=="yes"){
            viewHolder.binding.tvPremium.visibility = View.VISIBLE
        }else{
            viewHolder.binding.tvPremium.visibility = View.GONE
        }

        // The dark template. Its <=content=> marker is replaced by the article body, and fontSize
        // is interpolated each time onBindViewHolder runs.
        val dark =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_nightmode.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                    "<style>iframe{width:100%; max-width:100%;} a {color:#4995e3; text-decoration:none} " +
                    ".article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} " +
                    "img{width:100%; height:auto} " +
                    ".article-image figure img{width:100%; height:auto} " +
                    ".article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px} " +
                    " @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} " +
                    "body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontSize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontSize + 4}px;}" +
                    "</style>" +
                    "</head><body><font color=\"white\"><=content=></font></body></html>"


        // Same structure as the dark template but with a different stylesheet, black text, and
        // extra styling for block tables.
        val light =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_fe.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                    "<style>iframe{width:100%; max-width:100%;} a {color:#4995e3; text-decoration:none} " +
                    ".article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto}" +
                    " .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px} " +
                    "@font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} " +
                    "body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontSize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontSize + 4}px;}" +
                    " .wp-block-table { margin: 0 0 1em; overflow-x: auto; -webkit-overflow-scrolling: touch; }.wp-block-table table { border-collapse: collapse; width: 100%; border-spacing: 0; line-height: 1.7; }.wp-block-table thead { border-bottom: 3px solid; }.wp-block-table tfoot { border-top: 3px solid }.wp-block-table td, .wp-block-table th { border: 1px solid; padding: .5em; font-size: 18px; }.wp-block-table .has-fixed-layout { table-layout: fixed; width: 100% }" +
                    "</style>" +
                    "</head><body><font color=\"black\"><=content=></font></body></html>"

        viewHolder.binding.apply {
            // Any exception while loading the picture or caption is swallowed, so the byline,
            // title and body are still bound.
            try {
                // Without a medium image the picture is cleared, so a recycled holder does not
                // keep the previous article's picture.
                item?.images?.getOrNull(0)?.mediumImage?.let {
                    Glide.with(appContext).load(item.images?.getOrNull(0)?.mediumImage)
                        .into(ivMainPicture)
                } ?: Glide.clear(ivMainPicture)

                // The caption shows when a first image exists and its altText is non-empty, and a
                // null altText also counts as non-empty. The text shown is captionText, not altText.
                if (item?.images?.getOrNull(0)?.let { !it.altText.equals("", ignoreCase = true) } == true) {
                    tvCaption.text = Html.fromHtml(item?.images?.getOrNull(0)?.captionText)
                    tvCaption.visibility = View.VISIBLE
                } else {
                    tvCaption.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
            // Names are joined with ", ", and a builder that is still empty is restarted rather
            // than appended to. For example, names ["", "A", "B"] give "A, B", while ["A", null]
            // give "A, " because the null name appends an empty string after the comma.
            if (!item?.byline.isNullOrEmpty()) {
                var html = StringBuilder()
                item?.byline?.indices?.forEach {
                    html.let { _ ->
                        if (!html.toString().equals("", ignoreCase = true)) {
                            html.append(", ").append(item.byline?.getOrNull(it)?.name ?: "")
                        } else {
                            html = StringBuilder(item?.byline?.getOrNull(it)?.name ?: "")
                        }
                    }
                }
                // When every name is empty, only the time is shown.
                if (!html.toString().equals("", ignoreCase = true)) {
                    // Produces text like "Written By - A, B     •  " followed by the time-ago
                    // string. Html.fromHtml inside the template is turned into plain text by
                    // toString.
                    tvUpdateText.text =
                        "Written By - ${Html.fromHtml(html.toString())}" +
                                "     " + Html.fromHtml("&#8226;") +
                                "  " + AppUtil.NetworkUtils.getTimeAgo(
                            item?.updationdate ?: ""
                        )
                } else {
                    tvUpdateText.text = AppUtil.NetworkUtils.getTimeAgo(item?.updationdate)
                }
            } else {
                tvUpdateText.text = AppUtil.NetworkUtils.getTimeAgo(item?.updationdate)
            }

            // A section made only of spaces, such as "  ", counts as empty and hides the label.
            if (!item?.parentsection.isNullOrEmpty() && item?.parentsection?.trim()
                    ?.isNotEmpty() == true
            ) {
                tvCategory.text = item.parentsection
                tvCategory.visibility = View.VISIBLE
            } else {
                tvCategory.visibility = View.GONE
            }
            tvTitle.text = Html.fromHtml(item?.headline ?: "")

            tvDesc.text = Html.fromHtml(item?.introduction ?: "")

            // These settings are applied again on every bind, because recycled holders reuse the
            // same WebView.
            webView3.settings.pluginState = WebSettings.PluginState.ON
            webView3.settings.javaScriptEnabled = true
            webView3.settings.allowFileAccess = true
            webView3.settings.domStorageEnabled = true
            webView3.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView3.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Same value as the CSS sizes in the template, so unstyled body text follows the
            // chosen font size.
            webView3.settings.defaultFontSize = fontSize
            webView3.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            webView3.isHorizontalScrollBarEnabled = true
            webView3.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            var sHtml = ""
            val data = item?.body
            // The dark-mode check picks both the view colors and the HTML template, so the header
            // and body always match.
            if (AppUtil.NetworkUtils.isDarkMode(appContext)) {
                webView3.setBackgroundColor(Color.parseColor("#000000"))
                webView4.setBackgroundColor(Color.parseColor("#000000"))
                tvTitle.setTextColor(Color.parseColor("#ffffff"))
                tvDesc.setTextColor(Color.parseColor("#ffffff"))
                tvCategory.setTextColor(Color.parseColor("#ffffff"))
                // With a null body, data?.let yields null and sHtml becomes empty. The same
                // applies to the light branch.
                sHtml = data?.let { dark.replace("<=content=>", it) } ?: ""
            } else {
                webView3.setBackgroundColor(Color.parseColor("#ffffff"))
                webView4.setBackgroundColor(Color.parseColor("#ffffff"))
                tvTitle.setTextColor(Color.parseColor("#000000"))
                tvDesc.setTextColor(Color.parseColor("#000000"))
                tvCategory.setTextColor(Color.parseColor("#000000"))
                sHtml = data?.let { light.replace("<=content=>", it) } ?: ""
            }

            // A val copy that the WebViewClient and listener calls below capture, so they see the
            // HTML built in this bind.
            val finalData = sHtml

            // A new client is set on each bind and replaces the previous one, so its callbacks
            // refer to this item and holder. The adapter does not load finalData into webView3
            // here; it only hands it to the listener.
            webView3.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {

                    // Every link tapped inside the page is intercepted, and returning true keeps
                    // the WebView itself from navigating. When offline only a toast is shown; when
                    // online a non-empty URL goes to listener.urlRedirection.
                    if (!AppUtil.NetworkUtils.isNetworkAvailable(appContext)) {
                        Toast.makeText(appContext, "No Internet", Toast.LENGTH_SHORT).show()
                    } else {
                        if (!url.equals("", ignoreCase = true)) {
                            listener.urlRedirection(url)
                        }
                    }
                    return true
                }

                // Tag chips, ads and the live blog are set up only once the page has finished, and
                // the progress bar is hidden first.
                override fun onPageFinished(view: WebView, url: String) {
                    progressBar.visibility = View.GONE

                    if (!item?.tags.isNullOrEmpty()) {
                        if (item?.tags?.size!! > 0) {
                            tagId.visibility = View.VISIBLE
                            // Clears chips left from an earlier bind of this holder before the
                            // current item's tags are added.
                            topicGroup.removeAllViews()
                        }
                        for (i in 0 until item?.tags!!.size) {
                            val chipView = LayoutInflater.from(appContext)
                                .inflate(R.layout.item_tag_layout, null, false)
                            val chip: Chip = chipView.findViewById<View>(R.id.chip) as Chip
                            // The index stored here lets the click handler look up the tag's name
                            // and slug again.
                            chip.tag = i
                            var tagName = item?.tags?.get(i)?.name
                            if(tagName != null && tagName.isNotEmpty()){
                                val firstChar = tagName[0]
                                // Capitalizes only the first character, so "politics" becomes
                                // "Politics".
                                tagName = (if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()) +
                                        tagName.substring(1)
                            }
                            // A tag without a name is shown as "0"
                            chip.text = ""+ (tagName?.trim() ?: 0)
                            // A click goes through only when both name and slug exist. Both are
                            // trimmed of characters up to ' ', and the slug gets a trailing "/",
                            // so " india " becomes "india/".
                            chip.clickWithDebounce { v ->
                                val tag = (v as Chip).tag as Int?
                                tag?.let {
                                    val title = item?.tags?.get(it)?.name
                                    title?.let { title->
                                        val tagSlug = item?.tags?.get(it)?.slug
                                        tagSlug?.let {tagSlug ->
                                            listener.onChipClick(viewHolder.absoluteAdapterPosition, title.trim { c -> c <= ' ' }, tagSlug.trim { c -> c <= ' ' } + "/", "",true)
                                        }
                                    }
                                }
                            }
                            topicGroup.addView(chipView)
                        }
                    } else {
                        tagId.visibility = View.GONE
                    }

                    // Passes the article URL and the four ad containers from this page's binding,
                    // so the listener can fill them in.
                    listener.loadAdsCallback(item?.post_url, viewHolder.absoluteAdapterPosition, adView.adContainer, adsContent1.adViewMid, adsContent2.adViewMid,adViewMidContainer2)

                    // The live blog is requested only for a non-null body, and it is drawn into
                    // webView4 with the same HTML already built.
                    if (item?.liveblog.equals("yes", ignoreCase = true)) {
                        live.visibility = View.VISIBLE
                        Glide.with(appContext).load(R.raw.live_ripple).into(liveRipple)
                        if (data != null) {
                            listener.getLiveBLogData(
                                item?.id,
                                fontSize,
                                webView4,
                                progressBar,
                                finalData
                            )
                        }
                    } else {
                        live.visibility = View.GONE
                        // Blanks webView4 so a recycled holder does not show another article's
                        // live blog.
                        webView4.loadUrl("about:blank")
                    }
                }
            }

            // item?.id.toString() gives the string "null" when the item or its id is null, and
            // that string is passed on as the id.
            listener.getRelatedArticles(
                item?.id.toString(),
                rvRelated,
                tvTrendingArticlesCategory
            )

            if (item != null) {
                // Receives the built HTML, which is empty when the body is null.
                listener.checkPayWall(item, viewHolder,finalData)
            }

            // The picture and the zoom icon below both open the same medium image, and neither
            // does anything when it is missing.
            ivMainPicture.setOnClickListener {
                item?.images?.getOrNull(0)?.mediumImage?.let { it1 ->
                    listener.onImageZoomClick(
                        it1.toString()
                    )
                }
            }
            zoomInOut.setOnClickListener {
                item?.images?.getOrNull(0)?.mediumImage?.let { it1 ->
                    listener.onImageZoomClick(
                        it1.toString()
                    )
                }
            }

            // The text-to-speech state is checked only for items that have a title.
            item?.title?.let {
                listener.checkTTs(
                    viewHolder,
                    it,
                    viewHolder.absoluteAdapterPosition
                )
            }

            ttsParentLayout.clickWithDebounce {
                if (item != null) {
                    listener.onVoiceIconClick(
                        item,
                        viewHolder,
                        viewHolder.absoluteAdapterPosition
                    )
                }
            }

            // As with related articles, a missing id reaches the listener as "null".
            listener.isBookMark(item?.id.toString(), bookmarkIcon)

            bookmarkChildLayout.setOnClickListener {
                if (item != null) {
                    listener.onBookmarkClick(
                        bookmarkIcon,
                        item,
                        viewHolder.absoluteAdapterPosition
                    )
                }
            }

            shareAllChildLayout.setOnClickListener {
                if (item != null) {
                    listener.share(item)
                }
            }
            shareWhatsappChild.setOnClickListener {
                if (item != null) {
                    listener.shareWhatsApp(item)
                }
            }
        }
    }


    override fun getItemCount(): Int = flattenedList.size

    /**
     * Pauses webView3 when its page leaves the window; onViewAttachedToWindow resumes it when the
     * page comes back.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ItemArticleDetailViewHolder).binding.webView3.onPause()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as ItemArticleDetailViewHolder).binding.webView3.onResume()
    }

    /**
     * The callbacks through which the adapter hands work to its host. Several of them receive
     * views from the holder's binding, for the host to fill in or update.
     */
    interface ArticleDetailClickListener {
        fun loadAdsCallback(
            postUrl: String?,
            position: Int,
            adsView: RelativeLayout,
            adViewMid: RelativeLayout,
            adViewMid2: RelativeLayout,
            adViewMidContainer2: RelativeLayout
        )

        fun onBookmarkClick(bookMarkIcon: ImageView, item: Item, position: Int)
        fun urlRedirection(url: String)
        fun getRelatedArticles(
            id: String,
            rvRelated: RecyclerView,
            tvTrendingArticlesCategory: TextView
        )

        fun checkTTs(viewHolder: ItemArticleDetailViewHolder, title: String, position: Int)

        fun checkPayWall(
            article: Item,
            itemArticleDetailViewHolder: ItemArticleDetailViewHolder,
            sHtml: String
        )

        /**
         * The adapter passes webView4 for the webView3 parameter, along with the page HTML as
         * content.
         */
        fun getLiveBLogData(id: String?, fontSize: Int, webView3: WebView, progressBar : ProgressBar, content: String)
        fun isBookMark(id: String, bookmarkIcon: ImageView)
        fun onNextClick(position: Int)
        fun onPreviousClick(position: Int)
        fun shareX(headLine: String, postUrl: String, id: String)
        fun shareFb(headLine: String, postUrl: String, id: String)
        fun onImageZoomClick(url:String)
        fun share(item: Item)
        fun shareWhatsApp(item: Item)
        /**
         * From the chips, the adapter always passes an empty topStoriesUrl, showHeader true, and a
         * slug ending in "/".
         */
        fun onChipClick(
            selectedPosition: Int,
            title: String,
            tagSlug: String,
            topStoriesUrl: String,
            showHeader: Boolean
        )
        fun onVoiceIconClick(
            item: Item,
            viewHolder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
            absoluteAdapterPosition: Int
        )
    }
}
