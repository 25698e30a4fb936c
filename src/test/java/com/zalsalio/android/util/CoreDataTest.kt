package com.zalsalio.android.util

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.zalsalio.android.AppTestBase
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.homelist.model.Byline
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.datastore.DataStoreManager
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.video_detail.viewmodel.VideoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The data layer as the view models use it: Room through FERepository, the app's Retrofit client
 * against the stand-in, and values one screen's code stores for another's.
 */
class CoreDataTest : AppTestBase() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = FERepository(
        app,
        AppModule.providesApiService(AppModule.providesRetrofit(AppModule.providesOkHttpClient(NetworkInterceptor(app)))),
        DatabaseModule.provideDatabase(app)
    )

    @Test
    fun savedArticleAndMenuRoundTripThroughRoom() = runBlocking {
        repository.insertBookmark(Item(id = "1001", headline = "Growth beats estimates", byline = listOf(Byline(name = "Nila Varma"))))
        assertEquals("Nila Varma", repository.getBookmark("1001")?.byline?.single()?.name)
        repository.removeBookmark("1001")
        assertNull(repository.getBookmark("1001"))

        val menu = repository.getMenu() // asks the stand-in for menu.json and keeps it in Room
        await { menu.value != null }
        val stored = repository.getMenuFromDb2()
        assertEquals(2025031811, stored?.splashscreen?.versioncode)
        assertEquals(menu.value?.sections?.map { it.key }, stored?.sections?.map { it.key })
        assertEquals("home", stored?.sections?.first()?.key)
    }

    @Test
    fun analyticsIdsStoredByOneCallAreSentWithTheNextEvent() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        val preferences = FESharedPreference(app)
        preferences.setAllPreferenceTypeString("ua_api_url", "https://ua.newsportal.example/api/") // as the menu step stores it
        val userData = UserDataViewModel(repository, preferences, app)
        val sent = StandInServer.start().records("uamob").size

        userData.pushUaMob(storyId = "1001", pageType = "article") // no reader id yet: it is asked for
        // each push posts on its own; the first is let through before the second is made
        await { preferences.getAllPreferenceTypeString("fpuuid").isNotEmpty() && StandInServer.start().records("uamob").size == sent + 1 }
        userData.pushUaMob(storyId = "1002", pageType = "article")
        await { StandInServer.start().records("uamob").size == sent + 2 }

        val event = StandInServer.start().records("uamob").last()
        assertEquals("1002", event.get("storyId").asString)
        assertEquals(preferences.getAllPreferenceTypeString("fpuuid"), event.getAsJsonObject("userInfo").get("fpuuid").asString)
    }

    @Test
    fun readAloudSwitchSetOnHomeIsReadByTheVideoScreen() {
        val dataStore = DataStoreManager(app)
        ActivityMainViewModel(repository, app, dataStore).setStatus(true)
        val videoStatus = VideoViewModel(repository, dataStore).getStatus
        videoStatus.observeForever { }
        await { videoStatus.value == true }
        assertEquals(true, videoStatus.value)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
