package com.zalsalio.android

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.zalsalio.android.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The linked resource table gives the committed R ids: a binding inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the resources alone, without the app's start
class ResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun bindingInflatesItsLayoutWithTheCommittedIds() {
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertEquals("com.zalsalio.android:id/icon_imageview", context.resources.getResourceName(R.id.icon_imageview))
        assertEquals(R.id.icon_imageview, binding.iconImageview.id)
        assertEquals("com.zalsalio.android:layout/activity_splash", context.resources.getResourceName(R.layout.activity_splash))
        // anim ids are 0x7f01.... as committed, although aapt v1 linked them as type 3
        assertEquals(300L, AnimationUtils.loadAnimation(context, R.anim.enter_from_left).duration)
    }
}
