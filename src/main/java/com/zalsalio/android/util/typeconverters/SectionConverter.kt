/*
 * Serializes a list of Section to JSON and parses it back with Gson, using non-null lists on both
 * sides.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.Section
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SectionConverter {

    fun fromLinkList(sectionList: List<Section>): String {
        return Gson().toJson(sectionList)
    }

    fun toLinkList(json: String): List<Section> {
        // An anonymous TypeToken subclass captures List<Section>, so elements come back as Section
        // objects and not as maps.
        val type = object : TypeToken<List<Section>>() {}.type
        return Gson().fromJson(json, type)
    }
}
