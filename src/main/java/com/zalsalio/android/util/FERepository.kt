/*
 * Most network methods run their request through call, which turns a thrown failure into null.
 * They then post the body or the whole Response to one of the LiveData fields below, and sign-in
 * answers go through event first. Posted values live only in this instance, so a screen has to
 * fetch and observe through the same repository. Room work goes straight to the DAO from
 * feDatabase, and each paging method builds a fresh Pager per call.
 */
package com.zalsalio.android.util

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalsalio.android.EventSingle
import com.zalsalio.android.article_detail.model.LiveBlogItem
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.article_detail_infinite.model.AlsoReadTrackingModel
import com.zalsalio.android.article_detail_infinite.paging_source.ArticleDetailPagingSource
import com.zalsalio.android.article_list.paging_source.NewsListPageSource
import com.zalsalio.android.homelist.commoditymodel.CommodityData
import com.zalsalio.android.homelist.commoditymodel.CommodityDataModel
import com.zalsalio.android.homelist.model.CommodityToken
import com.zalsalio.android.homelist.model.HomeRoot
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homelist.model.MarketWatchResponse
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.SubscriptionModel
import com.zalsalio.android.notification_frag.paging_source.NotificationPagingSource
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
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The data layer of every view model: the Retrofit calls to the app's servers and the Room tables.
 * Callers pass full URLs (built from menu.json or the stored base URLs); a bearer token becomes an
 * Authorization header. Hilt builds one repository per view model, so each screen observes its own
 * LiveData here. A call that answers through LiveData posts nothing when the request fails; a call
 * that returns a list, a Response or a paging flow lets a failure reach its caller, and a call that
 * returns a nullable value gives null.
 */
