/*
 * Handles the callbacks that the infinite article-detail adapter raises for its rows, and passes
 * each one to the ArticleDetailInfiniteFragment given at construction. Each method reads state
 * held on that fragment: its preference store, menu configuration, origin string in from, section,
 * current position and text-to-speech manager. A method then changes views in the row's view
 * holder, records an analytics event, or navigates by adding a fragment or starting an activity.
 * Login and the is_digital or is_combo subscription flags come from the preference store and gate
 * both text-to-speech playback and the paywall blocker. Several methods call requireActivity or
 * requireContext, so they expect the fragment to be attached when the adapter calls them.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zalsalio.android.ImageExpandedActivity
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.adapter.ArticleDetailInfiniteAdapter
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.webview.view.WebViewFragment

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. Everything it reads or changes lives on articleFragment.
 */
class ArticleDetailInfiniteFragmentClickListener(private val articleFragment: ArticleDetailInfiniteFragment) : ArticleDetailInfiniteAdapter.ArticleDetailClickListener {

    /**
     * Records an analytics event tagged with the user's login state, then opens
     * ImageExpandedActivity with the tapped image address under the extra key "url".
     */
    override fun onImageZoomClick(url: String) {
        val moPropertyList = ArrayList<EventModel>()
        // The login flag defaults to false when the preference is absent, so a missing value is
        // reported as not logged in.
        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            moPropertyList.add(EventModel("User_type", "Logged in"))
        } else {
            moPropertyList.add(EventModel("User_type", "Not logged in"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(articleFragment.requireActivity(), "Article_detail_image", moPropertyList)
        val intent = Intent(articleFragment.requireActivity(), ImageExpandedActivity::class.java)
        intent.putExtra("url", url)
        articleFragment.startActivity(intent)
    }

    /**
     * Fetches the also-read list for a row only when the preference switch isAlsoReadApiEnable is
     * on, which it is when unset. The endpoint comes from the preference alsoReadApi, falling back
     * to a built-in address whose articleId query parameter is the article's id.
     */
    override fun loadAlsoRead(
        itemArticleDetailViewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        article: Item?
    ) {

        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("isAlsoReadApiEnable", true)) {
            val alsoReadApi = articleFragment.feSharedPreference.getAllPreferenceTypeString("alsoReadApi",
                true, "https://ua.newsportal.example/api/druid/article/summary?channelId=1&hour=24&algo=2&limit=4&articleId=${article?.id}")
            // The fragment's loader is started on the IO dispatcher. When article is null, the
            // coroutine still starts but loads nothing.
            CoroutineScope(Dispatchers.IO).launch {
                article?.let { articleFragment.loadAlsoReadData(alsoReadApi, itemArticleDetailViewHolder, it) }
            }
        }
    }

    /**
     * Opens an ArticleListFragment for the tapped tag. The list URL joins the tag-posts base API
     * (resolved with the configured API version, or an empty version), the relative tag-posts path
     * and the trimmed slug. For example, base B, relative path tag/ and slug " cars " give
     * B/tag/cars/.
     */
    override fun onChipClick(selectedPosition: Int, title: String, tagSlug: String, topStoriesUrl: String, showHeader: Boolean) {
        val baseTagpostsApi = articleFragment.menuRoot?.baseAPICalls?.let { AppUtil.NetworkUtils.getBaseApi(it, articleFragment.menuRoot?.detail?.tagposts?.baseAPI, articleFragment.menuRoot?.splashscreen?.api_version ?: "") }
        val tagpostsApi = articleFragment.menuRoot?.detail?.tagposts?.relativeAPI
        // The predicate strips leading and trailing characters at or below a space, which covers
        // ASCII control characters as well as blanks.
        val slug = tagSlug.trim { it <= ' ' }

        val url = "$baseTagpostsApi/$tagpostsApi$slug/"

        val args = Bundle()
        args.putString("title", title)
        args.putString("url", url)
        args.putString("topStoriesUrl", "")
        args.putBoolean("header", true)
        args.putString("KEY_GA_KEY", "")
        args.putString("from", "articleDetail")
        val articleListFragment = ArticleListFragment()
        articleListFragment.arguments = args
        // The second argument to addFragment is false when the detail screen was reached from the
        // article list, home, auto list, notification or bookmarks origins, and true from any
        // other origin.
        if (articleFragment.from == "articleList" ||  articleFragment.from == "home" || articleFragment.from == "autoList" || articleFragment.from == "Notification" || articleFragment.from == "bookmarks")
            articleFragment.addFragment(articleListFragment, false)
        else
            articleFragment.addFragment(articleListFragment, true)
    }


    override fun onVoiceIconClick(
        item: Item,
        viewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        absoluteAdapterPosition: Int
    ) {
        // The tap is logged with the user type before any access check, so it is recorded even
        // when playback is refused.
        val moPropertyList = ArrayList<EventModel>()
        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            moPropertyList.add(EventModel("User_type", "Logged in"))
        } else {
            moPropertyList.add(EventModel("User_type", "Not logged in"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(articleFragment.requireActivity(), "Text_to_speech_button", moPropertyList)
        // An article counts as premium only when is_paywall is set and is_premium equals "yes";
        // every other article plays at once. For premium articles the gate depends on
        // parentsection. The first listed section needs only a login. The second needs a login
        // plus the is_digital or is_combo flag. Any other section neither plays nor shows a
        // message.
        if (item.is_paywall != null && item.is_premium.equals("yes")) {
            when (item.parentsection) {
                "Express Mobility" -> {
                    if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                        articleFragment.onVoiceClick(item,viewHolder,absoluteAdapterPosition)
                    } else {
                        Toast.makeText(articleFragment.requireActivity(), "Sign Up to listen to this article", Toast.LENGTH_SHORT).show()
                    }
                }
                "Brand Wagon" -> {
                    if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_digital") || articleFragment.feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_combo")
                        ) {
                            articleFragment.onVoiceClick(item,viewHolder,absoluteAdapterPosition)
                        } else {
                            Toast.makeText(articleFragment.requireActivity(), "Subscribe to listen to this article", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(articleFragment.requireActivity(), "Sign Up to listen to this article.", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
        } else {
            articleFragment.onVoiceClick(item,viewHolder,absoluteAdapterPosition)
        }

    }

    override fun checkTTs(
        itemArticleDetailInfiniteViewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        title: String, position: Int
    ) {
        articleFragment.run {
            // Shows the active voice state only if the fragment's text-to-speech manager exists,
            // is speaking, and has a title matching this row's title. Otherwise a rebound row
            // reverts to the idle drawable and theme colour.
            if (textToSpeechManager != null && textToSpeechManager?.title == title && textToSpeechManager?.isSpeaking == true ) {
                itemArticleDetailInfiniteViewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_on)
                itemArticleDetailInfiniteViewHolder.binding.ttsTextview.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
            } else {
                // Reads itemTextColor from the activity's current theme, and getColor falls back
                // to 0 when the attribute is missing. The TypedArray is recycled right after the
                // read because it is a pooled resource.
                val typedArray = requireActivity().obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
                val color = typedArray.getColor(0, 0)
                typedArray.recycle()
                itemArticleDetailInfiniteViewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
                itemArticleDetailInfiniteViewHolder.binding.ttsTextview.setTextColor(color)
            }
        }
    }


    /**
     * Routes a link tapped inside the article body. Any exception thrown while building or
     * starting the intent or fragment is caught and ignored, so a link that nothing can handle
     * leaves the screen unchanged.
     */
    override fun urlRedirection(url: String) {
        try {
            when {
                (url.trim() != "https://twitter.com/" && url.trim() != "") -> {
                    when {
                        (url.startsWith("mailto:"))                                     -> {
                            val intent = Intent(Intent.ACTION_SEND)
                            // Drops the seven characters of the mailto: prefix, leaving everything
                            // after the scheme as the single recipient, including any query part.
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url.substring(7, url.length)))
                            intent.putExtra(Intent.EXTRA_TEXT, "")
                            // The message/rfc822 type makes the system offer email apps for the
                            // send intent.
                            intent.type = "message/rfc822"

                            articleFragment.context?.startActivity(intent)

                        }
                        (!url.startsWith("https://www.newsportal.example/"))                                     -> {
                            // Links outside the site's own domain prefix open in whatever external
                            // app handles ACTION_VIEW.
                            val webUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            articleFragment.startActivity(webUrlIntent)
                        }
                        (url.contains("-"))                                                   -> {
                            // Site links containing a hyphen are treated as possible stories. The
                            // post id and type are parsed from the URL, and if AppUtil accepts the
                            // pair the story opens in the app; postId!! relies on that check
                            // having succeeded.
                            val postId =
                                AppUtil.NetworkUtils.extractPostId(url)
                            val postType =
                                AppUtil.NetworkUtils.extractPostType(url)
                            val isValid =
                                AppUtil.NetworkUtils.isValidPostTypeAndId(postType, postId)
                            if (isValid) {
                                articleFragment.openStoryInApp(postType, postId!!, url)
                            } else {
                                // Appends webview=true unless it is already present, using & when
                                // the URL already has a query and ? otherwise. For example, a/b
                                // becomes a/b?webview=true and a/b?x=1 becomes
                                // a/b?x=1&webview=true.
                                val urlNew = if (!url.contains("webview=true")) "$url${if ("?" in url) "&" else "?"}webview=true" else url
                                val args = Bundle()
                                args.putString("url", urlNew)
                                args.putString("cat", "")
                                args.putBoolean("header", true)
                                val webViewFragment = WebViewFragment()
                                webViewFragment.arguments = args
                                articleFragment.addFragment(webViewFragment)
                            }
                        }
                        else                                                                       -> {
                            // Site links without a hyphen skip post parsing and open in
                            // WebViewFragment with the same webview=true marking.
                            val urlNew = if (!url.contains("webview=true")) "$url${if ("?" in url) "&" else "?"}webview=true" else url

                            val args = Bundle()
                            args.putString("url", urlNew)
                            args.putString("cat", "")
                            args.putBoolean("header", true)
                            val webViewFragment = WebViewFragment()
                            webViewFragment.arguments = args
                            articleFragment.addFragment(webViewFragment)
                        }
                    }
                }
                url.startsWith("https://www.newsportal.example/") -> {
                    val urlNew = if (!url.contains("webview=true")) "$url${if ("?" in url) "&" else "?"}webview=true" else url

                    val args = Bundle()
                    args.putString("url", urlNew)
                    args.putString("cat", "")
                    args.putBoolean("header", true)
                    val webViewFragment = WebViewFragment()
                    webViewFragment.arguments = args
                    articleFragment.addFragment(webViewFragment)
                }
                else                               -> {
                    // Reached for a blank link or the excluded root, which are passed unchanged to
                    // ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    articleFragment.startActivity(intent)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the article's authors, tags and metadata to userDataViewModel.pushUaMob, together with
     * the fragment's origin and the fixed content type "article". A null post URL, section, slug
     * or title is sent as an empty string.
     */
    override fun pushUaMob(item: Item) {
        var authorName = ""

        // Builds a comma-separated author list from the byline names in order, skipping null
        // names. For example, bylines A, null, B yield "A, B".
        item.byline?.forEachIndexed { index, byline ->
            byline.name?.let { name ->
                authorName = if (index == 0) {
                    name
                } else {
                    "$authorName, $name"
                }
            }
        }

        // Stays empty when the article has no tags; otherwise the fragment turns the tag list into
        // the tracked name.
        var tagName: String? = ""

        if (!item.tags.isNullOrEmpty()) {
            tagName = articleFragment.getTagNameTrack(item.tags ?: emptyList())
        }

        articleFragment.userDataViewModel.pushUaMob(
            item.id,
            authorName,
            articleFragment.from,
            "article",
            item.post_url ?: "",
            item.parentsection ?: "",
            item.slug ?: "",
            tagName,
            item.title ?: ""
        )
    }

    override fun sendGAFirebase(item: Item, position: Int) {

        // Sends screen and load-story analytics once per newly shown position. curPosition is
        // updated before sending, so binding the same position again is ignored until another
        // position has been reported.
        if (articleFragment.curPosition != position) {
            articleFragment.curPosition = position
            // The screen event is skipped while the fragment has no context, because
            // requireActivity would throw.
            if (articleFragment.context != null) {
                AppUtil.NetworkUtils.sendScreensGAFirebaseArticleDetail(
                    articleFragment.requireActivity(),
                    articleFragment.source,
                    articleFragment.section,
                    item.id
                )
            }
            // The load-story event goes through HomeActivity and is sent only when the fragment
            // has a postType, labelled with the article headline.
            val homeActivity = articleFragment.activity as HomeActivity
            articleFragment.postType?.let {
                homeActivity.sendGAEvent(it, "Load Story", "Article : ${item.headline}")
            }
        }
    }

    override fun getLiveBLogData(
        itemArticleDetailViewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        id: String, fontSize: Int, progressBar: ProgressBar, content: String,
        webView4: WebView
    ) {
        // Reveals the continue-reading button and its shadow for a live-blog row before the
        // entries are requested.
        itemArticleDetailViewHolder.binding.continueReading.visibility = View.VISIBLE
        itemArticleDetailViewHolder.binding.liveBlogShadow.visibility = View.VISIBLE

        // Opens ArticleDetailFragment for the same post id with fixed webview-article analytics
        // labels. The addFragment flag is false for the article list, home, auto list and
        // notification origins, and true otherwise.
        itemArticleDetailViewHolder.binding.continueReading.setOnClickListener {

            val args = Bundle()
            args.putString("post_id", id)
            args.putString("post_type", "Webview article")
            args.putString("KEY_GA_SOURCE", "Webview article")
            args.putString("KEY_GA_SECTION", "Webview article")
            val storyFragment = ArticleDetailFragment()
            storyFragment.arguments = args
            if (articleFragment.from != "articleList" && articleFragment.from!= "home" && articleFragment.from != "autoList" && articleFragment.from != "Notification")
                articleFragment.addFragment(storyFragment, true)
            else
                articleFragment.addFragment(storyFragment, false)
        }

        // Both branches request liveBLogApi + id + /get-entries/1/<now in epoch
        // milliseconds>/ASC/. java.time.Instant exists only from API 26 (O), so older devices read
        // the same value from System.currentTimeMillis.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            articleFragment.run {
                getLiveBlogData("$liveBLogApi$id/get-entries/1/${Instant.now().toEpochMilli()}/ASC/", webView4, fontSize, progressBar)
            }
        } else {
            articleFragment.run {
                getLiveBlogData("$liveBLogApi$id/get-entries/1/${System.currentTimeMillis()}/ASC/", webView4, fontSize, progressBar)
            }
        }

    }


    override fun loadAdsCallback(postUrl: String, position: Int, adsView: RelativeLayout,
                                 adViewMid: RelativeLayout, adViewMid2: RelativeLayout, adViewMidContainer2: RelativeLayout
    ) {
        // Returns early when the fragment has no activity or is not added, because the ad loader
        // below needs requireActivity.
        when{
            articleFragment.activity == null -> {return}
            !articleFragment.isAdded -> { return}
            else -> {
                articleFragment.run {
                    val mDefaultSection = section
                    when{
                        // A null section also stops here, since the ad code lookup is keyed on the
                        // section.
                        mDefaultSection == null -> {return}
                        else -> {
                            // Only slot 2 is looked up and loaded, into adViewMid2 inside
                            // adViewMidContainer2. When getAdCode returns null, nothing is loaded.
                            val midAds = AdsPublic.ShowAds.getAdCode(mDefaultSection, 2, feSharedPreference)
                            midAds?.let {
                                AdsPublic.ShowAds.loadAdArticlePageMid(requireActivity(), adViewMid2, it, feSharedPreference, adViewMidContainer2)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun isBookMark(id: String, bookmarkIcon: ImageView) {
        // Runs in the fragment's lifecycleScope, which uses the main dispatcher and is cancelled
        // when the fragment's lifecycle is destroyed.
        articleFragment.lifecycleScope.launch {
            articleFragment.updateBookmarkIcon(id, bookmarkIcon)
        }
    }

    override fun onBookmarkClick(bookMarkIcon: ImageView, item: Item, position: Int) {
        // Hands the item and its icon to the fragment's toggle in the same lifecycle-bound scope.
        articleFragment.lifecycleScope.launch {
            articleFragment.toggleBookmark(item, bookMarkIcon)
        }
    }


    override fun checkPayWall(article: Item, itemArticleDetailInfiniteViewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder, sHtml: String) {

        // The HTML is loaded and the touch interceptor attached before any paywall check, so
        // blocked articles still have their content behind the blocker.
        itemArticleDetailInfiniteViewHolder.binding.webView3.loadHtmlContent(sHtml, articleFragment.viewLifecycleOwner)
        articleFragment.addTouchInterceptor (itemArticleDetailInfiniteViewHolder.binding.webView3)



        // Decision table. Non-premium articles show the full body. Premium with is_paywall "no"
        // needs only a login. Premium with is_paywall "yes" needs a login plus is_digital or
        // is_combo, and otherwise the fragment's showBrandWagonPaywall takes over. Any other
        // is_paywall value leaves the views as they were.
        if (article.is_paywall != null && article.is_premium.equals("yes")) {
            val isUserLogin: Boolean = articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")
            if (article.is_paywall == "no") {

                if (isUserLogin) {
                    itemArticleDetailInfiniteViewHolder.binding.premiumBlockerLayout.visibility = View.GONE
                    itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer1.visibility = View.VISIBLE
                    itemArticleDetailInfiniteViewHolder.binding.webView3.visibility = View.VISIBLE
                    // WRAP_CONTENT undoes the fixed preview height that the not-logged-in branch
                    // may have set earlier on this holder.
                    itemArticleDetailInfiniteViewHolder.binding.webView3.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer2.visibility = View.VISIBLE


                } else {
                    itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer1.visibility = View.GONE
                    // Without a login, the body is clipped to a 1000-pixel preview and both
                    // mid-article ad containers are hidden under the sign-up blocker.
                    itemArticleDetailInfiniteViewHolder.binding.webView3.layoutParams.height = 1000
                    itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer2.visibility = View.GONE
                    itemArticleDetailInfiniteViewHolder.binding.tvPremiumTitle.text = "Sign Up to get access to the News Portal Exclusive and Premium Stories."
                    itemArticleDetailInfiniteViewHolder.binding.tvPremiumSignIn.text = Html.fromHtml("<font color='#939393'>Already have an account? </font><font color='#007aff'>Sign in</font>")
                    itemArticleDetailInfiniteViewHolder.binding.tvPremiumSignUp.text = "Register Now"

                    // The user-type list is built once, when the row is bound, and is shared by
                    // both button handlers below.
                    val moPropertyList = ArrayList<EventModel>()
                    if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                        moPropertyList.add(EventModel("User_type", "Logged in"))
                    } else {
                        moPropertyList.add(EventModel("User_type", "Not logged in"))
                    }

                    itemArticleDetailInfiniteViewHolder.binding.tvPremiumSignUp.setOnClickListener {
                        AppUtil.NetworkUtils.sendMoEngageProperty(articleFragment.requireActivity(), "Register now", moPropertyList)
                        // Stores the article id under articleId before opening LoginFragment. It
                        // passes "article" as from, the post id, and inbound and outbound URLs
                        // built from the post URL with is_premium=true.
                        articleFragment.feSharedPreference.setAllPreferenceTypeString("articleId", article.id)
                        val args = Bundle()
                        args.putString("from", "article")
                        args.putString("0",
                            if (articleFragment.from == "Notification" || articleFragment.from == "bookmarks") "0" else "0"
                        )
                        args.putString("post_id", article.id)
                        args.putString("inboundurl",
                            "${article.post_url}?is_premium=true\u201c"
                        )
                        args.putString("outboundurl",
                            "${article.post_url}?is_premium=true\u201c"
                        )
                        val loginFragment = LoginFragment()
                        loginFragment.arguments = args
                        articleFragment.addFragment(loginFragment)
                    }

                    // Same navigation as Register Now, differing only in the analytics event name.
                    itemArticleDetailInfiniteViewHolder.binding.tvPremiumSignIn.setOnClickListener {
                        articleFragment.feSharedPreference.setAllPreferenceTypeString("articleId", article.id)

                        AppUtil.NetworkUtils.sendMoEngageProperty(articleFragment.requireActivity(), "Register_sign_in", moPropertyList)

                        val args = Bundle()
                        args.putString("from", "article")
                        args.putString("0",
                            if (articleFragment.from == "Notification" || articleFragment.from == "bookmarks") "0" else "0"
                        )
                        args.putString("post_id", article.id)
                        args.putString("inboundurl", "${article.post_url}?is_premium=true\u201c")
                        args.putString("outboundurl", "${article.post_url}?is_premium=true\u201c")
                        val loginFragment = LoginFragment()
                        loginFragment.arguments = args
                        articleFragment.addFragment(loginFragment)

                    }
                    // The blocker is made visible last, after its texts and click listeners are in
                    // place.
                    itemArticleDetailInfiniteViewHolder.binding.premiumBlockerLayout.visibility = View.VISIBLE
                }
            } else if (article.is_paywall == "yes") {
                if (isUserLogin) {
                    if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_digital")
                        || articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_combo")) {
                        itemArticleDetailInfiniteViewHolder.binding.premiumBlockerLayout.visibility = View.GONE
                        itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer1.visibility = View.VISIBLE
                        itemArticleDetailInfiniteViewHolder.binding.webView3.visibility = View.VISIBLE
                        itemArticleDetailInfiniteViewHolder.binding.webView3.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                        itemArticleDetailInfiniteViewHolder.binding.adViewMidContainer2.visibility = View.VISIBLE
                    } else {
                        articleFragment.showBrandWagonPaywall(itemArticleDetailInfiniteViewHolder,article)
                    }
                } else {
                    articleFragment.showBrandWagonPaywall(itemArticleDetailInfiniteViewHolder,article)
                }
            }
        } else {
            // Non-premium articles hide the blocker and expand the body to its content height; the
            // ad containers' visibility is not changed here.
            itemArticleDetailInfiniteViewHolder.binding.premiumBlockerLayout.visibility = View.GONE
            itemArticleDetailInfiniteViewHolder.binding.webView3.visibility = View.VISIBLE
            itemArticleDetailInfiniteViewHolder.binding.webView3.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        }
    }

    override fun share(item: Item) {

        val headLine = item.headline
        val postUrl = item.post_url
        val id = item.id


        // Shares through a dynamic link only when both headline and post URL exist. The analytics
        // event with user type and section is sent even when nothing was shared.
        if (headLine != null && postUrl != null) {
            AppUtil.NetworkUtils.shareWithDynamicLink(articleFragment.requireActivity(), headLine, postUrl, id)
        }
        val moPropertyList = ArrayList<EventModel>()
        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            moPropertyList.add(EventModel("User_type", "Logged in"))
        } else {
            moPropertyList.add(EventModel("User_type", "Not logged in"))
        }
        moPropertyList.add(EventModel("Section", item.parentsection ?: ""))

        AppUtil.NetworkUtils.sendMoEngageProperty(
            articleFragment.requireActivity(),
            "Article_detail_share",
            moPropertyList
        )
    }

    override fun shareFb(headLine: String, postUrl: String, id: String) {
    }

    override fun shareX(headLine: String, postUrl: String, id: String) {
    }

    override fun shareWhatsApp(item: Item) {
        // Sharing to WhatsApp needs both headline and post URL. The share event below is sent
        // regardless, with an empty section when it is unknown.
        item.headline?.let { item.post_url?.let { url ->
            AppUtil.NetworkUtils.shareWhatsapp(articleFragment.feSharedPreference, articleFragment.requireActivity(), it,
                url, item.id)
        } }
        val moPropertyList = ArrayList<EventModel>()
        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            moPropertyList.add(EventModel("User_type", "Logged in"))
        } else {
            moPropertyList.add(EventModel("User_type", "Not logged in"))
        }
        moPropertyList.add(EventModel("Section", item.parentsection ?: ""))

        AppUtil.NetworkUtils.sendMoEngageProperty(
            articleFragment.requireActivity(),
            "Article_detail_whatsapp_share",
            moPropertyList
        )
    }

    override fun onYouTubeVideoPlayPauseClicked(name: String, event: String) {
    }

    /**
     * isLoggedIn is true only for a logged-in user. Section and URL come from prevItem and are empty
     * when it is null.
     */
    override fun sendAlsoReadAppear() {
        val moPropertyList = ArrayList<EventModel>()
        var isLoggedIn = false
        if (articleFragment.feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            moPropertyList.add(EventModel("User_type", "Logged in"))
            isLoggedIn = true
        } else {
            moPropertyList.add(EventModel("User_type", "Not logged in"))
        }

        // requireContext throws if the fragment is detached, so this callback expects an attached
        // fragment.
        val context = articleFragment.requireContext()
        val parentSection = articleFragment.prevItem?.parentsection ?: ""
        val prevItemUrl = articleFragment.prevItem?.post_url ?: ""
        // Reports a read_more appear event. Its section and URL come from prevItem, pageReferUrl
        // is passed as given, and the other text fields are empty.
        articleFragment.alsoReadTracking(
            context,
            "",
            "read_more",
            "appear",
            "",
            parentSection,
            "",
            prevItemUrl,
            articleFragment.pageReferUrl,
            isLoggedIn
        )
    }


}
