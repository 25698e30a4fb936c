/*
 * Local SQLite store for cached stories, bookmarked stories and per-category refresh times, built
 * on one database named FE. The nested helper creates three tables on first open, and open() must
 * run before any other method because every query goes through the db field it sets. Story rows
 * are grouped by topic category, and each category has a time row in Table_Category_Time. The
 * interval checks compare that time with now to decide whether a category is stale, and deleteRow
 * or deleteRowWithTime clear both the category's stories and its time row together. Bookmarks live
 * in their own table, keyed in practice by title.
 */
package com.zalsalio.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;

/**
 * Holds one helper and one open connection per instance; every public method after open() reuses
 * the same db handle.
 */
public class AppDatabase {

	/**
	 * Column and table names are plain static Strings that the CREATE TABLE strings further down
	 * concatenate, so they must stay declared above those strings.
	 */
	private static String STORY_ID = "story_id";
	private static String RATING = "rating";
	private static String PUB_CITY = "pub_city";
	private static String TABLE_STORIES = "Table_Stories";
	private static String TABLE_BOOKMARK = "Table_Bookmark";
	private static String TABLE_MENU = "Table_Menu";
	private static String STORIES_COLUMN_TITLE = "Title";
	private static String STORIES_COLUMN_LINK = "Link";
	private static String STORIES_COLUMN_DATE = "Story_Date";
	private static String STORIES_COLUMN_AUTHOR = "Author";
	private static String STORIES_COLUMN_GUID = "GuId";
	private static String STORIES_COLUMN_THUMBNAIL_IMAGE = "Thumbnail_Image_Url";
	private static String STORIES_BIG_IMAGE = "big_image";
	private static String STORIES_COLUMN_CONTENT = "Content";
	private static String STORIES_COLUMN_CATEGORY_NAME = "Category_Name";
	private static String STORIES_COLUMN_TOPIC_CATEGORY = "Category_Topic";
	private static String START_DATE = "start_date";
	private static String END_DATE = "end_date";
	private static String PODCAST_URL = "podcast_url";
	private static String TITLE_SLUG = "title_slug";
	private static String AUTHOR_IMAGE = "author_image";
	private static String DATABASE_NAME = "FE";
	/**
	 * Bookmark-only column; insertStoryRowBookmark always writes "n" into it.
	 */
	private static final String DELETE = "deleteb";
	private static String AGENCY_BY = "agency_by";
	private static String CURATED_BY = "curated_by";
	private static String EDITED_BY = "edited_by";
	private static String REPORTED_BY = "reported_by";
	private static String BY_LINE = "byLine";

	private static String TABLE_CATEGORY_TIME = "Table_Category_Time";

	/**
	 * onCreate runs only when the database file does not exist yet, so a schema change has no
	 * effect on installed databases unless this version rises and onUpgrade handles it.
	 */
	private static int DATABASE_VERSION = 1;
	private static String CATEGORY_NAME = "Category_Name";

	private DatabaseHelper DBHelper;

	private static String OPEN_IN_BROWSER = "open_in_browser";
	private static String IS_STORY_READ = "is_story_read";
	private static String STORIES_COLUMN_AUTHOR_SLUG = "Author_slug";
	private static String STORIES_DESC = "description";

	private SQLiteDatabase db;
	private final Context context;

	public AppDatabase(Context c) {
		context = c;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Maps the FE database file to the three CREATE statements; SQLiteOpenHelper decides when
	 * onCreate or onUpgrade is invoked.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * All three tables are created in one pass the first time the file is opened; the order
		 * does not matter because no table references another.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			db.execSQL(Create_TABLE_STORIES);
			db.execSQL(Create_TABLE_BOOKMARK);
			db.execSQL(Create_TABLE_CATEGORY_TIME);

		}