class FERepository @Inject constructor(
    val application: Application,
    private val apiInterface: ApiInterface,
    val feDatabase: MyDatabase
) {
    /**
     * Read from the database at each use rather than kept in a field.
     */
    private val feDao: FeDao get() = feDatabase.feDao()

    // region menu
    val _menu = MutableLiveData<MenuRoot>()
    /**
     * Set before the launch and never reset, so a menu request that fails is not retried by a
     * later getMenu on this repository.
     */
    private var menuRequested = false

    /**
     * Requests menu.json once for this repository (util/SaveMenuResponse.kt keeps it in Room) and
     * returns the LiveData that shows it.
     */
    fun getMenu(): LiveData<MenuRoot> {
        if (!menuRequested) {
            menuRequested = true
            // The request runs in its own scope on the IO dispatcher, not the caller's, so the
            // caller's scope ending does not cancel it, and getMenu returns before any answer
            // arrives.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // A null from call means the request threw, and then nothing is saved.
                call { apiInterface.getMenuResponse() }?.let { saveMenuResponse(it) }
            }
        }
        return _menu
    }

    suspend fun getMenuFromDb2(): MenuRoot? = feDao.getMenuRoot2()
    // endregion

    // region feeds
    private val homeFeedLiveData = MutableLiveData<HomeRoot?>()
    private val articleDetailFeedLiveData = MutableLiveData<List<ListHome>>()
    private val astroFeedLiveData = MutableLiveData<List<ListHome>>()
    /**
     * These feed targets are public and mutable, unlike the private ones above, so code holding
     * the repository can post to them as well as observe them.
     */
    val autoFeedLiveData = MutableLiveData<List<ListHome>>()
    val podcastFeedLiveData = MutableLiveData<List<ListHome>>()
    val audioAllShowsLiveData = MutableLiveData<List<ListHome>>()
    val singlePodCastLiveData = MutableLiveData<List<ListHome>>()
    val videoFeedLiveData = MutableLiveData<List<ListHome>>()

    fun getHomeFeedLiveData(): LiveData<HomeRoot?> = homeFeedLiveData
    fun getArticleDetailFeedLiveData(): LiveData<List<ListHome>> = articleDetailFeedLiveData
    fun getAstroFeedLiveData(): LiveData<List<ListHome>> = astroFeedLiveData

    suspend fun getHomeFeed(url: String) {
        // Retrofit returns a Response instead of throwing on an HTTP error, so a 404 or 500
        // arrives here with a null body and nothing is posted; observers keep their previous
        // value.
        call { apiInterface.getHomeFeed(url) }?.body()?.let { homeFeedLiveData.postValue(it) }
    }

    suspend fun getArticleDetailFeed(url: String?) {
        // A null URL returns without a request and without posting.
        if (url == null) return
        // Only the list inside the body is posted; a body whose list is null posts nothing.
        call { apiInterface.getArticleDetailFeed(url) }?.body()?.list?.let { articleDetailFeedLiveData.postValue(it) }
    }

    suspend fun getAstroFeed(url: String) = feed(url, astroFeedLiveData)
    suspend fun getAutoFeed(url: String) = feed(url, autoFeedLiveData)
    suspend fun getPodcastFeed(url: String) = feed(url, podcastFeedLiveData)
    suspend fun getAudioAllShows(url: String) = feed(url, audioAllShowsLiveData)
    suspend fun getSinglePodcast(url: String) = feed(url, singlePodCastLiveData)
    suspend fun getVideoData(url: String) = feed(url, videoFeedLiveData)

    /**
     * Shared by the six feed calls above: the same request as getHomeFeed, but only the list is
     * posted, to the given target.
     */
    private suspend fun feed(url: String, target: MutableLiveData<List<ListHome>>) {
        call { apiInterface.getHomeFeed(url) }?.body()?.list?.let { target.postValue(it) }
    }

    /**
     * An HTTP error or a body without a list gives an empty list. A null URL becomes "" and is
     * still requested.
     */
    suspend fun getRelatedFeed(url: String?): List<ListHome> =
        apiInterface.getArticleDetailFeed(url.orEmpty()).body()?.list ?: emptyList()

    /**
     * Same pattern as getRelatedFeed, applied to the live blog's entries.
     */
    suspend fun getLiveBlogFeed(url: String?): List<LiveBlogItem> =
        apiInterface.getLiveBlogFeed(url.orEmpty()).body()?.entries ?: emptyList()

    /**
     * Null both when the request throws and when the answer has no body, so a caller cannot tell
     * the two apart.
     */
    suspend fun getPhotoDetailRoot(url: String): PhotoDetailModel? = call { apiInterface.getPhotoDetailRoot(url) }?.body()

    /** Section lists: pages "<url><page>/10/" from page 0 until one comes back empty. */
    fun getData(url: String): Flow<PagingData<Item>> =
        Pager(PagingConfig(pageSize = 10)) { NewsListPageSource(apiInterface, url) }.flow

    /** Article after article: "<url><id>/", then the next_post of each, one article a page. */
    fun getArticleDetail(url: String, id: String): Flow<PagingData<Item>> =
        Pager(PagingConfig(pageSize = 1)) { ArticleDetailPagingSource(application, apiInterface, url, id) }.flow

    /**
     * Ten notifications a page; the lambda builds a new NotificationPagingSource whenever Paging
     * needs one, such as after a refresh.
     */
    fun getNotification(url: String): Flow<PagingData<Item>> =
        Pager(PagingConfig(pageSize = 10)) { NotificationPagingSource(apiInterface, url) }.flow

    /**
     * Sends an empty header map and returns the raw Response, so the caller checks isSuccessful
     * itself. A null URL becomes "".
     */
    suspend fun getAlsoRead(url: String?): Response<AlsoReadResponse> =
        apiInterface.getAlsoRead(emptyMap(), url.orEmpty())
    // endregion

    // region saved articles, read markers, topics (Room)
    suspend fun getBookmark(id: String?): Item? = feDao.checkBookmark(id)

    /**
     * A null item is skipped instead of reaching the DAO's non-null parameter.
     */
    suspend fun insertBookmark(item: Item?) {
        item?.let { feDao.insertBookmark(it) }
    }

    /**
     * removeBookmark(null) deletes nothing, because the null id matches no row.
     */
    suspend fun removeBookmark(id: String?) = feDao.deleteBookmark(id)

    /**
     * Room re-runs these queries whenever BOOKMARK_TABLE changes, so observers update after
     * insertBookmark or removeBookmark without another call.
     */
    fun getBookmarkIdsLiveData(): LiveData<List<String>> = feDao.getBookmarkIdsLiveData()
    fun getBookmarksLive(): LiveData<List<Item>> = feDao.getBookmarksLive()
    fun getBookmarkCount(): LiveData<Int> = feDao.getBookmarkCount()

    suspend fun checkIsRead(id: String?): IsRead? = feDao.checkIsRead(id)

    suspend fun insertIsRead(isRead: IsRead?) {
        isRead?.let { feDao.insertIntoIsRead(it) }
    }

    /**
     * Deletes every read marker and leaves bookmarks and topics untouched.
     */
    suspend fun clearRecords() = feDao.clearRecords()

    /**
     * The DAO inserts with REPLACE, so a topic whose primary key is already stored overwrites that
     * row instead of failing.
     */
    suspend fun insertUserCategories(userCategory: UserCategories) = feDao.insertIntoUserCategories(userCategory)
    suspend fun insertUserCategoriesUnfollow(userCategoryUnfollow: UserCategoriesUnfollow) =
        feDao.insertIntoUserCategoriesUnfollow(userCategoryUnfollow)
    suspend fun removeUserCategory(title: String) = feDao.removeUserCategory(title)
    suspend fun removeUserCategoryUnfollow(title: String) = feDao.removeUserCategoryUnfollow(title)
    suspend fun getUserCategoriesAsync(): List<UserCategories> = feDao.getUserCategoriesAsync()
    suspend fun getUserCategoriesUnfollowAsync(): List<UserCategoriesUnfollow> = feDao.getUserCategoriesUnfollowAsync()
    /**
     * The query behind this reads only the title column, unlike getUserCategoriesAsync, which
     * reads every column.
     */
    fun getUserCategoriesLive(): LiveData<List<UserCategories>> = feDao.getUserCategories()
    // endregion

    // region markets, ads, subscription
    suspend fun getMarketWatchFeed(url: String?): MarketWatchResponse? =
        url?.let { call { apiInterface.getMarketWatchFeed(it) }?.body() }

    /** Fuel and metal prices by city, and the city names in the server's order. */
    suspend fun getCommodity(bearerToken: String?, url: String?): Pair<CommodityDataModel?, ArrayList<String>> {
        // One elvis covers three cases: a null URL, a request that throws, and an answer with no
        // body all return a null model with an empty city list.
        val cities = url?.let { call { apiInterface.getCommodity(bearer(bearerToken), it) }?.body() }
            ?: return Pair(null, arrayListOf())
        val model = CommodityDataModel()
        // Each map entry becomes one CommodityData. A body with keys A and B gives two entries,
        // and the list below is [A, B] in the map's iteration order.
        cities.forEach { (city, prices) -> model.add(CommodityData(city, prices)) }
        return Pair(model, ArrayList(cities.keys))
    }

    /**
     * The cast only widens the Response's type argument to nullable; a null URL or a failed
     * request gives null. The body carries the app's package name and the fixed string "aos".
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCommodityToken(url: String?): Response<JsonElement?>? =
        url?.let { call { apiInterface.getCommodityToken(it, CommodityToken(application.packageName, "aos")) } } as Response<JsonElement?>?

    private val adsFeedLiveData = MutableLiveData<AdsItemHome>()
    fun getAdsFeedLiveData(): LiveData<AdsItemHome> = adsFeedLiveData

    suspend fun getAdsFeed(url: String) {
        // A failure or an empty body leaves the previous ads value in place.
        call { apiInterface.getAdsFeed(url) }?.body()?.let { adsFeedLiveData.postValue(it) }
    }

    private val subscriptionLiveData = MutableLiveData<SubscriptionModel?>()
    fun getSubscriptionLiveData(): LiveData<SubscriptionModel?> = subscriptionLiveData

    suspend fun isSubscription(bearerToken: String, url: String) {
        // Unlike the feeds, this posts body() even when it is null, so an HTTP error answer
        // reaches observers as null; only a thrown failure posts nothing.
        call { apiInterface.isSubscription(bearer(bearerToken), url) }?.let { subscriptionLiveData.postValue(it.body()) }
    }
    // endregion

    // region sign-in, profile (ssoLoginServer)
    val generateOtpLiveData = MutableLiveData<EventSingle<Response<JsonElement>>>()
    val generateOtpLiveDataGoogle = MutableLiveData<EventSingle<Response<JsonElement>>>()
    /**
     * Shared in the same way by verifyOtp and verifyOtpAccountDeletion.
     */
    val resultOtpVerificationLiveData = MutableLiveData<EventSingle<Response<JsonElement>>>()
    val createLoginUserLiveData = MutableLiveData<EventSingle<Response<JsonElement>>>()
    val loginUserLiveDataSignup = MutableLiveData<EventSingle<Response<JsonElement>>>()
    val socialUserLiveData = MutableLiveData<EventSingle<Response<JsonElement>>>()
    /**
     * These four hold the raw Response, so a value stays until it is replaced or, for
     * updateUserLiveData, cleared by setUpdateUserNull.
     */
    val getUserLiveData = MutableLiveData<Response<JsonElement>>()
    val updateUserLiveData = MutableLiveData<Response<JsonElement>>()
    val logoutUserData = MutableLiveData<Response<JsonElement>>()
    val resultForgotPasswordLiveData = MutableLiveData<Response<JsonElement>>()

    /**
     * The whole Response is posted, HTTP errors included, so observers check its code.
     */
    suspend fun generateOtp(url: String, request: OtpRequest) =
        event(generateOtpLiveData) { apiInterface.generateOtp(url, request) }

    suspend fun generateOtpGoogle(url: String, request: OtpRequest) =
        event(generateOtpLiveDataGoogle) { apiInterface.generateOtp(url, request) }

    suspend fun generateOtpDeletion(bearerToken: String, url: String, request: OtpRequest) =
        event(generateOtpLiveData) { apiInterface.generateOtpDeletion(bearer(bearerToken), url, request) }

    /**
     * A null URL becomes "" and the request is still sent.
     */
    suspend fun verifyOtp(url: String?) =
        event(resultOtpVerificationLiveData) { apiInterface.verifyOtp(url.orEmpty()) }

    suspend fun verifyOtpAccountDeletion(bearerToken: String, url: String?) =
        event(resultOtpVerificationLiveData) { apiInterface.verifyOtpAccountDeletion(bearer(bearerToken), url.orEmpty()) }

    suspend fun createAndLoginUser(url: String, createUserModel: CreateUserModel) =
        event(createLoginUserLiveData) { apiInterface.createAndLoginUser(url, createUserModel) }

    /**
     * Same request as createAndLoginUser; only the LiveData that receives the answer differs.
     */
    suspend fun loginUserSignup(url: String, createUserModel: CreateUserModel) =
        event(loginUserLiveDataSignup) { apiInterface.createAndLoginUser(url, createUserModel) }

    suspend fun socialRegister(url: String, createUserModel: CreateUserModel) =
        event(socialUserLiveData) { apiInterface.socialRegister(url, createUserModel) }

    suspend fun getUserDetails(bearerToken: String, url: String) {
        call { apiInterface.getUserDetails(bearer(bearerToken), url) }?.let { getUserLiveData.postValue(it) }
    }

    suspend fun updateProfile(bearerToken: String, url: String, updateModel: ProfileUpdateModel) {
        call { apiInterface.updateProfile(bearer(bearerToken), updateModel, url) }?.let { updateUserLiveData.postValue(it) }
    }

    /** Forgets the last profile answer, so an observer that comes back does not act on it again. */
    fun setUpdateUserNull() = updateUserLiveData.postValue(null)

    suspend fun logoutUser(bearerToken: String, url: String, logoutItem: LogoutItem) {
        call { apiInterface.logoutUser(bearer(bearerToken), logoutItem, url) }?.let { logoutUserData.postValue(it) }
    }

    suspend fun forgotPassword(url: String, forgotPasswordModel: ForgotPasswordModel) {
        call { apiInterface.forgotPassword(url, forgotPasswordModel) }?.let { resultForgotPasswordLiveData.postValue(it) }
    }

    /**
     * The answer is dropped; a failure is only logged by call.
     */
    suspend fun postNewsLetter(url: String, newsletterSubscription: NewsletterSubscription) {
        call { apiInterface.newsLetterRegister(url, newsletterSubscription) }
    }
    // endregion

    // region user analytics (ua_api_url)
    /** The reader's ids: "fpuuid" for the device and, signed in, "pluuid" for the account. */
    suspend fun generatePlFlUuId(deviceId: String?, loginToken: String, uaApiUrl: String, isLoggedIn: Boolean): Response<JsonElement>? =
        call { apiInterface.getPlFlUuId(uaHeaders(deviceId.orEmpty(), if (isLoggedIn) loginToken else ""), uaApiUrl + "uuid") }

    /**
     * uaHeaders adds Authorization only for a non-empty loginToken, and generatePlFlUuId relies on
     * that by passing "" for a signed-out reader.
     */
    suspend fun pushUaMob(uaMobRequestModel: UaMobRequestModel, url: String, fingerprint: String, loginToken: String) {
        call { apiInterface.postUaMobApi(uaHeaders(fingerprint, loginToken), uaMobRequestModel, url) }
    }

    suspend fun pushAlsoRead(alsoReadTrackingModel: AlsoReadTrackingModel, url: String, fingerprint: String, loginToken: String) {
        call { apiInterface.postAlsoRead(uaHeaders(fingerprint, loginToken), alsoReadTrackingModel, url) }
    }
    // endregion

    private fun bearer(token: String?): Map<String, String> = mapOf("Authorization" to "Bearer ${token.orEmpty()}")

    /**
     * Example: fingerprint f with loginToken "" gives {fingerprint=f}; with token t it gives
     * {Authorization=Bearer t, fingerprint=f}. bearer turns a null token into "Bearer " with
     * nothing after it.
     */
    private fun uaHeaders(fingerprint: String, loginToken: String): Map<String, String> =
        if (loginToken.isEmpty()) mapOf("fingerprint" to fingerprint) else bearer(loginToken) + ("fingerprint" to fingerprint)

    /**
     * Takes the request as a suspend lambda so that call can catch whatever it throws.
     */
    private suspend fun event(target: MutableLiveData<EventSingle<Response<JsonElement>>>, request: suspend () -> Response<JsonElement>) {
        call(request)?.let { target.postValue(EventSingle(it)) }
    }

    /** Runs one request; a failed one (no network, bad answer) is logged and gives null. */
    private suspend fun <T> call(request: suspend () -> T): T? = try {
        request()
    } catch (e: CancellationException) {
        // The kotlinx CancellationException is an IllegalStateException, so without this rethrow
        // the Exception branch would swallow a cancelled coroutine and carry on as if the request
        // had merely failed.
        throw e
    } catch (e: Exception) {
        // Only the message is logged, not the stack trace.
        Log.w("FERepository", "request failed: ${e.message}")
        // If T is itself nullable, a request that returns null looks the same to callers as a
        // failure.
        null
    }
}
