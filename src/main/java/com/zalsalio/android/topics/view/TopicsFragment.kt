/*
 * Lets the user choose which news topics to follow. When the view is created, it loads the
 * followed and unfollowed category titles from TopicsViewModel. Only after that does it observe
 * the menu, whose sections and customize_User_Topics list become chip rows, with followed rows
 * first. Tapping a chip changes its label and calls saveOrRemoveTopics, which moves the topic
 * between selectedTopics and unSelectedTopics, mirrors the change in the view model and rewrites
 * both comma-joined preference strings. The save button writes the followed list again and closes
 * the screen.
 */
package com.zalsalio.android.topics.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentTopicsBinding
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.topics.viewmodel.TopicsViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills feSharedPreference by field injection, so it is available by the time onViewCreated
 * reads it.
 */
@AndroidEntryPoint
class TopicsFragment : Hilt_TopicsFragment(),
    View.OnClickListener {

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private lateinit var binding: FragmentTopicsBinding

    private var rootView: View? = null
    var menuRoot: MenuRoot? = null
    private var sections: List<Section>? = null
    /**
     * Titles of followed topics, filled from the view model. Chips whose capitalised key matches
     * an entry here start checked, and this is the list persisted under user_categories.
     */
    private var selectedTopics: MutableList<String>? = null
    /**
     * Titles of unfollowed topics, persisted under user_categories_unfollow after every chip tap.
     */
    private var unSelectedTopics: MutableList<String>? = null
    /**
     * Raw topic keys from the menu. Each chip stores its index in this list as its tag, so the
     * list must not change between inflating the chips and handling their clicks.
     */
    private var menuItems: List<String>? = null
    private val topicsViewModel: TopicsViewModel by viewModels()

    /**
     * Looks up the topic by the chip's tag index. isChecked is read as the state after the tap, so
     * a now-checked chip follows the topic and an unchecked one unfollows it.
     */
    private val chipClickListener = View.OnClickListener { view ->
        val topic = menuItems?.get((view as Chip).tag as Int)
        if ((view as Chip).isChecked) {
            view.text = "Following"
            saveOrRemoveTopics(topic, true)
        } else {
            view.text = "Follow"
            saveOrRemoveTopics(topic, false)
        }
    }
    val MAX_TOPICS = 12

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and used by every later step, so nothing may touch it before
        // onCreateView has run.
        binding = FragmentTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the live TV flag is on, the host activity's video is stopped and its player hidden
        // while this screen is shown.
        if(feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos",false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // Reports the screen view under the name Customize Topics.
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(),"Customize Topics",null,null)
        binding.ivBack.clickWithDebounce {
            // The back arrow pops this fragment straight away, without writing anything to
            // preferences.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        // selectedTopics and unSelectedTopics stay null until this coroutine assigns them, so
        // getTopics runs at its end.
        viewLifecycleOwner.lifecycleScope.launch {
            // The two loads run one after another, and the chips are built only after both have
            // finished.
            val userCategories = topicsViewModel.getUserCategoriesAsync()
            val userCategoriesUnfollow = topicsViewModel.getUserCategoriesUnfollowAsync()

            // A null element or null title becomes the text "null" through toString. A null result
            // from the view model leaves the list null.
            selectedTopics = userCategories?.map {
                it?.title.toString()
            }?.toMutableList()

            unSelectedTopics = userCategoriesUnfollow?.map {
                it?.title.toString()
            }?.toMutableList()
            getTopics()
        }

            binding.tvSave.setOnClickListener {
                var myTopics: String = ""
                // If selectedTopics is still null, the click returns here, so nothing is saved and
                // the screen stays open.
                for (i in selectedTopics ?: return@setOnClickListener) {
                    // Joins titles with a trailing comma, so ["Sports", "Tech"] becomes
                    // "Sports,Tech,".
                    myTopics = "$myTopics$i,"
                }
                // The key is cleared first and then written with the joined string.
                feSharedPreference.setAllPreferenceTypeString("user_categories", "")
                feSharedPreference.setAllPreferenceTypeString("user_categories", myTopics)
                // Closes the screen before the toast is shown.
                requireActivity().supportFragmentManager.popBackStack()
                Toast.makeText(
                    requireActivity(),
                    "Your front page has been updated. You can change your preferences from the settings tab.",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }



    /**
     * Each non-null menu emission replaces menuRoot, sections and menuItems and rebuilds the whole
     * chip list. The observer lives only as long as the view.
     */
    private fun getTopics() {
        topicsViewModel.menuLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                menuRoot = it
                sections = menuRoot?.sections
                menuItems = it.customize_User_Topics
                inflateData()
            }
        }
    }

    /**
     * Builds one row per pair of section and menu item whose keys match ignoring case. Rows follow
     * section order, not menu order.
     */
    private fun inflateData() {
        // Clears the old rows so that a repeated emission does not duplicate them.
        binding.llListTopics.removeAllViews()
        // Followed topics are listed first, then the ones not followed
        sections?.forEach { section ->
            if (section?.key.equals("home", true) || section?.key.equals(
                    "other-top-news",
                    true
                )
            ) {
                // The home and other-top-news sections never get a chip.
                return@forEach
            }
            menuItems?.let { menuList ->
                for (i in menuList.indices) {
                    if (section?.key.equals(menuList[i], true))
                        run {
                            // Upper-cases the first letter with the default locale, so "sports"
                            // becomes "Sports".
                            val first = menuList[i].substring(0, 1).uppercase(Locale.getDefault())
                            val cap = first + menuList[i].substring(1)
                            val view =
                                LayoutInflater.from(requireActivity()).inflate(
                                    R.layout.item_chips,
                                    null,
                                    false
                                )
                            // Each row is inflated without a parent and is only attached below if
                            // it belongs to this pass.
                            val chipTopicRow = view.findViewById(R.id.chip) as Chip
                            chipTopicRow.tag = i
                            val tvTopicName = view.findViewById(R.id.tvTopicName) as TextView
                            tvTopicName.text = section?.name

                            // The match ignores case, so "Sports" in selectedTopics checks the
                            // chip for key "sports".
                            selectedTopics?.let {
                                val isSelected = it.any { topic ->
                                    cap.equals(topic, true)
                                }
                                if (isSelected) {
                                    chipTopicRow.isChecked = true
                                }
                            }

                            chipTopicRow.setOnClickListener(chipClickListener)

                            // The first pass attaches only checked rows. Unchecked rows built here
                            // are discarded.
                            if (chipTopicRow.isChecked) {
                                chipTopicRow.text = "Following"
                                binding.llListTopics.addView(view)
                            }
                        }
                }
            }
        }
        // The second pass repeats the same matching but keeps only unchecked rows, placing them
        // after the followed ones.
        sections?.forEach { section ->
            if (section?.key.equals("home", true) || section?.key.equals(
                    "other-top-news",
                    true
                )
            ) {
                return@forEach
            }
            menuItems?.let { menuList ->
                for (i in menuList.indices) {
                    if (section?.key.equals(menuList[i], true))
                        run {
                            val first = menuList[i].substring(0, 1).uppercase(Locale.getDefault())
                            val cap = first + menuList[i].substring(1)
                            val view =
                                LayoutInflater.from(requireActivity()).inflate(
                                    R.layout.item_chips,
                                    null,
                                    false
                                )
                            val chipTopicRow = view.findViewById(R.id.chip) as Chip
                            chipTopicRow.tag = i
                            val tvTopicName = view.findViewById(R.id.tvTopicName) as TextView
                            tvTopicName.text = section?.name

                            selectedTopics?.let {
                                val isSelected = it.any { topic ->
                                    cap.equals(topic, true)
                                }
                                if (isSelected) {
                                    chipTopicRow.isChecked = true
                                }
                            }

                            chipTopicRow.setOnClickListener(chipClickListener)

                            // Rows attached here start labelled Follow and get the same click
                            // listener as the followed rows.
                            if (chipTopicRow.isChecked.not()) {
                                chipTopicRow.text = "Follow"
                                binding.llListTopics.addView(view)
                            }
                        }
                }
            }
        }

    }


    /**
     * The topic is the raw menu key, so the contains checks below are case-sensitive, unlike the
     * matching in inflateData. Any exception ends the method silently and skips the remaining
     * steps.
     */
    private fun saveOrRemoveTopics(topic: String?, isAdd: Boolean) {
        try {
            var sectionName: String? = null
            if (topic != null)
                run {
                    // The toast names the section's display name with its first letter
                    // upper-cased. It stays null when no section key matches.
                    sectionName = findSection(topic)
                    sectionName?.let {
                        val first = it.substring(0, 1).uppercase(Locale.getDefault())
                        sectionName = first + it.substring(1)
                    }
                }
            if (isAdd) {
                // While selectedTopics is null this check passes, so the view model insert and the
                // toast still happen even though no list changes.
                if (selectedTopics?.contains(topic) != true) {
                    topic?.let {
                        selectedTopics?.add(topic)
                        // The topic is saved as followed and its unfollow record removed, so it is
                        // never stored in both places.
                        topicsViewModel.insertUserCategories(UserCategories(topic))
                    }
                    topic?.let {
                        topicsViewModel.removeUserCategoryUnfollow(it)
                    }

                    unSelectedTopics?.remove(topic)
                    Toast.makeText(
                        requireActivity(),
                        "$sectionName has been added to your front page",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // Unfollowing acts only when the topic is currently in selectedTopics. A repeated
                // unfollow does nothing except rewrite the preferences.
                if (selectedTopics?.contains(topic) == true) {
                    selectedTopics?.remove(topic)
                    topic?.let {
                        topicsViewModel.removeUserCategory(it)
                    }
                    topic?.let {
                        unSelectedTopics?.add(it)
                        topicsViewModel.insertUserCategoriesUnfollow(UserCategoriesUnfollow(it))

                    }
                    Toast.makeText(
                        requireActivity(),
                        "$sectionName has been removed from your front page",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Both preference strings are rewritten after every tap, changed or not. For example,
            // selected ["sports"] is stored as "sports,".
            var myTopics: String = ""
            if (selectedTopics != null) {
                for (i in selectedTopics!!) {
                    myTopics = "$myTopics$i,"
                }
                feSharedPreference.setAllPreferenceTypeString("user_categories", "")
                feSharedPreference.setAllPreferenceTypeString("user_categories", myTopics)
            }

            myTopics = ""
            // The unfollowed list is persisted the same way under its own key. It is skipped when
            // the list is null.
            if (unSelectedTopics != null) {
                for (i in unSelectedTopics!!) {
                    myTopics = "$myTopics$i,"
                }
                feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow", "")
                feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow", myTopics)
            }
        } catch (_: Exception) {
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Returns the name of the first section whose key matches ignoring case. It returns null when
     * there is no match or no menuRoot.
     */
    private fun findSection(menuString: String): String? {
        try {
            val mSections = menuRoot?.sections ?: listOf()
            for (section in mSections) {
                if (section.key.equals(menuString, true)) {
                    return section.name
                }
            }
        } catch (_: Exception) {
        }
        return null
    }

}
