/*
 * Builds an HTML page from live-blog entries and loads it into a WebView. Each entry becomes an
 * article block holding its time, heading, rendered body and the share markup from getSocialShare.
 * The blocks go into a feed container, followed by a jQuery script that routes clicks on share
 * classes to performClick on named JavaScript objects. Only the stylesheet changes between night
 * and day mode. Bold and h2 text are sized fontsize + 4 px. The bridge objects are attached before
 * the page loads, and the progress bar is hidden once a non-null list is handled.
 */
package com.zalsalio.android.article_detail.view

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import com.zalsalio.android.article_detail.model.LiveBlogItem

internal fun SingleArticleDetailFragment.loadLiveBlogContent(
    item: List<LiveBlogItem>?,
    fragmentThis: SingleArticleDetailFragment,
    fontsize: Int,
    webViewData: WebView,
    progressBar: ProgressBar
) {
    // A null list leaves both the WebView and the progress bar untouched. An empty list skips
    // loading but still hides the progress bar.
    if (item != null) {
        if (item.isNotEmpty()) {
            // Entries are joined in list order, so the feed shows them in the order they were
            // received.
            var text = ""
            for (i in 0 until item.size) {
                // Every entry gets the same fixed article id and classes; only time, heading, body
                // and share markup vary, and they are inserted verbatim as markup.
                text += "<article id=\"id_5036\" class=\"liveblog-entry  liveblog byuser comment-author-writer even thread-even depth-1 liveblog-entry liveblog-entry-class-5036\"><div class=\"liveblog-entry-main\"><div><div><span class=\"liveblog-meta-time\">${item[i].time_markup}</span></div><div class=\"liveblog-entry-heading\">${item[i].heading}</div><div class=\"liveblog-entry-content\">${item[i].render}\n" +
                        "\t</div>\n" +
                        "<div class=\"liveblog-entry-share\">${fragmentThis.getSocialShare(item[i].socialshare)}</div></div></div></article>\n"
            }
            // The script comes after the entries, so the share elements already exist when its
            // handlers bind. It depends on jQuery, which the head loads. In the raw string, the $
            // stays literal because a parenthesis follows it.
            val resultData = "\t<div class=\"wp-site-blocks\">\n" +
                    "\t<div id=\"wpcom-liveblog-container\" class=\"313575\"><div style=\"position: relative;\"><div class=\"liveblog-welcome-note\">Live Updates</div><div class=\"liveblog-feed\">${
                        """
                                    $text<script>
                                    $(".share-facebook").click(function(){
                                    
                                    fb.performClick();
                                    })
                                    $(".share-twitter").click(function(){
                                    
                                    tw.performClick();
                                    })
                                    $(".ieogplus").click(function(){
                                    
                                    gplus.performClick();
                                    })
                                    $(".share-jetpack-whatsapp").click(function(){
                                    
                                    wtsapp.performClick();
                                    })
                                    </script>
                                    """.trimIndent()
                    }</div></div></div>\n" +
                    "\t\t</div>\n"
            // Night mode swaps only the stylesheet asset, and the rest of the head is identical.
            // For example, fontsize 16 gives b and h2 a size of 20px.
            val data = if (fragmentThis.isNightMode) "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_nightmode.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontsize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontsize + 4}px;}</style></head><body><font color=\"black\">$resultData" +
                    "</font></body></html>" else "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontsize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontsize + 4}px;}</style></head><body><font color=\"black\">$resultData" +
                    "</font></body></html>"

            // Injected objects become visible to JavaScript only on the next page load, so they
            // must be added before loadDataWithBaseURL. Their names must match the ones the script
            // calls.
            webViewData.addJavascriptInterface(FacebookShareBridge(fragmentThis), "fb")
            webViewData.addJavascriptInterface(TwitterShareBridge(fragmentThis), "tw")
            webViewData.addJavascriptInterface(WhatsAppShareBridge(), "wtsapp")
            // The page is loaded as UTF-8 HTML under the given https base URL; its asset links use
            // absolute file URLs.
            webViewData.loadDataWithBaseURL("https://www.news-site.example/", data, "text/html", "UTF-8", "")
        }
        // Runs for every non-null list, whether empty or not.
        progressBar.visibility = View.GONE
    }
}
