/*
 * Holds one optional value for each of several content kinds plus a required video, and flattens
 * them into an Android Parcel and back. writeToParcel writes the fields in declaration order: each
 * nullable field gets a presence int followed by its own payload, and the video payload comes
 * last. The CREATOR companion reads the same sequence back in the same order, so the two methods
 * must change together. Adding, removing or reordering a field on only one side shifts every later
 * read.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every field except video defaults to null, so a Detail can be built from just a Video.
 */
data class Detail(
    val id: Int? = null,
    val article: Article? = null,
    val audio: Audio? = null,
    val author: Author? = null,
    val authorbyslug: Authorbyslug? = null,
    val photo: Photo? = null,
    val related: Related? = null,
    val search: Search? = null,
    val sectionposts: Sectionposts? = null,
    val singlebyslug: Singlebyslug? = null,
    val tagposts: Tagposts? = null,
    val video: Video

) : Parcelable {

    /**
     * Each nullable field costs a leading int: 0 means absent and nothing else follows, while 1
     * means a payload follows. For example, id = 42 writes 1 then 42, and id = null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write their own fields inline rather than through writeParcelable, so
            // no class name is stored and the reader must know which creator to call.
            article.writeToParcel(parcel, flags)
        }
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        if (authorbyslug == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorbyslug.writeToParcel(parcel, flags)
        }
        if (photo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
        if (related == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            related.writeToParcel(parcel, flags)
        }
        if (search == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            search.writeToParcel(parcel, flags)
        }
        if (sectionposts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionposts.writeToParcel(parcel, flags)
        }
        if (singlebyslug == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            singlebyslug.writeToParcel(parcel, flags)
        }
        if (tagposts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tagposts.writeToParcel(parcel, flags)
        }
        // video is non-null, so it is written without a presence flag, and the reader likewise
        // calls Video.CREATOR directly.
        video.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // Kotlin evaluates these arguments left to right, so each readInt consumes the flag
            // written for the matching field. The positional order here must match the constructor
            // and writeToParcel exactly.
            return Detail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Article.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Audio.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Authorbyslug.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Photo>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Related>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Search>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Sectionposts>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Singlebyslug>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Tagposts.CREATOR.createFromParcel(
                    parcel
                ),
                Video.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
