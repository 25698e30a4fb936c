/*
 * Shows the about-us screen. It inflates the view binding, and once the view exists it stops the
 * host's live video when the stored flag allows it, wires the back arrow to pop the back stack,
 * and reports the screen view to analytics. It also makes links in the about text tappable in the
 * accent colour. The binding must be set in onCreateView before onViewCreated reads it.
 */
package com.zalsalio.android.about_us.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentAboutUsBinding
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    private lateinit var binding: FragmentAboutUsBinding

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a HomeActivity, or the cast throws; if the flag was never stored, the
        // default false skips both video calls.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos", false
            )
        ) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(
            requireActivity(),
            "",
            "about_us",
            null
        )
        // Without LinkMovementMethod, links in the text would show but not respond to taps.
        binding.tvAboutUs.movementMethod = LinkMovementMethod.getInstance()
        val color = resources.getColor(R.color.colorAccentDay)
        binding.tvAboutUs.setLinkTextColor(color)
    }
}
