/*
 * Builds one swipeable page per article for a ViewPager: each page shows category, headline,
 * introduction, byline and time, then the article body split across three WebViews with ad slots
 * between them, followed by share buttons, previous/next links and an optional trending grid. The
 * constructor reads the paragraph split points and the night-mode flag from SharedPrefManager.
 * instantiateItem does all the per-page work and returns the inflated layout itself as the page
 * key, which isViewFromObject and destroyItem rely on. Link clicks inside the WebViews are turned
 * into in-app fragments through HomeActivity, and previous/next clicks go to an
 * ArticleAdapterListener.
 */
package com.zalsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.ArticleDetailFragment;
import com.zalsalio.android.fragment.WebviewFragment;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.VideoEnabledWebView;

import java.util.List;

/**
 * PagerAdapter whose page objects are the root Views it inflates, so instantiateItem,
 * isViewFromObject and destroyItem must all agree on that View.
 */
public class ArticlePagerAdapter extends PagerAdapter{

    private Context context;

    /**
     * Backing list read by getCount and by instantiateItem's position; its size also decides which
     * page hides the "next" link.
     */
    private List<Item> articleList;
    /**
     * Base text size, applied as the WebViews' default font size and, plus four, as the size of
     * bold and h2 text in the HTML templates.
     */
    private int fontsize;
    /**
     * Read once here, so a change to the night-mode setting only takes effect on an adapter built
     * after it.
     */
    private boolean isNightMode;
    private ArticleAdapterListener articleAdapterListener;
    /**
     * When true, both previous and next links are hidden on every page.
     */
    private boolean fromSaved;
    /**
     * Passed with a slot index (0 top, 1 first mid, 2 second mid) to ShowAd.getAdCodeArticlePage
     * to pick each ad code.
     */
    private String key;
    /**
     * Page that gets the "WithCustomParams" ad calls; every other page uses the plain ad loaders.
     */
    private int currentPos;
    /**
     * Last paragraph indexes of body parts one and two; pieces with index up to ap1 go to part
     * one, up to ap2 to part two, the rest to part three.
     */
    private int ap1,ap2;
    public ArticlePagerAdapter(Context context, List<Item> articleList, int fontsize, ArticleAdapterListener articleAdapterListener, boolean fromSaved, String key, int currentPos) {
        this.context = context;
        this.articleList = articleList;
        this.fontsize = fontsize;
        isNightMode = SharedPrefManager.read("setting_night_mode", false);
        this.articleAdapterListener = articleAdapterListener;
        this.fromSaved = fromSaved;
        this.key = key;
        this.currentPos = currentPos;

        // The preferences hold the split points as strings, so a value that is not a whole number
        // makes parseInt throw.
        try {
            ap1 = Integer.parseInt(SharedPrefManager.read("ap1_url", "2"));
            ap2 = Integer.parseInt(SharedPrefManager.read("ap2_url", "5"));
        } catch (Exception e){
            // Any failure resets both values, so a bad ap2 also discards a valid ap1, giving the
            // pair 2 and 5.
            ap1 = 2;
            ap2 = 5;
        }
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page View itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the View added in instantiateItem, so removing it is all the cleanup a page
        // needs.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent so it can be added to the container at the end of
        // instantiateItem.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_article_detail, null, false);
        // Tags the page with its list position so the page can be found by position later.
        layout.setTag(position);



        final Item article = articleList.get(position);

        String fontString;
        // English uses a different heading font file than every other language; the chosen file is
        // loaded through @font-face under the same family name.
        String appLang = SharedPrefManager.read("selected_language", "en");
        if (appLang.equalsIgnoreCase("en")) {
            fontString = "NHaasGroteskDSPro-95Blk.ttf";
        } else {
            fontString = "NotoSans-Bold.ttf";
        }

        // Night template: white text; the day template below differs only in black text. The
        // marker "<=content=>" is swapped for a body part later. With fontsize 16, bold and h2
        // text get font-size 20. The stylesheet, jQuery and fonts come from app assets, while the
        // Instagram and Twitter embed scripts come from the network.
        final String templateNight = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_fe.css\"/>\n" +
                "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>"+
                "<style>" +
                "iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px} " +
                " @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");} " +
                "@font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/" + fontString + "\");} " +
                "body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}" +
                "</style></head>" +
                "<body><font color=\"white\"><=content=></font></body></html>";
        final String templateDay = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_fe.css\"/>\n" +
                "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                "<style>" +
                "iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px} " +
                " @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");} " +
                "@font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/" + fontString + "\");} " +
                "body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}" +
                "</style></head>" +
                "<body><font color=\"black\"><=content=></font></body></html>";


        final TextView tvCategory = layout.findViewById(R.id.tvCategory);
        final TextView tvTitle = layout.findViewById(R.id.tvTitle);
        final Textview65md tvDesc = layout.findViewById(R.id.tvDesc);
        final VideoEnabledWebView wvEnabledWebView = layout.findViewById(R.id.webview);
        final VideoEnabledWebView wvEnabledWebView2 = layout.findViewById(R.id.webview2);
        final VideoEnabledWebView wvEnabledWebView3 = layout.findViewById(R.id.webview3);
        final ImageView ivFacebook = layout.findViewById(R.id.ivFacebook);
        final ImageView ivTwitter = layout.findViewById(R.id.ivTwitter);
        final ImageView ivWhatsapp = layout.findViewById(R.id.ivWhatsapp);
        final Textview65md tvUpdateText = layout.findViewById(R.id.tvUpdateText);
        final LinearLayout llPrevious = layout.findViewById(R.id.previous);
        final LinearLayout llNext = layout.findViewById(R.id.next);
        final RecyclerView rvTrending = layout.findViewById(R.id.rvTrending);
        final LinearLayout llTrending = layout.findViewById(R.id.trendinglayout);
        final RelativeLayout mAdViewMid = layout.findViewById(R.id.adViewMid);
        final RelativeLayout mAdViewMid2 = layout.findViewById(R.id.adViewMid2);
        final RelativeLayout mAdView = layout.findViewById(R.id.adView);
        final RelativeLayout allAdsLayout = layout.findViewById(R.id.adViewLayout1);
        final RelativeLayout allAdsLayout2 = layout.findViewById(R.id.adViewLayout2);



        // Only loads an ad into a slot that is still hidden, so a slot that is already showing is
        // not loaded again.
        if(mAdView.getVisibility() == View.GONE)
        {
            if(position == currentPos){
                ShowAd.loadTopStickyAdWithCustomParams((Activity) context, mAdView, ShowAd.getAdCodeArticlePage(key, 0));
            } else {
                ShowAd.loadTopStickyAd((Activity) context, mAdView, ShowAd.getAdCodeArticlePage(key, 0));
            }
        }


        // Trending articles are only filled in for English; for other languages the trending
        // section keeps its layout default.
        if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
            setTrendingArticles(rvTrending, llTrending);
        }



        // Saved articles are shown alone, so neither arrow is offered; otherwise the first page
        // has no previous and the last has no next, and a one-item list hides both.
        if (fromSaved) {
            llPrevious.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                llPrevious.setVisibility(View.GONE);
            }
            if (position == articleList.size() - 1) {
                llNext.setVisibility(View.GONE);
            }
        }

        // The adapter does not change pages itself; the listener decides what previous and next
        // mean.
        llPrevious.setOnClickListener(v -> articleAdapterListener.onPreviousClick());
        llNext.setOnClickListener(v -> articleAdapterListener.onNextClick());


        // set byline and update time
        if (article.getByline() != null && article.getByline().size() > 0) {
            // Shows only the first byline name, then a bullet and the relative update time, e.g.
            // "Name • 2 hours ago"; with no byline only the time is shown.
            tvUpdateText.setText(Html.fromHtml(article.getByline().get(0).getName() + " " +
                    Html.fromHtml("&#8226;") + " " + AppUtil.getTimeAgo(article.getUpdationdate())));
        } else {
            tvUpdateText.setText(AppUtil.getTimeAgo(article.getUpdationdate()));
        }

        // set category
        if (article.getParentsection() != null && article.getParentsection().trim().length() > 0) {
            // A blank or whitespace-only parent section hides the category label instead of
            // showing an empty one.
            tvCategory.setText(article.getParentsection());
            tvCategory.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setVisibility(View.GONE);
        }
        // Headline and introduction may carry HTML markup, so they are rendered through
        // Html.fromHtml.
        tvTitle.setText(Html.fromHtml(article.getHeadline()));

        tvDesc.setText(Html.fromHtml(article.getIntroduction()));

        // JavaScript, DOM storage and file access are turned on so the templates' asset
        // stylesheet, jQuery and social embed scripts can run; content is served from cache before
        // the network.
        wvEnabledWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvEnabledWebView.getSettings().setJavaScriptEnabled(true);
        wvEnabledWebView.getSettings().setAllowFileAccess(true);
        wvEnabledWebView.getSettings().setDomStorageEnabled(true);
        wvEnabledWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvEnabledWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        wvEnabledWebView.getSettings().setDefaultFontSize(fontsize);
        wvEnabledWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The second and third WebViews get the same settings, so all three body parts render
        // alike.
        wvEnabledWebView2.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvEnabledWebView2.getSettings().setJavaScriptEnabled(true);
        wvEnabledWebView2.getSettings().setAllowFileAccess(true);
        wvEnabledWebView2.getSettings().setDomStorageEnabled(true);
        wvEnabledWebView2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvEnabledWebView2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvEnabledWebView2.getSettings().setDefaultFontSize(fontsize);
        wvEnabledWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wvEnabledWebView3.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvEnabledWebView3.getSettings().setJavaScriptEnabled(true);
        wvEnabledWebView3.getSettings().setAllowFileAccess(true);
        wvEnabledWebView3.getSettings().setDomStorageEnabled(true);
        wvEnabledWebView3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvEnabledWebView3.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvEnabledWebView3.getSettings().setDefaultFontSize(fontsize);
        wvEnabledWebView3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Start empty so each part can be built by appending paragraphs in order.
        String bodyPrep1 = "";
        String bodyPrep2 = "";
        String bodyPrep3 = "";

        String bdy = article.getBody();

        // Each piece gets "</p>" appended again when it is placed, so even a last piece with no
        // closing tag ends with one. Example with ap1 2 and ap2 5: pieces 0 to 2 form part one, 3
        // to 5 part two, 6 onward part three.
        String[] bdy_arr = bdy.split("</p>");

        if (bdy.contains("blockquote")) {
            // paragraphs inside a blockquote stay in the same part as the one before it
            boolean bq_start = false;
            // Part the most recent paragraph outside a blockquote went to; 0 before any has been
            // placed, which counts as part one.
            int ad_position = 0;

            for (int bdy_arr_cntr = 0; bdy_arr_cntr < bdy_arr.length; bdy_arr_cntr++) {
                // The piece that opens a blockquote is itself placed by ad_position, not by its
                // own index, so a quote starting at index 3 after part one stays in part one.
                if (bdy_arr[bdy_arr_cntr].contains("<blockquote"))
                    bq_start = true;

                if (bq_start == true) {
                    // While inside a blockquote every piece goes to the same part, so the quote is
                    // never split by an ad slot.
                    if (ad_position <= 1)
                        bodyPrep1 = bodyPrep1 + bdy_arr[bdy_arr_cntr] + "</p>";
                    else if (ad_position == 2)
                        bodyPrep2 = bodyPrep2 + bdy_arr[bdy_arr_cntr] + "</p>";
                    else if (ad_position == 3)
                        bodyPrep3 = bodyPrep3 + bdy_arr[bdy_arr_cntr] + "</p>";
                } else {
                    // Outside a blockquote placement follows the same index ranges as the plain
                    // split and records which part was used.
                    if (bdy_arr_cntr <= ap1) {
                        bodyPrep1 = bodyPrep1 + bdy_arr[bdy_arr_cntr] + "</p>";
                        ad_position = 1;
                    } else if (bdy_arr_cntr <= ap2) {
                        bodyPrep2 = bodyPrep2 + bdy_arr[bdy_arr_cntr] + "</p>";
                        ad_position = 2;
                    } else {
                        bodyPrep3 = bodyPrep3 + bdy_arr[bdy_arr_cntr] + "</p>";
                        ad_position = 3;
                    }
                }

                // Closes the quote only if the piece holds a closing tag and no opening tag, or an
                // opening tag before the closing one; a piece that closes one quote and then opens
                // another stays inside.
                if (bdy_arr[bdy_arr_cntr].contains("</blockquote") && bdy_arr[bdy_arr_cntr].indexOf("<blockquote") < bdy_arr[bdy_arr_cntr].indexOf("</blockquote"))
                    bq_start = false;
            }

            // If part two ended up empty or under ten characters, part three is moved into it, so
            // the middle WebView carries the rest of the article.
            if (!bodyPrep2.equalsIgnoreCase("") && bodyPrep2.length() >= 10)
                ;
            else {
                bodyPrep2 = bodyPrep2 + bodyPrep3;
                bodyPrep3 = "";
            }
        } else {
            // Without a blockquote the split is purely by index, and part two may stay short or
            // empty.
            for (int bdy_arr_cntr = 0; bdy_arr_cntr < bdy_arr.length; bdy_arr_cntr++) {
                if (bdy_arr_cntr <= ap1)
                    bodyPrep1 = bodyPrep1 + bdy_arr[bdy_arr_cntr] + "</p>";
                else if (bdy_arr_cntr <= ap2)
                    bodyPrep2 = bodyPrep2 + bdy_arr[bdy_arr_cntr] + "</p>";
                else
                    bodyPrep3 = bodyPrep3 + bdy_arr[bdy_arr_cntr] + "</p>";
            }
        }

        // Errors while loading the mid ads are swallowed, so a failing ad never stops the page
        // from being built.
        try {
            // Each mid slot is filled only while hidden; slot 1 goes between body parts one and
            // two, slot 2 between parts two and three, each with its own container.
            if(mAdViewMid.getVisibility() == View.GONE)
            {
                if(position == currentPos){
                    ShowAd.loadAdArticlePageMidWithCustomParams((Activity) context, allAdsLayout, mAdViewMid, ShowAd.getAdCodeArticlePage(key, 1));
                } else {
                    ShowAd.loadAdArticlePageMid((Activity) context, allAdsLayout, mAdViewMid, ShowAd.getAdCodeArticlePage(key, 1));
                }
            }

            if(mAdViewMid2.getVisibility() == View.GONE){
                if(position == currentPos){
                    ShowAd.loadAdArticlePageMidWithCustomParams((Activity) context, allAdsLayout2, mAdViewMid2, ShowAd.getAdCodeArticlePage(key, 2));
                } else {
                    ShowAd.loadAdArticlePageMid((Activity) context, allAdsLayout2, mAdViewMid2, ShowAd.getAdCodeArticlePage(key, 2));
                }
            }
        }
        catch (Exception e) {

        }

        // Sets background and text colours for the mode, then wraps each body part in the matching
        // template, so the WebView background and the HTML text colour agree.
        if (isNightMode) {
            wvEnabledWebView.setBackgroundColor(Color.parseColor("#000000"));
            wvEnabledWebView2.setBackgroundColor(Color.parseColor("#000000"));
            wvEnabledWebView3.setBackgroundColor(Color.parseColor("#000000"));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            tvDesc.setTextColor(Color.parseColor("#ffffff"));
            tvCategory.setTextColor(Color.parseColor("#ffffff"));
            bodyPrep1 = templateNight.replace("<=content=>", bodyPrep1);
            bodyPrep2 = templateNight.replace("<=content=>", bodyPrep2);
            bodyPrep3 = templateNight.replace("<=content=>", bodyPrep3);
        }
        else {
            wvEnabledWebView.setBackgroundColor(Color.parseColor("#ffffff"));
            wvEnabledWebView2.setBackgroundColor(Color.parseColor("#ffffff"));
            wvEnabledWebView3.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvDesc.setTextColor(Color.parseColor("#000000"));
            tvCategory.setTextColor(Color.parseColor("#000000"));
            bodyPrep1 = templateDay.replace("<=content=>", bodyPrep1);
            bodyPrep2 = templateDay.replace("<=content=>", bodyPrep2);
            bodyPrep3 = templateDay.replace("<=content=>", bodyPrep3);
        }

        // The client returns true for every link, so the WebView never navigates away from the
        // article; each click is either ignored or handed to another screen.
        wvEnabledWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.trim().equalsIgnoreCase("https://twitter.com/"))
                    return true;
                else if (url.trim().equalsIgnoreCase(""))
                    return true;
                else if (url.startsWith("action://author:"))
                    return true;
                else {
                    // "mailto:" is seven characters, so the rest of the URL becomes the recipient
                    // of a send intent typed as an email message.
                    if (url.startsWith("mailto:")) {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        // Everything after "mailto:" is used as-is as the address, including any
                        // query part.
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        i.putExtra(Intent.EXTRA_TEXT, "");
                        i.setType("message/rfc822");
                        context.startActivity(i);
                    } else if (url.contains("-")) {

                        // trailing digits, before a final non-digit character if any, form the article id
                        String newsId = "";
                        // A URL with a hyphen is treated as a possible article link whose id is
                        // read from its end.
                        char[] chars = url.toCharArray();

                        // For ".../some-story-123456/" this yields "123456". A final non-digit
                        // character is skipped, so the digits count only if at most one character
                        // follows them.
                        for(int i = (chars[chars.length - 1] >= '0' && chars[chars.length - 1] <= '9') ? chars.length - 1 : chars.length - 2; i >= 0; i--) {
                            if(chars[i] >= '0' && chars[i] <= '9')
                                newsId = chars[i] + newsId;
                            else
                                break;
                        }

                        // A digit run is taken as a post id and opened in the native article
                        // screen; otherwise the URL opens in the in-app web view.
                        if (!newsId.trim().equalsIgnoreCase("")) {
                            // The bundle keys here must match what ArticleDetailFragment reads;
                            // "Webview article" marks both the post type and the analytics source
                            // and section.
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("post_id", newsId);
                            bundle.putString("post_type", "Webview article");
                            bundle.putBoolean("fromSaved", false);
                            bundle.putString("KEY_GA_SOURCE", "Webview article");
                            bundle.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {
                            // No trailing digits were found, so the page is shown in
                            // WebviewFragment with an empty category.
                            Fragment fragment = new WebviewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("cat", "");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {
                        // Links without a hyphen always open in WebviewFragment.
                        Fragment fragment = new WebviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("cat", "");
                        fragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }
                }
                // Returning true means the WebView itself never loads the clicked URL.
                return true;
            }
        });

        // Same link handling as the first WebView, so a click behaves alike in any body part.
        wvEnabledWebView2.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.trim().equalsIgnoreCase("https://twitter.com/"))
                    return true;
                else if (url.trim().equalsIgnoreCase(""))
                    return true;
                else if (url.startsWith("action://author:"))
                    return true;
                else {
                    if (url.startsWith("mailto:")) {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        i.putExtra(Intent.EXTRA_TEXT, "");
                        i.setType("message/rfc822");
                        context.startActivity(i);
                    } else if (url.contains("-")) {

                        String newsId = "";
                        char[] chars = url.toCharArray();

                        for(int i = (chars[chars.length - 1] >= '0' && chars[chars.length - 1] <= '9') ? chars.length - 1 : chars.length - 2; i >= 0; i--) {
                            if(chars[i] >= '0' && chars[i] <= '9')
                                newsId = chars[i] + newsId;
                            else
                                break;
                        }

                        if (!newsId.trim().equalsIgnoreCase("")) {
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("post_id", newsId);
                            bundle.putString("post_type", "Webview article");
                            bundle.putBoolean("fromSaved", false);
                            bundle.putString("KEY_GA_SOURCE", "Webview article");
                            bundle.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {
                            Fragment fragment = new WebviewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("cat", "");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {
                        Fragment fragment = new WebviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("cat", "");
                        fragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }
                }
                return true;
            }
        });

        // Same link handling again for the third body part.
        wvEnabledWebView3.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.trim().equalsIgnoreCase("https://twitter.com/"))
                    return true;
                else if (url.trim().equalsIgnoreCase(""))
                    return true;
                else if (url.startsWith("action://author:"))
                    return true;
                else {
                    if (url.startsWith("mailto:")) {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        i.putExtra(Intent.EXTRA_TEXT, "");
                        i.setType("message/rfc822");
                        context.startActivity(i);
                    } else if (url.contains("-")) {

                        String newsId = "";
                        char[] chars = url.toCharArray();

                        for(int i = (chars[chars.length - 1] >= '0' && chars[chars.length - 1] <= '9') ? chars.length - 1 : chars.length - 2; i >= 0; i--) {
                            if(chars[i] >= '0' && chars[i] <= '9')
                                newsId = chars[i] + newsId;
                            else
                                break;
                        }

                        if (!newsId.trim().equalsIgnoreCase("")) {
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("post_id", newsId);
                            bundle.putString("post_type", "Webview article");
                            bundle.putBoolean("fromSaved", false);
                            bundle.putString("KEY_GA_SOURCE", "Webview article");
                            bundle.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {
                            Fragment fragment = new WebviewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("cat", "");
                            fragment.setArguments(bundle);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {
                        Fragment fragment = new WebviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("cat", "");
                        fragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }
                }
                return true;
            }
        });

        // now load content
        wvEnabledWebView.loadDataWithBaseURL("https://twitter.com", bodyPrep1, "text/html", "UTF-8", "");
        wvEnabledWebView2.loadDataWithBaseURL("https://twitter.com", bodyPrep2, "text/html", "UTF-8", "");
        wvEnabledWebView3.loadDataWithBaseURL("https://twitter.com", bodyPrep3, "text/html", "UTF-8", "");
        // Share icons for apps that are not installed are hidden; the Twitter icon is always
        // shown.
        if (!AppUtil.isPackageInstalled("com.facebook.katana", context.getPackageManager()))
            ivFacebook.setVisibility(View.GONE);

        if (!AppUtil.isPackageInstalled("com.whatsapp", context.getPackageManager()))
            ivWhatsapp.setVisibility(View.GONE);

        // Each share sends the headline, post URL and id of this page's article, captured as a
        // final local.
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareContent.shareOnFacebook(context, article.getHeadline(), article.getPostUrl(), article.getId());
            }
        });
        ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareContent.shareWhatsapp(context, article.getHeadline(), article.getPostUrl(), article.getId());
            }
        });
        ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareContent.shareTwitter(context, article.getHeadline(), article.getPostUrl(), article.getId());
            }
        });

        // The page must be added to the container before being returned; destroyItem later removes
        // this same View.
        container.addView(layout);

        // Returning the View is what isViewFromObject matches against.
        return layout;
    }

    /**
     * Fills the trending grid from the first cached home feed in Realm; does nothing if there is
     * no feed, and any error leaves the section as it was.
     */
    private void setTrendingArticles(RecyclerView rvTrending, LinearLayout llTrending) {
        try {
            List<com.zalsalio.android.model.List> list = null;
            com.zalsalio.android.model.List trending = null;
            ((HomeActivity) context).fRealm.beginTransaction();
            // The home feed is read inside a Realm transaction on HomeActivity's instance, and
            // only the first feed entry's lists are used.
            if (((HomeActivity) context).realmController.getHomeFeed() != null && ((HomeActivity) context).realmController.getHomeFeed().size() > 0) {
                list = ((HomeActivity) context).realmController.getHomeFeed().get(0).getList();
            }
            ((HomeActivity) context).fRealm.commitTransaction();

            if (list != null) {
                // Copies the lists out of Realm so they can be used after the transaction has
                // closed.
                list = ((HomeActivity) context).fRealm.copyFromRealm(list);
                for (int i = 0; i < list.size(); i++) {
                    // Takes the first list whose key is "trending" in any letter case; later
                    // matches are ignored.
                    if (list.get(i).getKey().equalsIgnoreCase("trending")) {
                        trending = list.get(i);
                        break;
                    }
                }

                // Two columns, with the first item spanning both so it shows full width and the
                // rest fill the grid two per row.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (position) {
                            case 0:
                                return 2;
                            default:
                                return 1;
                        }
                    }
                });

                rvTrending.setLayoutManager(gridLayoutManager);
                rvTrending.setItemAnimator(new DefaultItemAnimator());
                if (trending != null) {
                    // The adapter is given fixed "article_detail_trending" and "Related" labels;
                    // nested scrolling is off so the grid scrolls with the page.
                    rvTrending.setAdapter(new HomefeedItemsGridAdapter(context, trending.getItems(), false, "article_detail_trending", "Related", "Related"));
                    rvTrending.setNestedScrollingEnabled(false);
                    llTrending.setVisibility(View.VISIBLE);
                } else {
                    // A feed without a trending list hides the section, but a missing feed leaves
                    // it unchanged.
                    llTrending.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){
        }
    }

    /**
     * Callbacks for the previous and next links, supplied by the adapter's owner, which decides
     * what each click does.
     */
    public interface ArticleAdapterListener {
        void onPreviousClick();
        void onNextClick();
    }

}
