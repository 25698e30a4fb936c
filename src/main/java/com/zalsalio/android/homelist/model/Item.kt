/*
 * Defines a Parcelable model for one content entry with a required id and many optional fields.
 * The secondary Parcel constructor and writeToParcel work as a pair: writeToParcel emits every
 * property in declaration order, and the constructor reads them back in that same order and passes
 * them positionally to the primary constructor. Nullable numbers, booleans and object lists are
 * preceded by an int flag, 0 for null and 1 for present, so that null survives the round trip. The
 * companion CREATOR is what Parcel uses to rebuild an Item, and it simply delegates to the Parcel
 * constructor.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Only id is required. Every other property except isBookMark is nullable and has a default, so
 * callers can set just the fields they have. isBookMark is the only mutable property. Because data
 * class equality covers all constructor properties, two Items with the same id but different
 * isBookMark values are not equal.
 */
data class Item(
    val id: String,
    val unique: Int? = 0,
    val end: Boolean? = false,
    val key: String? = null,
    val name: String? = null,
    val link: String? = null,
    val index: Int? = null,
    val body: String? = null,
    val headline: String? = null,
    val is_premium: String? = null,
    val is_sponsored: String? = null,
    val liveblog: String? = null,
    val post_date: String? = null,
    val post_url: String? = null,
    val posttype: String? = null,
    val title: String? = null,
    val topic_text: String? = null,
    val updationdate: String? = null,
    val podcast_url: String? = null,
    val episode: String? = null,
    val next_post: String? = null,
    val bookmarkType: String? = null,
    val images: List<Image>? = null,
    val categories: List<Categories>? = null,
    val post_modified: String? = null,
    val introduction: String? = null,
    val ev_section: String? = null,
    val ev_category: String? = null,
    val parentsection: String? = "",
    val childsection: String? = "",
    val slug: String? = "",
    val byline: List<Byline>? = null,
    val content_writer: List<ContentWriter>? = null,
    val agency: String? = "",
    val totalphotos: Int? = 0,
    val city: String? = "",
    val creationdate: Long? = 0L,
    val tags: List<Tag>? = null,
    val ext_image: List<String>? = null,
    val content_section: String? = "",
    val print_parentsection: String? = "",
    val print_childsection: String? = "",
    val postauthor: List<PostAuthor>? = null,
    val videoUrl: String? = "",
    val duration: String? = "",
    val cat_prefix: String? = null,
    val chars_count: Int? = null,
    val exclusive: List<Exclusive>? = null,
    val featured_video: String? = null,
    val hidden_author: List<HiddenAuthor>? = null,
    val is_agency: String? = null,
    val is_app_excl: String? = null,
    val is_digital: String? = null,
    val is_exclusive: String? = null,
    val is_opinion: String? = null,
    val is_paywall: String? = null,
    val is_print: String? = null,
    val open_in_browser: String? = null,
    val post_status: String? = null,
    val print: String? = null,
    val rating: String? = null,
    val social_embeds: Int? = null,
    val words_count: Int? = null,
    var isBookMark: Boolean = false,
    val topic: List<String>? = null,
    val alt_topic: List<String>? = null,
    val curated_by: List<String>? = null,
    val edited_by: List<EditedBy?>? = null,
    val body_raw: String? = null,
    val transcript: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val description: String? = null,
    val url: String? = null,
    val thumb_url: String? = null,
    val post_count: Long? = null,
    val caption: String? = null,
    val gal_title: String? = null,
    val image: String? = null,
    val post_title: String? = null,
    val site_for: String? = null,
    val site_type: String? = null,
    val story_id: String? = null,
    val story_title: String? = null,
    val timestamp: String? = null
) : Parcelable {
    // Reads values in exactly the order writeToParcel wrote them, and each read must line up with
    // its primary-constructor parameter. For a flagged value, the flag readInt() runs before the
    // value read. For example, unique = 5 was written as 1, 5: the flag 1 is not 0, so the next
    // readInt() yields 5. A null unique was written as a lone 0, and nothing more is read for it.
    // Object lists read the flag, then a count, then that many elements through each type's
    // creator. Tag's creator is obtained through kotlinx.parcelize's parcelableCreator.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if(parcel.readInt() == 0)null else parcel.readInt(),
        if(parcel.readInt() == 0)null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Image>().apply { repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else ArrayList<Categories>().apply { repeat(parcel.readInt()) { add(Categories.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Byline>().apply { repeat(parcel.readInt()) { add(Byline.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else ArrayList<ContentWriter>().apply { repeat(parcel.readInt()) { add(ContentWriter.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ArrayList<Tag>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Tag>().createFromParcel(parcel)) } },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<PostAuthor>().apply { repeat(parcel.readInt()) { add(PostAuthor.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<Exclusive>().apply { repeat(parcel.readInt()) { add(Exclusive.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<HiddenAuthor>().apply { repeat(parcel.readInt()) { add(HiddenAuthor.CREATOR.createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else
            ArrayList<EditedBy?>().apply {
                // After the list's count, each edited_by element carries its own presence flag.
                // For example, a list [a, null] is read as 1, 2, 1, a's fields, 0, and the null is
                // kept in its position.
                repeat(parcel.readInt()) {
                    val exists = parcel.readInt()
                    if(exists == 0) add(null) else add(EditedBy.CREATOR.createFromParcel(parcel))
                }
            },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // Any change here must be mirrored at the same position in the Parcel constructor. Otherwise
    // every later read shifts and values land in the wrong properties. id is written without a
    // flag because it is non-null, which is what lets the constructor assert readString() is
    // non-null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // This is the presence flag pattern: 0 alone means null, and 1 followed by the value means
        // present. The constructor checks the flag before deciding whether to read a value.
        if(unique == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unique)
        }
        // end is stored as two ints: the presence flag, then 1 for true or 0 for false, which the
        // constructor turns back into a Boolean with != 0. So false is written as 1, 0 and null as
        // a single 0.
        if(end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(end) 1 else 0)
        }
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(link)
        if(index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeString(body)
        parcel.writeString(headline)
        parcel.writeString(is_premium)
        parcel.writeString(is_sponsored)
        parcel.writeString(liveblog)
        parcel.writeString(post_date)
        parcel.writeString(post_url)
        parcel.writeString(posttype)
        parcel.writeString(title)
        parcel.writeString(topic_text)
        parcel.writeString(updationdate)
        parcel.writeString(podcast_url)
        parcel.writeString(episode)
        parcel.writeString(next_post)
        parcel.writeString(bookmarkType)
        // Lists are written as flag, size, then each element's own writeToParcel output,
        // forwarding flags. An empty list writes 1, 0, so it reads back as an empty list rather
        // than null.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(post_modified)
        parcel.writeString(introduction)
        parcel.writeString(ev_section)
        parcel.writeString(ev_category)
        parcel.writeString(parentsection)
        parcel.writeString(childsection)
        parcel.writeString(slug)
        if (byline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(byline.size)
            byline.forEach { it.writeToParcel(parcel, flags) }
        }
        if (content_writer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content_writer.size)
            content_writer.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(agency)
        // totalphotos defaults to 0 but can still be null, so it needs the flag like the other
        // nullable ints.
        if(totalphotos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalphotos)
        }
        parcel.writeString(city)
        // creationdate is a Long, so the value after the flag is written with writeLong and must
        // be read with readLong. The flag itself stays an int.
        if(creationdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(creationdate)
        }
        // Tag elements write themselves here, while the reading side gets Tag's creator via
        // parcelableCreator instead of a CREATOR reference.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList encodes a null list itself, so no extra flag is written for string
        // lists. createStringArrayList reads them back, null included.
        parcel.writeStringList(ext_image)
        parcel.writeString(content_section)
        parcel.writeString(print_parentsection)
        parcel.writeString(print_childsection)
        if (postauthor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postauthor.size)
            postauthor.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(videoUrl)
        parcel.writeString(duration)
        parcel.writeString(cat_prefix)
        if(chars_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chars_count)
        }
        if(exclusive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exclusive.size)
            exclusive.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(featured_video)
        if (hidden_author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hidden_author.size)
            hidden_author.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(is_agency)
        parcel.writeString(is_app_excl)
        parcel.writeString(is_digital)
        parcel.writeString(is_exclusive)
        parcel.writeString(is_opinion)
        parcel.writeString(is_paywall)
        parcel.writeString(is_print)
        parcel.writeString(open_in_browser)
        parcel.writeString(post_status)
        parcel.writeString(print)
        parcel.writeString(rating)
        if(social_embeds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(social_embeds)
        }
        if(words_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(words_count)
        }
        // isBookMark is non-null, so it has no presence flag: just 1 or 0, read back with
        // readInt() != 0.
        parcel.writeInt(if(isBookMark) 1 else 0)
        parcel.writeStringList(topic)
        parcel.writeStringList(alt_topic)
        parcel.writeStringList(curated_by)
        // Unlike the other lists, edited_by elements may be null. Each element is therefore
        // preceded by its own 1 or 0 flag, and the constructor checks it before calling EditedBy's
        // creator.
        if (edited_by == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(edited_by.size)
            edited_by.forEach { element ->
                if (element == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(body_raw)
        parcel.writeString(transcript)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(thumb_url)
        // post_count is another nullable Long, flagged with an int and followed by writeLong only
        // when present.
        if(post_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(post_count)
        }
        parcel.writeString(caption)
        parcel.writeString(gal_title)
        parcel.writeString(image)
        parcel.writeString(post_title)
        parcel.writeString(site_for)
        parcel.writeString(site_type)
        parcel.writeString(story_id)
        parcel.writeString(story_title)
        parcel.writeString(timestamp)
    }

    // Returns 0, declaring that no written value needs special handling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when unparcelling an Item.
    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Delegates to the Parcel constructor, so the parcel must be positioned at the start of
         * data written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
