/*
 * Turns a list of live blog entries into one HTML page and loads it into the given WebView. The
 * markup is built in three parts: a fixed feed wrapper, one article block per entry with a share
 * script appended, and a head chosen by night mode that sets sizes from fontSize. After the page
 * loads, or when there is nothing to render, the progress bar is hidden.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.zalsalio.android.article_detail.model.LiveBlogItem

suspend fun ArticleDetailInfiniteFragment.showLiveBlog(
    modelList: List<LiveBlogItem>?,
    fontSize: Int,
    webView: WebView,
    pbLoading: ProgressBar
) {
    // A null list returns before pbLoading is touched, so the progress bar keeps whatever
    // visibility it already had.
    if (modelList == null) {
        return
    }
    // An empty list builds no page and leaves the WebView as it was, but still falls through to
    // hide the progress bar.
    if (modelList.isNotEmpty()) {
        val content = StringBuilder()
        // These lines open four divs: the site wrapper, the liveblog container, the relatively
        // positioned box and the feed. The welcome note is closed straight away, and the other
        // four are closed after the script.
        var liveBlogHtml = "\t<div class=\"wp-site-blocks\">\n"
        liveBlogHtml += "\t<div id=\"wpcom-liveblog-container\" class=\"313575\">" +
                "<div style=\"position: relative;\"><div class=" +
                "\"liveblog-welcome-note\">Live Updates" +
                "</div>" +
                "<div class=\"liveblog-feed\">"
        val size = modelList.size

        // Each entry opens an article and three nested divs and closes them in the same pass.
        // time_markup, heading and render are appended as they are, with no escaping, so they must
        // already be valid HTML fragments.
        for (readpos in 0 until size) {
            content.append("<article id=\"id_5036\" class=\"liveblog-entry  liveblog byuser comment-author-alexsample even thread-even depth-1 liveblog-entry liveblog-entry-class-5036\">")
            content.append("<div class=\"liveblog-entry-main\"><div><div>")
            content.append("<span class=\"liveblog-meta-time\">")
            content.append(
                modelList[readpos].time_markup
            )
            content.append("</span></div>")
            content.append("<div class=\"liveblog-entry-heading\">")
            content.append(
                modelList[readpos].heading
            )
            content.append("</div>")
            content.append("<div class=\"liveblog-entry-content\">")
            content.append(
                modelList[readpos].render
            )
            content.append("\n\t</div>\n")
            content.append("<div class=\"liveblog-entry-share\">")
            // getSocialShare builds the share markup; its result goes into the share div, which
            // the click handlers below target.
            content.append(
                getSocialShare(
                    modelList[readpos].socialshare
                ))
            content.append("</div>")
            content.append("</div></div></article>\n")
        }

        // In this raw string $content is interpolated, but $( stays literal jQuery because (
        // cannot start a Kotlin template. The script binds clicks on the share classes to
        // performClick on fb, tw, gplus and wtsapp, so those names must exist in the page's script
        // scope.
        liveBlogHtml += """
                                    $content<script>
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
                                    """.trimIndent() + "</div></div>"
        // These two closers and the two added after the script close the four wrapper divs opened
        // at the top.
        liveBlogHtml += "</div>\n\t\t</div>\n"
        var initCss = ""
        // Both branches build the same inline style and differ only in the linked stylesheet
        // asset. With fontSize 16, b and h2 get a font size of 20. Night mode is read from the
        // fragment at build time, so a mode change needs a new call.
        if (isNightMode) {
            initCss =
                "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_nightmode_big.css\"/>\n<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");} @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:" + (fontSize + 4) + ";} h2{font-family: 'Roboto'; font-size:" + (fontSize + 4) + ";}</style></head><body><font color=\"black\">"
        } else {
            initCss =
                "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog.css\"/>\n<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n<script async defer src=\"https://www.instagram.com/embed.js\"></script><script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                    "<style>iframe{width:100%;}" +
                    " a {color:#4995e3; text-decoration:none}" +
                    " .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto}" +
                    " .article-image figure img{width:100%; height:auto}" +
                    " .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px;" +
                    " font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}" +
                    "  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_regular.ttf\");}" +
                    " @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/roboto_bold.ttf\");}" +
                    " body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px}" +
                    " b{font-family: 'Roboto'; font-size:" + (fontSize + 4) + ";}" +
                    " h2{font-family: 'Roboto'; font-size:" + (fontSize + 4) + ";}" +
                    "</style></head><body><font color=\"black\">"
        }

        webView.loadDataWithBaseURL(
            "https://www.newsportal.example/",
            initCss + liveBlogHtml + "</font></body></html>", "text/html",
            "UTF-8", ""
        )
    }
    // Reached for both a non-empty and an empty list, but never for null.
    pbLoading.visibility = View.GONE
}
