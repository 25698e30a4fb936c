/*
 * Implements MyDatabase as a Room database over five SQLite tables at schema version 4, and hands
 * out one shared FeDao_Impl bound to it. Room's builder creates the instance and calls
 * createOpenHelper and createInvalidationTracker. The open helper then drives the delegate's
 * callbacks: createAllTables and onCreate for a new file, onPreMigrate and onPostMigrate around
 * migrations from an older version, onValidateSchema to compare the live tables, and finally
 * onOpen. The same table and column names are repeated in the CREATE statements, the drop list,
 * the validation maps, the invalidation tracker and clearAllTables, so a schema change has to be
 * made in each of them, together with a new version and identity hash. The methods share state
 * inherited from RoomDatabase (mDatabase and mCallbacks) and the lazily created _feDao.
 */
package com.zalsalio.android.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete database that Room instantiates for MyDatabase: it supplies the schema callbacks,
 * the tracked table list, the table wipe and the DAO accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Cached DAO, created on the first feDao() call; volatile so that the unlocked null check in
  // feDao sees a fully built instance that another thread published.
  private volatile FeDao _feDao;

  // Builds the SQLite open helper whose callback routes every create, migrate, validate and open
  // event through the delegate defined inline below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares 4 with the file's stored version to choose between create, migrate
    // or plain open; the first hash string after the delegate must equal the value written into
    // room_master_table by createAllTables, so a file from a different schema is detected even at
    // the same version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only for a new database file; IF NOT EXISTS keeps a statement from failing when the
      // table is already there, and names are backtick-quoted because several columns, such as
      // unique, end, key and index, are SQL keywords.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An INTEGER primary key id plus 22 nullable TEXT columns; this list has to match
        // _columnsMenuRoot in onValidateSchema exactly, or opening the database fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_root` (`id` INTEGER NOT NULL, `AdLite` TEXT, `Detail` TEXT, `Links` TEXT, `Liveblog` TEXT, `Menu` TEXT, `Sections` TEXT, `Splashscreen` TEXT, `TopMenu` TEXT, `User_Topics` TEXT, `baseAPICalls` TEXT, `config` TEXT, `Auto` TEXT, `MobileLogin` TEXT, `Customize_User_Topics` TEXT, `Default_Topics` TEXT, `MarketWatch` TEXT, `Newsletter` TEXT, `Commodity` TEXT, `iFrameWidget` TEXT, `marketInsight` TEXT, `marketDataBand` TEXT, `notificationBottomCard` TEXT, PRIMARY KEY(`id`))");
        // A TEXT primary key id plus 84 more columns; isBookMark is the only other NOT NULL
        // column, and every type and nullability here is checked again in _columnsBookmarkTable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_table` (`id` TEXT NOT NULL, `unique` INTEGER, `end` INTEGER, `key` TEXT, `name` TEXT, `link` TEXT, `index` INTEGER, `body` TEXT, `headline` TEXT, `is_premium` TEXT, `is_sponsored` TEXT, `liveblog` TEXT, `post_date` TEXT, `post_url` TEXT, `posttype` TEXT, `title` TEXT, `topic_text` TEXT, `updationdate` TEXT, `podcast_url` TEXT, `episode` TEXT, `next_post` TEXT, `bookmarkType` TEXT, `images` TEXT, `categories` TEXT, `post_modified` TEXT, `introduction` TEXT, `ev_section` TEXT, `ev_category` TEXT, `parentsection` TEXT, `childsection` TEXT, `slug` TEXT, `byline` TEXT, `content_writer` TEXT, `agency` TEXT, `totalphotos` INTEGER, `city` TEXT, `creationdate` INTEGER, `tags` TEXT, `ext_image` TEXT, `content_section` TEXT, `print_parentsection` TEXT, `print_childsection` TEXT, `postauthor` TEXT, `videoUrl` TEXT, `duration` TEXT, `cat_prefix` TEXT, `chars_count` INTEGER, `exclusive` TEXT, `featured_video` TEXT, `hidden_author` TEXT, `is_agency` TEXT, `is_app_excl` TEXT, `is_digital` TEXT, `is_exclusive` TEXT, `is_opinion` TEXT, `is_paywall` TEXT, `is_print` TEXT, `open_in_browser` TEXT, `post_status` TEXT, `print` TEXT, `rating` TEXT, `social_embeds` INTEGER, `words_count` INTEGER, `isBookMark` INTEGER NOT NULL, `topic` TEXT, `alt_topic` TEXT, `curated_by` TEXT, `edited_by` TEXT, `body_raw` TEXT, `transcript` TEXT, `start_time` TEXT, `end_time` TEXT, `description` TEXT, `url` TEXT, `thumb_url` TEXT, `post_count` INTEGER, `caption` TEXT, `gal_title` TEXT, `image` TEXT, `post_title` TEXT, `site_for` TEXT, `site_type` TEXT, `story_id` TEXT, `story_title` TEXT, `timestamp` TEXT, PRIMARY KEY(`id`))");
        // A single-column table whose primary key stores each id at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `is_read_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same one-column shape as is_read_table, keyed by title instead of id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_categories` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // Mirrors user_categories column for column, in a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_categories_unfollow` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // Holds the schema identity hash that RoomOpenHelper checks on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running creation overwrites
        // the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60248c9600ef3dfa5fbc674cdc5d4a7e')");
      }

      // Used for destructive migration: drops the five entity tables, losing all their rows, and
      // then tells each registered callback. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `menu_root`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark_table`");
        _db.execSQL("DROP TABLE IF EXISTS `is_read_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `user_categories_unfollow`");
        // mCallbacks may be null when no callbacks were configured, so every forwarding loop in
        // this delegate is guarded the same way.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the empty tables already in
      // place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase is set and the invalidation tracker is attached to this
      // connection before the user callbacks run, so work started from a callback finds the
      // database ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS content-sync triggers, so migrations
      // can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: no step runs after the migrations complete.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in creation order, builds the expected TableInfo and compares it with the
      // live table read back from the file. The first mismatch returns false with a message naming
      // the table and its entity class and printing both Expected and Found; Room surfaces that
      // message as an error when opening. Only when all five tables match does the method return
      // success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 equals the column count. Column arguments are name, SQL type, NOT NULL flag,
        // position in the primary key (0 when not in the key), default value and origin; for
        // example, id is INTEGER, NOT NULL, key position 1.
        final HashMap<String, TableInfo.Column> _columnsMenuRoot = new HashMap<String, TableInfo.Column>(23);
        _columnsMenuRoot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("AdLite", new TableInfo.Column("AdLite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Detail", new TableInfo.Column("Detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Links", new TableInfo.Column("Links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Liveblog", new TableInfo.Column("Liveblog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Menu", new TableInfo.Column("Menu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Sections", new TableInfo.Column("Sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Splashscreen", new TableInfo.Column("Splashscreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("TopMenu", new TableInfo.Column("TopMenu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("User_Topics", new TableInfo.Column("User_Topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("baseAPICalls", new TableInfo.Column("baseAPICalls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Auto", new TableInfo.Column("Auto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("MobileLogin", new TableInfo.Column("MobileLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Customize_User_Topics", new TableInfo.Column("Customize_User_Topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Default_Topics", new TableInfo.Column("Default_Topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("MarketWatch", new TableInfo.Column("MarketWatch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Newsletter", new TableInfo.Column("Newsletter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("Commodity", new TableInfo.Column("Commodity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("iFrameWidget", new TableInfo.Column("iFrameWidget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("marketInsight", new TableInfo.Column("marketInsight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("marketDataBand", new TableInfo.Column("marketDataBand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuRoot.put("notificationBottomCard", new TableInfo.Column("notificationBottomCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the live table by other
        // code would also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuRoot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuRoot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuRoot = new TableInfo("menu_root", _columnsMenuRoot, _foreignKeysMenuRoot, _indicesMenuRoot);
        // TableInfo.read on a table that does not exist yields no columns, so a missing table
        // fails the equals check below just as a changed one does.
        final TableInfo _existingMenuRoot = TableInfo.read(_db, "menu_root");
        if (!_infoMenuRoot.equals(_existingMenuRoot)) {
          // The entity class named in the message tells a maintainer which model to compare with
          // the Found schema when the validation error appears.
          return new RoomOpenHelper.ValidationResult(false, "menu_root(com.zalsalio.android.homeviewpager.model.MenuRoot).\n"
                  + " Expected:\n" + _infoMenuRoot + "\n"
                  + " Found:\n" + _existingMenuRoot);
        }
        // 85 entries: id is the TEXT primary key at position 1, and all the rest are outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<String, TableInfo.Column>(85);
        _columnsBookmarkTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // unique is a reserved SQL word and is quoted in the CREATE statement, but TableInfo
        // stores and compares the bare name.
        _columnsBookmarkTable.put("unique", new TableInfo.Column("unique", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_premium", new TableInfo.Column("is_premium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_sponsored", new TableInfo.Column("is_sponsored", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("liveblog", new TableInfo.Column("liveblog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_url", new TableInfo.Column("post_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("posttype", new TableInfo.Column("posttype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("topic_text", new TableInfo.Column("topic_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("updationdate", new TableInfo.Column("updationdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("podcast_url", new TableInfo.Column("podcast_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("next_post", new TableInfo.Column("next_post", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("bookmarkType", new TableInfo.Column("bookmarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_modified", new TableInfo.Column("post_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("ev_section", new TableInfo.Column("ev_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("ev_category", new TableInfo.Column("ev_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("parentsection", new TableInfo.Column("parentsection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("childsection", new TableInfo.Column("childsection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("byline", new TableInfo.Column("byline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("content_writer", new TableInfo.Column("content_writer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("agency", new TableInfo.Column("agency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("totalphotos", new TableInfo.Column("totalphotos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("creationdate", new TableInfo.Column("creationdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("ext_image", new TableInfo.Column("ext_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("content_section", new TableInfo.Column("content_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("print_parentsection", new TableInfo.Column("print_parentsection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("print_childsection", new TableInfo.Column("print_childsection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("postauthor", new TableInfo.Column("postauthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("cat_prefix", new TableInfo.Column("cat_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("chars_count", new TableInfo.Column("chars_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("exclusive", new TableInfo.Column("exclusive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("featured_video", new TableInfo.Column("featured_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("hidden_author", new TableInfo.Column("hidden_author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_agency", new TableInfo.Column("is_agency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_app_excl", new TableInfo.Column("is_app_excl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_digital", new TableInfo.Column("is_digital", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_exclusive", new TableInfo.Column("is_exclusive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_opinion", new TableInfo.Column("is_opinion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_paywall", new TableInfo.Column("is_paywall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("is_print", new TableInfo.Column("is_print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("open_in_browser", new TableInfo.Column("open_in_browser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_status", new TableInfo.Column("post_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("print", new TableInfo.Column("print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("social_embeds", new TableInfo.Column("social_embeds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("words_count", new TableInfo.Column("words_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only non-key column marked NOT NULL, matching INTEGER NOT NULL in createAllTables;
        // flipping either side alone breaks validation.
        _columnsBookmarkTable.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("alt_topic", new TableInfo.Column("alt_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("curated_by", new TableInfo.Column("curated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("edited_by", new TableInfo.Column("edited_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("body_raw", new TableInfo.Column("body_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("transcript", new TableInfo.Column("transcript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_count", new TableInfo.Column("post_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("gal_title", new TableInfo.Column("gal_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("site_for", new TableInfo.Column("site_for", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("site_type", new TableInfo.Column("site_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("story_id", new TableInfo.Column("story_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("story_title", new TableInfo.Column("story_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkTable = new TableInfo("bookmark_table", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
        final TableInfo _existingBookmarkTable = TableInfo.read(_db, "bookmark_table");
        if (!_infoBookmarkTable.equals(_existingBookmarkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark_table(com.zalsalio.android.homelist.model.Item).\n"
                  + " Expected:\n" + _infoBookmarkTable + "\n"
                  + " Found:\n" + _existingBookmarkTable);
        }
        // is_read_table expects just the TEXT key column, so any extra column in the file fails
        // the check.
        final HashMap<String, TableInfo.Column> _columnsIsReadTable = new HashMap<String, TableInfo.Column>(1);
        _columnsIsReadTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIsReadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIsReadTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIsReadTable = new TableInfo("is_read_table", _columnsIsReadTable, _foreignKeysIsReadTable, _indicesIsReadTable);
        final TableInfo _existingIsReadTable = TableInfo.read(_db, "is_read_table");
        if (!_infoIsReadTable.equals(_existingIsReadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "is_read_table(com.zalsalio.android.homelist.model.IsRead).\n"
                  + " Expected:\n" + _infoIsReadTable + "\n"
                  + " Found:\n" + _existingIsReadTable);
        }
        // user_categories is checked the same way: one TEXT key column, title.
        final HashMap<String, TableInfo.Column> _columnsUserCategories = new HashMap<String, TableInfo.Column>(1);
        _columnsUserCategories.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCategories = new TableInfo("user_categories", _columnsUserCategories, _foreignKeysUserCategories, _indicesUserCategories);
        final TableInfo _existingUserCategories = TableInfo.read(_db, "user_categories");
        if (!_infoUserCategories.equals(_existingUserCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "user_categories(com.zalsalio.android.homelist.model.UserCategories).\n"
                  + " Expected:\n" + _infoUserCategories + "\n"
                  + " Found:\n" + _existingUserCategories);
        }
        // Same single-column check for the unfollow table, which must stay identical in shape to
        // user_categories.
        final HashMap<String, TableInfo.Column> _columnsUserCategoriesUnfollow = new HashMap<String, TableInfo.Column>(1);
        _columnsUserCategoriesUnfollow.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCategoriesUnfollow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCategoriesUnfollow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCategoriesUnfollow = new TableInfo("user_categories_unfollow", _columnsUserCategoriesUnfollow, _foreignKeysUserCategoriesUnfollow, _indicesUserCategoriesUnfollow);
        final TableInfo _existingUserCategoriesUnfollow = TableInfo.read(_db, "user_categories_unfollow");
        if (!_infoUserCategoriesUnfollow.equals(_existingUserCategoriesUnfollow)) {
          return new RoomOpenHelper.ValidationResult(false, "user_categories_unfollow(com.zalsalio.android.homelist.model.UserCategoriesUnfollow).\n"
                  + " Expected:\n" + _infoUserCategoriesUnfollow + "\n"
                  + " Found:\n" + _existingUserCategoriesUnfollow);
        }
        // Reached only after all five tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "60248c9600ef3dfa5fbc674cdc5d4a7e", "92584de89eddae5d6e65ef2363fb0911");
    // The name comes from the Room configuration and selects the database file; the callback is
    // the RoomOpenHelper, so every open goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper; the file is opened later,
    // when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the tracker that watches the five tables for writes so that observers registered on
  // them can be notified; both maps are empty because there are no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_root","bookmark_table","is_read_table","user_categories","user_categories_unfollow");
  }

  // Deletes every row in all five tables in one transaction, keeping the tables themselves.
  // assertNotMainThread throws when this is called on the main thread, unless main-thread queries
  // were allowed.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run creation,
    // migration and validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used instead of the connection's own, so the
      // invalidation tracker is synced and observers learn about the deletes when the transaction
      // ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu_root`");
      _db.execSQL("DELETE FROM `bookmark_table`");
      _db.execSQL("DELETE FROM `is_read_table`");
      _db.execSQL("DELETE FROM `user_categories`");
      _db.execSQL("DELETE FROM `user_categories_unfollow`");
      // Without this mark, endTransaction rolls back every DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Inside finally, so the transaction is always closed even when a DELETE throws; the cleanup
      // below runs in both cases.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection; otherwise it rebuilds the file to give back the space freed
      // by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps FeDao to the type-converter classes that FeDao_Impl reports, so Room can check that each
  // one was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FeDao.class, FeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are declared.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Produces no auto-migrations; the spec map argument is not read.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked locking: a non-null volatile read returns the cached DAO with no lock taken;
  // otherwise the method locks on this database and re-checks, so concurrent first calls still
  // create only one FeDao_Impl.
  @Override
  public FeDao feDao() {
    if (_feDao != null) {
      return _feDao;
    } else {
      synchronized(this) {
        if(_feDao == null) {
          // The DAO receives this database, so its queries share the same open helper and
          // invalidation tracker.
          _feDao = new FeDao_Impl(this);
        }
        return _feDao;
      }
    }
  }
}
