/*
 * Stores and reads app data in a Room database through the FeDao interface, over five tables: a
 * menu_root table of converter-encoded records, a bookmark_table of saved Item rows, an
 * is_read_table keyed by id, and two single-column tables of category titles. Writes use insertion
 * adapters and shared delete statements that the constructor builds once. Each write runs as a
 * suspending call inside its own transaction through CoroutinesRoom.execute. Reads either run once
 * as suspending queries or return LiveData that Room's invalidation tracker re-runs whenever a
 * named table changes. Structured fields are flattened to text by the converter fields on write
 * and rebuilt by the same converters on read, so the writer and reader of every column must stay
 * in step.
 */
package com.zalsalio.android.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalsalio.android.homelist.model.Byline;
import com.zalsalio.android.homelist.model.Categories;
import com.zalsalio.android.homelist.model.ContentWriter;
import com.zalsalio.android.homelist.model.EditedBy;
import com.zalsalio.android.homelist.model.Exclusive;
import com.zalsalio.android.homelist.model.HiddenAuthor;
import com.zalsalio.android.homelist.model.Image;
import com.zalsalio.android.homelist.model.IsRead;
import com.zalsalio.android.homelist.model.Item;
import com.zalsalio.android.homelist.model.PostAuthor;
import com.zalsalio.android.homelist.model.Tag;
import com.zalsalio.android.homelist.model.UserCategories;
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow;
import com.zalsalio.android.homeviewpager.model.AdLite;
import com.zalsalio.android.homeviewpager.model.BaseAPICalls;
import com.zalsalio.android.homeviewpager.model.Commodity;
import com.zalsalio.android.homeviewpager.model.Config;
import com.zalsalio.android.homeviewpager.model.Detail;
import com.zalsalio.android.homeviewpager.model.IFrameWidget;
import com.zalsalio.android.homeviewpager.model.Link;
import com.zalsalio.android.homeviewpager.model.Liveblog;
import com.zalsalio.android.homeviewpager.model.MarketDataBand;
import com.zalsalio.android.homeviewpager.model.MarketInsight;
import com.zalsalio.android.homeviewpager.model.MarketWatch;
import com.zalsalio.android.homeviewpager.model.MenuRoot;
import com.zalsalio.android.homeviewpager.model.MobileLogin;
import com.zalsalio.android.homeviewpager.model.NewsLetter;
import com.zalsalio.android.homeviewpager.model.NotificationBottomCard;
import com.zalsalio.android.homeviewpager.model.Section;
import com.zalsalio.android.homeviewpager.model.Splashscreen;
import com.zalsalio.android.homeviewpager.model.TopMenu;
import com.zalsalio.android.util.typeconverters.BaseApiConverter;
import com.zalsalio.android.util.typeconverters.BylineConverter;
import com.zalsalio.android.util.typeconverters.CategoriesConverter;
import com.zalsalio.android.util.typeconverters.CommodityConverter;
import com.zalsalio.android.util.typeconverters.ConfigConverter;
import com.zalsalio.android.util.typeconverters.ContentWriterConverter;
import com.zalsalio.android.util.typeconverters.DetailConverter;
import com.zalsalio.android.util.typeconverters.EditedByConverter;
import com.zalsalio.android.util.typeconverters.ExclusiveConverter;
import com.zalsalio.android.util.typeconverters.HiddenAuthorConverter;
import com.zalsalio.android.util.typeconverters.IFrameConverter;
import com.zalsalio.android.util.typeconverters.ImageTypeConverter;
import com.zalsalio.android.util.typeconverters.LinkConverter;
import com.zalsalio.android.util.typeconverters.LiveBlogConverter;
import com.zalsalio.android.util.typeconverters.MarketDataBandConverter;
import com.zalsalio.android.util.typeconverters.MarketInsightConverter;
import com.zalsalio.android.util.typeconverters.MarketWatchConverter;
import com.zalsalio.android.util.typeconverters.MobileLoginConverter;
import com.zalsalio.android.util.typeconverters.NewsLetterConverter;
import com.zalsalio.android.util.typeconverters.NotificationBottomCardConverter;
import com.zalsalio.android.util.typeconverters.PostAuthorConverter;
import com.zalsalio.android.util.typeconverters.SectionConverter;
import com.zalsalio.android.util.typeconverters.SplashConverter;
import com.zalsalio.android.util.typeconverters.StringListConverter;
import com.zalsalio.android.util.typeconverters.TagConverter;
import com.zalsalio.android.util.typeconverters.TopMenuConverter;
import com.zalsalio.android.util.typeconverters.TypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All state is fixed at construction: the database handle, the five insertion adapters, the four
 * shared delete statements and the converter instances. No field is reassigned afterwards, so
 * every call made through this object reuses the same prepared objects and the same converter
 * instances. Methods come in two kinds: suspending ones that return Object, and LiveData-returning
 * ones whose query object outlives the call.
 */
public final class FeDao_Impl implements FeDao {
  /**
   * The database that every adapter, shared statement and query below is bound to. It also
   * supplies beginTransaction and endTransaction for the writes, and the invalidation tracker for
   * the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes a MenuRoot into menu_root. Its bind step calls the converter fields declared below
   * through the enclosing instance. Those fields are already set when bind runs, because Java runs
   * field initializers before the constructor body that creates this adapter.
   */
  private final EntityInsertionAdapter<MenuRoot> __insertionAdapterOfMenuRoot;

  /**
   * Encodes and decodes only the AdLite column, placeholder 2 on write and the AdLite cursor
   * column on read.
   */
  private final TypeConverter __typeConverter = new TypeConverter();

  /**
   * Handles the Detail column of menu_root, placeholder 3, in both directions.
   */
  private final DetailConverter __detailConverter = new DetailConverter();

  /**
   * Turns the Links list into one text value at placeholder 4 and back into a List<Link> on read.
   */
  private final LinkConverter __linkConverter = new LinkConverter();

  /**
   * Handles the Liveblog column, placeholder 5, of menu_root.
   */
  private final LiveBlogConverter __liveBlogConverter = new LiveBlogConverter();

  /**
   * Shared by all eight plain string-list columns in both tables. In menu_root these are Menu,
   * User_Topics, Customize_User_Topics and Default_Topics. In bookmark_table they are ext_image,
   * topic, alt_topic and curated_by. Changing its encoding changes how all eight columns are
   * stored, and rows written earlier are read back with the new decoder.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Used for two menu_root columns, Sections at placeholder 7 and Auto at placeholder 13, both
   * holding a List<Section>.
   */
  private final SectionConverter __sectionConverter = new SectionConverter();

  /**
   * Handles the Splashscreen column, placeholder 8.
   */
  private final SplashConverter __splashConverter = new SplashConverter();

  /**
   * Turns the TopMenu list into text at placeholder 9 and back into a List<TopMenu> on read.
   */
  private final TopMenuConverter __topMenuConverter = new TopMenuConverter();

  /**
   * Handles the baseAPICalls column, placeholder 11, through its fromAdLite and toAdLite methods.
   */
  private final BaseApiConverter __baseApiConverter = new BaseApiConverter();

  /**
   * Handles the config column, placeholder 12, through its fromAdLite and toAdLite methods.
   */
  private final ConfigConverter __configConverter = new ConfigConverter();

  /**
   * Handles the MobileLogin column, placeholder 14.
   */
  private final MobileLoginConverter __mobileLoginConverter = new MobileLoginConverter();

  /**
   * Handles the MarketWatch column, placeholder 17.
   */
  private final MarketWatchConverter __marketWatchConverter = new MarketWatchConverter();

  /**
   * Handles the Newsletter column, placeholder 18.
   */
  private final NewsLetterConverter __newsLetterConverter = new NewsLetterConverter();

  /**
   * Handles the Commodity column, placeholder 19.
   */
  private final CommodityConverter __commodityConverter = new CommodityConverter();

  /**
   * Handles the iFrameWidget column, placeholder 20, through its fromCommodity and toCommodity
   * methods, which produce and take an IFrameWidget.
   */
  private final IFrameConverter __iFrameConverter = new IFrameConverter();

  /**
   * Handles the marketInsight column, placeholder 21, as a List<MarketInsight>.
   */
  private final MarketInsightConverter __marketInsightConverter = new MarketInsightConverter();

  /**
   * Handles the marketDataBand column, placeholder 22.
   */
  private final MarketDataBandConverter __marketDataBandConverter = new MarketDataBandConverter();

  /**
   * Handles the notificationBottomCard column, placeholder 23, the last one in menu_root, through
   * its fromMarketDataBand and toMarketDataBand methods.
   */
  private final NotificationBottomCardConverter __notificationBottomCardConverter = new NotificationBottomCardConverter();

  /**
   * Writes an Item into bookmark_table. It binds 85 values, 13 of them through converters and the
   * rest as plain text or integers.
   */
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  /**
   * Handles the images column of bookmark_table, placeholder 23, as a List<Image>.
   */
  private final ImageTypeConverter __imageTypeConverter = new ImageTypeConverter();

  /**
   * Handles the categories column, placeholder 24, as a List<Categories>.
   */
  private final CategoriesConverter __categoriesConverter = new CategoriesConverter();

  /**
   * Handles the byline column, placeholder 32, through fromCategoryList and toCategoryList, which
   * take and return a List<Byline>.
   */
  private final BylineConverter __bylineConverter = new BylineConverter();

  /**
   * Handles the content_writer column, placeholder 33, as a List<ContentWriter>.
   */
  private final ContentWriterConverter __contentWriterConverter = new ContentWriterConverter();

  /**
   * Handles the tags column, placeholder 38, as a List<Tag>.
   */
  private final TagConverter __tagConverter = new TagConverter();

  /**
   * Handles the postauthor column, placeholder 43, as a List<PostAuthor>.
   */
  private final PostAuthorConverter __postAuthorConverter = new PostAuthorConverter();

  /**
   * Handles the exclusive column, placeholder 48, as a List<Exclusive>. This is separate from the
   * plain-text is_exclusive column at placeholder 54.
   */
  private final ExclusiveConverter __exclusiveConverter = new ExclusiveConverter();

  /**
   * Handles the hidden_author column, placeholder 50, as a List<HiddenAuthor>.
   */
  private final HiddenAuthorConverter __hiddenAuthorConverter = new HiddenAuthorConverter();

  /**
   * Handles the edited_by column, placeholder 68, as a List<EditedBy>.
   */
  private final EditedByConverter __editedByConverter = new EditedByConverter();

