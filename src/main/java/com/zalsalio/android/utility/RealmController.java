/*
 * Keeps one process-wide holder of three Realm databases and routes local storage through it: the
 * default Realm for cached feeds and the menu, one file for bookmarked Items, and another for
 * Items marked as read. The first call to any with overload creates the holder, and getInstance
 * returns null until that has happened. Getters return live RealmResults, or detached lists for
 * the Copy variants, and writes run as synchronous transactions. Realm instances are bound to the
 * thread that opened them, so all calls must come from the thread that made the first with call.
 */
package com.zalsalio.android.utility;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.zalsalio.android.model.ArticleListTemp;
import com.zalsalio.android.model.AutoRoot;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.menu.MenuRoot;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.List;

public class RealmController {

    private final Realm fRealm;
    private final Realm bRealm;
    private final Realm markReadRealm;
    /**
     * Set once by the first with call; later with calls ignore their argument and return this same
     * object.
     */
    private static RealmController instance;

    public RealmController(Application application) {
        fRealm = Realm.getDefaultInstance();
        // Bookmarks sit in their own file, apart from cached feed data; with
        // deleteRealmIfMigrationNeeded, a schema change to the stored classes deletes this file
        // and every bookmark in it instead of migrating them.
        bRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .name("bookmark.fRealm")
                        .schemaVersion(0)
                        .deleteRealmIfMigrationNeeded()
                        .build());
        // A third file keeps read marks apart from bookmarks, so an Item id can be bookmarked,
        // read, both or neither; this file is also wiped on a schema change.
        markReadRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .name("markRead.Realm")
                        .schemaVersion(0)
                        .deleteRealmIfMigrationNeeded()
                        .build());
    }

    public static RealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    public static RealmController getInstance() {

        return instance;
    }

    public Realm getfRealm() {

        return fRealm;
    }

    public Realm getbRealm() {

        return bRealm;
    }

    public void refresh() {

        fRealm.refresh();
    }

    /**
     * Returns a live result set that follows later writes, or null if the query throws, so callers
     * must handle both.
     */
    public RealmResults<HomeRoot> getHomeFeed() {
        try {
            return fRealm.where(HomeRoot.class).findAll();
        } catch (Exception ignored) {
        }
        return null;
    }

    public RealmResults<AutoRoot> getAutoFeed() {
        try {
            return fRealm.where(AutoRoot.class).findAll();
        } catch (Exception ignored) {
        }
        return null;
    }

    public List<ArticleListTemp> getArticleFeed(String searchtxt) {
        try {
            // equalTo compares the whole title case-sensitively, so a partial search text gives an
            // empty list, not null.
            return fRealm.where(ArticleListTemp.class).equalTo("title", searchtxt).findAll();
        } catch (Exception ignored) {
        }
        return null;
    }

    public List<com.zalsalio.android.model.List> getHomeFeedCopy() {

        // copyFromRealm detaches the rows so the list stays usable and editable apart from the
        // Realm; unlike most getters here, an exception is not caught and reaches the caller.
        return fRealm.copyFromRealm(fRealm.where(com.zalsalio.android.model.List.class).findAll());
    }

    public RealmObject getMenu() {

        try {
            return fRealm.where(MenuRoot.class).findFirst();
        } catch (Exception ignored) {
        }
        return null;
    }

    public RealmResults<Item> getBookmarks() {

        return bRealm.where(Item.class).findAll();
    }

    public List<Item> getBookmarksCopy(String bookmarkType) {
        try {
            return bRealm.copyFromRealm(bRealm.where(Item.class).equalTo("bookmarkType", bookmarkType).findAll());

        } catch (Exception e) {
        }
        return null;
    }

    public void saveBookmark(Item article) {

        bRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.insertOrUpdate(article);
            }
        });
    }

    public void removeBookmark(Item article) {

        bRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Looks the stored row up again by id inside the transaction, because the passed
                // Item may be a detached copy that cannot itself be deleted.
                Item bookmarked = realm.where(Item.class).equalTo("id", article.getId()).findFirst();
                bookmarked.deleteFromRealm();
            }
        });
    }

    public boolean isBookmarked(Item article) {

        // Only the id is compared, so any stored Item with that id counts as bookmarked, whatever
        // its other fields hold.
        Item bookmarked = bRealm.where(Item.class).equalTo("id", article.getId()).findFirst();

        return bookmarked != null;
    }

    public void markItemRead(Item rArticle) {

        markReadRealm.executeTransaction(realm -> realm.insertOrUpdate(rArticle));
    }

    public void markAllItemUnread() {

        // Deletes every row in the read-marks file in one transaction, so isRead then returns
        // false for all Items; bookmarks are untouched.
        markReadRealm.executeTransaction(realm -> {
            RealmResults<Item> rItems = realm.where(Item.class).findAll();
            rItems.deleteAllFromRealm();
        });
    }

    public boolean isRead(Item rArticle) {

        Item readed = markReadRealm.where(Item.class).equalTo("id", rArticle.getId()).findFirst();

        return readed != null;
    }

    public class Migration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // DynamicRealm exposes an editable schema
            RealmSchema schema = realm.getSchema();

            // Migrate from version 0: add a timestamp field to Task
            if (oldVersion == 0) {
                RealmObjectSchema taskSchema = schema.get("Task");

                taskSchema
                        .addField("timestamp", long.class)
                        .transform(obj -> obj.set("timestamp", 0));
            }
        }
    }
}
