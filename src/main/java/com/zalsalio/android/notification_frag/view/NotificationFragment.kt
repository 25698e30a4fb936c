/*
 * Shows a paged list of notifications loaded from a URL kept in preferences, and opens a photo,
 * video, article or podcast screen when an entry is tapped. onViewCreated reads that URL and
 * clears the notification ripple flag. It then attaches the adapter with loader header and footer,
 * collects the view model's paging flow into the adapter, and collects the adapter's load states
 * into the progress bar, list visibility and error toasts. Each click callback looks up its item
 * by position in the adapter's current snapshot. Bookmark state is read and changed through the
 * view model inside coroutines.
 */
package com.zalsalio.android.notification_frag.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.adapter.LoaderStateAdapter
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentNotificationBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.notification_frag.adapter.NotificationAdapter
import com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects feSharedPreference when the fragment attaches, so it is ready before onViewCreated
 * reads it.
 */
@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {


    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Assigned in onCreateView; every other use of binding must come after that.
     */
    internal lateinit var binding: FragmentNotificationBinding


    private var notificationCompleteUrl = ""
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Read in onViewCreated and read again before each article open, so the analytics Mode
     * property follows the current setting.
     */
    private var isNightMode = false
    /**
     * Filled in onViewCreated; it is both the source of the list and the page_refer_url handed to
     * the article screen.
     */
    private var notificationBaseUrl = ""
    private val items = mutableListOf<Item>()



    /**
     * Replaced with a copy of the adapter snapshot after each submitData call returns.
     */
    internal var articleList = mutableListOf<Item>()

    /**
     * Lazy so the listener can refer to notificationAdapter from inside its own callbacks; it is
     * built on first use in initRecyclerview.
     */
    private val notificationAdapter: NotificationAdapter by lazy {
        NotificationAdapter(object : NotificationAdapter.NotificationListClickListener {
            override fun onItemClick(selectedPosition: Int) {
                // snapshot().items holds only the items loaded so far, so selectedPosition must
                // index a loaded row.
                val loadedItems = notificationAdapter.snapshot().items
                val site_type = loadedItems[selectedPosition].site_type
                val story_id = loadedItems[selectedPosition].story_id

                // Navigation happens only when site_type and story_id are both non-blank; a
                // site_type not listed below matches no branch and the tap does nothing. For
                // example, "Video" with story_id "123" opens the video screen.
                if (site_type != null) {
                    if (site_type.isNotBlank() && story_id != null && story_id.isNotBlank())
                        when (site_type) {

                            "Photo Gallery", "Photo", "photo", "picture-gallery" -> {
                                callingPhotoDetailData(
                                    selectedPosition, story_id
                                )
                            }

                            "videos", "Video", "video" -> {
                                callingVideoDetailData(
                                    selectedPosition, story_id
                                )
                            }

                            "article", "Text", "post", "Article" -> {
                                callingNewsDetailData(
                                    selectedPosition, story_id
                                )
                            }

                            "podcast", "Audio", "audio", "podcasts" -> {
                                val intent = Intent(activity, PodcastActivity::class.java)
                                // The podcast screen takes the id as an Int, so story_id is parsed
                                // here; a non-numeric id makes toInt throw.
                                intent.putExtra("id", story_id.toInt())
                                intent.putExtra("from", "Notification")
                                intent.putExtra("source", "Notification")
                                // If the fragment is detached, activity is null and nothing
                                // starts.
                                activity?.startActivity(intent)
                            }
                        }
                }
            }

            // Toggles the bookmark: a null lookup result means the item is not saved, so it is
            // inserted and given the filled icon. Otherwise it is removed and given the border
            // icon, with a toast for each case.
            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                val loadedItems = notificationAdapter.snapshot().items
                lifecycleScope.launch {
                    val bookmarkValue =
                        notificationViewModel.getBookmark(loadedItems[selectedPosition].id)
                    if (bookmarkValue == null) {
                        notificationViewModel.insertBookmark(loadedItems[selectedPosition])
                        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
                        android.widget.Toast.makeText(
                            context,
                            "Article Saved",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        notificationViewModel.removeBookmark(loadedItems[selectedPosition].id)
                        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)

                        android.widget.Toast.makeText(
                            context,
                            "Article Removed",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Called to set the bookmark icon without changing anything, using the same
            // null-means-unsaved lookup as the toggle.
            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {
                val loadedItems = notificationAdapter.snapshot().items
                lifecycleScope.launch {
                    val bookmarkValue =
                        notificationViewModel.getBookmark(loadedItems[selectedPosition].id)
                    if (bookmarkValue == null) {
                        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
                    } else ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)

                }
            }

            override fun onItemShareClick(selectedPosition: Int) {
                val loadedItems = notificationAdapter.snapshot().items

                val headline = loadedItems[selectedPosition].headline
                val postUrl = loadedItems[selectedPosition].post_url
                val postId = loadedItems[selectedPosition].id

                // Sharing needs both headline and post_url; any exception from the share call is
                // logged and shown as a toast so the list stays open.
                if (headline != null && postUrl != null) {
                    try {
                        AppUtil.NetworkUtils.shareWithDynamicLink(
                            requireActivity(),
                            headline,
                            postUrl,
                            postId
                        )
                    } catch (e: Exception) {
                        android.util.Log.e("NotificationFragment", "Share failed", e)
                        context?.let {
                            Toast.makeText(it, "Unable to share", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The third argument is the default when the preference is absent.
        notificationBaseUrl =
            feSharedPreference.getAllPreferenceTypeString("notification_center_url",true,"https://notifications.example/ls/list.php")
        // Opening the list clears the ripple flag stored in preferences.
        feSharedPreference.setAllPreferenceTypeBoolean("notification_center_ripple", false)


        isNightMode = feSharedPreference.getAllPreferenceTypeBoolean(
            "setting_night_mode",
            false
        )

        val url = notificationBaseUrl


        // The adapter is attached before the data and load-state collectors start feeding it.
        initRecyclerview()
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }


        if (activity != null) {
            // Screen-view analytics are sent only while the fragment is attached to an activity.
            AppUtil.NetworkUtils.sendScreensGAFirebase(
                requireActivity(),
                "",
                "notification_listing",
                null
            )
        }

        // With a connection, refresh() is requested and the spinner is stopped at once, and the
        // progress bar then follows the load state. Without a connection, the spinner stops and a
        // long toast is shown.
        binding.swipeRefresh.setOnRefreshListener {
            val isNetwork = AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())
            if (isNetwork) {
                notificationAdapter?.refresh()
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_LONG).show()
            }
        }

        // The adapter receives the activity context before any data is submitted.
        notificationAdapter.setContext(requireActivity())


        // launchWhenStarted suspends collection while the view is below STARTED, and collectLatest
        // cancels the previous submitData when a new PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            notificationViewModel.getNotification(url).collectLatest { list ->

                binding.progressBar.visibility = View.GONE
                binding.rvNotifications.visibility = View.VISIBLE

                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                // submitData suspends while this PagingData generation is active, so the following
                // line runs only after a newer generation replaces it.
                this@NotificationFragment.notificationAdapter.submitData(list)
                articleList = notificationAdapter.snapshot().items.toMutableList()


            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collectLatest { state ->
                binding.rvNotifications.isVisible = state.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = state.source.refresh is LoadState.Loading
                handleError(state)
            }
        }
    }

    /**
     * Only append or prepend errors produce a toast here, and append is checked first. A refresh
     * error yields null and no message.
     */
    private fun handleError(loadState: CombinedLoadStates) {
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {

            Toast.makeText(requireActivity(), it.error.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private fun initRecyclerview() {
        binding.rvNotifications.apply {
            // Item changes are not expected to resize the RecyclerView itself, so it can skip some
            // layout passes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The adapter is wrapped in a concatenated adapter with loader rows at both ends. Each
            // loader row's retry button calls the adapter's retry, which repeats the failed load.
            adapter = notificationAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(notificationAdapter::retry),
                footer = LoaderStateAdapter(notificationAdapter::retry)
            )
        }

    }

    /**
     * Opens the article detail screen for storyId, then sends an Article_open event with user
     * type, place, section and display mode.
     */
    fun callingNewsDetailData(
        position: Int,
        storyId: String
    ) {
        val bundle = Bundle()
        bundle.apply {
            putInt("itemPosition", 0)
            putString("post_id", storyId)
            putString("post_type", "article")
            putString("KEY_GA_SOURCE", "Notifications")
            putString("from", "Notification")
            putString("page_refer_url", notificationBaseUrl)
        }

        val articleView: ArticleDetailInfiniteFragment =
            ArticleDetailInfiniteFragment()
        articleView.arguments = bundle
        addFragment(articleView)


        // Read again here so a night-mode change made after the view was created is reflected in
        // the event.
        isNightMode = feSharedPreference.getAllPreferenceTypeBoolean(
            "setting_night_mode",
            false
        )
        // For example, a logged-in user in night mode produces User_type "Logged in", Place
        // "Notification", Section "Notification" and Mode "Night".
        val eventProperties: MutableList<EventModel> = ArrayList()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in",
                false
            )
        ) {
            eventProperties.add(EventModel("User_type", "Logged in"))
        } else {
            eventProperties.add(EventModel("User_type", "Not logged in"))
        }
        eventProperties.add(EventModel("Place", "Notification"))
        eventProperties.add(EventModel("Section", "Notification"))

        if (isNightMode) {
            eventProperties.add(EventModel("Mode", "Night"))
        } else {
            eventProperties.add(EventModel("Mode", "Light Mode"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Article_open", eventProperties)

    }

    /**
     * Opens the video screen for storyId, passing the tapped position as itemPosition.
     */
    fun callingVideoDetailData(position: Int, storyId: String) {
        val bundle = Bundle()
        bundle.apply {
            putInt("itemPosition", position)
            putString("post_id", storyId)
            putString("post_type", "video")
            putString("from", "Notification")
            putString("KEY_GA_SOURCE", "Notifications")
        }
        val videoView: VideoFragment =
            VideoFragment()
        videoView.arguments = bundle
        addFragment(videoView)
    }


    /**
     * Opens the notification photo detail screen for storyId, passing the tapped position as
     * itemPosition.
     */
    fun callingPhotoDetailData(
        position: Int,
        storyId: String
    ) {
        val bundle = Bundle()
        bundle.apply {
            putInt("itemPosition", position)
            putString("post_id", storyId)
            putString("post_type", "photo")
            putString("from", "Notification")
            putString("KEY_GA_SOURCE", "Notifications")
        }
        val photoDetail: NotificationPhotoDetail =
            NotificationPhotoDetail()
        photoDetail.arguments = bundle
        addFragment(photoDetail)
    }





}
