/*
 * Room builds the queries below. The suspend ones run off the main thread, and each LiveData query
 * re-runs whenever a table it reads changes. FERepository calls most of them one to one.
 */
package com.zalsalio.android.util

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homeviewpager.model.MenuRoot

/**
 * The app's Room queries: the cached menu, saved articles, read markers and followed or unfollowed
 * topics. FeDao_Impl implements it; a lookup that finds no row gives null.
 */
@Dao
interface FeDao {
    /**
     * With REPLACE, inserting a row whose primary key is already stored deletes the old row and
     * writes the new one, so saving the menu again keeps one row per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenu(menuRoot: MenuRoot)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(item: Item)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntoIsRead(isRead: IsRead)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntoUserCategories(userCategory: UserCategories)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntoUserCategoriesUnfollow(userCategoryUnfollow: UserCategoriesUnfollow)

    @Query("DELETE FROM BOOKMARK_TABLE WHERE id = :bookmarkId")
    suspend fun deleteBookmark(bookmarkId: String?)

    @Query("DELETE FROM is_read_table")
    suspend fun clearRecords()

    @Query("DELETE FROM user_categories Where title = :title")
    suspend fun removeUserCategory(title: String?)

    @Query("DELETE FROM user_categories_unfollow Where title = :title")
    suspend fun removeUserCategoryUnfollow(title: String?)

    /**
     * If menu_root holds several rows, Room returns the first row the query yields.
     */
    @Query("SELECT * FROM menu_root")
    suspend fun getMenuRoot2(): MenuRoot?

    @Query("SELECT * FROM menu_root")
    fun getMenuRootLiveData(): LiveData<MenuRoot>

    @Query("SELECT id FROM BOOKMARK_TABLE")
    fun getBookmarkIdsLiveData(): LiveData<List<String>>

    @Query("SELECT * FROM BOOKMARK_TABLE")
    fun getBookmarksLive(): LiveData<List<Item>>

    /**
     * A null bookmarkId binds as NULL, and id = NULL is never true in SQL, so the lookup gives
     * null.
     */
    @Query("SELECT * FROM BOOKMARK_TABLE WHERE id = :bookmarkId")
    suspend fun checkBookmark(bookmarkId: String?): Item?

    @Query("SELECT COUNT(*) FROM BOOKMARK_TABLE")
    fun getBookmarkCount(): LiveData<Int>

    /**
     * SQLite table names ignore case, so IS_READ_TABLE is the same table as is_read_table above.
     */
    @Query("SELECT * FROM IS_READ_TABLE WHERE id = :id")
    suspend fun checkIsRead(id: String?): IsRead?

    @Query("SELECT title FROM user_categories")
    fun getUserCategories(): LiveData<List<UserCategories>>

    @Query("SELECT * FROM user_categories")
    suspend fun getUserCategoriesAsync(): List<UserCategories>

    @Query("SELECT COUNT(*) FROM user_categories")
    fun getUserCategoriesSize(): LiveData<Int>

    @Query("SELECT * FROM user_categories_unfollow")
    suspend fun getUserCategoriesUnfollowAsync(): List<UserCategoriesUnfollow>
}
