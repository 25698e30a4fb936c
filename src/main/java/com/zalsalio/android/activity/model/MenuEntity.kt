/*
 * Immutable menu record holding a name and description, with id defaulting to 0.
 */
package com.zalsalio.android.activity.model

data class MenuEntity(
        val id: Long = 0,
        val name: String,
        val description: String
)