  /**
   * Writes an IsRead, which has a single id column, into is_read_table.
   */
  private final EntityInsertionAdapter<IsRead> __insertionAdapterOfIsRead;

  /**
   * Writes a UserCategories title into user_categories.
   */
  private final EntityInsertionAdapter<UserCategories> __insertionAdapterOfUserCategories;

  /**
   * Writes a UserCategoriesUnfollow title into user_categories_unfollow. The table has the same
   * one-column shape as user_categories but is kept apart from it.
   */
  private final EntityInsertionAdapter<UserCategoriesUnfollow> __insertionAdapterOfUserCategoriesUnfollow;

  /**
   * Reusable DELETE-by-id statement for bookmark_table. deleteBookmark acquires it and must
   * release it on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  /**
   * Reusable statement that empties is_read_table. clearRecords uses it, and it has no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRecords;

  /**
   * Reusable DELETE-by-title statement for user_categories, used by removeUserCategory.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveUserCategory;

  /**
   * Reusable DELETE-by-title statement for user_categories_unfollow, used by
   * removeUserCategoryUnfollow.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveUserCategoryUnfollow;

  /**
   * Only wires each adapter and shared statement to the database. The SQL text returned by each
   * createQuery is compiled when the statement is first acquired, not here, so building this
   * object does not touch the database file.
   */
  public FeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuRoot = new EntityInsertionAdapter<MenuRoot>(__db) {
      @Override
      protected String createQuery() {
        // Column order fixes the placeholder numbers: id is 1, AdLite is 2, and so on through
        // notificationBottomCard at 23. bind below must use exactly this numbering. OR REPLACE
        // means that a MenuRoot conflicting with an existing row on a primary key or unique
        // constraint deletes that row and takes its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `menu_root` (`id`,`AdLite`,`Detail`,`Links`,`Liveblog`,`Menu`,`Sections`,`Splashscreen`,`TopMenu`,`User_Topics`,`baseAPICalls`,`config`,`Auto`,`MobileLogin`,`Customize_User_Topics`,`Default_Topics`,`MarketWatch`,`Newsletter`,`Commodity`,`iFrameWidget`,`marketInsight`,`marketDataBand`,`notificationBottomCard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuRoot value) {
        // The id is bound with bindLong and no null check, and getMenuRoot2 reads it back with
        // getInt. A value outside int range would therefore not round-trip unchanged.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Every converter column follows the same pattern. The converter returns a string or null.
        // Null binds SQL NULL because bindString rejects a null argument, and any other result is
        // stored as text. On read, a NULL column reaches the converter as a null string.
        _tmp = __typeConverter.fromAdLite(value.getAdLite());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __detailConverter.fromDetail(value.getDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __linkConverter.fromLinkList(value.getLinks());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __liveBlogConverter.fromLiveBLog(value.getLiveblog());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        // The shared string-list converter fills placeholder 6 here. The same instance fills
        // User_Topics, Customize_User_Topics and Default_Topics at 10, 15 and 16.
        _tmp_4 = __stringListConverter.fromStringList(value.getMenu());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        // The section converter writes Sections at placeholder 7 and, further down, Auto at
        // placeholder 13. Both lists go through the same encoding.
        _tmp_5 = __sectionConverter.fromLinkList(value.getSections());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __splashConverter.fromSplash(value.getSplashscreen());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __topMenuConverter.fromLinkList(value.getTopMenu());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __stringListConverter.fromStringList(value.getUser_Topics());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        // baseAPICalls goes through __baseApiConverter, not __typeConverter, even though both
        // methods are named fromAdLite. Each field has its own converter instance and its own
        // decoder on read.
        _tmp_9 = __baseApiConverter.fromAdLite(value.getBaseAPICalls());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __configConverter.fromAdLite(value.getConfig());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11;
        // Auto reuses the section converter that Sections used at placeholder 7, so both columns
        // share one text format.
        _tmp_11 = __sectionConverter.fromLinkList(value.getAuto());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __mobileLoginConverter.fromAdLite(value.getMobileLogin());
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_12);
        }
        final String _tmp_13;
        // Customize_User_Topics and Default_Topics, at 15 and 16, are two more users of the shared
        // string-list converter.
        _tmp_13 = __stringListConverter.fromStringList(value.getCustomize_User_Topics());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __stringListConverter.fromStringList(value.getDefault_Topics());
        if (_tmp_14 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = __marketWatchConverter.fromMarketWatch(value.getMarketWatch());
        if (_tmp_15 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = __newsLetterConverter.fromNewsLetter(value.getNewsletter());
        if (_tmp_16 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __commodityConverter.fromCommodity(value.getCommodity());
        if (_tmp_17 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_17);
        }
        final String _tmp_18;
        // The iFrame converter's fromCommodity takes the IFrameWidget value for placeholder 20.
        // getMenuRoot2 reads it back through toCommodity.
        _tmp_18 = __iFrameConverter.fromCommodity(value.getIFrameWidget());
        if (_tmp_18 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = __marketInsightConverter.fromLinkList(value.getMarketInsight());
        if (_tmp_19 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = __marketDataBandConverter.fromMarketDataBand(value.getMarketDataBand());
        if (_tmp_20 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_20);
        }
        final String _tmp_21;
        // notificationBottomCard is the 23rd and last placeholder. Adding a menu_root column means
        // extending both the column list and this bind, and adding a matching index lookup in both
        // read paths.
        _tmp_21 = __notificationBottomCardConverter.fromMarketDataBand(value.getNotificationBottomCard());
        if (_tmp_21 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_21);
        }
      }
    };
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        // The 85 columns map to the 85 placeholders by position. For example, isBookMark is the
        // 64th column and bind fills placeholder 64, and timestamp is the 85th. Backticks let
        // keywords such as unique, end, key and index serve as column names. OR REPLACE means
        // saving an Item that conflicts on a primary key or unique constraint replaces the stored
        // row with the new one.
        return "INSERT OR REPLACE INTO `bookmark_table` (`id`,`unique`,`end`,`key`,`name`,`link`,`index`,`body`,`headline`,`is_premium`,`is_sponsored`,`liveblog`,`post_date`,`post_url`,`posttype`,`title`,`topic_text`,`updationdate`,`podcast_url`,`episode`,`next_post`,`bookmarkType`,`images`,`categories`,`post_modified`,`introduction`,`ev_section`,`ev_category`,`parentsection`,`childsection`,`slug`,`byline`,`content_writer`,`agency`,`totalphotos`,`city`,`creationdate`,`tags`,`ext_image`,`content_section`,`print_parentsection`,`print_childsection`,`postauthor`,`videoUrl`,`duration`,`cat_prefix`,`chars_count`,`exclusive`,`featured_video`,`hidden_author`,`is_agency`,`is_app_excl`,`is_digital`,`is_exclusive`,`is_opinion`,`is_paywall`,`is_print`,`open_in_browser`,`post_status`,`print`,`rating`,`social_embeds`,`words_count`,`isBookMark`,`topic`,`alt_topic`,`curated_by`,`edited_by`,`body_raw`,`transcript`,`start_time`,`end_time`,`description`,`url`,`thumb_url`,`post_count`,`caption`,`gal_title`,`image`,`post_title`,`site_for`,`site_type`,`story_id`,`story_title`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Item value) {
        // Text columns such as id are nullable: a null getter result binds NULL, anything else
        // binds as text. Most of the Item fields below repeat this pattern unchanged.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // unique is a nullable Integer widened to long by bindLong. Read paths take it back with
        // getInt into an Integer.
        if (value.getUnique() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnique());
        }
        // end is a nullable Boolean stored as a three-state integer. true binds 1, false binds 0,
        // and null binds NULL, so the reader can restore all three states. A plain boolean would
        // lose the null case.
        final Integer _tmp;
        if (value.getEnd() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnd() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        // index is a nullable Integer bound at placeholder 7 with bindLong.
        if (value.getIndex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIndex());
        }
        if (value.getBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBody());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeadline());
        }
        // is_premium and is_sponsored are Strings, not Booleans, so they are stored as text
        // exactly as given. No 0/1 mapping applies, unlike end above.
        if (value.is_premium() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.is_premium());
        }
        if (value.is_sponsored() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_sponsored());
        }
        if (value.getLiveblog() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiveblog());
        }
        if (value.getPost_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPost_date());
        }
        if (value.getPost_url() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPost_url());
        }
        if (value.getPosttype() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPosttype());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        if (value.getTopic_text() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTopic_text());
        }
        if (value.getUpdationdate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdationdate());
        }
        if (value.getPodcast_url() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPodcast_url());
        }
        if (value.getEpisode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEpisode());
        }
        if (value.getNext_post() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNext_post());
        }
        // bookmarkType, at placeholder 22, is the last plain text column before the first
        // converter column, images at 23.
        if (value.getBookmarkType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBookmarkType());
        }
        final String _tmp_1;
        // Images are flattened by the image converter at placeholder 23. A null result from the
        // converter stores NULL.
        _tmp_1 = __imageTypeConverter.fromImageList(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final String _tmp_2;
        // Categories are encoded at placeholder 24 by the categories converter.
        _tmp_2 = __categoriesConverter.fromCategoryList(value.getCategories());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getPost_modified() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPost_modified());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIntroduction());
        }
        if (value.getEv_section() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEv_section());
        }
        if (value.getEv_category() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEv_category());
        }
        if (value.getParentsection() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getParentsection());
        }
        if (value.getChildsection() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getChildsection());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSlug());
        }
        final String _tmp_3;
        // byline uses its own converter at placeholder 32. Its method is named fromCategoryList,
        // but the converter is distinct from __categoriesConverter.
        _tmp_3 = __bylineConverter.fromCategoryList(value.getByline());
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_3);
        }
        final String _tmp_4;
        // content_writer is encoded at placeholder 33.
        _tmp_4 = __contentWriterConverter.fromCategoryList(value.getContent_writer());
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_4);
        }
        if (value.getAgency() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAgency());
        }
        // totalphotos is a nullable Integer at placeholder 35, read back with getInt.
        if (value.getTotalphotos() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getTotalphotos());
        }
        if (value.getCity() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCity());
        }
        // creationdate is the first Long field. It is bound with bindLong and read back with
        // getLong into a Long, so values beyond int range keep their full width, unlike the
        // Integer columns.
        if (value.getCreationdate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getCreationdate());
        }
        final String _tmp_5;
        // tags are encoded at placeholder 38 by the tag converter.
        _tmp_5 = __tagConverter.fromCategoryList(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_5);
        }
        final String _tmp_6;
        // ext_image uses the shared string-list converter at placeholder 39.
        _tmp_6 = __stringListConverter.fromStringList(value.getExt_image());
        if (_tmp_6 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_6);
        }
        if (value.getContent_section() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getContent_section());
        }
        if (value.getPrint_parentsection() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPrint_parentsection());
        }
        if (value.getPrint_childsection() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPrint_childsection());
        }
        final String _tmp_7;
        // postauthor is encoded at placeholder 43.
        _tmp_7 = __postAuthorConverter.fromCategoryList(value.getPostauthor());
        if (_tmp_7 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_7);
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVideoUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDuration());
        }
        if (value.getCat_prefix() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCat_prefix());
        }
        // chars_count is a nullable Integer at placeholder 47.
        if (value.getChars_count() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getChars_count());
        }
        final String _tmp_8;
        // exclusive is a converter column at placeholder 48 holding a List<Exclusive>. The
        // similarly named is_exclusive at 54 is plain text.
        _tmp_8 = __exclusiveConverter.fromCategoryList(value.getExclusive());
        if (_tmp_8 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_8);
        }
        if (value.getFeatured_video() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getFeatured_video());
        }
        final String _tmp_9;
        // hidden_author is encoded at placeholder 50.
        _tmp_9 = __hiddenAuthorConverter.fromCategoryList(value.getHidden_author());
        if (_tmp_9 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_9);
        }
        // Placeholders 51 through 57 hold the is_agency, is_app_excl, is_digital, is_exclusive,
        // is_opinion, is_paywall and is_print strings, each stored as text or NULL.
        if (value.is_agency() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.is_agency());
        }
        if (value.is_app_excl() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.is_app_excl());
        }
        if (value.is_digital() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.is_digital());
        }
        if (value.is_exclusive() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.is_exclusive());
        }
        if (value.is_opinion() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.is_opinion());
        }
        if (value.is_paywall() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.is_paywall());
        }
        if (value.is_print() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.is_print());
        }
        if (value.getOpen_in_browser() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getOpen_in_browser());
        }
        if (value.getPost_status() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getPost_status());
        }
        if (value.getPrint() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getPrint());
        }
        if (value.getRating() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getRating());
        }
        // social_embeds and words_count, at 62 and 63, are nullable Integers bound with bindLong
        // and read back with getInt.
        if (value.getSocial_embeds() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.getSocial_embeds());
        }
        if (value.getWords_count() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, value.getWords_count());
        }
        // isBookMark is the only Item field in this bind with no null path. A primitive boolean is
        // always written as 1 or 0, never NULL, which is why the readers convert it with getInt
        // and no isNull check.
        final int _tmp_10;
        _tmp_10 = value.isBookMark() ? 1 : 0;
        stmt.bindLong(64, _tmp_10);
        final String _tmp_11;
        // topic, alt_topic and curated_by, at placeholders 65 to 67, all go through the shared
        // string-list converter.
        _tmp_11 = __stringListConverter.fromStringList(value.getTopic());
        if (_tmp_11 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __stringListConverter.fromStringList(value.getAlt_topic());
        if (_tmp_12 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __stringListConverter.fromStringList(value.getCurated_by());
        if (_tmp_13 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_13);
        }
        final String _tmp_14;
        // edited_by, at placeholder 68, uses the edited-by converter, whose methods are named
        // fromEditedByList and toEditedByList.
        _tmp_14 = __editedByConverter.fromEditedByList(value.getEdited_by());
        if (_tmp_14 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _tmp_14);
        }
        if (value.getBody_raw() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getBody_raw());
        }
        if (value.getTranscript() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getTranscript());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getEnd_time());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getDescription());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getUrl());
        }
        if (value.getThumb_url() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getThumb_url());
        }
        // post_count, at placeholder 76, is the second Long field. Readers take it back with
        // getLong, like creationdate.
        if (value.getPost_count() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, value.getPost_count());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getCaption());
        }
        if (value.getGal_title() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getGal_title());
        }
        if (value.getImage() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getImage());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getPost_title());
        }
        if (value.getSite_for() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getSite_for());
        }
        if (value.getSite_type() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getSite_type());
        }
        if (value.getStory_id() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getStory_id());
        }
        if (value.getStory_title() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getStory_title());
        }
        // timestamp is a String at placeholder 85, the last one. Its text is stored as given, with
        // no date conversion.
        if (value.getTimestamp() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getTimestamp());
        }
      }
    };
    this.__insertionAdapterOfIsRead = new EntityInsertionAdapter<IsRead>(__db) {
      @Override
      protected String createQuery() {
        // Inserts a single id. If id carries a primary key or unique constraint, inserting the
        // same id again replaces the row, so repeated calls leave one row instead of throwing.
        return "INSERT OR REPLACE INTO `is_read_table` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final IsRead value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfUserCategories = new EntityInsertionAdapter<UserCategories>(__db) {
      @Override
      protected String createQuery() {
        // Stores one title per call. Under a primary key or unique constraint on title, OR REPLACE
        // makes a repeat insert a no-op replacement rather than an error.
        return "INSERT OR REPLACE INTO `user_categories` (`title`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserCategories value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
      }
    };
    this.__insertionAdapterOfUserCategoriesUnfollow = new EntityInsertionAdapter<UserCategoriesUnfollow>(__db) {
      @Override
      protected String createQuery() {
        // Same one-column shape as user_categories, but it writes to the unfollow table. The two
        // tables are independent, and nothing here keeps a title out of both.
        return "INSERT OR REPLACE INTO `user_categories_unfollow` (`title`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserCategoriesUnfollow value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so BOOKMARK_TABLE names the same table the
        // insert adapter writes as bookmark_table.
        final String _query = "DELETE FROM BOOKMARK_TABLE WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholder, so each run removes every row in is_read_table.
        final String _query = "DELETE FROM is_read_table";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUserCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keywords are case-insensitive in SQL, so "Where" behaves like WHERE. The single
        // placeholder takes the title to remove.
        final String _query = "DELETE FROM user_categories Where title = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUserCategoryUnfollow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_categories_unfollow Where title = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends while Room runs the insert away from the caller. Passing true to
   * CoroutinesRoom.execute asks for Room's transaction executor. The Object return follows
   * Kotlin's suspend calling convention: it carries either the Unit result or a marker that the
   * call suspended.
   */
  @Override
  public Object insertMenu(final MenuRoot menuRoot, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order matters. setTransactionSuccessful runs only after insert returns, and
        // endTransaction runs in finally. If binding or inserting throws, the success flag is
        // never set and endTransaction rolls the write back before the exception reaches the
        // coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuRoot.insert(menuRoot);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookmark(final Item item, final Continuation<? super Unit> continuation) {
    // Saves one Item through the bookmark adapter inside its own transaction. Under OR REPLACE,
    // saving an Item that conflicts with a stored row replaces that row.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIntoIsRead(final IsRead isRead, final Continuation<? super Unit> continuation) {
    // Records one IsRead row in a transaction. Nothing is returned, so a caller that needs to know
    // whether the id was already present must call checkIsRead first.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIsRead.insert(isRead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIntoUserCategories(final UserCategories userCategory,
      final Continuation<? super Unit> continuation) {
    // Adds one followed title in its own transaction. Observers of getUserCategories and
    // getUserCategoriesSize are re-queried once the write commits and the tracker sees
    // user_categories change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserCategories.insert(userCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIntoUserCategoriesUnfollow(final UserCategoriesUnfollow userCategoryUnfollow,
      final Continuation<? super Unit> continuation) {
    // Adds one title to the unfollow table in its own transaction. It does not touch
    // user_categories.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserCategoriesUnfollow.insert(userCategoryUnfollow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(final String bookmarkId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement, which is reused when no other call holds it. The
        // statement is bound before the transaction opens, and the outer finally releases it even
        // if beginTransaction itself throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
        int _argIndex = 1;
        // A null bookmarkId binds NULL. In SQL, id = NULL is never true, so the delete then
        // removes nothing and completes without error.
        if (bookmarkId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookmarkId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, and this code discards it.
            // Deleting an id that is not stored finishes normally, with a count of 0.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookmark.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRecords(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind, so the statement runs as acquired. On an already empty
        // is_read_table it deletes zero rows and still returns Unit.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            // Runs inside a transaction like the other writes. If it fails, endTransaction rolls
            // back, so is_read_table is never left partly emptied by this call.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearRecords.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeUserCategory(final String title, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A null title binds NULL, and title = NULL matches no row. Unless the column declares
        // another collation, SQLite compares text with BINARY, so "News" and "news" are different
        // titles and removing one leaves the other.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUserCategory.acquire();
        int _argIndex = 1;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveUserCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeUserCategoryUnfollow(final String title,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Mirrors removeUserCategory but deletes from the unfollow table through its own shared
        // statement. A title present in both tables stays in user_categories after this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUserCategoryUnfollow.acquire();
        int _argIndex = 1;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        try {
          __db.beginTransaction();
          try {
            // The inner finally ends the transaction, and the outer finally releases the
            // statement, in that order. Releasing first would return the statement to reuse while
            // its transaction was still open.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveUserCategoryUnfollow.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMenuRoot2(final Continuation<? super MenuRoot> continuation) {
    // The query and cancellation signal are created on the calling thread before suspension. The
    // statement has no arguments, so nothing needs binding.
    final String _sql = "SELECT * FROM menu_root";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction. The cancellation signal is handed to
    // CoroutinesRoom.execute together with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MenuRoot>() {
      @Override
      public MenuRoot call() throws Exception {
        // The cursor is not copied, so it is read directly inside this callable and must be closed
        // in the finally below before the result leaves it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from the
          // result, so a column renamed in the table but not here fails the whole read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdLite = CursorUtil.getColumnIndexOrThrow(_cursor, "AdLite");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "Detail");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "Links");
          final int _cursorIndexOfLiveblog = CursorUtil.getColumnIndexOrThrow(_cursor, "Liveblog");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "Sections");
          final int _cursorIndexOfSplashscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "Splashscreen");
          final int _cursorIndexOfTopMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "TopMenu");
          final int _cursorIndexOfUserTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "User_Topics");
          final int _cursorIndexOfBaseAPICalls = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAPICalls");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "Auto");
          final int _cursorIndexOfMobileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileLogin");
          final int _cursorIndexOfCustomizeUserTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "Customize_User_Topics");
          final int _cursorIndexOfDefaultTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "Default_Topics");
          final int _cursorIndexOfMarketWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MarketWatch");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "Newsletter");
          final int _cursorIndexOfCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "Commodity");
          final int _cursorIndexOfIFrameWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "iFrameWidget");
          final int _cursorIndexOfMarketInsight = CursorUtil.getColumnIndexOrThrow(_cursor, "marketInsight");
          final int _cursorIndexOfMarketDataBand = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDataBand");
          final int _cursorIndexOfNotificationBottomCard = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBottomCard");
          final MenuRoot _result;
          // Only the first row is used. An empty table yields null. Without ORDER BY, which row
          // comes first when several exist is left to SQLite.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read with getInt and no isNull check, matching the unconditional bindLong on
            // write.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            // A NULL column becomes a null string before it reaches the converter. Whatever
            // toAdLite returns for null, possibly null itself, is what MenuRoot receives.
            if (_cursor.isNull(_cursorIndexOfAdLite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAdLite);
            }
            final AdLite _tmpAdLite;
            _tmpAdLite = __typeConverter.toAdLite(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetail);
            }
            final Detail _tmpDetail;
            _tmpDetail = __detailConverter.toDetail(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLinks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLinks);
            }
            final List<Link> _tmpLinks;
            _tmpLinks = __linkConverter.toLinkList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiveblog)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLiveblog);
            }
            final Liveblog _tmpLiveblog;
            _tmpLiveblog = __liveBlogConverter.toLiveBlog(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMenu);
            }
            final List<String> _tmpMenu;
            _tmpMenu = __stringListConverter.toStringList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSections);
            }
            final List<Section> _tmpSections;
            // Sections and Auto, at 1192, both decode through the section converter's toLinkList,
            // mirroring the shared encoder on write.
            _tmpSections = __sectionConverter.toLinkList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSplashscreen)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSplashscreen);
            }
            final Splashscreen _tmpSplashscreen;
            _tmpSplashscreen = __splashConverter.toSplash(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTopMenu)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTopMenu);
            }
            final List<TopMenu> _tmpTopMenu;
            _tmpTopMenu = __topMenuConverter.toLinkList(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUserTopics)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUserTopics);
            }
            final List<String> _tmpUser_Topics;
            _tmpUser_Topics = __stringListConverter.toStringList(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfBaseAPICalls)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBaseAPICalls);
            }
            final BaseAPICalls _tmpBaseAPICalls;
            // baseAPICalls decodes through __baseApiConverter.toAdLite. Swapping it for
            // __typeConverter would compile but would hand the wrong decoder a BaseAPICalls
            // string.
            _tmpBaseAPICalls = __baseApiConverter.toAdLite(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConfig);
            }
            final Config _tmpConfig;
            _tmpConfig = __configConverter.toAdLite(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAuto)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAuto);
            }
            final List<Section> _tmpAuto;
            _tmpAuto = __sectionConverter.toLinkList(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMobileLogin)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMobileLogin);
            }
            final MobileLogin _tmpMobileLogin;
            _tmpMobileLogin = __mobileLoginConverter.toAdLite(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCustomizeUserTopics)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCustomizeUserTopics);
            }
            final List<String> _tmpCustomize_User_Topics;
            _tmpCustomize_User_Topics = __stringListConverter.toStringList(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDefaultTopics)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDefaultTopics);
            }
            final List<String> _tmpDefault_Topics;
            _tmpDefault_Topics = __stringListConverter.toStringList(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMarketWatch)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMarketWatch);
            }
            final MarketWatch _tmpMarketWatch;
            _tmpMarketWatch = __marketWatchConverter.toMarketWatch(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNewsletter);
            }
            final NewsLetter _tmpNewsletter;
            _tmpNewsletter = __newsLetterConverter.toNewsLetter(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCommodity)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCommodity);
            }
            final Commodity _tmpCommodity;
            _tmpCommodity = __commodityConverter.toCommodity(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIFrameWidget)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfIFrameWidget);
            }
            final IFrameWidget _tmpIFrameWidget;
            _tmpIFrameWidget = __iFrameConverter.toCommodity(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfMarketInsight)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfMarketInsight);
            }
            final List<MarketInsight> _tmpMarketInsight;
            _tmpMarketInsight = __marketInsightConverter.toLinkList(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMarketDataBand)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMarketDataBand);
            }
            final MarketDataBand _tmpMarketDataBand;
            _tmpMarketDataBand = __marketDataBandConverter.toMarketDataBand(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfNotificationBottomCard)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfNotificationBottomCard);
            }
            final NotificationBottomCard _tmpNotificationBottomCard;
            _tmpNotificationBottomCard = __notificationBottomCardConverter.toMarketDataBand(_tmp_21);
            // The arguments are positional and must follow MenuRoot's constructor order. Several
            // neighbours share a type, such as the four List<String> values and the two
            // List<Section> values, so swapping them would still compile but would put columns
            // into the wrong fields.
            _result = new MenuRoot(_tmpId,_tmpAdLite,_tmpDetail,_tmpLinks,_tmpLiveblog,_tmpMenu,_tmpSections,_tmpSplashscreen,_tmpTopMenu,_tmpUser_Topics,_tmpBaseAPICalls,_tmpConfig,_tmpAuto,_tmpMobileLogin,_tmpCustomize_User_Topics,_tmpDefault_Topics,_tmpMarketWatch,_tmpNewsletter,_tmpCommodity,_tmpIFrameWidget,_tmpMarketInsight,_tmpMarketDataBand,_tmpNotificationBottomCard);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to Room's pool after this single run.
          // Nothing holds the statement afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<MenuRoot> getMenuRootLiveData() {
    // This query object is acquired once and kept for the life of the returned LiveData, because
    // the callable below re-runs it on each invalidation.
    final String _sql = "SELECT * FROM menu_root";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers receive a fresh MenuRoot each time a write touches menu_root while the LiveData is
    // active. false means each re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"menu_root"}, false, new Callable<MenuRoot>() {
      @Override
      public MenuRoot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdLite = CursorUtil.getColumnIndexOrThrow(_cursor, "AdLite");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "Detail");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "Links");
          final int _cursorIndexOfLiveblog = CursorUtil.getColumnIndexOrThrow(_cursor, "Liveblog");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "Sections");
          final int _cursorIndexOfSplashscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "Splashscreen");
          final int _cursorIndexOfTopMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "TopMenu");
          final int _cursorIndexOfUserTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "User_Topics");
          final int _cursorIndexOfBaseAPICalls = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAPICalls");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "Auto");
          final int _cursorIndexOfMobileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileLogin");
          final int _cursorIndexOfCustomizeUserTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "Customize_User_Topics");
          final int _cursorIndexOfDefaultTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "Default_Topics");
          final int _cursorIndexOfMarketWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "MarketWatch");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "Newsletter");
          final int _cursorIndexOfCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "Commodity");
          final int _cursorIndexOfIFrameWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "iFrameWidget");
          final int _cursorIndexOfMarketInsight = CursorUtil.getColumnIndexOrThrow(_cursor, "marketInsight");
          final int _cursorIndexOfMarketDataBand = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDataBand");
          final int _cursorIndexOfNotificationBottomCard = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBottomCard");
          final MenuRoot _result;
          // The mapping repeats getMenuRoot2 column for column. Any schema change has to be made
          // in both places, or the two read paths will disagree. An empty table emits null to
          // observers.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAdLite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAdLite);
            }
            final AdLite _tmpAdLite;
            _tmpAdLite = __typeConverter.toAdLite(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetail);
            }
            final Detail _tmpDetail;
            _tmpDetail = __detailConverter.toDetail(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLinks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLinks);
            }
            final List<Link> _tmpLinks;
            _tmpLinks = __linkConverter.toLinkList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiveblog)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLiveblog);
            }
            final Liveblog _tmpLiveblog;
            _tmpLiveblog = __liveBlogConverter.toLiveBlog(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMenu);
            }
            final List<String> _tmpMenu;
            _tmpMenu = __stringListConverter.toStringList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSections);
            }
            final List<Section> _tmpSections;
            _tmpSections = __sectionConverter.toLinkList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSplashscreen)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSplashscreen);
            }
            final Splashscreen _tmpSplashscreen;
            _tmpSplashscreen = __splashConverter.toSplash(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTopMenu)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTopMenu);
            }
            final List<TopMenu> _tmpTopMenu;
            _tmpTopMenu = __topMenuConverter.toLinkList(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUserTopics)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUserTopics);
            }
            final List<String> _tmpUser_Topics;
            _tmpUser_Topics = __stringListConverter.toStringList(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfBaseAPICalls)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBaseAPICalls);
            }
            final BaseAPICalls _tmpBaseAPICalls;
            _tmpBaseAPICalls = __baseApiConverter.toAdLite(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConfig);
            }
            final Config _tmpConfig;
            _tmpConfig = __configConverter.toAdLite(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAuto)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAuto);
            }
            final List<Section> _tmpAuto;
            _tmpAuto = __sectionConverter.toLinkList(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMobileLogin)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMobileLogin);
            }
            final MobileLogin _tmpMobileLogin;
            _tmpMobileLogin = __mobileLoginConverter.toAdLite(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCustomizeUserTopics)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCustomizeUserTopics);
            }
            final List<String> _tmpCustomize_User_Topics;
            _tmpCustomize_User_Topics = __stringListConverter.toStringList(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDefaultTopics)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDefaultTopics);
            }
            final List<String> _tmpDefault_Topics;
            _tmpDefault_Topics = __stringListConverter.toStringList(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMarketWatch)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMarketWatch);
            }
            final MarketWatch _tmpMarketWatch;
            _tmpMarketWatch = __marketWatchConverter.toMarketWatch(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfNewsletter);
            }
            final NewsLetter _tmpNewsletter;
            _tmpNewsletter = __newsLetterConverter.toNewsLetter(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCommodity)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCommodity);
            }
            final Commodity _tmpCommodity;
            _tmpCommodity = __commodityConverter.toCommodity(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIFrameWidget)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfIFrameWidget);
            }
            final IFrameWidget _tmpIFrameWidget;
            _tmpIFrameWidget = __iFrameConverter.toCommodity(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfMarketInsight)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfMarketInsight);
            }
            final List<MarketInsight> _tmpMarketInsight;
            _tmpMarketInsight = __marketInsightConverter.toLinkList(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMarketDataBand)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMarketDataBand);
            }
            final MarketDataBand _tmpMarketDataBand;
            _tmpMarketDataBand = __marketDataBandConverter.toMarketDataBand(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfNotificationBottomCard)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfNotificationBottomCard);
            }
            final NotificationBottomCard _tmpNotificationBottomCard;
            _tmpNotificationBottomCard = __notificationBottomCardConverter.toMarketDataBand(_tmp_21);
            _result = new MenuRoot(_tmpId,_tmpAdLite,_tmpDetail,_tmpLinks,_tmpLiveblog,_tmpMenu,_tmpSections,_tmpSplashscreen,_tmpTopMenu,_tmpUser_Topics,_tmpBaseAPICalls,_tmpConfig,_tmpAuto,_tmpMobileLogin,_tmpCustomize_User_Topics,_tmpDefault_Topics,_tmpMarketWatch,_tmpNewsletter,_tmpCommodity,_tmpIFrameWidget,_tmpMarketInsight,_tmpMarketDataBand,_tmpNotificationBottomCard);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next
          // invalidation-driven run.
          _cursor.close();
        }
      }

      // The query is returned to the pool only when the garbage collector finalizes this callable,
      // which happens once nothing holds the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getBookmarkIdsLiveData() {
    // Selects only the id column, so the loop below reads position 0 instead of looking the column
    // up by name.
    final String _sql = "SELECT id FROM BOOKMARK_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"BOOKMARK_TABLE"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count. An empty table produces an empty list, never
          // null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A row whose id is NULL yields a null entry, so callers should expect nulls in the
            // list. Without ORDER BY the order of ids is up to SQLite.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Item>> getBookmarksLive() {
    // Returns every bookmark row and re-runs whenever bookmark_table changes while observed. Each
    // emission is a newly built list of Item objects.
    final String _sql = "SELECT * FROM BOOKMARK_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"BOOKMARK_TABLE"}, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up all 85 column positions once per run, not once per row. Any name missing from
          // the table throws before a single row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sponsored");
          final int _cursorIndexOfLiveblog = CursorUtil.getColumnIndexOrThrow(_cursor, "liveblog");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post_url");
          final int _cursorIndexOfPosttype = CursorUtil.getColumnIndexOrThrow(_cursor, "posttype");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopicText = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_text");
          final int _cursorIndexOfUpdationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationdate");
          final int _cursorIndexOfPodcastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_url");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfNextPost = CursorUtil.getColumnIndexOrThrow(_cursor, "next_post");
          final int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkType");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfPostModified = CursorUtil.getColumnIndexOrThrow(_cursor, "post_modified");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfEvSection = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_section");
          final int _cursorIndexOfEvCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_category");
          final int _cursorIndexOfParentsection = CursorUtil.getColumnIndexOrThrow(_cursor, "parentsection");
          final int _cursorIndexOfChildsection = CursorUtil.getColumnIndexOrThrow(_cursor, "childsection");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfByline = CursorUtil.getColumnIndexOrThrow(_cursor, "byline");
          final int _cursorIndexOfContentWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "content_writer");
          final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "agency");
          final int _cursorIndexOfTotalphotos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalphotos");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCreationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationdate");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfExtImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_image");
          final int _cursorIndexOfContentSection = CursorUtil.getColumnIndexOrThrow(_cursor, "content_section");
          final int _cursorIndexOfPrintParentsection = CursorUtil.getColumnIndexOrThrow(_cursor, "print_parentsection");
          final int _cursorIndexOfPrintChildsection = CursorUtil.getColumnIndexOrThrow(_cursor, "print_childsection");
          final int _cursorIndexOfPostauthor = CursorUtil.getColumnIndexOrThrow(_cursor, "postauthor");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCatPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_prefix");
          final int _cursorIndexOfCharsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chars_count");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfFeaturedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_video");
          final int _cursorIndexOfHiddenAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_author");
          final int _cursorIndexOfIsAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_agency");
          final int _cursorIndexOfIsAppExcl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_excl");
          final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
          final int _cursorIndexOfIsExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusive");
          final int _cursorIndexOfIsOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "is_opinion");
          final int _cursorIndexOfIsPaywall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paywall");
          final int _cursorIndexOfIsPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print");
          final int _cursorIndexOfOpenInBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "open_in_browser");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "print");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfSocialEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "social_embeds");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfAltTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_topic");
          final int _cursorIndexOfCuratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_by");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_by");
          final int _cursorIndexOfBodyRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "body_raw");
          final int _cursorIndexOfTranscript = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfGalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "gal_title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
          final int _cursorIndexOfSiteFor = CursorUtil.getColumnIndexOrThrow(_cursor, "site_for");
          final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "site_type");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Presized from getCount. An empty table emits an empty list.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpUnique;
            if (_cursor.isNull(_cursorIndexOfUnique)) {
              _tmpUnique = null;
            } else {
              _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            }
            final Boolean _tmpEnd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnd);
            }
            // Restores the three-state end flag written by bind. NULL gives null, 0 gives false,
            // and any other integer gives true, for example 2 becomes true.
            _tmpEnd = _tmp == null ? null : _tmp != 0;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            // Flag-like fields such as is_premium are read as strings, exactly as stored.
            final String _tmpIs_premium;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmpIs_premium = null;
            } else {
              _tmpIs_premium = _cursor.getString(_cursorIndexOfIsPremium);
            }
            final String _tmpIs_sponsored;
            if (_cursor.isNull(_cursorIndexOfIsSponsored)) {
              _tmpIs_sponsored = null;
            } else {
              _tmpIs_sponsored = _cursor.getString(_cursorIndexOfIsSponsored);
            }
            final String _tmpLiveblog;
            if (_cursor.isNull(_cursorIndexOfLiveblog)) {
              _tmpLiveblog = null;
            } else {
              _tmpLiveblog = _cursor.getString(_cursorIndexOfLiveblog);
            }
            final String _tmpPost_date;
            if (_cursor.isNull(_cursorIndexOfPostDate)) {
              _tmpPost_date = null;
            } else {
              _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
            }
            final String _tmpPost_url;
            if (_cursor.isNull(_cursorIndexOfPostUrl)) {
              _tmpPost_url = null;
            } else {
              _tmpPost_url = _cursor.getString(_cursorIndexOfPostUrl);
            }
            final String _tmpPosttype;
            if (_cursor.isNull(_cursorIndexOfPosttype)) {
              _tmpPosttype = null;
            } else {
              _tmpPosttype = _cursor.getString(_cursorIndexOfPosttype);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTopic_text;
            if (_cursor.isNull(_cursorIndexOfTopicText)) {
              _tmpTopic_text = null;
            } else {
              _tmpTopic_text = _cursor.getString(_cursorIndexOfTopicText);
            }
            final String _tmpUpdationdate;
            if (_cursor.isNull(_cursorIndexOfUpdationdate)) {
              _tmpUpdationdate = null;
            } else {
              _tmpUpdationdate = _cursor.getString(_cursorIndexOfUpdationdate);
            }
            final String _tmpPodcast_url;
            if (_cursor.isNull(_cursorIndexOfPodcastUrl)) {
              _tmpPodcast_url = null;
            } else {
              _tmpPodcast_url = _cursor.getString(_cursorIndexOfPodcastUrl);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpNext_post;
            if (_cursor.isNull(_cursorIndexOfNextPost)) {
              _tmpNext_post = null;
            } else {
              _tmpNext_post = _cursor.getString(_cursorIndexOfNextPost);
            }
            final String _tmpBookmarkType;
            if (_cursor.isNull(_cursorIndexOfBookmarkType)) {
              _tmpBookmarkType = null;
            } else {
              _tmpBookmarkType = _cursor.getString(_cursorIndexOfBookmarkType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<Image> _tmpImages;
            // A NULL images column reaches toImageList as null, so the converter decides whether
            // the Item gets null or an empty list.
            _tmpImages = __imageTypeConverter.toImageList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            final List<Categories> _tmpCategories;
            _tmpCategories = __categoriesConverter.toCategoryList(_tmp_2);
            final String _tmpPost_modified;
            if (_cursor.isNull(_cursorIndexOfPostModified)) {
              _tmpPost_modified = null;
            } else {
              _tmpPost_modified = _cursor.getString(_cursorIndexOfPostModified);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpEv_section;
            if (_cursor.isNull(_cursorIndexOfEvSection)) {
              _tmpEv_section = null;
            } else {
              _tmpEv_section = _cursor.getString(_cursorIndexOfEvSection);
            }
            final String _tmpEv_category;
            if (_cursor.isNull(_cursorIndexOfEvCategory)) {
              _tmpEv_category = null;
            } else {
              _tmpEv_category = _cursor.getString(_cursorIndexOfEvCategory);
            }
            final String _tmpParentsection;
            if (_cursor.isNull(_cursorIndexOfParentsection)) {
              _tmpParentsection = null;
            } else {
              _tmpParentsection = _cursor.getString(_cursorIndexOfParentsection);
            }
            final String _tmpChildsection;
            if (_cursor.isNull(_cursorIndexOfChildsection)) {
              _tmpChildsection = null;
            } else {
              _tmpChildsection = _cursor.getString(_cursorIndexOfChildsection);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfByline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfByline);
            }
            final List<Byline> _tmpByline;
            _tmpByline = __bylineConverter.toCategoryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContentWriter)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContentWriter);
            }
            final List<ContentWriter> _tmpContent_writer;
            _tmpContent_writer = __contentWriterConverter.toCategoryList(_tmp_4);
            final String _tmpAgency;
            if (_cursor.isNull(_cursorIndexOfAgency)) {
              _tmpAgency = null;
            } else {
              _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
            }
            final Integer _tmpTotalphotos;
            if (_cursor.isNull(_cursorIndexOfTotalphotos)) {
              _tmpTotalphotos = null;
            } else {
              _tmpTotalphotos = _cursor.getInt(_cursorIndexOfTotalphotos);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            // creationdate is read with getLong into a Long, keeping the full width written by
            // bindLong.
            final Long _tmpCreationdate;
            if (_cursor.isNull(_cursorIndexOfCreationdate)) {
              _tmpCreationdate = null;
            } else {
              _tmpCreationdate = _cursor.getLong(_cursorIndexOfCreationdate);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<Tag> _tmpTags;
            _tmpTags = __tagConverter.toCategoryList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExtImage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExtImage);
            }
            final List<String> _tmpExt_image;
            _tmpExt_image = __stringListConverter.toStringList(_tmp_6);
            final String _tmpContent_section;
            if (_cursor.isNull(_cursorIndexOfContentSection)) {
              _tmpContent_section = null;
            } else {
              _tmpContent_section = _cursor.getString(_cursorIndexOfContentSection);
            }
            final String _tmpPrint_parentsection;
            if (_cursor.isNull(_cursorIndexOfPrintParentsection)) {
              _tmpPrint_parentsection = null;
            } else {
              _tmpPrint_parentsection = _cursor.getString(_cursorIndexOfPrintParentsection);
            }
            final String _tmpPrint_childsection;
            if (_cursor.isNull(_cursorIndexOfPrintChildsection)) {
              _tmpPrint_childsection = null;
            } else {
              _tmpPrint_childsection = _cursor.getString(_cursorIndexOfPrintChildsection);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPostauthor)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPostauthor);
            }
            final List<PostAuthor> _tmpPostauthor;
            _tmpPostauthor = __postAuthorConverter.toCategoryList(_tmp_7);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpCat_prefix;
            if (_cursor.isNull(_cursorIndexOfCatPrefix)) {
              _tmpCat_prefix = null;
            } else {
              _tmpCat_prefix = _cursor.getString(_cursorIndexOfCatPrefix);
            }
            final Integer _tmpChars_count;
            if (_cursor.isNull(_cursorIndexOfCharsCount)) {
              _tmpChars_count = null;
            } else {
              _tmpChars_count = _cursor.getInt(_cursorIndexOfCharsCount);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExclusive);
            }
            final List<Exclusive> _tmpExclusive;
            _tmpExclusive = __exclusiveConverter.toCategoryList(_tmp_8);
            final String _tmpFeatured_video;
            if (_cursor.isNull(_cursorIndexOfFeaturedVideo)) {
              _tmpFeatured_video = null;
            } else {
              _tmpFeatured_video = _cursor.getString(_cursorIndexOfFeaturedVideo);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHiddenAuthor)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfHiddenAuthor);
            }
            final List<HiddenAuthor> _tmpHidden_author;
            _tmpHidden_author = __hiddenAuthorConverter.toCategoryList(_tmp_9);
            final String _tmpIs_agency;
            if (_cursor.isNull(_cursorIndexOfIsAgency)) {
              _tmpIs_agency = null;
            } else {
              _tmpIs_agency = _cursor.getString(_cursorIndexOfIsAgency);
            }
            final String _tmpIs_app_excl;
            if (_cursor.isNull(_cursorIndexOfIsAppExcl)) {
              _tmpIs_app_excl = null;
            } else {
              _tmpIs_app_excl = _cursor.getString(_cursorIndexOfIsAppExcl);
            }
            final String _tmpIs_digital;
            if (_cursor.isNull(_cursorIndexOfIsDigital)) {
              _tmpIs_digital = null;
            } else {
              _tmpIs_digital = _cursor.getString(_cursorIndexOfIsDigital);
            }
            final String _tmpIs_exclusive;
            if (_cursor.isNull(_cursorIndexOfIsExclusive)) {
              _tmpIs_exclusive = null;
            } else {
              _tmpIs_exclusive = _cursor.getString(_cursorIndexOfIsExclusive);
            }
            final String _tmpIs_opinion;
            if (_cursor.isNull(_cursorIndexOfIsOpinion)) {
              _tmpIs_opinion = null;
            } else {
              _tmpIs_opinion = _cursor.getString(_cursorIndexOfIsOpinion);
            }
            final String _tmpIs_paywall;
            if (_cursor.isNull(_cursorIndexOfIsPaywall)) {
              _tmpIs_paywall = null;
            } else {
              _tmpIs_paywall = _cursor.getString(_cursorIndexOfIsPaywall);
            }
            final String _tmpIs_print;
            if (_cursor.isNull(_cursorIndexOfIsPrint)) {
              _tmpIs_print = null;
            } else {
              _tmpIs_print = _cursor.getString(_cursorIndexOfIsPrint);
            }
            final String _tmpOpen_in_browser;
            if (_cursor.isNull(_cursorIndexOfOpenInBrowser)) {
              _tmpOpen_in_browser = null;
            } else {
              _tmpOpen_in_browser = _cursor.getString(_cursorIndexOfOpenInBrowser);
            }
            final String _tmpPost_status;
            if (_cursor.isNull(_cursorIndexOfPostStatus)) {
              _tmpPost_status = null;
            } else {
              _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
            }
            final String _tmpPrint;
            if (_cursor.isNull(_cursorIndexOfPrint)) {
              _tmpPrint = null;
            } else {
              _tmpPrint = _cursor.getString(_cursorIndexOfPrint);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Integer _tmpSocial_embeds;
            if (_cursor.isNull(_cursorIndexOfSocialEmbeds)) {
              _tmpSocial_embeds = null;
            } else {
              _tmpSocial_embeds = _cursor.getInt(_cursorIndexOfSocialEmbeds);
            }
            final Integer _tmpWords_count;
            if (_cursor.isNull(_cursorIndexOfWordsCount)) {
              _tmpWords_count = null;
            } else {
              _tmpWords_count = _cursor.getInt(_cursorIndexOfWordsCount);
            }
            // isBookMark is read with no isNull check, because bind always writes 0 or 1. Any
            // nonzero value becomes true.
            final boolean _tmpIsBookMark;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBookMark);
            _tmpIsBookMark = _tmp_10 != 0;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTopic);
            }
            final List<String> _tmpTopic;
            _tmpTopic = __stringListConverter.toStringList(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAltTopic)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAltTopic);
            }
            final List<String> _tmpAlt_topic;
            _tmpAlt_topic = __stringListConverter.toStringList(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCuratedBy)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCuratedBy);
            }
            final List<String> _tmpCurated_by;
            _tmpCurated_by = __stringListConverter.toStringList(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final List<EditedBy> _tmpEdited_by;
            _tmpEdited_by = __editedByConverter.toEditedByList(_tmp_14);
            final String _tmpBody_raw;
            if (_cursor.isNull(_cursorIndexOfBodyRaw)) {
              _tmpBody_raw = null;
            } else {
              _tmpBody_raw = _cursor.getString(_cursorIndexOfBodyRaw);
            }
            final String _tmpTranscript;
            if (_cursor.isNull(_cursorIndexOfTranscript)) {
              _tmpTranscript = null;
            } else {
              _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            }
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEnd_time;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEnd_time = null;
            } else {
              _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumb_url;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumb_url = null;
            } else {
              _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            // post_count is read with getLong into a Long, unlike the Integer columns read with
            // getInt.
            final Long _tmpPost_count;
            if (_cursor.isNull(_cursorIndexOfPostCount)) {
              _tmpPost_count = null;
            } else {
              _tmpPost_count = _cursor.getLong(_cursorIndexOfPostCount);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpGal_title;
            if (_cursor.isNull(_cursorIndexOfGalTitle)) {
              _tmpGal_title = null;
            } else {
              _tmpGal_title = _cursor.getString(_cursorIndexOfGalTitle);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpPost_title;
            if (_cursor.isNull(_cursorIndexOfPostTitle)) {
              _tmpPost_title = null;
            } else {
              _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
            }
            final String _tmpSite_for;
            if (_cursor.isNull(_cursorIndexOfSiteFor)) {
              _tmpSite_for = null;
            } else {
              _tmpSite_for = _cursor.getString(_cursorIndexOfSiteFor);
            }
            final String _tmpSite_type;
            if (_cursor.isNull(_cursorIndexOfSiteType)) {
              _tmpSite_type = null;
            } else {
              _tmpSite_type = _cursor.getString(_cursorIndexOfSiteType);
            }
            final String _tmpStory_id;
            if (_cursor.isNull(_cursorIndexOfStoryId)) {
              _tmpStory_id = null;
            } else {
              _tmpStory_id = _cursor.getString(_cursorIndexOfStoryId);
            }
            final String _tmpStory_title;
            if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
              _tmpStory_title = null;
            } else {
              _tmpStory_title = _cursor.getString(_cursorIndexOfStoryTitle);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            // The 85 arguments must follow Item's constructor order. Many neighbours are Strings,
            // so a misplaced argument compiles but puts text into the wrong field.
            _item = new Item(_tmpId,_tmpUnique,_tmpEnd,_tmpKey,_tmpName,_tmpLink,_tmpIndex,_tmpBody,_tmpHeadline,_tmpIs_premium,_tmpIs_sponsored,_tmpLiveblog,_tmpPost_date,_tmpPost_url,_tmpPosttype,_tmpTitle,_tmpTopic_text,_tmpUpdationdate,_tmpPodcast_url,_tmpEpisode,_tmpNext_post,_tmpBookmarkType,_tmpImages,_tmpCategories,_tmpPost_modified,_tmpIntroduction,_tmpEv_section,_tmpEv_category,_tmpParentsection,_tmpChildsection,_tmpSlug,_tmpByline,_tmpContent_writer,_tmpAgency,_tmpTotalphotos,_tmpCity,_tmpCreationdate,_tmpTags,_tmpExt_image,_tmpContent_section,_tmpPrint_parentsection,_tmpPrint_childsection,_tmpPostauthor,_tmpVideoUrl,_tmpDuration,_tmpCat_prefix,_tmpChars_count,_tmpExclusive,_tmpFeatured_video,_tmpHidden_author,_tmpIs_agency,_tmpIs_app_excl,_tmpIs_digital,_tmpIs_exclusive,_tmpIs_opinion,_tmpIs_paywall,_tmpIs_print,_tmpOpen_in_browser,_tmpPost_status,_tmpPrint,_tmpRating,_tmpSocial_embeds,_tmpWords_count,_tmpIsBookMark,_tmpTopic,_tmpAlt_topic,_tmpCurated_by,_tmpEdited_by,_tmpBody_raw,_tmpTranscript,_tmpStart_time,_tmpEnd_time,_tmpDescription,_tmpUrl,_tmpThumb_url,_tmpPost_count,_tmpCaption,_tmpGal_title,_tmpImage,_tmpPost_title,_tmpSite_for,_tmpSite_type,_tmpStory_id,_tmpStory_title,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor. The statement stays alive for later invalidation runs until
          // finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object checkBookmark(final String bookmarkId, final Continuation<? super Item> continuation) {
    // The argument is bound on the calling thread before the query is handed to the executor, so
    // the callable only runs it.
    final String _sql = "SELECT * FROM BOOKMARK_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookmarkId binds NULL, and id = NULL is never true in SQL, so the lookup returns null
    // as if no bookmark existed.
    if (bookmarkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookmarkId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Item>() {
      @Override
      public Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sponsored");
          final int _cursorIndexOfLiveblog = CursorUtil.getColumnIndexOrThrow(_cursor, "liveblog");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post_url");
          final int _cursorIndexOfPosttype = CursorUtil.getColumnIndexOrThrow(_cursor, "posttype");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTopicText = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_text");
          final int _cursorIndexOfUpdationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationdate");
          final int _cursorIndexOfPodcastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_url");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfNextPost = CursorUtil.getColumnIndexOrThrow(_cursor, "next_post");
          final int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkType");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfPostModified = CursorUtil.getColumnIndexOrThrow(_cursor, "post_modified");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfEvSection = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_section");
          final int _cursorIndexOfEvCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_category");
          final int _cursorIndexOfParentsection = CursorUtil.getColumnIndexOrThrow(_cursor, "parentsection");
          final int _cursorIndexOfChildsection = CursorUtil.getColumnIndexOrThrow(_cursor, "childsection");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfByline = CursorUtil.getColumnIndexOrThrow(_cursor, "byline");
          final int _cursorIndexOfContentWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "content_writer");
          final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "agency");
          final int _cursorIndexOfTotalphotos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalphotos");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCreationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationdate");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfExtImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_image");
          final int _cursorIndexOfContentSection = CursorUtil.getColumnIndexOrThrow(_cursor, "content_section");
          final int _cursorIndexOfPrintParentsection = CursorUtil.getColumnIndexOrThrow(_cursor, "print_parentsection");
          final int _cursorIndexOfPrintChildsection = CursorUtil.getColumnIndexOrThrow(_cursor, "print_childsection");
          final int _cursorIndexOfPostauthor = CursorUtil.getColumnIndexOrThrow(_cursor, "postauthor");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCatPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_prefix");
          final int _cursorIndexOfCharsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chars_count");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfFeaturedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_video");
          final int _cursorIndexOfHiddenAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_author");
          final int _cursorIndexOfIsAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "is_agency");
          final int _cursorIndexOfIsAppExcl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_excl");
          final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
          final int _cursorIndexOfIsExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusive");
          final int _cursorIndexOfIsOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "is_opinion");
          final int _cursorIndexOfIsPaywall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paywall");
          final int _cursorIndexOfIsPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print");
          final int _cursorIndexOfOpenInBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "open_in_browser");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "print");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfSocialEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "social_embeds");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfIsBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfAltTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_topic");
          final int _cursorIndexOfCuratedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_by");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_by");
          final int _cursorIndexOfBodyRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "body_raw");
          final int _cursorIndexOfTranscript = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfGalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "gal_title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
          final int _cursorIndexOfSiteFor = CursorUtil.getColumnIndexOrThrow(_cursor, "site_for");
          final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "site_type");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final Item _result;
          // Returns the first matching row, or null when nothing matches. Callers can test for
          // null to learn whether an id is bookmarked.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpUnique;
            if (_cursor.isNull(_cursorIndexOfUnique)) {
              _tmpUnique = null;
            } else {
              _tmpUnique = _cursor.getInt(_cursorIndexOfUnique);
            }
            final Boolean _tmpEnd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnd);
            }
            _tmpEnd = _tmp == null ? null : _tmp != 0;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpIs_premium;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmpIs_premium = null;
            } else {
              _tmpIs_premium = _cursor.getString(_cursorIndexOfIsPremium);
            }
            final String _tmpIs_sponsored;
            if (_cursor.isNull(_cursorIndexOfIsSponsored)) {
              _tmpIs_sponsored = null;
            } else {
              _tmpIs_sponsored = _cursor.getString(_cursorIndexOfIsSponsored);
            }
            final String _tmpLiveblog;
            if (_cursor.isNull(_cursorIndexOfLiveblog)) {
              _tmpLiveblog = null;
            } else {
              _tmpLiveblog = _cursor.getString(_cursorIndexOfLiveblog);
            }
            final String _tmpPost_date;
            if (_cursor.isNull(_cursorIndexOfPostDate)) {
              _tmpPost_date = null;
            } else {
              _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
            }
            final String _tmpPost_url;
            if (_cursor.isNull(_cursorIndexOfPostUrl)) {
              _tmpPost_url = null;
            } else {
              _tmpPost_url = _cursor.getString(_cursorIndexOfPostUrl);
            }
            final String _tmpPosttype;
            if (_cursor.isNull(_cursorIndexOfPosttype)) {
              _tmpPosttype = null;
            } else {
              _tmpPosttype = _cursor.getString(_cursorIndexOfPosttype);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTopic_text;
            if (_cursor.isNull(_cursorIndexOfTopicText)) {
              _tmpTopic_text = null;
            } else {
              _tmpTopic_text = _cursor.getString(_cursorIndexOfTopicText);
            }
            final String _tmpUpdationdate;
            if (_cursor.isNull(_cursorIndexOfUpdationdate)) {
              _tmpUpdationdate = null;
            } else {
              _tmpUpdationdate = _cursor.getString(_cursorIndexOfUpdationdate);
            }
            final String _tmpPodcast_url;
            if (_cursor.isNull(_cursorIndexOfPodcastUrl)) {
              _tmpPodcast_url = null;
            } else {
              _tmpPodcast_url = _cursor.getString(_cursorIndexOfPodcastUrl);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpNext_post;
            if (_cursor.isNull(_cursorIndexOfNextPost)) {
              _tmpNext_post = null;
            } else {
              _tmpNext_post = _cursor.getString(_cursorIndexOfNextPost);
            }
            final String _tmpBookmarkType;
            if (_cursor.isNull(_cursorIndexOfBookmarkType)) {
              _tmpBookmarkType = null;
            } else {
              _tmpBookmarkType = _cursor.getString(_cursorIndexOfBookmarkType);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<Image> _tmpImages;
            _tmpImages = __imageTypeConverter.toImageList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            final List<Categories> _tmpCategories;
            _tmpCategories = __categoriesConverter.toCategoryList(_tmp_2);
            final String _tmpPost_modified;
            if (_cursor.isNull(_cursorIndexOfPostModified)) {
              _tmpPost_modified = null;
            } else {
              _tmpPost_modified = _cursor.getString(_cursorIndexOfPostModified);
            }
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            final String _tmpEv_section;
            if (_cursor.isNull(_cursorIndexOfEvSection)) {
              _tmpEv_section = null;
            } else {
              _tmpEv_section = _cursor.getString(_cursorIndexOfEvSection);
            }
            final String _tmpEv_category;
            if (_cursor.isNull(_cursorIndexOfEvCategory)) {
              _tmpEv_category = null;
            } else {
              _tmpEv_category = _cursor.getString(_cursorIndexOfEvCategory);
            }
            final String _tmpParentsection;
            if (_cursor.isNull(_cursorIndexOfParentsection)) {
              _tmpParentsection = null;
            } else {
              _tmpParentsection = _cursor.getString(_cursorIndexOfParentsection);
            }
            final String _tmpChildsection;
            if (_cursor.isNull(_cursorIndexOfChildsection)) {
              _tmpChildsection = null;
            } else {
              _tmpChildsection = _cursor.getString(_cursorIndexOfChildsection);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfByline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfByline);
            }
            final List<Byline> _tmpByline;
            _tmpByline = __bylineConverter.toCategoryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContentWriter)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContentWriter);
            }
            final List<ContentWriter> _tmpContent_writer;
            _tmpContent_writer = __contentWriterConverter.toCategoryList(_tmp_4);
            final String _tmpAgency;
            if (_cursor.isNull(_cursorIndexOfAgency)) {
              _tmpAgency = null;
            } else {
              _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
            }
            final Integer _tmpTotalphotos;
            if (_cursor.isNull(_cursorIndexOfTotalphotos)) {
              _tmpTotalphotos = null;
            } else {
              _tmpTotalphotos = _cursor.getInt(_cursorIndexOfTotalphotos);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Long _tmpCreationdate;
            if (_cursor.isNull(_cursorIndexOfCreationdate)) {
              _tmpCreationdate = null;
            } else {
              _tmpCreationdate = _cursor.getLong(_cursorIndexOfCreationdate);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<Tag> _tmpTags;
            _tmpTags = __tagConverter.toCategoryList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExtImage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExtImage);
            }
            final List<String> _tmpExt_image;
            _tmpExt_image = __stringListConverter.toStringList(_tmp_6);
            final String _tmpContent_section;
            if (_cursor.isNull(_cursorIndexOfContentSection)) {
              _tmpContent_section = null;
            } else {
              _tmpContent_section = _cursor.getString(_cursorIndexOfContentSection);
            }
            final String _tmpPrint_parentsection;
            if (_cursor.isNull(_cursorIndexOfPrintParentsection)) {
              _tmpPrint_parentsection = null;
            } else {
              _tmpPrint_parentsection = _cursor.getString(_cursorIndexOfPrintParentsection);
            }
            final String _tmpPrint_childsection;
            if (_cursor.isNull(_cursorIndexOfPrintChildsection)) {
              _tmpPrint_childsection = null;
            } else {
              _tmpPrint_childsection = _cursor.getString(_cursorIndexOfPrintChildsection);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPostauthor)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPostauthor);
            }
            final List<PostAuthor> _tmpPostauthor;
            _tmpPostauthor = __postAuthorConverter.toCategoryList(_tmp_7);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpCat_prefix;
            if (_cursor.isNull(_cursorIndexOfCatPrefix)) {
              _tmpCat_prefix = null;
            } else {
              _tmpCat_prefix = _cursor.getString(_cursorIndexOfCatPrefix);
            }
            final Integer _tmpChars_count;
            if (_cursor.isNull(_cursorIndexOfCharsCount)) {
              _tmpChars_count = null;
            } else {
              _tmpChars_count = _cursor.getInt(_cursorIndexOfCharsCount);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfExclusive);
            }
            final List<Exclusive> _tmpExclusive;
            _tmpExclusive = __exclusiveConverter.toCategoryList(_tmp_8);
            final String _tmpFeatured_video;
            if (_cursor.isNull(_cursorIndexOfFeaturedVideo)) {
              _tmpFeatured_video = null;
            } else {
              _tmpFeatured_video = _cursor.getString(_cursorIndexOfFeaturedVideo);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHiddenAuthor)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfHiddenAuthor);
            }
            final List<HiddenAuthor> _tmpHidden_author;
            _tmpHidden_author = __hiddenAuthorConverter.toCategoryList(_tmp_9);
            final String _tmpIs_agency;
            if (_cursor.isNull(_cursorIndexOfIsAgency)) {
              _tmpIs_agency = null;
            } else {
              _tmpIs_agency = _cursor.getString(_cursorIndexOfIsAgency);
            }
            final String _tmpIs_app_excl;
            if (_cursor.isNull(_cursorIndexOfIsAppExcl)) {
              _tmpIs_app_excl = null;
            } else {
              _tmpIs_app_excl = _cursor.getString(_cursorIndexOfIsAppExcl);
            }
            final String _tmpIs_digital;
            if (_cursor.isNull(_cursorIndexOfIsDigital)) {
              _tmpIs_digital = null;
            } else {
              _tmpIs_digital = _cursor.getString(_cursorIndexOfIsDigital);
            }
            final String _tmpIs_exclusive;
            if (_cursor.isNull(_cursorIndexOfIsExclusive)) {
              _tmpIs_exclusive = null;
            } else {
              _tmpIs_exclusive = _cursor.getString(_cursorIndexOfIsExclusive);
            }
            final String _tmpIs_opinion;
            if (_cursor.isNull(_cursorIndexOfIsOpinion)) {
              _tmpIs_opinion = null;
            } else {
              _tmpIs_opinion = _cursor.getString(_cursorIndexOfIsOpinion);
            }
            final String _tmpIs_paywall;
            if (_cursor.isNull(_cursorIndexOfIsPaywall)) {
              _tmpIs_paywall = null;
            } else {
              _tmpIs_paywall = _cursor.getString(_cursorIndexOfIsPaywall);
            }
            final String _tmpIs_print;
            if (_cursor.isNull(_cursorIndexOfIsPrint)) {
              _tmpIs_print = null;
            } else {
              _tmpIs_print = _cursor.getString(_cursorIndexOfIsPrint);
            }
            final String _tmpOpen_in_browser;
            if (_cursor.isNull(_cursorIndexOfOpenInBrowser)) {
              _tmpOpen_in_browser = null;
            } else {
              _tmpOpen_in_browser = _cursor.getString(_cursorIndexOfOpenInBrowser);
            }
            final String _tmpPost_status;
            if (_cursor.isNull(_cursorIndexOfPostStatus)) {
              _tmpPost_status = null;
            } else {
              _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
            }
            final String _tmpPrint;
            if (_cursor.isNull(_cursorIndexOfPrint)) {
              _tmpPrint = null;
            } else {
              _tmpPrint = _cursor.getString(_cursorIndexOfPrint);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Integer _tmpSocial_embeds;
            if (_cursor.isNull(_cursorIndexOfSocialEmbeds)) {
              _tmpSocial_embeds = null;
            } else {
              _tmpSocial_embeds = _cursor.getInt(_cursorIndexOfSocialEmbeds);
            }
            final Integer _tmpWords_count;
            if (_cursor.isNull(_cursorIndexOfWordsCount)) {
              _tmpWords_count = null;
            } else {
              _tmpWords_count = _cursor.getInt(_cursorIndexOfWordsCount);
            }
            final boolean _tmpIsBookMark;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBookMark);
            _tmpIsBookMark = _tmp_10 != 0;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTopic);
            }
            final List<String> _tmpTopic;
            _tmpTopic = __stringListConverter.toStringList(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAltTopic)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAltTopic);
            }
            final List<String> _tmpAlt_topic;
            _tmpAlt_topic = __stringListConverter.toStringList(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCuratedBy)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCuratedBy);
            }
            final List<String> _tmpCurated_by;
            _tmpCurated_by = __stringListConverter.toStringList(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final List<EditedBy> _tmpEdited_by;
            _tmpEdited_by = __editedByConverter.toEditedByList(_tmp_14);
            final String _tmpBody_raw;
            if (_cursor.isNull(_cursorIndexOfBodyRaw)) {
              _tmpBody_raw = null;
            } else {
              _tmpBody_raw = _cursor.getString(_cursorIndexOfBodyRaw);
            }
            final String _tmpTranscript;
            if (_cursor.isNull(_cursorIndexOfTranscript)) {
              _tmpTranscript = null;
            } else {
              _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            }
            final String _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEnd_time;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEnd_time = null;
            } else {
              _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumb_url;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumb_url = null;
            } else {
              _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final Long _tmpPost_count;
            if (_cursor.isNull(_cursorIndexOfPostCount)) {
              _tmpPost_count = null;
            } else {
              _tmpPost_count = _cursor.getLong(_cursorIndexOfPostCount);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpGal_title;
            if (_cursor.isNull(_cursorIndexOfGalTitle)) {
              _tmpGal_title = null;
            } else {
              _tmpGal_title = _cursor.getString(_cursorIndexOfGalTitle);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpPost_title;
            if (_cursor.isNull(_cursorIndexOfPostTitle)) {
              _tmpPost_title = null;
            } else {
              _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
            }
            final String _tmpSite_for;
            if (_cursor.isNull(_cursorIndexOfSiteFor)) {
              _tmpSite_for = null;
            } else {
              _tmpSite_for = _cursor.getString(_cursorIndexOfSiteFor);
            }
            final String _tmpSite_type;
            if (_cursor.isNull(_cursorIndexOfSiteType)) {
              _tmpSite_type = null;
            } else {
              _tmpSite_type = _cursor.getString(_cursorIndexOfSiteType);
            }
            final String _tmpStory_id;
            if (_cursor.isNull(_cursorIndexOfStoryId)) {
              _tmpStory_id = null;
            } else {
              _tmpStory_id = _cursor.getString(_cursorIndexOfStoryId);
            }
            final String _tmpStory_title;
            if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
              _tmpStory_title = null;
            } else {
              _tmpStory_title = _cursor.getString(_cursorIndexOfStoryTitle);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            // The result is assembled exactly as in getBookmarksLive, but only for one row.
            _result = new Item(_tmpId,_tmpUnique,_tmpEnd,_tmpKey,_tmpName,_tmpLink,_tmpIndex,_tmpBody,_tmpHeadline,_tmpIs_premium,_tmpIs_sponsored,_tmpLiveblog,_tmpPost_date,_tmpPost_url,_tmpPosttype,_tmpTitle,_tmpTopic_text,_tmpUpdationdate,_tmpPodcast_url,_tmpEpisode,_tmpNext_post,_tmpBookmarkType,_tmpImages,_tmpCategories,_tmpPost_modified,_tmpIntroduction,_tmpEv_section,_tmpEv_category,_tmpParentsection,_tmpChildsection,_tmpSlug,_tmpByline,_tmpContent_writer,_tmpAgency,_tmpTotalphotos,_tmpCity,_tmpCreationdate,_tmpTags,_tmpExt_image,_tmpContent_section,_tmpPrint_parentsection,_tmpPrint_childsection,_tmpPostauthor,_tmpVideoUrl,_tmpDuration,_tmpCat_prefix,_tmpChars_count,_tmpExclusive,_tmpFeatured_video,_tmpHidden_author,_tmpIs_agency,_tmpIs_app_excl,_tmpIs_digital,_tmpIs_exclusive,_tmpIs_opinion,_tmpIs_paywall,_tmpIs_print,_tmpOpen_in_browser,_tmpPost_status,_tmpPrint,_tmpRating,_tmpSocial_embeds,_tmpWords_count,_tmpIsBookMark,_tmpTopic,_tmpAlt_topic,_tmpCurated_by,_tmpEdited_by,_tmpBody_raw,_tmpTranscript,_tmpStart_time,_tmpEnd_time,_tmpDescription,_tmpUrl,_tmpThumb_url,_tmpPost_count,_tmpCaption,_tmpGal_title,_tmpImage,_tmpPost_title,_tmpSite_for,_tmpSite_type,_tmpStory_id,_tmpStory_title,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the one-shot query are released here, since this statement is not
          // re-run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Integer> getBookmarkCount() {
    // COUNT(*) always returns exactly one row. For an empty table it is 0, so observers see 0, not
    // null.
    final String _sql = "SELECT COUNT(*) FROM BOOKMARK_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-counts whenever bookmark_table changes while observed, so inserts and deletes made
    // through this DAO update the count.
    return __db.getInvalidationTracker().createLiveData(new String[] {"BOOKMARK_TABLE"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object checkIsRead(final String id, final Continuation<? super IsRead> continuation) {
    // IS_READ_TABLE is the same table as is_read_table, since SQLite table names are
    // case-insensitive. A null id matches nothing and returns null.
    final String _sql = "SELECT * FROM IS_READ_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IsRead>() {
      @Override
      public IsRead call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * may return several columns, so id is found by name rather than by position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final IsRead _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // A matching row becomes an IsRead carrying the stored id. No match gives null, so a
            // non-null result means the id was recorded.
            _result = new IsRead(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<UserCategories>> getUserCategories() {
    // Selects only title, which is why the loop below reads position 0 directly.
    final String _sql = "SELECT title FROM user_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever user_categories changes while observed, and emits a fresh list each time.
    // An empty table emits an empty list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_categories"}, false, new Callable<List<UserCategories>>() {
      @Override
      public List<UserCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserCategories> _result = new ArrayList<UserCategories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCategories _item;
            final String _tmpTitle;
            // A NULL title yields a UserCategories holding null, so the list can contain such
            // entries.
            if (_cursor.isNull(0)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(0);
            }
            _item = new UserCategories(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getUserCategoriesAsync(
      final Continuation<? super List<UserCategories>> continuation) {
    // A one-shot version of getUserCategories. It selects every column and finds title by name, so
    // extra columns in the table would not break it.
    final String _sql = "SELECT * FROM user_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserCategories>>() {
      @Override
      public List<UserCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is presized and empty for an empty table. The query is released in the
          // finally below because it runs only once.
          final List<UserCategories> _result = new ArrayList<UserCategories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCategories _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new UserCategories(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Integer> getUserCategoriesSize() {
    // Always yields one row. An empty user_categories gives 0, and each change to the table
    // recomputes the count.
    final String _sql = "SELECT COUNT(*) FROM user_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_categories"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getUserCategoriesUnfollowAsync(
      final Continuation<? super List<UserCategoriesUnfollow>> continuation) {
    // A one-shot read of all unfollowed titles. title is found by name, and the statement is
    // released after the single run.
    final String _sql = "SELECT * FROM user_categories_unfollow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserCategoriesUnfollow>>() {
      @Override
      public List<UserCategoriesUnfollow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // An empty user_categories_unfollow returns an empty list, never null.
          final List<UserCategoriesUnfollow> _result = new ArrayList<UserCategoriesUnfollow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCategoriesUnfollow _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new UserCategoriesUnfollow(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list, so none of the converters used here has to be supplied from outside.
   * Each one is created by its own field initializer at the top of the class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
