/*
 * Fragment form of the expanded image viewer: it inflates its view binding, loads the "url"
 * argument into the image view with Glide and pops the back stack when either button is tapped.
 */
package com.zalsalio.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.databinding.FragmentImageExpandedBinding
import com.zalsalio.android.util.FESharedPreference

import javax.inject.Inject

class ImageExpandedFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: FragmentImageExpandedBinding? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentImageExpandedBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty when there are no arguments, and null when the arguments lack "url".
        val data = if (arguments != null) (arguments?.getString("url")) else ("")
        // Glide.with(requireActivity()) ties the load to the activity's lifecycle rather than to
        // this fragment's view.
        Glide.with(requireActivity())
            .load(data)
            .skipMemoryCache(false)
            .placeholder(R.drawable.place_holderimage_24)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.expandedImageview)

        // Pops the top back-stack entry at once; this removes this fragment only when it was added
        // with its own entry, as addFragment does.
        binding.zoomInOut.setOnClickListener {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        binding.cross.setOnClickListener {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
