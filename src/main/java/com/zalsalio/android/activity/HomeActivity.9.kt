package com.zalsalio.android.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.R
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.settings.view.Settings
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), InstallStateUpdatedListener {
    internal lateinit var binding: ActivityMainBinding
    private lateinit var activityMainViewModel: ActivityMainViewModel


    private fun deepLinkAndDynamicLinkHandling(storyType: String?, storyId: String?, shareLink: String) {
        val bundle = Bundle()
        bundle.putString("KEY_SERVER_TYPE", "en")
        bundle.putString("from", "articleList")
        try {
            val isPostValid =
                NetworkUtils.isValidPostTypeAndId(
                    storyType,
                    storyId
                )
            if (isPostValid) {
                if (storyType != null) {
                    bundle.putString("post_id", storyId)
                    bundle.putString("KEY_GA_SOURCE", "Dynamic article")
                    bundle.putString("KEY_GA_SECTION", "Dynamic article")
                    when (storyType.lowercase(Locale.getDefault())) {
                        "article" -> {
                            try {
                                val articleDetailFragment = ArticleDetailFragment()
                                bundle.putString("post_type", "article")
                                articleDetailFragment.arguments = bundle
                                addFragment(
                                    articleDetailFragment
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "video", "videos" -> {
                            try {
                                val videoFragment = VideoFragment()
                                bundle.putString("post_type", storyType)
                                videoFragment.arguments = bundle
                                addFragment(
                                    videoFragment
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "photo", "photos" -> {
                            try {
                                val photoDetail = NotificationPhotoDetail()
                                bundle.putString("post_type", "photo")
                                photoDetail.arguments = bundle
                                addFragment(
                                    photoDetail
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "podcast", "podcasts", "audio" -> {
                            try {
                                val intent =
                                    Intent(this, PodcastActivity::class.java)
                                intent.putExtra("id", storyId?.toInt() as Serializable?)
                                intent.putExtra("from", "Dynamic article")
                                intent.putExtra("source", "Dynamic article")
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else {
                val isHome = when(shareLink){
                    "https://www.newsportal.example","https://www.newsportal.example/","https://newsportal.example/"->{true}
                    else->{false}

                }
                val isLoginOrSignup = when(shareLink){
                    "https://accounts.newsgroup.example/account/","https://accounts.newsgroup.example/email_login?","https://accounts.newsgroup.example/email_register?"
                    ,"https://accounts.newsgroup.example/login/","https://accounts.newsgroup.example/signup"->{true}
                    else->{false}

                }

                if(isLoginOrSignup){
                    if (feSharedPreference.getAllPreferenceTypeBoolean(
                            "is_user_logged_in",
                            false
                        )
                    ) {
                        try {
                            val fragment: BaseFragment = if(shareLink.contains("/account/")){
                                UserProfileFragment()
                            }else{
                                Settings()
                            }

                            bundle.putString("KEY_GA_SOURCE", "Dynamic article")
                            bundle.putString("KEY_GA_SECTION", "Dynamic article")
                            fragment.arguments = bundle
                            addFragment(
                                fragment
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        if(shareLink.contains("/email_register?")){
                            addFragment(LoginFragment())
                        }
                    }
                }else if(isHome){
                    if (currentFragment !is HomeFragment) {
                        val homeFragment = HomeFragment()
                        bundle.putString("title", "Home")
                        homeFragment.arguments = bundle
                        loadBookmarkFragment()
                        addFragment(
                            homeFragment
                        )
                    }
                }
                else {
                    if (!shareLink.startsWith("https://newsportal-links.example/") && !shareLink.startsWith(
                            "https://epaper.newsportal.example/"
                        )
                    ) {
                        var webViewUrl = shareLink
                        if (!webViewUrl.contains("?webview=true")) {
                            webViewUrl = "$webViewUrl?webview=true"
                        }
                        val webViewFragment = WebViewFragment()
                        bundle.putString("url", webViewUrl)
                        bundle.putString("cat", "")
                        webViewFragment.arguments = bundle
                        addFragment(
                            webViewFragment
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DeepLinkHandling", "Error handling deep link: $shareLink", e)
        }
    }


    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate()
        }
    }

    private fun getToken(){
        CoroutineScope(Dispatchers.IO).launch {
            val userId = feSharedPreference.getAllPreferenceTypeString("authApi")
            val response = activityMainViewModel.getCommodityToken(userId)
            if (response != null && response.code() == 200) {
                val acToken = response.body()?.asJsonObject?.get("accessToken")?.asString
                if (acToken != null) {
                    feSharedPreference.setAllPreferenceTypeString("commodity_token", acToken)
                    val currentTimeInMillis = System.currentTimeMillis()
                    feSharedPreference.setAllPreferenceTypeLong("tokenFetchTimeStamp",currentTimeInMillis)
                }
            }

        }
    }
    internal fun showUpdateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_force_update)
        dialog.setCancelable(false)

        val tvLater = dialog.findViewById<View>(R.id.tvLater) as TextView
        val tvUpdate = dialog.findViewById<View>(R.id.tvUpdate) as TextView

        tvLater.setOnClickListener {
            dialog.dismiss()
        }

        tvUpdate.setOnClickListener {
            NetworkUtils.redirectToPlayStore(this)
            MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)
            dialog.dismiss()
        }

        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        }
        dialog.show()
    }

    internal fun showForceUpdateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_force_update)
        dialog.setCancelable(false)

        val tvLater = dialog.findViewById<View>(R.id.tvLater) as TextView? ?: return
        tvLater.visibility = View.GONE

        val tvUpdate = dialog.findViewById<View>(R.id.tvUpdate) as TextView? ?: return
        tvLater.setOnClickListener {
            this.finish()
        }

        tvUpdate.setOnClickListener {
            NetworkUtils.redirectToPlayStore(this)
        }
        MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)

        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                this.finish()
            }
            true
        }
        dialog.show()
    }

    internal fun getAdsFeed(url: String) {
        activityMainViewModel.getAdsFeed(url)
        activityMainViewModel.getAdsFeedLiveData().observe(this, Observer {
            it?.let { data ->
                AdsPublic.ShowAds.saveAdsFeed(data, feSharedPreference)
            }
        })
    }

    fun hideBottomBar2() {
        if (binding.mainContent.bottomNavigationContainer.isShown) {
            NetworkUtils.slideDown(binding.mainContent.bottomNavigationContainer)
        }
    }
    fun showBottomBar() {
        if (!binding.mainContent.bottomNavigationContainer.isShown) {
            NetworkUtils.slideUp(binding.mainContent.bottomNavigationContainer)
        }
    }

    fun homeFromSection() {
        binding.mainContent.homeLayout.performClick()
    }
}
