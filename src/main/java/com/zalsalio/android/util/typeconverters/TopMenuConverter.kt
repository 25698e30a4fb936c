/*
 * Serializes a list of TopMenu into a JSON array and back with Gson, using non-null lists on both
 * sides.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.TopMenu
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TopMenuConverter {

    fun fromLinkList(topMenuList: List<TopMenu>): String {
        return Gson().toJson(topMenuList)
    }

    fun toLinkList(json: String): List<TopMenu> {
        // The generic token keeps TopMenu as the element type for Gson's parser.
        val type = object : TypeToken<List<TopMenu>>() {}.type
        return Gson().fromJson(json, type)
    }
}
