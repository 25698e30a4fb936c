/*
 * Declares the GET endpoints the app reads, each returning a Retrofit Call whose JSON body is
 * turned into the given model type by the converter of the Retrofit instance that creates this
 * service.
 */
package com.zalsalio.android.webapi;

import com.zalsalio.android.model.AdsItemHome;
import com.zalsalio.android.model.AutoRoot;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.LiveBlogRoot;
import com.zalsalio.android.model.MarketWatchList.MarketWatch;
import com.zalsalio.android.model.articleList.ArticleRoot;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.photo.PhotoDetailRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {
    @GET
    Call<HomeRoot> getHomeFeed(@Url String url);

    @GET
    Call<AdsItemHome> getAdsFeed(@Url String url);

    @GET
    Call<AutoRoot> getAutoFeed(@Url String url);

    /**
     * The leading slash makes this fixed path resolve from the host root of the base URL.
     */
    @GET("/app-feed-2018/fe/live/menu1.json")
    Call<MenuRoot> getMenu();

    @GET
    Call<MarketWatch> getMarketWatchFeed(@Url String url);

    @GET
    Call<ArticleRoot> getArticleList(@Url String url);

    @GET
    Call<PhotoDetailRoot> getPhotoDetail(@Url String mUrl);

    @GET
    Call<LiveBlogRoot> getLiveBlogData(@Url String url);
}
