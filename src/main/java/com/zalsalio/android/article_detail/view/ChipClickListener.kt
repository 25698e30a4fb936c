/*
 * Turns a tap on a tag chip into a fragment.onChipClick call, using the chip's integer tag as an
 * index into the article's tags.
 */
package com.zalsalio.android.article_detail.view

import android.view.View
import com.zalsalio.android.homelist.model.Item
import com.google.android.material.chip.Chip

class ChipClickListener (
    private  val fragment: SingleArticleDetailFragment,
    private val article: Item
    ) : (View) -> Unit {
        override operator fun invoke(view: View) {
            val chip = view as Chip
            val name = (chip.tag as Int?)?.let { article.tags?.get(it)?.name }
            val slug = (chip.tag as Int?)?.let { article.tags?.get(it)?.slug }
            // Nothing happens when the chip tag, the tag list, or the entry's name or slug is
            // null.
            if (name != null && slug != null) {
                // Both values are trimmed of spaces and control characters, and the slug gets a
                // trailing slash, so " news " becomes "news/".
                fragment.onChipClick(
                    name.trim { it <= ' ' },
                    slug.trim { it <= ' ' } + "/"
                )
            }
        }
    }
