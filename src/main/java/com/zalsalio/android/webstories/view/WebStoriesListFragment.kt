/*
 * Shows a paged two-column grid of web stories fetched from a URL passed in the fragment
 * arguments, with an optional header bar and back button. onViewCreated reads the arguments,
 * attaches the adapter to the RecyclerView, and then starts two coroutines tied to the view
 * lifecycle. One feeds PagingData from the view model into the adapter. The other mirrors the
 * adapter's load state into the progress bar and list visibility, and shows a toast for paging
 * errors. Tapping a story opens WebStoriesFragment for that story's post_url and sends analytics
 * events.
 */
package com.zalsalio.android.webstories.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.zalsalio.android.databinding.FragmentWebStoriesListBinding
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.webstories.adapter.LoadStateAdapterWebStoriesList
import com.zalsalio.android.webstories.adapter.WebStoriesListAdapter
import com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel
import com.google.android.gms.common.util.DeviceProperties
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebStoriesListFragment : Hilt_WebStoriesListFragment() {
    private var _binding: FragmentWebStoriesListBinding? = null
    /**
     * Non-null accessor over _binding, valid only between onCreateView and onDestroyView; reading
     * it outside that window throws a NullPointerException.
     */
    internal val binding: FragmentWebStoriesListBinding get() = _binding!!

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private var title = ""
    private var showHeader = false
    private var url = ""

    internal val webStoriesListFragmentViewModel: WebStoriesFragmentViewModel by viewModels()

    private var from = ""
    private var key = ""
    private var name = ""
    private var source = ""
    private var category = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebStoriesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, every field keeps its default: empty strings, and false for
        // showHeader.
        if (arguments != null) {
            // The cast-then-toString pattern turns a missing key into the literal text "null"
            // rather than an empty string, and the same holds for url, from, key and source.
            title = (requireArguments().getString("title") as String?).toString()
            url = (requireArguments().getString("url") as String?).toString()
            from = (requireArguments().getString("from") as String?).toString()
            // getBoolean yields false when "header" is absent, which hides the header bar.
            showHeader = requireArguments().getBoolean("header")
            key = (requireArguments().getString("KEY_GA_KEY") as String?).toString()
            source = (requireArguments().getString("source") as String?).toString()
        }

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(
            requireActivity(),
            source,
            "webstories_listing",
            ""
        )

        binding.tvHeader.text = title
        binding.header.visibility = if (showHeader) View.VISIBLE else View.GONE

        // Touching websStoriesListAdapter here creates the lazy adapter, so it already exists
        // before setContext and the collectors below use it.
        initRecyclerview()

        websStoriesListAdapter.setContext(requireActivity())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return,
            // calling getData again each time. collectLatest drops an unfinished submitData when a
            // newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                webStoriesListFragmentViewModel.getData(url = url).collectLatest {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerViewWebStories.visibility = View.VISIBLE
                    websStoriesListAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            websStoriesListAdapter.loadStateFlow.collectLatest {
                // Driven by refresh state: Loading shows only the progress bar, NotLoading shows
                // only the list, and Error hides both.
                binding.recyclerViewWebStories.isVisible = it.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = it.source.refresh is LoadState.Loading

                handleError(it)
            }
        }



    }

    /**
     * Only append and prepend failures raise a toast; refresh errors are ignored here. When both
     * fail, the append error wins because it is checked first.
     */
    private fun handleError(loadState: CombinedLoadStates) {
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {
            Toast.makeText(
                requireActivity(),
                it?.error.toString(),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * Created on first access. The click callbacks read the adapter through this same property.
     */
    private val websStoriesListAdapter: WebStoriesListAdapter by lazy {
        WebStoriesListAdapter(object : WebStoriesListAdapter.NewsListClickListener {
            override fun onItemBookmarkClick(position: Int) {
                TODO("Not yet implemented")
            }

            override fun onItemShareClick(position: Int) {
                TODO("Not yet implemented")
            }

            override fun onItemClick(position: Int) {
                // Position indexes the currently loaded items of the paging snapshot.
                val listItems = websStoriesListAdapter.snapshot().items
                val webFragment = WebStoriesFragment()
                val bundle = Bundle().apply {
                    putString("from", "Menu")
                    putString("url", listItems[position].post_url)
                    putBoolean("header", false)
                    putString("KEY_GA_KEY", "home")
                    putString("source", "Menu")
                }
                webFragment.arguments = bundle
                addFragment(webFragment)
                // Derives a label for the analytics event from the stored login flag.
                val userType =
                    if (feSharedPreference.getAllPreferenceTypeBoolean(
                            "is_user_logged_in"
                        )
                    ) "Logged in" else "Not logged in"
                DeviceProperties.isTablet(requireActivity())
                AppUtil.NetworkUtils.sendEventGAFirebase(
                    requireActivity(),
                    "Webstoies",
                    "Webstoies Story click",
                    userType
                )

                // Builds the user-type and place properties sent with the open event.
                val list: ArrayList<EventModel> = ArrayList()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in",
                        false
                    )
                ) list.add(EventModel("User_type", "Logged in"))
                else list.add(EventModel("User_type", "Not logged in"))
                list.add(EventModel("Place", "Webstories List"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(),
                    "Webstories_open",
                    list
                )
            }

        })
    }

    private fun initRecyclerview() {
        binding.recyclerViewWebStories.apply {
            // Marks the list as fixed size, so adapter content changes do not trigger a relayout
            // of the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            // Wraps the paging adapter in a concatenated adapter with load-state rows at both
            // ends. Each row's retry re-attempts the failed page load.
            adapter = websStoriesListAdapter.withLoadStateHeaderAndFooter(
                header = LoadStateAdapterWebStoriesList(websStoriesListAdapter::retry),
                footer = LoadStateAdapterWebStoriesList(websStoriesListAdapter::retry)
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after its view is destroyed. It
        // is recreated in the next onCreateView.
        _binding = null
    }


}
