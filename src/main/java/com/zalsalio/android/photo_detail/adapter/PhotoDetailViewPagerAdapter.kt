/*
 * Shows one page per article, with its section label, its HTML headline and a stack of photos
 * fetched per bind. updateData stores the host context, font size and selected position, diffs the
 * old list against the new one and dispatches the changes. On bind, the item's body is passed as a
 * URL to apiCallback, and the reply is turned into photo rows by addPhotos. The photo container's
 * tag remembers which URL a holder last asked for. Because addPhotos reads the lateinit
 * hostContext, updateData must run before pages are bound.
 */
package com.zalsalio.android.photo_detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zalsalio.android.R
import com.zalsalio.android.databinding.ItemPhotoDetailViewpagerBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.photo_detail.model.PhotoDetailModel
import java.util.Locale

/**
 * apiCallback receives a URL and a completion taking a PhotoDetailModel; it is called once per
 * bind of an item that has a body.
 */
class PhotoDetailViewPagerAdapter(
    val listener: PhotoListener,
    private val apiCallback: (String, (PhotoDetailModel) -> Unit) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private lateinit var hostContext: Context
    private var fontSize: Int = 18
    private var ap1: Int = 2
    private var ap2: Int = 5
    private var currentPos: Int = 0
    private var flattenedList: List<Item> = ArrayList()


    fun updateData(
        context: Context,
        newDataList: List<Item>?,
        key: String,
        fontSize: Int,
        selectedPosition: Int
    ) {
        this.hostContext = context
        this.fontSize = fontSize
        this.currentPos = selectedPosition
        flattenedList.apply {
            val result = DiffUtil.calculateDiff(HomeItemDiffCallback(this, newDataList))
            // A null list becomes empty, so every page is removed rather than kept.
            flattenedList = newDataList?.toMutableList() ?: mutableListOf()
            result.dispatchUpdatesTo(this@PhotoDetailViewPagerAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoDetailViewpagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemPhotoDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val viewHolder = holder as ItemPhotoDetailViewHolder
        val item = flattenedList[position]


        // When parentsection is null or empty the label is GONE, taking no space in the layout.
        if (!item.parentsection.isNullOrEmpty() && !item.parentsection.equals("", ignoreCase = true)) {
            viewHolder.binding.tvCategory.visibility = View.VISIBLE
            viewHolder.binding.tvCategory.text = item.parentsection
        } else {
            viewHolder.binding.tvCategory.visibility = View.GONE
        }
        viewHolder.binding.tvTitle.text = Html.fromHtml(item.headline)
        // Photos are fetched only while the container is empty. A rebound holder is cleared first
        // so that it fetches the photos of its own article.
        viewHolder.binding.llPhotos.removeAllViews()
        if (viewHolder.binding.llPhotos.childCount == 0){

            // An item without a body gets no request, and its container stays empty after the
            // clear above.
            item.body?.let { photoDetailApi(viewHolder, it, viewHolder.absoluteAdapterPosition) }
        }
    }

    override fun getItemCount(): Int {
        return flattenedList.size
    }

    inner class ItemPhotoDetailViewHolder(val binding: ItemPhotoDetailViewpagerBinding): ViewHolder(binding.root)

    private fun photoDetailApi(viewHolder: ItemPhotoDetailViewHolder, url: String, position: Int) {
        /**
         * The tag is set before the request so a reply can be matched to the article this holder
         * shows at that time.
         */
        viewHolder.binding.llPhotos.tag = url
        /**
         * The reply is applied only while the tag still equals this url; if the holder was
         * rebound, the tag changed and the stale photos are dropped. Only the items of the first
         * entry of result.list are used.
         */
        apiCallback(url) { result ->
            if (viewHolder.binding.llPhotos.tag == url) {
                viewHolder.binding.llPhotos.addPhotos(result.list[0].items, position)
            }
        }
    }

    /**
     * onPhotoClick receives the tapped photo's raw image string.
     */
    interface PhotoListener {
        fun onPhotoClick(url: String)
    }

    @SuppressLint("InflateParams", "SetTextI18n", "SimpleDateFormat", "LogNotTimber")
    private fun ViewGroup.addPhotos(
        photoLists: List<com.zalsalio.android.photo_detail.model.Item>,
        position: Int
    ) {
        val headers = LazyHeaders.Builder()
        // Locale.US keeps the formatting the same on every device; the result reads
        // "ANDROID-FE/4.2 (Android <release>; <model>; <brand> <device>; <language>)".
        val customUserAgent = String.format(
            Locale.US, "%s/%s (Android %s; %s; %s %s; %s)",
            "ANDROID-FE", "4.2", Build.VERSION.RELEASE,
            Build.MODEL, Build.BRAND, Build.DEVICE, Locale.getDefault().language
        )
        val lazyHeaders = headers.addHeader("User-Agent", customUserAgent).build()

        // Clearing again means a repeated reply for the same container replaces the rows instead
        // of appending a second set.
        removeAllViews()
        photoLists.indices.forEach { i ->
            val view = LayoutInflater.from(hostContext).inflate(R.layout.item_photo, null)
            val ivPicture = view.findViewById<ImageView>(R.id.ivPicture)
            val tvCaption = view.findViewById<TextView>(R.id.tvCaption)
            val tvArticleNumber = view.findViewById<TextView>(R.id.tvArticleNumber)
            // GlideUrl refuses an empty URL, so a photo without one is loaded as before.
            Glide.with(hostContext)
                .load(if (photoLists[i].image.isNullOrEmpty()) photoLists[i].image else GlideUrl(photoLists[i].image, lazyHeaders))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivPicture)
            tvCaption.text = Html.fromHtml(photoLists[i].caption)
            // The counter is 1-based, so the third of five photos shows "3/5".
            tvArticleNumber.text = "${i + 1}/${photoLists.size}"
            addView(view)
            ivPicture.setOnClickListener {
                // The click passes the plain image string, not the GlideUrl carrying the header.
                listener.onPhotoClick(photoLists[i].image)
            }
        }
    }

    class HomeItemDiffCallback(
        private var oldHomeList: List<Item>,
        private var newHomeList: List<Item>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match when their ids are equal; a null new list has size 0, so every old row
            // counts as removed.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldHomeList[oldItemPosition] == (newHomeList?.get(newItemPosition) ?: 0)
        }
    }


}
