/*
 * Declares the Retrofit endpoints the app calls; Retrofit.create in AppModule turns each method
 * into an HTTP request sent through the shared OkHttp client. Most methods take their whole target
 * through @Url, so each caller supplies the address; only getMenuResponse uses a fixed path
 * resolved against the configured base URL. Suspend methods return Response, so callers read the
 * status code and body themselves rather than getting an exception for a non-success status.
 * Results typed as JsonElement are raw parsed JSON, which leaves pulling out any field to the
 * caller.
 */
package com.zalsalio.android.util

import com.zalsalio.android.article_detail.model.LiveBlogRoot
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.article_detail_infinite.model.AlsoReadTrackingModel
import com.zalsalio.android.homelist.commoditymodel.CityFuelPrices
import com.zalsalio.android.homelist.model.CommodityToken
import com.zalsalio.android.homelist.model.HomeRoot
import com.zalsalio.android.homelist.model.MarketWatchResponse
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.SubscriptionModel
import com.zalsalio.android.notification_frag.model.NotificationResponse
import com.zalsalio.android.photo_detail.model.PhotoDetailModel
import com.zalsalio.android.profile.model.LogoutItem
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.registration.login.model.CreateUserModel
import com.zalsalio.android.registration.login.model.ForgotPasswordModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.newsletter.NewsletterSubscription
import com.zalsalio.android.util.ads_model.AdsItemHome
import com.zalsalio.android.util.imply_integration.UaMobRequestModel
import com.google.gson.JsonElement

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiInterface {

    @GET
    suspend fun getHomeFeed(@Url url: String): Response<HomeRoot>

    /**
     * Because this header is set explicitly, OkHttp does not add its own gzip request and does not
     * decompress the reply, so the body is read exactly as the server sends it.
     */
    @GET
    @Headers("Accept-Encoding: identity")
    suspend fun getNewsList(@Url url: String): Response<HomeRoot>

    @GET
    suspend fun getArticleDetailFeed(@Url url: String): Response<HomeRoot>

    @GET
    suspend fun getLiveBlogFeed(@Url url: String): Response<LiveBlogRoot>

    /**
     * The leading slash makes this path replace any path on the base URL, keeping only that URL's
     * scheme and host.
     */
    @GET("/app-feed-2018/fe/live/v2.0.1/menu.json")
    suspend fun getMenuResponse(): Response<MenuRoot>

    @GET
    suspend fun getMarketWatchFeed(@Url url: String): Response<MarketWatchResponse>

    @GET
    suspend fun getAdsFeed(@Url url: String): Response<AdsItemHome>

    /**
     * An absolute url passed here overrides the Retrofit base URL, and the Gson converter
     * serializes the OtpRequest into the JSON request body.
     */
    @POST
    suspend fun generateOtp(
        @Url url: String,
        @Body requestBody: OtpRequest
    ): Response<JsonElement>


    @GET
    suspend fun verifyOtp(
        @Url url: String
    ): Response<JsonElement>

    /**
     * Each entry in headers becomes its own request header; apart from what the client
     * interceptors add, the caller must supply every header this request needs on each call.
     */
    @POST
    suspend fun generateOtpDeletion(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body requestBody: OtpRequest
    ): Response<JsonElement>

    @GET
    suspend fun verifyOtpAccountDeletion(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Response<JsonElement>

    @POST
    suspend fun createAndLoginUser(
        @Url url: String,
        @Body createUserModel: CreateUserModel,
    ): Response<JsonElement>

    @POST
    suspend fun postUaMobApi(
        @HeaderMap headers: Map<String, String>,
        @Body data: UaMobRequestModel,
        @Url url: String
    ): Response<JsonElement>

    @POST
    suspend fun getCommodityToken(
        @Url url: String,
        @Body requestBody: CommodityToken
    ): Response<JsonElement>

    /**
     * The top-level JSON object is decoded into a map from each key to a CityFuelPrices, so an
     * empty object yields an empty map.
     */
    @GET
    suspend fun getCommodity(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Response<Map<String, CityFuelPrices>>

    @POST
    suspend fun socialRegister(
        @Url url: String,
        @Body createUserModel: CreateUserModel,
    ): Response<JsonElement>

    @GET
    suspend fun getUserDetails(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
        ): Response<JsonElement>


    @GET
    suspend fun checkLogin(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
        ): Response<JsonElement>
    
    @POST
    suspend fun logoutUser(
        @HeaderMap headers: Map<String, String>,
        @Body logoutItem: LogoutItem,
        @Url url: String
        ): Response<JsonElement>


    @GET
    suspend fun getNotificationList(
        @Url url: String
    ): Response<NotificationResponse>


    @POST
    suspend fun forgotPassword(
        @Url url: String,
        @Body forgotPasswordModel: ForgotPasswordModel
    ): Response<JsonElement>


    /**
     * Only this endpoint uses PUT; the annotations, not the parameter order, decide which argument
     * becomes headers, body or URL.
     */
    @PUT
    suspend fun updateProfile(
        @HeaderMap headers: Map<String, String>,
        @Body profileUpdateModel: ProfileUpdateModel,
        @Url url: String
    ): Response<JsonElement>
    
    @GET
    suspend fun isSubscription(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Response<SubscriptionModel>

    @POST
    suspend fun newsLetterRegister(
        @Url url: String,
        @Body newsletterSubscription: NewsletterSubscription
    )
    @GET
    suspend fun getAlsoRead(
        @HeaderMap headers: Map<String, String>,
        @Url url: String): Response<AlsoReadResponse>

    @POST
    suspend fun postAlsoRead(
        @HeaderMap headers: Map<String, String>,
        @Body data: AlsoReadTrackingModel, @Url url: String)

    /**
     * Unlike the other methods, this one is not suspend: it returns a Call that sends nothing
     * until the caller runs execute or enqueue, and each Call can run only once.
     */
    @POST
    fun getAlsoReadTrackingApi(@Body alsoReadTrackingModel: AlsoReadTrackingModel, @Url url: String): Call<ResponseBody>



    @GET
    suspend fun getPlFlUuId(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Response<JsonElement>

    @GET
    suspend fun getPhotoDetailRoot(
        @Url url: String
    ): Response<PhotoDetailModel>
}
