package com.zalsalio.android

import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Shared set-up: Robolectric boots the app from its manifest, and the stand-in server answers the app's hosts. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @Before
    fun startStandIn() {
        StandInServer.start()
    }
}