		/**
		 * With an empty body, raising DATABASE_VERSION leaves every existing table and its columns
		 * exactly as they were.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	/**
	 * Assigns db, which starts as null, so any other method called before this one fails on a null
	 * handle. Returns this so construction and opening can be chained.
	 */
	public AppDatabase open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		db = DBHelper.getReadableDatabase();
		return this;

	}

	/**
	 * Replaces only the Content column of stories rows whose topic category and story_id both
	 * match; no match updates nothing. String.valueOf turns a null argument into the text "null",
	 * which then matches only rows holding that literal.
	 */
	public void updateBlog(String topiccategory, String id, String json) {

		ContentValues cv = new ContentValues();
		cv.put(AppDatabase.STORIES_COLUMN_CONTENT, json);

		db.update(AppDatabase.TABLE_STORIES, cv, AppDatabase.STORIES_COLUMN_TOPIC_CATEGORY + "= ? AND "
				+ AppDatabase.STORY_ID + "= ?", new String[]{String.valueOf(topiccategory), String.valueOf(id)});
	}

	/**
	 * Same content replacement as updateBlog, applied to the bookmark table.
	 */
	public void updateBlogBookmark(String topiccategory, String id, String json) {

		ContentValues cv = new ContentValues();
		cv.put(AppDatabase.STORIES_COLUMN_CONTENT, json);

		db.update(AppDatabase.TABLE_BOOKMARK, cv, AppDatabase.STORIES_COLUMN_TOPIC_CATEGORY + "= ? AND "
				+ AppDatabase.STORY_ID + "= ?", new String[]{String.valueOf(topiccategory), String.valueOf(id)});

	}

	/**
	 * Takes 26 text values in a fixed positional order, so a caller that swaps two arguments
	 * stores them in each other's columns without any error. The stories table has no unique
	 * constraint, so inserting the same story twice creates two rows.
	 */
	public boolean insertStroyRow(String by_line, String title, String linkurl, String storyDate, String author,
								  String guId, String thumnil_image, String big_image, String content, String categoryName,
								  String topic_category, String story_id, String rating, String author_slug, String pub_city,
								  String title_slug, String start_date, String end_date, String podcast_url, String description,
								  String author_image, String open_in_browser, String agency_by, String curated_by,
								  String edited_by, String reported_by) {

		ContentValues newTaskValue = new ContentValues();
		newTaskValue.put(AppDatabase.STORIES_COLUMN_TITLE, title);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_LINK, linkurl);

		newTaskValue.put(AppDatabase.STORIES_COLUMN_DATE, storyDate);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_AUTHOR, author);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_GUID, guId);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_THUMBNAIL_IMAGE, thumnil_image);
		newTaskValue.put(AppDatabase.STORIES_BIG_IMAGE, big_image);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_CONTENT, content);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_CATEGORY_NAME, categoryName);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_TOPIC_CATEGORY, topic_category);
		newTaskValue.put(AppDatabase.STORY_ID, story_id);
		newTaskValue.put(AppDatabase.RATING, rating);
		newTaskValue.put(AppDatabase.STORIES_COLUMN_AUTHOR_SLUG, author_slug);
		newTaskValue.put(AppDatabase.PUB_CITY, pub_city);
		newTaskValue.put(AppDatabase.TITLE_SLUG, title_slug);
		newTaskValue.put(AppDatabase.START_DATE, start_date);
		newTaskValue.put(AppDatabase.END_DATE, end_date);
		newTaskValue.put(AppDatabase.PODCAST_URL, podcast_url);
		newTaskValue.put(AppDatabase.STORIES_DESC, description);
		newTaskValue.put(AppDatabase.AUTHOR_IMAGE, author_image);
		newTaskValue.put(AppDatabase.OPEN_IN_BROWSER, open_in_browser);

		newTaskValue.put(AppDatabase.AGENCY_BY, agency_by);
		newTaskValue.put(AppDatabase.CURATED_BY, curated_by);
		newTaskValue.put(AppDatabase.EDITED_BY, edited_by);
		newTaskValue.put(AppDatabase.REPORTED_BY, reported_by);
		newTaskValue.put(AppDatabase.BY_LINE, by_line);

		// SQLiteDatabase.insert returns -1 on failure instead of throwing, so false means the row
		// was not written.
		return db.insert(TABLE_STORIES, null, newTaskValue) != -1;
	}

	/**
	 * The parameter order differs from insertStroyRow: big_image comes before thumnil_image here.
	 * There are no slug, date-range, podcast or author-image arguments because the bookmark table
	 * has no such columns.
	 */
	public boolean insertStoryRowBookmark(String by_line, String title, String url, String story_date, String author,
										  String guId, String big_image, String thumnil_image, String content, String category_name,
										  String category_topic, String story_id, String rating, String author_slug, String pub_city,
										  String description, String open_in_browser, String agency_by, String curated_by,
										  String edited_by, String reported_by) {

		ContentValues newTaskValue = new ContentValues();
		newTaskValue.put(STORIES_COLUMN_TITLE, title);
		newTaskValue.put(STORIES_COLUMN_LINK, url);
		newTaskValue.put(STORIES_COLUMN_DATE, story_date);
		newTaskValue.put(STORIES_COLUMN_AUTHOR, author);
		newTaskValue.put(STORIES_COLUMN_GUID, guId);
		newTaskValue.put(STORIES_BIG_IMAGE, big_image);
		newTaskValue.put(STORIES_COLUMN_THUMBNAIL_IMAGE, thumnil_image);
		newTaskValue.put(STORIES_COLUMN_CONTENT, content);
		newTaskValue.put(STORIES_COLUMN_CATEGORY_NAME, category_name);
		newTaskValue.put(STORIES_COLUMN_TOPIC_CATEGORY, category_topic);
		newTaskValue.put(STORY_ID, story_id);
		newTaskValue.put(RATING, rating);
		newTaskValue.put(STORIES_COLUMN_AUTHOR_SLUG, author_slug);
		newTaskValue.put(PUB_CITY, pub_city);
		newTaskValue.put(STORIES_DESC, description);
		newTaskValue.put(OPEN_IN_BROWSER, open_in_browser);

		newTaskValue.put(AGENCY_BY, agency_by);
		newTaskValue.put(CURATED_BY, curated_by);
		newTaskValue.put(EDITED_BY, edited_by);
		newTaskValue.put(REPORTED_BY, reported_by);
		newTaskValue.put(BY_LINE, by_line);
		newTaskValue.put(DELETE, "n");
		// The bookmark table is UNIQUE on Title with ON CONFLICT REPLACE, so bookmarking a title
		// that is already stored deletes the old row and inserts this one.
		return db.insert(TABLE_BOOKMARK, null, newTaskValue) != -1;
	}

	/**
	 * Counts all bookmarks; any query error is swallowed and reported as 0.
	 */
	public int getCount() {
		int value = 0;
		try {
			// The first argument true makes this SELECT DISTINCT over the nine listed columns, so
			// two rows equal in all nine count once.
			Cursor mCursor = db.query(true, TABLE_BOOKMARK, new String[]{STORIES_COLUMN_TITLE,
					STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID,
					STORIES_COLUMN_THUMBNAIL_IMAGE, STORIES_COLUMN_CONTENT, STORIES_COLUMN_CATEGORY_NAME,
					STORIES_COLUMN_TOPIC_CATEGORY,}, null, null, null, null, null, null);

			value = mCursor.getCount();
			mCursor.close();
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Looks bookmarks up by story_id rather than title. The result is the string "yes" or "No"
	 * with differing case, so callers must compare against exactly these values; a query error
	 * also yields "No".
	 */
	public String isSaved(String id) {
		try {
			Cursor mCursor = db.query(true, TABLE_BOOKMARK, new String[]{STORIES_COLUMN_TITLE,
					STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID,
					STORIES_COLUMN_THUMBNAIL_IMAGE, STORIES_COLUMN_CONTENT, STORIES_COLUMN_CATEGORY_NAME,
					STORIES_COLUMN_TOPIC_CATEGORY}, STORY_ID + "= ?", new String[]{String.valueOf(id)}, null, null, null, null);

			int value = mCursor.getCount();
			mCursor.close();
			if (value > 0) {
				return "yes";
			} else {
				return "No";
			}
		} catch (Exception e) {
			return "No";
		}
	}

	/**
	 * Counts bookmark rows whose Title equals the argument. Because of the UNIQUE title
	 * constraint, a non-null title gives 0 or 1, and a failed query leaves the result at 0.
	 */
	public int isAvailable(String title) {

		Cursor cursor = null;
		int ret = 0;
		try {
			cursor = db.rawQuery("select Story_Date from " + TABLE_BOOKMARK + " where Title = ?", new String[]{title});

			if (cursor.getCount() == 0)
				ret = 0;
			else
				ret = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return ret;

	}

	/**
	 * Records the current UTC time as text, for example 2020-01-01 10:00:00, via SQLite
	 * datetime('now'). Calling it again for the same category adds a second row, since the table
	 * has no unique constraint on category.
	 */
	public void insertCategoryTime(String catName) {

		db.execSQL("INSERT INTO " + TABLE_CATEGORY_TIME + "(category,date) VALUES(?,datetime('now'))",
				new Object[]{String.valueOf(catName)});
	}

	/**
	 * Removes a category's cached stories and its time row, so the next interval check has no time
	 * to compare against. Errors are swallowed, so if the first delete throws the second one does
	 * not run.
	 */
	public void deleteRowWithTime(String catName) {

		try {

			db.delete(TABLE_STORIES, STORIES_COLUMN_TOPIC_CATEGORY + "= ?", new String[]{String.valueOf(catName)});

			db.delete(TABLE_CATEGORY_TIME, "category= ?", new String[]{String.valueOf(catName)});
		} catch (Exception e) {
		}
	}

	// true once at least 5 minutes have passed since the category's stored time
	public boolean checkCategoryInterval(String category) {
		// Converts both times to epoch seconds and integer-divides by 300. For example, 650
		// seconds elapsed gives 2, which returns true, while 299 gives 0, which returns false. If
		// the category has several time rows, the scalar subquery reads whichever row SQLite
		// returns first.
		String countQuery = "SELECT ((strftime('%s','now') - strftime('%s',(select date from " + TABLE_CATEGORY_TIME
				+ " where category= ?)))/" + "300" + ")";
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(category)});
		// The SELECT has no FROM clause, so it always yields exactly one row and moveToFirst
		// positions on it.
		cursor.moveToFirst();

		int id = cursor.getInt(0);
		cursor.close();

		if (id >= 1) {

			return true;
		} else {
			return false;
		}
	}

	// true once at least 30 minutes have passed since the category's stored time
	public boolean checkCategoryInterval30min(String category) {
		// Same calculation as the five-minute check with a divisor of 1800. For example, 1799
		// seconds gives 0 and 3600 gives 2.
		String countQuery = "SELECT ((strftime('%s','now') - strftime('%s',(select date from " + TABLE_CATEGORY_TIME
				+ " where category= ?)))/" + "1800" + ")";
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(category)});
		cursor.moveToFirst();

		int id = cursor.getInt(0);
		cursor.close();

		if (id >= 1) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Performs the same two deletes as deleteRowWithTime: the category's stories first, then its
	 * time row.
	 */
	public void deleteRow(String category) {
		try {

			db.delete(TABLE_STORIES, STORIES_COLUMN_TOPIC_CATEGORY + "= ?", new String[]{String.valueOf(category)});
			db.delete(TABLE_CATEGORY_TIME, "category= ?", new String[]{String.valueOf(category)});
		} catch (Exception e) {
		}

	}

	/**
	 * Clears only the time row and keeps the cached stories.
	 */
	public void deleteCategoryTime(String catName) {

		try {
			db.delete(TABLE_CATEGORY_TIME, "category= ?", new String[]{String.valueOf(catName)});

		} catch (Exception e) {
		}

	}

	/**
	 * Removes by title, which matches the bookmark table's unique key, while isSaved looks
	 * bookmarks up by story_id.
	 */
	public void removeBookmark(String title) {
		try {

			db.delete(TABLE_BOOKMARK, STORIES_COLUMN_TITLE + "= ?", new String[]{String.valueOf(title)});

		} catch (Exception e) {

		}
	}

	/**
	 * Counts DISTINCT combinations of the nine columns among one category's stories; a query error
	 * returns 0.
	 */
	public int getCount(String topiccategory) {
		int value = 0;
		try {
			Cursor mCursor = db.query(true, TABLE_STORIES, new String[]{STORIES_COLUMN_TITLE,
							STORIES_COLUMN_LINK, STORIES_COLUMN_DATE, STORIES_COLUMN_AUTHOR, STORIES_COLUMN_GUID,
							STORIES_COLUMN_THUMBNAIL_IMAGE, STORIES_COLUMN_CONTENT, STORIES_COLUMN_CATEGORY_NAME, STORIES_COLUMN_TOPIC_CATEGORY},
					STORIES_COLUMN_TOPIC_CATEGORY + "= ?", new String[]{String.valueOf(topiccategory)}, null, null, null, null);

			value = mCursor.getCount();
			mCursor.close();
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Static initializers run in textual order, so this concatenation sees the column-name fields
	 * already assigned. is_story_read is declared, but neither insert method here writes it, so it
	 * stays NULL in rows they create. Story_Date has INTEGER affinity, so SQLite stores
	 * numeric-looking date text as a number.
	 */
	private static String Create_TABLE_STORIES = "CREATE TABLE " + TABLE_STORIES
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + STORIES_COLUMN_TITLE + " TEXT," + STORIES_COLUMN_LINK
			+ " TEXT," + STORIES_COLUMN_DATE + " INTEGER," + STORY_ID + " TEXT," + RATING + " TEXT," + PUB_CITY
			+ " TEXT," + STORIES_BIG_IMAGE + " TEXT," + START_DATE + " TEXT," + END_DATE + " TEXT,"
			+ PODCAST_URL + " TEXT," + TITLE_SLUG + " TEXT," + AUTHOR_IMAGE + " TEXT,"
			+ STORIES_COLUMN_AUTHOR_SLUG + " TEXT," + STORIES_DESC + " TEXT," + OPEN_IN_BROWSER
			+ " TEXT," + IS_STORY_READ + " TEXT," + STORIES_COLUMN_AUTHOR + " TEXT,"
			+ STORIES_COLUMN_GUID + " TEXT," + STORIES_COLUMN_THUMBNAIL_IMAGE + " TEXT,"
			+ STORIES_COLUMN_CONTENT + " TEXT," + STORIES_COLUMN_CATEGORY_NAME + " TEXT,"
			+ AGENCY_BY + " TEXT," + CURATED_BY + " TEXT," + EDITED_BY + " TEXT,"
			+ REPORTED_BY + " TEXT," + BY_LINE + " TEXT," + STORIES_COLUMN_TOPIC_CATEGORY + " TEXT)";
	/**
	 * The UNIQUE clause with ON CONFLICT REPLACE makes any insert with an existing Title overwrite
	 * the earlier bookmark.
	 */
	private static final String Create_TABLE_BOOKMARK = "CREATE TABLE " + TABLE_BOOKMARK
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + STORIES_COLUMN_TITLE + " TEXT," + STORIES_COLUMN_LINK
			+ " TEXT," + STORIES_COLUMN_DATE + " INTEGER," + STORIES_COLUMN_AUTHOR + " TEXT,"
			+ STORIES_COLUMN_GUID + " TEXT," + STORIES_COLUMN_THUMBNAIL_IMAGE + " TEXT,"
			+ STORIES_BIG_IMAGE + " TEXT," + STORY_ID + " TEXT," + PUB_CITY + " TEXT,"
			+ STORIES_COLUMN_AUTHOR_SLUG + " TEXT," + IS_STORY_READ + " TEXT," + RATING + " TEXT,"
			+ DELETE + " TEXT," + STORIES_DESC + " TEXT," + OPEN_IN_BROWSER + " TEXT,"
			+ STORIES_COLUMN_CONTENT + " TEXT," + STORIES_COLUMN_CATEGORY_NAME + " TEXT,"
			+ AGENCY_BY + " TEXT," + CURATED_BY + " TEXT," + EDITED_BY + " TEXT," + REPORTED_BY + " TEXT,"
			+ BY_LINE + " TEXT," + STORIES_COLUMN_TOPIC_CATEGORY + " TEXT," + "UNIQUE (" + STORIES_COLUMN_TITLE
			+ ") ON CONFLICT REPLACE)";
	/**
	 * Both columns are NOT NULL, so insertCategoryTime with a null category fails inside SQLite.
	 */
	private static final String Create_TABLE_CATEGORY_TIME = "create table " + TABLE_CATEGORY_TIME + "(_id integer primary key autoincrement,"
			+ "category text not null,date datetime not null);";

	private static String config = "cricketScoreCardMaster";
	private static String cricketScoreCardMaster = "config";

	private static String cdnAppServer = "cdnAppServer";
	private static String indianExpressServer = "indianExpressServer";
	private static String mobileAppsServer = "mobileAppsServer";
	private static String testServer = "testServer";

	private static String menu = "menu";
	private static String backup = "backup";
	private static String article_baseapi = "article_baseapi";
	private static String article_relativeapi = "article_relativeapi";
	private static String photo_baseapi = "photo_baseapi";
	private static String photo_relativeapi = "photo_relativeapi";
	private static String path = "path";
	private static String link_black = "link_black";
	private static String link_key = "link_key";
	private static String link_link = "link_link";
	private static String link_name = "link_name";
	private static String link_white = "link_white";
	private static String section_black = "section_black";
	private static String section_key = "section_key";
	private static String section_name = "section_name";
	private static String section_white = "section_white";
	private static String sublist_baseapi = "sublist_baseapi";
	private static String sublist_key = "sublist_key";
	private static String sublist_listing = "sublist_listing";
	private static String sublist_name = "sublist_name";
	private static String section_topStories = "section_topStories";
	private static String section_listing = "section_listing";
	private static String user_topics = "user_topics";
	private static String section_backupTopStories = "section_backupTopStories";
	private static String section_backupBaseAPI = "section_backupBaseAPI";
	private static String section_baseAPI = "section_baseAPI";

}
