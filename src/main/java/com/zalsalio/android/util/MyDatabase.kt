package com.zalsalio.android.util

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homeviewpager.model.MenuRoot

/**
 * The app's Room database "my_database" (schema version 4, built by DatabaseModule). MyDatabase_Impl
 * creates its five tables: menu_root, bookmark_table, is_read_table, user_categories and
 * user_categories_unfollow.
 */
@Database(
    entities = [MenuRoot::class, Item::class, IsRead::class, UserCategories::class, UserCategoriesUnfollow::class],
    version = 4
)
abstract class MyDatabase : RoomDatabase() {
    abstract fun feDao(): FeDao
}
