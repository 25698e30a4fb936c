/*
 * Flattens a home-list entry into an Android Parcel and rebuilds it from one. The Parcel stores no
 * field names, so writeToParcel and createFromParcel must handle the fields in the same order, and
 * any change to the properties has to be made in both. Strings carry their own nulls, while the
 * two lists and post_count are preceded by a 0/1 presence flag.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ListHome(
        val name: String? = null,
        var key: String? = null,
        var link: String? = null,
        var items: List<Item>? = null,
        val is_show: String? = null,
        var sub_list: List<VisualStoryTopModel>? = null,
        val description: String? = null,
        val post_count: Int? = null,
        val thumb_url: String? = null,
        val title: String? = null,
        val url: String? = null,
        val headline: String? = null,
        val id: String? = null,
        val introduction: String? = null,
        val post_url: String? = null,
        val next_post: String? = null,
        val next_post_slug: String? = null,
        val post_date: String? = null,
        val post_modified: String? = null,
        val post_status: String? = null,
        val posttype: String? = null,
        val slug: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(link)
        // items is a var, so it is copied to a local to let the null check smart-cast it.
        val listItem = items
        if (listItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two items the stream is 1, 2, then both bodies. An empty list writes 1, 0 and
            // reads back as empty, not null.
            parcel.writeInt(listItem.size)
            listItem.forEach {
                // Each element writes its body with no type marker, so the reader must already
                // know the type; it uses Item.CREATOR.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(is_show)
        val vsList = sub_list
        if (vsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vsList.size)
            vsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
        // A null count writes only 0, while a count of 0 writes 1 then 0, so the two stay
        // distinct.
        val postCnt = post_count
        if (postCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postCnt)

        }
        parcel.writeString(thumb_url)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(headline)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeString(post_url)
        parcel.writeString(next_post)
        parcel.writeString(next_post_slug)
        parcel.writeString(post_date)
        parcel.writeString(post_modified)
        parcel.writeString(post_status)
        parcel.writeString(posttype)
        parcel.writeString(slug)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks for
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ListHome> {
        override fun createFromParcel(parcel: Parcel): ListHome {
            val name: String? = parcel.readString()
            val key: String? = parcel.readString()
            val link: String? = parcel.readString()
            val itemsFlag = parcel.readInt()
            // A zero flag means null and skips the size. Otherwise the size follows, then that
            // many Item bodies.
            val itemsList: List<Item>? = if (itemsFlag == 0) null else (0 until parcel.readInt()).map {
                Item.CREATOR.createFromParcel(parcel)
            }
            val is_show: String? = parcel.readString()
            val subListFlag = parcel.readInt()
            val sub_list: List<VisualStoryTopModel>? = if (subListFlag == 0) null else (0 until parcel.readInt()).map {
                // parcelableCreator from kotlinx.parcelize finds VisualStoryTopModel's Creator to
                // read the bodies written above.
                parcelableCreator<VisualStoryTopModel>().createFromParcel(parcel)
            }
            val desc: String? = parcel.readString()
            val postCountFlag = parcel.readInt()
            val postCount: Int? = if (postCountFlag == 0) null else (parcel.readInt())
            val thumb_url: String? = parcel.readString()
            val title: String? = parcel.readString()
            val url: String? = parcel.readString()
            val headline: String? = parcel.readString()
            val id: String? = parcel.readString()
            val introduction: String? = parcel.readString()
            val post_url: String? = parcel.readString()
            val next_post: String? = parcel.readString()
            val next_post_slug: String? = parcel.readString()
            val post_date: String? = parcel.readString()
            val post_modified: String? = parcel.readString()
            val post_status: String? = parcel.readString()
            val posttype: String? = parcel.readString()
            val slug: String? = parcel.readString()

            // Arguments are positional, so desc and postCount land in description and post_count
            // by constructor order.
            return ListHome(name, key, link, itemsList, is_show, sub_list, desc, postCount, thumb_url, title, url, headline, id, introduction, post_url, next_post, next_post_slug, post_date, post_modified, post_status, posttype, slug)
        }

        override fun newArray(size: Int): Array<ListHome?> {
            return arrayOfNulls(size)
        }
    }
}
