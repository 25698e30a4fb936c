package com.zalsalio.android

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** Shared set-up: Robolectric boots the app from its manifest, and the stand-in server answers the app's hosts. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @Before
    fun startStandIn() {
        StandInServer.start()
        // Android creates the content providers the manifest declares (Picasso's gives it its context); Robolectric leaves them out.
        val app = RuntimeEnvironment.getApplication()
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }
}
