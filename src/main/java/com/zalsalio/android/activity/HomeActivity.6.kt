package com.zalsalio.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalsalio.android.BaseActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class HomeActivity : BaseActivity(),
    InstallStateUpdatedListener {

    lateinit var binding: ActivityMainBinding

    private var fromNotification: String? = null

    // Opens the screen that the pending notification key points to; errors are ignored.
    private fun handleNotification() {
        binding.mainContent.progressBar.visibility = View.GONE
        try {
            fromNotification?.let { notification ->
                when(notification) {
                    "webview" -> {
                        val notificationUrl: String? = if(null != intent?.getStringExtra("notification_webview_url")) intent.getStringExtra("notification_webview_url") else ""
                        if (notificationUrl != null && notificationUrl.startsWith("newsapp.page.example")){
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl))
                            browserIntent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            startActivity(browserIntent)
                        }else {
                            val webviewUrl: String = if (notificationUrl != null && notificationUrl.contains("?webview=true")) notificationUrl else "$notificationUrl?webview=true"
                            val webViewFragment = WebViewFragment()
                            val bundle = Bundle()
                            bundle.putString("url", webviewUrl)

                            bundle.putString("cat", "")
                            webViewFragment.arguments = bundle
                            addFragment(webViewFragment)
                        }
                    }
                    "notification_type" -> {

                        var type: String? = ""
                        var id: String? = ""
                        if (null != intent?.getStringExtra("post_type") && null != intent.getStringExtra("post_id")) {
                            type = intent.getStringExtra("post_type")
                            id = intent.getStringExtra("post_id")
                        }
                        type?.let { postType ->
                            if (postType != "" && id != null && id != "" && id.length > 5 && id.length < 10 && AppUtil.NetworkUtils.isNumeric(
                                    id
                                )
                            ) {
                                val bundle = Bundle()
                                bundle.putString("post_id", id)
                                bundle.putString(
                                    "KEY_GA_SOURCE",
                                    "Notification"
                                )
                                bundle.putString(
                                    "KEY_GA_SECTION",
                                    "Notification"
                                )
                                bundle.putString("from", "articleList")
                                var fragment: Fragment? = null
                                when (postType.lowercase(Locale.getDefault())) {
                                    "article", "post" -> {
                                        fragment = ArticleDetailFragment()
                                        bundle.putString("post_type", "article")
                                        bundle.putBoolean("fromSaved", false)
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "video", "videos" -> {
                                        fragment = VideoFragment()
                                        bundle.putString("post_type", "video")
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "photo", "photos", "picture-gallery" -> {
                                        fragment = NotificationPhotoDetail()
                                        bundle.putString("post_type", "photo")
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "audio", "podcast" -> {
                                        val podcastIntent =
                                            Intent(this, PodcastActivity::class.java)
                                        podcastIntent.putExtra("id", id.toInt())

                                        podcastIntent.putExtra("from", "Notification")
                                        podcastIntent.putExtra("source", "Notification")
                                        startActivity(podcastIntent)
                                        overridePendingTransition(0, 0)
                                    }
                                }
                            }

                        }

                    }
                    "customize_tab_section" -> {
                        addFragment(TopicsFragment())
                    }
                    "customize_tab_city" -> {

                    }
                    "subscribe_tab" -> {

                    }
                    "saved_tab" -> {
                        loadBookmarkFragment()

                    }
                    "epaper_tab" -> {
                        loadEPaperFragment()

                    }
                }
            }
        } catch (e: Exception){

        }

    }

}
