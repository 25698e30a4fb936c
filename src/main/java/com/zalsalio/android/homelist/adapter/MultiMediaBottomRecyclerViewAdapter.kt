/*
 * Feeds a RecyclerView with Item entries and draws every row as either a photo card or a video
 * card, depending on the last key passed in. updateData stores the context and key, diffs the
 * current list against the new one with HomeItemDiffCallback, swaps the list and then sends the
 * change notifications. onCreateViewHolder picks the binding from the view type. onBindViewHolder
 * loads the first image through Glide and sets the title, and a tap reports the holder's current
 * position to the listener.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalsalio.android.databinding.ItemMultiMediaBottomViewBinding
import com.zalsalio.android.databinding.ItemMultimediaVideoBinding
import com.zalsalio.android.homelist.model.Item


class MultiMediaBottomRecyclerViewAdapter (

    private val listener: HomeListVisualStoryClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced rather than mutated on each updateData, and stays empty until the first call.
     */
    private var flattenedList : MutableList<Item> = ArrayList()
    /**
     * Only read while binding, which cannot happen before the first updateData because
     * getItemCount is zero until then.
     */
    private lateinit var context: Context
    /**
     * Chooses the layout for every row at once; a null key in updateData leaves the previous value
     * in place.
     */
    private var key: String = ""
    /**
     * Any view type other than these two is built as a photo holder in onCreateViewHolder.
     */
    private val VIEW_TYPE_VIDEO = 101
    private val VIEW_TYPE_PHOTO = 100


    /**
     * Only onItemClick is invoked from this adapter's own code.
     */
    interface HomeListVisualStoryClickListener {
        fun onItemClick(selectedPosition: Int, titleTextview : TextView)
        fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView)
        fun onItemShareClick(selectedPosition: Int)
        fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, tvTitle : TextView)
    }

    /**
     * Sends RecyclerView notifications directly, so it belongs on the UI thread. A null
     * newDataList empties the adapter, and every old row is diffed as removed.
     */
    fun updateData(context: Context, newDataList: List<Item>?, key : String?) {

        this.context = context
        key?.let {
            this.key = it
        }

        // The diff compares the old list before it is replaced. For example, old ids [1,2] and new
        // ids [2,3] give one removal (id 1) and one insertion (id 3), and row 2 keeps its holder.
        val result : DiffUtil.DiffResult = DiffUtil.calculateDiff(HomeItemDiffCallback(flattenedList, newDataList))
        this.flattenedList = newDataList?.toMutableList() ?: mutableListOf()
        // Dispatching after the swap means getItemCount already reports the new size when
        // RecyclerView applies the updates.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder =
            if(viewType == VIEW_TYPE_PHOTO){
                val bindingPhoto = ItemMultiMediaBottomViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
                ViewHomeFeedVisualStoryBottomViewHolder(bindingPhoto)
            } else if(viewType == VIEW_TYPE_VIDEO) {
                val bindingVideo = ItemMultimediaVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
                ViewHomeFeedVisualStoryBottomVideoViewHolder(bindingVideo)
            } else {
                // Unknown view types fall back to the photo layout, matching the default in
                // getItemViewType.
                val bindingPhoto = ItemMultiMediaBottomViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
                ViewHomeFeedVisualStoryBottomViewHolder(bindingPhoto)
            }
        return holder
    }

    override fun getItemCount(): Int {
        return this.flattenedList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type decides which binding and cast are used, so this check must agree with the
        // holder class chosen in onCreateViewHolder.
        if (holder.itemViewType == VIEW_TYPE_PHOTO){
            val item = (flattenedList[position])
            val holderPhoto = (holder as ViewHomeFeedVisualStoryBottomViewHolder)
            // Only the first image's mediumImage is loaded. If there is no image or mediumImage is
            // null, the recycled view's picture is cleared.
            item.images?.firstOrNull()?.let { image ->
                image.mediumImage?.let { mediumImage ->
                    Glide.with(context)
                        .load(mediumImage)
                        .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holderPhoto.binding.imageView)
                }
            } ?: Glide.clear(holderPhoto.binding.imageView)

            holderPhoto.binding.multiMediaText.text = item.title
            holderPhoto.binding.itemClick.setOnClickListener {
               // The position is read at click time, so it stays correct after diff moves that do
               // not rebind the row. It is NO_POSITION (-1) if the row was removed in the
               // meantime.
               listener.onItemClick(holder.absoluteAdapterPosition, holderPhoto.binding.multiMediaText)
            }
        }

        else if (holder.itemViewType == VIEW_TYPE_VIDEO) {
            val item = (flattenedList[position])
            val holderVideo = (holder as ViewHomeFeedVisualStoryBottomVideoViewHolder)
            // Same image handling as the photo branch: only the first image's mediumImage is
            // loaded, otherwise the view is cleared.
            item.images?.firstOrNull()?.let { image ->
                image.mediumImage?.let { mediumImage ->
                    Glide.with(context)
                        .load(mediumImage)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holderVideo.binding.imageView)
                }
            } ?: Glide.clear(holderVideo.binding.imageView)
            holderVideo.binding.multiMediaText.text = item.title
            holderVideo.binding.itemClick.setOnClickListener {
                listener.onItemClick(holder.absoluteAdapterPosition, holderVideo.binding.multiMediaText)
            }
        }
    }

    /**
     * Every position gets the same type. Only the key "videos" gives VIEW_TYPE_VIDEO; "photos", an
     * empty key or any other value gives VIEW_TYPE_PHOTO.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.key == "photos") VIEW_TYPE_PHOTO
        else if (this.key == "videos") VIEW_TYPE_VIDEO
        else VIEW_TYPE_PHOTO
    }

    inner class ViewHomeFeedVisualStoryBottomViewHolder (
            val binding: ItemMultiMediaBottomViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHomeFeedVisualStoryBottomVideoViewHolder (
        val binding: ItemMultimediaVideoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Treats a null new list as empty, so all old rows count as removed.
     */
    class HomeItemDiffCallback(
            private val oldHomeList: List<Item>,
            private val newHomeList: List<Item>?) : DiffUtil.Callback(){

        override fun getOldListSize(): Int {
            return oldHomeList.size
        }

        override fun getNewListSize(): Int {
            return newHomeList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id; a different id is handled as a removal plus an insertion,
            // not a change.
            return oldHomeList[oldItemPosition].id == newHomeList?.get(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on Item's equals. When ids match but this returns false, the row is rebound
            // through a change notification.
            return oldHomeList[oldItemPosition] == newHomeList?.get(newItemPosition)
        }

    }
}
