/*
 * Shows the e-paper screen and, on a debounced tap of the sign-in text, opens a login screen whose
 * arguments mark the request as coming from the e-paper. The view binding exists only between
 * onCreateView and onDestroyView. A screen-view analytics event is sent each time the view is
 * created.
 */
package com.zalsalio.android.e_paper.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsalio.android.databinding.FragmentEPaperBinding
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EPaperFragment : Hilt_EPaperFragment() {
    private var _binding: FragmentEPaperBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEPaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvEpaperSignIn.clickWithDebounce {
            // These keys tell the login screen that the caller is the e-paper page.
            val bundle: Bundle = Bundle().apply {
                putString("from", "ePaper")
                putString("inboundurl", "http://epaper.example ")
                putString("outboundurl", "http://epaper.example ")
            }
            val loginFragment = LoginFragment()
            loginFragment.arguments = bundle

            addFragment(loginFragment)
            childFragmentManager.popBackStack()
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "e_paper_login", "")

        // An empty listener makes the root clickable, so it consumes taps instead of letting them
        // fall through to views beneath it.
        binding.epaperRoot.setOnClickListener{
            //for event handling
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

}
