/*
 * Full-screen viewer that loads the image whose address arrives in the "url" intent extra into one
 * image view via Glide, with a placeholder while it loads and both memory and disk caching
 * enabled. Either of its two buttons closes it.
 */
package com.zalsalio.android

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.databinding.ActivityImageExpandedBinding

class ImageExpandedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageExpandedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityImageExpandedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall()
        // Null when the extra is missing, in which case Glide is given no image to load.
        val data = intent.getStringExtra("url")
        Glide.with(this).load(data).skipMemoryCache(false).placeholder(R.drawable.place_holderimage_24)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.expandedImageview)
        binding.zoomInOut.setOnClickListener {
            finish()
        }
        binding.cross.setOnClickListener {
            finish()
        }

    }

    private fun fullScreenCall() {
        // Hides the navigation bar; with immersive sticky, a swipe shows it only briefly before it
        // hides again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

}
