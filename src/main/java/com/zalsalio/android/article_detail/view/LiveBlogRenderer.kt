/*
 * Builds one HTML page from live blog entries and loads it into a web view. Each entry becomes an
 * article block with time, heading, rendered body and share markup. The blocks sit inside a feed
 * wrapper whose jQuery script sends share button clicks to performClick on named bridge objects.
 * The whole is wrapped in a head chosen by night mode. The bridges are registered before the page
 * loads, so the script finds them under the names it calls, and the progress bar is hidden once a
 * non-null list is handled.
 */
package com.zalsalio.android.article_detail.view

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.zalsalio.android.article_detail.model.LiveBlogItem

internal suspend fun renderLiveBlog(
    item: List<LiveBlogItem>?,
    fragment: ArticleDetailFragment,
    fontsize: Int,
    webView: WebView,
    progressBar: ProgressBar
) {
    // A null list does nothing, so the progress bar stays as it was; an empty list loads no page
    // but still hides the bar.
    if (item != null) {
        if (item.isNotEmpty()) {
            var liveBlog = ""

            // Entries are appended in list order, so the page shows them in the order the list
            // holds; the share markup for each comes from the fragment.
            for (idx in item.indices) {
                val entry = item[idx]
                liveBlog += "<article id=\"id_5036\" class=\"liveblog-entry  liveblog byuser comment-author-sampleauthor even thread-even depth-1 liveblog-entry liveblog-entry-class-5036\"><div class=\"liveblog-entry-main\"><div><div><span class=\"liveblog-meta-time\">" +
                        entry.time_markup + "</span></div><div class=\"liveblog-entry-heading\">" +
                        entry.heading + "</div><div class=\"liveblog-entry-content\">" +
                        entry.render + "\n\t</div>\n<div class=\"liveblog-entry-share\">" +
                        fragment.getSocialShare(entry.socialshare) + "</div></div></div></article>\n"
            }

            // Inside the raw string, Kotlin substitutes $liveBlog but keeps $( as text, because a
            // parenthesis cannot start a template name, so jQuery receives its selector calls.
            val liveBlogData: String = "\t<div class=\"wp-site-blocks\">\n" +
                    "\t<div id=\"wpcom-liveblog-container\" class=\"313575\"><div style=\"position: relative;\"><div class=\"liveblog-welcome-note\">Live Updates</div><div class=\"liveblog-feed\">" +
                    """
                                    $liveBlog<script>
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
                                    """.trimIndent() + "</div></div></div>\n" +
                    "\t\t</div>\n"

            // The two branches differ only in the linked stylesheet; both set bold text and
            // second-level headings four above the given size, so a fontsize of 16 yields 20.
            var myHtmlString: String = if (fragment.isNightMode) {
                "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_nightmode_big.css\"/>\n" +
                        "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                        "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'Roboto'; font-size:" + (fontsize + 4) + ";}</style></head><body><font color=\"black\">" +
                        liveBlogData + "</font></body></html>"
            } else {
                "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog.css\"/>\n" +
                        "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                        "<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'Roboto'; font-size:" + (fontsize + 4) + ";}</style></head><body><font color=\"black\">" +
                        liveBlogData + "</font></body></html>"
            }


            // JavaScript bridges for the share buttons
            webView.addJavascriptInterface(LiveBlogFacebookBridge(fragment), "fb")
            // Each name here must match the object the page script calls performClick on, and
            // registering before the load lets the new page see them.
            webView.addJavascriptInterface(LiveBlogTwitterBridge(fragment), "tw")
            webView.addJavascriptInterface(LiveBlogWhatsAppBridge(), "wtsapp")

            // Relative links in the markup resolve against the base URL passed here.
            webView.loadDataWithBaseURL("https://www.zalsalio.com/", myHtmlString, "text/html", "UTF-8", "")
        }

        progressBar.visibility = View.GONE
    }
}
