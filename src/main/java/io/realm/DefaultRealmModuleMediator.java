/*
 * Routes Realm's persistence work for this app's model classes to the per-class proxy classes that
 * do the actual reading and writing. A fixed, unmodifiable set of model classes is built once in a
 * static block. Most methods find the target class by walking an if/else-if chain of equals tests
 * and then call the same-named static method on that class's proxy, casting any result back to the
 * caller's type. Where an object rather than a Class is given, a proxy instance is mapped back to
 * its model class through getSuperclass. newInstance is the one method that touches shared state:
 * it fills BaseRealm's object context before building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.zalsalio.android.model.AllBookmarks;
import com.zalsalio.android.model.AltTopics;
import com.zalsalio.android.model.ArticleItemsList;
import com.zalsalio.android.model.ArticleList;
import com.zalsalio.android.model.ArticleListTemp;
import com.zalsalio.android.model.AutoList;
import com.zalsalio.android.model.AutoRoot;
import com.zalsalio.android.model.Byline;
import com.zalsalio.android.model.ContentWriter;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Image;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.List;
import com.zalsalio.android.model.LiveBlogItem;
import com.zalsalio.android.model.LiveBlogRoot;
import com.zalsalio.android.model.MarketWatchList.CrudeOil;
import com.zalsalio.android.model.MarketWatchList.Gold;
import com.zalsalio.android.model.MarketWatchList.MarketWatch;
import com.zalsalio.android.model.MarketWatchList.Nifty;
import com.zalsalio.android.model.MarketWatchList.Sensex;
import com.zalsalio.android.model.MarketWatchList.TableCrudeOil;
import com.zalsalio.android.model.MarketWatchList.TableGold;
import com.zalsalio.android.model.MarketWatchList.TableNifty;
import com.zalsalio.android.model.MarketWatchList.TableSensex;
import com.zalsalio.android.model.MarketWatchList.TableUsd;
import com.zalsalio.android.model.MarketWatchList.USD;
import com.zalsalio.android.model.Postauthor;
import com.zalsalio.android.model.Tag;
import com.zalsalio.android.model.articleList.ArticleItem;
import com.zalsalio.android.model.menu.AdLite;
import com.zalsalio.android.model.menu.Article;
import com.zalsalio.android.model.menu.BaseAPICalls;
import com.zalsalio.android.model.menu.Config;
import com.zalsalio.android.model.menu.Detail;
import com.zalsalio.android.model.menu.Icon;
import com.zalsalio.android.model.menu.Link;
import com.zalsalio.android.model.menu.LiveBlog;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Photo;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.model.menu.Splashscreen;
import com.zalsalio.android.model.menu.SubList;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so it is visible only inside io.realm. All of its schema knowledge is written
 * out in the chains below. When a model class is added or removed, MODEL_CLASSES, the
 * expected-schema map and every if/else-if chain have to change together. A class present in the
 * set but absent from one chain falls into that chain's final else and throws
 * getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator serves. It is built once when the class loads, never
     * reassigned, and getModelClasses hands out this same instance. It is wrapped unmodifiable, so
     * an add or remove by any caller throws UnsupportedOperationException instead of changing what
     * other callers see.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 42 equals the number of add calls that follow, counting the List entry.
        // HashSet rounds 42 up to a 64-slot table with a resize threshold of 48, so all 42 entries
        // fit without rehashing. HashSet keeps no insertion order, so code that iterates
        // getModelClasses must not rely on the order of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(42);
        // Membership is by Class identity, not by simple name. Classes from the menu,
        // MarketWatchList and articleList sub-packages sit in the same set as the top-level model
        // classes.
        modelClasses.add(Detail.class);
        modelClasses.add(Byline.class);
        modelClasses.add(Item.class);
        modelClasses.add(Image.class);
        // This List is the model class from com.zalsalio.android.model, not
        // java.util.List. The import shadows the collection interface everywhere in this file,
        // which is why java.util.List is written out in full where the interface is needed.
        modelClasses.add(List.class);
        modelClasses.add(Splashscreen.class);
        modelClasses.add(TableSensex.class);
        modelClasses.add(Section.class);
        modelClasses.add(TableUsd.class);
        modelClasses.add(AutoList.class);
        modelClasses.add(Tag.class);
        modelClasses.add(TableGold.class);
        modelClasses.add(USD.class);
        modelClasses.add(Article.class);
        modelClasses.add(Config.class);
        modelClasses.add(Photo.class);
        modelClasses.add(TableNifty.class);
        modelClasses.add(Nifty.class);
        modelClasses.add(ArticleListTemp.class);
        modelClasses.add(LiveBlogRoot.class);
        modelClasses.add(LiveBlog.class);
        modelClasses.add(Gold.class);
        modelClasses.add(ArticleItem.class);
        modelClasses.add(ArticleItemsList.class);
        modelClasses.add(CrudeOil.class);
        modelClasses.add(LiveBlogItem.class);
        modelClasses.add(AutoRoot.class);
        modelClasses.add(BaseAPICalls.class);
        modelClasses.add(MarketWatch.class);
        modelClasses.add(Link.class);
        modelClasses.add(Icon.class);
        modelClasses.add(Postauthor.class);
        modelClasses.add(HomeRoot.class);
        modelClasses.add(AdLite.class);
        modelClasses.add(ArticleList.class);
        modelClasses.add(ContentWriter.class);
        modelClasses.add(SubList.class);
        modelClasses.add(AllBookmarks.class);
        modelClasses.add(TableCrudeOil.class);
        modelClasses.add(MenuRoot.class);
        modelClasses.add(AltTopics.class);
        modelClasses.add(Sensex.class);
        // Only the read-only view is published. The local modelClasses reference is not stored
        // anywhere else, so once this line runs nothing can add to the underlying set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema Realm should expect for each model class, keyed by class, with each value
     * taken from that class's proxy through its static getExpectedObjectSchemaInfo. A fresh
     * HashMap is built on every call and nothing is cached in a field. Each caller therefore gets
     * its own map, at the cost of one proxy call per class per invocation.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized 42, the same count as MODEL_CLASSES. The keys here and the members of the set are
        // meant to match one-to-one; a class added to the set but not here has no expected schema
        // entry.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(42);
        // Each key must be paired with its own proxy's schema info. The map does not check the
        // pairing, so a class put with another class's proxy info would go unnoticed here.
        infoMap.put(Detail.class, com_zalsalio_android_model_menu_DetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Byline.class, com_zalsalio_android_model_BylineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Item.class, com_zalsalio_android_model_ItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Image.class, com_zalsalio_android_model_ImageRealmProxy.getExpectedObjectSchemaInfo());
        // The key is the imported model List, and the value comes from that model's proxy; no
        // collection type is involved.
        infoMap.put(List.class, com_zalsalio_android_model_ListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Splashscreen.class, com_zalsalio_android_model_menu_SplashscreenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableSensex.class, com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Section.class, com_zalsalio_android_model_menu_SectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableUsd.class, com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AutoList.class, com_zalsalio_android_model_AutoListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Tag.class, com_zalsalio_android_model_TagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableGold.class, com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(USD.class, com_zalsalio_android_model_MarketWatchList_USDRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Article.class, com_zalsalio_android_model_menu_ArticleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Config.class, com_zalsalio_android_model_menu_ConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Photo.class, com_zalsalio_android_model_menu_PhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableNifty.class, com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Nifty.class, com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ArticleListTemp.class, com_zalsalio_android_model_ArticleListTempRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LiveBlogRoot.class, com_zalsalio_android_model_LiveBlogRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LiveBlog.class, com_zalsalio_android_model_menu_LiveBlogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Gold.class, com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ArticleItem.class, com_zalsalio_android_model_articleList_ArticleItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ArticleItemsList.class, com_zalsalio_android_model_ArticleItemsListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CrudeOil.class, com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LiveBlogItem.class, com_zalsalio_android_model_LiveBlogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AutoRoot.class, com_zalsalio_android_model_AutoRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BaseAPICalls.class, com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketWatch.class, com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Link.class, com_zalsalio_android_model_menu_LinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Icon.class, com_zalsalio_android_model_menu_IconRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Postauthor.class, com_zalsalio_android_model_PostauthorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeRoot.class, com_zalsalio_android_model_HomeRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AdLite.class, com_zalsalio_android_model_menu_AdLiteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ArticleList.class, com_zalsalio_android_model_ArticleListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ContentWriter.class, com_zalsalio_android_model_ContentWriterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubList.class, com_zalsalio_android_model_menu_SubListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AllBookmarks.class, com_zalsalio_android_model_AllBookmarksRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TableCrudeOil.class, com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MenuRoot.class, com_zalsalio_android_model_menu_MenuRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AltTopics.class, com_zalsalio_android_model_AltTopicsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sensex.class, com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain mutable HashMap. A caller may change it without affecting later
        // calls, because the next call builds a new map.
        return infoMap;
    }

    /**
     * Creates the column-index information for one model class from the schema info the caller
     * supplies. schemaInfo is handed unchanged to the proxy's static createColumnInfo, which
     * produces the ColumnInfo for that class. This method adds only the class check and the
     * dispatch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's checkClass runs before any comparison. The final else below throws
        // for any class that no branch names.
        checkClass(clazz);

        // Matching is linear: Detail is found on the first test, while Sensex, the 42nd test, is
        // reached only after the 41 before it fail. The Class object of a proxy is a different
        // class from its model, so it would match none of these tests. Only model classes such as
        // Detail.class are meant to arrive here.
        if (clazz.equals(Detail.class)) {
            return com_zalsalio_android_model_menu_DetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Byline.class)) {
            return com_zalsalio_android_model_BylineRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Item.class)) {
            return com_zalsalio_android_model_ItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Image.class)) {
            return com_zalsalio_android_model_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(List.class)) {
            // The model List again, compared by Class identity like every other branch.
            return com_zalsalio_android_model_ListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Splashscreen.class)) {
            return com_zalsalio_android_model_menu_SplashscreenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableSensex.class)) {
            return com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Section.class)) {
            return com_zalsalio_android_model_menu_SectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableUsd.class)) {
            return com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutoList.class)) {
            return com_zalsalio_android_model_AutoListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tag.class)) {
            return com_zalsalio_android_model_TagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableGold.class)) {
            return com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(USD.class)) {
            return com_zalsalio_android_model_MarketWatchList_USDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Article.class)) {
            return com_zalsalio_android_model_menu_ArticleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Config.class)) {
            return com_zalsalio_android_model_menu_ConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Photo.class)) {
            return com_zalsalio_android_model_menu_PhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableNifty.class)) {
            return com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Nifty.class)) {
            return com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ArticleListTemp.class)) {
            return com_zalsalio_android_model_ArticleListTempRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return com_zalsalio_android_model_LiveBlogRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveBlog.class)) {
            return com_zalsalio_android_model_menu_LiveBlogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Gold.class)) {
            return com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ArticleItem.class)) {
            return com_zalsalio_android_model_articleList_ArticleItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ArticleItemsList.class)) {
            return com_zalsalio_android_model_ArticleItemsListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CrudeOil.class)) {
            return com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveBlogItem.class)) {
            return com_zalsalio_android_model_LiveBlogItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutoRoot.class)) {
            return com_zalsalio_android_model_AutoRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BaseAPICalls.class)) {
            return com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketWatch.class)) {
            return com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Link.class)) {
            return com_zalsalio_android_model_menu_LinkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Icon.class)) {
            return com_zalsalio_android_model_menu_IconRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Postauthor.class)) {
            return com_zalsalio_android_model_PostauthorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeRoot.class)) {
            return com_zalsalio_android_model_HomeRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdLite.class)) {
            return com_zalsalio_android_model_menu_AdLiteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ArticleList.class)) {
            return com_zalsalio_android_model_ArticleListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentWriter.class)) {
            return com_zalsalio_android_model_ContentWriterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubList.class)) {
            return com_zalsalio_android_model_menu_SubListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllBookmarks.class)) {
            return com_zalsalio_android_model_AllBookmarksRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableCrudeOil.class)) {
            return com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuRoot.class)) {
            return com_zalsalio_android_model_menu_MenuRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AltTopics.class)) {
            return com_zalsalio_android_model_AltTopicsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sensex.class)) {
            // Last branch. For a class the chain does not name, every test above fails before the
            // else is reached.
            return com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Thrown, not returned, so no ColumnInfo is produced for a class outside this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name string. Each name is a literal written per branch
     * rather than a call to clazz.getSimpleName(), so renaming a model class leaves the returned
     * name unchanged until the literal is edited too. No package prefix is included: Article from
     * the menu package comes back as plain Article. The literals in this chain are all distinct,
     * which keeps the names unambiguous.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same up-front check as in createColumnInfo. Only after it returns does the chain compare
        // clazz against each model class.
        checkClass(clazz);

        // Same linear order as the other chains: Detail returns "Detail" after one test, while
        // Sensex needs all 42.
        if (clazz.equals(Detail.class)) {
            return "Detail";
        } else if (clazz.equals(Byline.class)) {
            return "Byline";
        } else if (clazz.equals(Item.class)) {
            return "Item";
        } else if (clazz.equals(Image.class)) {
            return "Image";
        } else if (clazz.equals(List.class)) {
            // The literal is the model's simple name and is unrelated to the collection interface.
            // Because the parameter is bounded by RealmModel, java.util.List cannot be passed in.
            return "List";
        } else if (clazz.equals(Splashscreen.class)) {
            return "Splashscreen";
        } else if (clazz.equals(TableSensex.class)) {
            return "TableSensex";
        } else if (clazz.equals(Section.class)) {
            return "Section";
        } else if (clazz.equals(TableUsd.class)) {
            return "TableUsd";
        } else if (clazz.equals(AutoList.class)) {
            return "AutoList";
        } else if (clazz.equals(Tag.class)) {
            return "Tag";
        } else if (clazz.equals(TableGold.class)) {
            return "TableGold";
        } else if (clazz.equals(USD.class)) {
            return "USD";
        } else if (clazz.equals(Article.class)) {
            return "Article";
        } else if (clazz.equals(Config.class)) {
            return "Config";
        } else if (clazz.equals(Photo.class)) {
            return "Photo";
        } else if (clazz.equals(TableNifty.class)) {
            return "TableNifty";
        } else if (clazz.equals(Nifty.class)) {
            return "Nifty";
        } else if (clazz.equals(ArticleListTemp.class)) {
            return "ArticleListTemp";
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return "LiveBlogRoot";
        } else if (clazz.equals(LiveBlog.class)) {
            return "LiveBlog";
        } else if (clazz.equals(Gold.class)) {
            return "Gold";
        } else if (clazz.equals(ArticleItem.class)) {
            return "ArticleItem";
        } else if (clazz.equals(ArticleItemsList.class)) {
            return "ArticleItemsList";
        } else if (clazz.equals(CrudeOil.class)) {
            return "CrudeOil";
        } else if (clazz.equals(LiveBlogItem.class)) {
            return "LiveBlogItem";
        } else if (clazz.equals(AutoRoot.class)) {
            return "AutoRoot";
        } else if (clazz.equals(BaseAPICalls.class)) {
            return "BaseAPICalls";
        } else if (clazz.equals(MarketWatch.class)) {
            return "MarketWatch";
        } else if (clazz.equals(Link.class)) {
            return "Link";
        } else if (clazz.equals(Icon.class)) {
            return "Icon";
        } else if (clazz.equals(Postauthor.class)) {
            return "Postauthor";
        } else if (clazz.equals(HomeRoot.class)) {
            return "HomeRoot";
        } else if (clazz.equals(AdLite.class)) {
            return "AdLite";
        } else if (clazz.equals(ArticleList.class)) {
            return "ArticleList";
        } else if (clazz.equals(ContentWriter.class)) {
            return "ContentWriter";
        } else if (clazz.equals(SubList.class)) {
            return "SubList";
        } else if (clazz.equals(AllBookmarks.class)) {
            return "AllBookmarks";
        } else if (clazz.equals(TableCrudeOil.class)) {
            return "TableCrudeOil";
        } else if (clazz.equals(MenuRoot.class)) {
            return "MenuRoot";
        } else if (clazz.equals(AltTopics.class)) {
            return "AltTopics";
        } else if (clazz.equals(Sensex.class)) {
            return "Sensex";
        } else {
            // A class with no literal here throws. There is no fallback to clazz.getSimpleName().
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constructs a proxy object of clazz bound to an existing row. The realm, row, column info,
     * default-value flag and excluded-field list are not passed to the proxy constructor. Instead
     * they are placed in BaseRealm's object context first, and the proxy is built with its
     * no-argument constructor while that context is filled. baseRealm arrives as Object and is
     * cast to BaseRealm, so a value of any other type fails with ClassCastException before any
     * proxy exists.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, java.util.List<String> excludeFields) {
        // Fetched once and kept in a local, so the same context object is both filled here and
        // cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This call must come before the constructor calls below. Filling the context is the
            // only way this method gives these five values to the new proxy.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, after the context is filled. If checkClass throws,
            // the finally block still clears the context, so a rejected class leaves nothing set.
            checkClass(clazz);

            // Each branch calls the proxy's no-argument constructor and then clazz.cast. The cast
            // narrows to the caller's type E. It holds because the proxy class extends the model
            // class this branch just matched; the superclass mapping in copyOrUpdate relies on the
            // same relationship.
            if (clazz.equals(Detail.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_DetailRealmProxy());
            } else if (clazz.equals(Byline.class)) {
                return clazz.cast(new com_zalsalio_android_model_BylineRealmProxy());
            } else if (clazz.equals(Item.class)) {
                return clazz.cast(new com_zalsalio_android_model_ItemRealmProxy());
            } else if (clazz.equals(Image.class)) {
                return clazz.cast(new com_zalsalio_android_model_ImageRealmProxy());
            } else if (clazz.equals(List.class)) {
                // Builds the proxy for the model List. The cast targets that model class, not a
                // collection type.
                return clazz.cast(new com_zalsalio_android_model_ListRealmProxy());
            } else if (clazz.equals(Splashscreen.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_SplashscreenRealmProxy());
            } else if (clazz.equals(TableSensex.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy());
            } else if (clazz.equals(Section.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_SectionRealmProxy());
            } else if (clazz.equals(TableUsd.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy());
            } else if (clazz.equals(AutoList.class)) {
                return clazz.cast(new com_zalsalio_android_model_AutoListRealmProxy());
            } else if (clazz.equals(Tag.class)) {
                return clazz.cast(new com_zalsalio_android_model_TagRealmProxy());
            } else if (clazz.equals(TableGold.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy());
            } else if (clazz.equals(USD.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_USDRealmProxy());
            } else if (clazz.equals(Article.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_ArticleRealmProxy());
            } else if (clazz.equals(Config.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_ConfigRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_PhotoRealmProxy());
            } else if (clazz.equals(TableNifty.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy());
            } else if (clazz.equals(Nifty.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy());
            } else if (clazz.equals(ArticleListTemp.class)) {
                return clazz.cast(new com_zalsalio_android_model_ArticleListTempRealmProxy());
            } else if (clazz.equals(LiveBlogRoot.class)) {
                return clazz.cast(new com_zalsalio_android_model_LiveBlogRootRealmProxy());
            } else if (clazz.equals(LiveBlog.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_LiveBlogRealmProxy());
            } else if (clazz.equals(Gold.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_GoldRealmProxy());
            } else if (clazz.equals(ArticleItem.class)) {
                return clazz.cast(new com_zalsalio_android_model_articleList_ArticleItemRealmProxy());
            } else if (clazz.equals(ArticleItemsList.class)) {
                return clazz.cast(new com_zalsalio_android_model_ArticleItemsListRealmProxy());
            } else if (clazz.equals(CrudeOil.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy());
            } else if (clazz.equals(LiveBlogItem.class)) {
                return clazz.cast(new com_zalsalio_android_model_LiveBlogItemRealmProxy());
            } else if (clazz.equals(AutoRoot.class)) {
                return clazz.cast(new com_zalsalio_android_model_AutoRootRealmProxy());
            } else if (clazz.equals(BaseAPICalls.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_BaseAPICallsRealmProxy());
            } else if (clazz.equals(MarketWatch.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy());
            } else if (clazz.equals(Link.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_LinkRealmProxy());
            } else if (clazz.equals(Icon.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_IconRealmProxy());
            } else if (clazz.equals(Postauthor.class)) {
                return clazz.cast(new com_zalsalio_android_model_PostauthorRealmProxy());
            } else if (clazz.equals(HomeRoot.class)) {
                return clazz.cast(new com_zalsalio_android_model_HomeRootRealmProxy());
            } else if (clazz.equals(AdLite.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_AdLiteRealmProxy());
            } else if (clazz.equals(ArticleList.class)) {
                return clazz.cast(new com_zalsalio_android_model_ArticleListRealmProxy());
            } else if (clazz.equals(ContentWriter.class)) {
                return clazz.cast(new com_zalsalio_android_model_ContentWriterRealmProxy());
            } else if (clazz.equals(SubList.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_SubListRealmProxy());
            } else if (clazz.equals(AllBookmarks.class)) {
                return clazz.cast(new com_zalsalio_android_model_AllBookmarksRealmProxy());
            } else if (clazz.equals(TableCrudeOil.class)) {
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy());
            } else if (clazz.equals(MenuRoot.class)) {
                return clazz.cast(new com_zalsalio_android_model_menu_MenuRootRealmProxy());
            } else if (clazz.equals(AltTopics.class)) {
                return clazz.cast(new com_zalsalio_android_model_AltTopicsRealmProxy());
            } else if (clazz.equals(Sensex.class)) {
                // Last constructor branch. Every class named in MODEL_CLASSES has a branch in this
                // chain.
                return clazz.cast(new com_zalsalio_android_model_MarketWatchList_SensexRealmProxy());
            } else {
                // Thrown inside the try, so the finally below still runs and clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Because clearing happens in finally, the five values never outlive this call,
            // whether a proxy was returned or an exception escaped. The next newInstance call on
            // this context starts from its own set call rather than from values left over by this
            // one.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable instance on every call, with no copying.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing object, by calling the matching proxy's static
     * copyOrUpdate. The update flag, the cache and the flags are passed through as given, and the
     * proxy makes the choice between copying and updating. That class's ColumnInfo is looked up
     * from the realm's schema on each call. The model class is derived from obj rather than passed
     * in, and no checkClass call is made. An object whose derived class matches no branch reaches
     * the else and throws.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case for the derived class. A managed Detail is an instance of the Detail proxy,
        // which is a RealmObjectProxy whose superclass is Detail, so clazz is Detail.class. An
        // unmanaged object made with new Detail() is not a RealmObjectProxy, so its own class,
        // Detail.class, is used. Either way the Detail branch is taken. A null obj fails with
        // NullPointerException in the derivation above, before this chain runs.
        if (clazz.equals(Detail.class)) {
            // realm.getSchema().getColumnInfo returns a general ColumnInfo, which is downcast to
            // the Detail proxy's own column-info type. If the schema held a different subtype, the
            // failure would be a ClassCastException here, before anything is copied.
            return clazz.cast(com_zalsalio_android_model_menu_DetailRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_DetailRealmProxy.DetailColumnInfo) realm.getSchema().getColumnInfo(Detail.class), (Detail) obj, update, cache, flags));
        } else if (clazz.equals(Byline.class)) {
            return clazz.cast(com_zalsalio_android_model_BylineRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_BylineRealmProxy.BylineColumnInfo) realm.getSchema().getColumnInfo(Byline.class), (Byline) obj, update, cache, flags));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(com_zalsalio_android_model_ItemRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(Item.class), (Item) obj, update, cache, flags));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_zalsalio_android_model_ImageRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), (Image) obj, update, cache, flags));
        } else if (clazz.equals(List.class)) {
            // List here is the model class, so the cast and getColumnInfo refer to
            // com.zalsalio.android.model.List, not to any java.util collection.
            return clazz.cast(com_zalsalio_android_model_ListRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ListRealmProxy.ListColumnInfo) realm.getSchema().getColumnInfo(List.class), (List) obj, update, cache, flags));
        } else if (clazz.equals(Splashscreen.class)) {
            // Same shape as the other branches. The schema lookup runs inside the matched branch
            // only, so each call looks up column info for exactly one class.
            return clazz.cast(com_zalsalio_android_model_menu_SplashscreenRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_SplashscreenRealmProxy.SplashscreenColumnInfo) realm.getSchema().getColumnInfo(Splashscreen.class), (Splashscreen) obj, update, cache, flags));
        } else if (clazz.equals(TableSensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.TableSensexColumnInfo) realm.getSchema().getColumnInfo(TableSensex.class), (TableSensex) obj, update, cache, flags));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SectionRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class), (Section) obj, update, cache, flags));
        } else if (clazz.equals(TableUsd.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.TableUsdColumnInfo) realm.getSchema().getColumnInfo(TableUsd.class), (TableUsd) obj, update, cache, flags));
        } else if (clazz.equals(AutoList.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoListRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_AutoListRealmProxy.AutoListColumnInfo) realm.getSchema().getColumnInfo(AutoList.class), (AutoList) obj, update, cache, flags));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(com_zalsalio_android_model_TagRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), (Tag) obj, update, cache, flags));
        } else if (clazz.equals(TableGold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.TableGoldColumnInfo) realm.getSchema().getColumnInfo(TableGold.class), (TableGold) obj, update, cache, flags));
        } else if (clazz.equals(USD.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_USDRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_USDRealmProxy.USDColumnInfo) realm.getSchema().getColumnInfo(USD.class), (USD) obj, update, cache, flags));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ArticleRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().getColumnInfo(Article.class), (Article) obj, update, cache, flags));
        } else if (clazz.equals(Config.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ConfigRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_ConfigRealmProxy.ConfigColumnInfo) realm.getSchema().getColumnInfo(Config.class), (Config) obj, update, cache, flags));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_PhotoRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_PhotoRealmProxy.PhotoColumnInfo) realm.getSchema().getColumnInfo(Photo.class), (Photo) obj, update, cache, flags));
        } else if (clazz.equals(TableNifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.TableNiftyColumnInfo) realm.getSchema().getColumnInfo(TableNifty.class), (TableNifty) obj, update, cache, flags));
        } else if (clazz.equals(Nifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.NiftyColumnInfo) realm.getSchema().getColumnInfo(Nifty.class), (Nifty) obj, update, cache, flags));
        } else if (clazz.equals(ArticleListTemp.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListTempRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ArticleListTempRealmProxy.ArticleListTempColumnInfo) realm.getSchema().getColumnInfo(ArticleListTemp.class), (ArticleListTemp) obj, update, cache, flags));
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogRootRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_LiveBlogRootRealmProxy.LiveBlogRootColumnInfo) realm.getSchema().getColumnInfo(LiveBlogRoot.class), (LiveBlogRoot) obj, update, cache, flags));
        } else if (clazz.equals(LiveBlog.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LiveBlogRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_LiveBlogRealmProxy.LiveBlogColumnInfo) realm.getSchema().getColumnInfo(LiveBlog.class), (LiveBlog) obj, update, cache, flags));
        } else if (clazz.equals(Gold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.GoldColumnInfo) realm.getSchema().getColumnInfo(Gold.class), (Gold) obj, update, cache, flags));
        } else if (clazz.equals(ArticleItem.class)) {
            return clazz.cast(com_zalsalio_android_model_articleList_ArticleItemRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_articleList_ArticleItemRealmProxy.ArticleItemColumnInfo) realm.getSchema().getColumnInfo(ArticleItem.class), (ArticleItem) obj, update, cache, flags));
        } else if (clazz.equals(ArticleItemsList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleItemsListRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ArticleItemsListRealmProxy.ArticleItemsListColumnInfo) realm.getSchema().getColumnInfo(ArticleItemsList.class), (ArticleItemsList) obj, update, cache, flags));
        } else if (clazz.equals(CrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.CrudeOilColumnInfo) realm.getSchema().getColumnInfo(CrudeOil.class), (CrudeOil) obj, update, cache, flags));
        } else if (clazz.equals(LiveBlogItem.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogItemRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_LiveBlogItemRealmProxy.LiveBlogItemColumnInfo) realm.getSchema().getColumnInfo(LiveBlogItem.class), (LiveBlogItem) obj, update, cache, flags));
        } else if (clazz.equals(AutoRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoRootRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_AutoRootRealmProxy.AutoRootColumnInfo) realm.getSchema().getColumnInfo(AutoRoot.class), (AutoRoot) obj, update, cache, flags));
        } else if (clazz.equals(BaseAPICalls.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.BaseAPICallsColumnInfo) realm.getSchema().getColumnInfo(BaseAPICalls.class), (BaseAPICalls) obj, update, cache, flags));
        } else if (clazz.equals(MarketWatch.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.MarketWatchColumnInfo) realm.getSchema().getColumnInfo(MarketWatch.class), (MarketWatch) obj, update, cache, flags));
        } else if (clazz.equals(Link.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LinkRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_LinkRealmProxy.LinkColumnInfo) realm.getSchema().getColumnInfo(Link.class), (Link) obj, update, cache, flags));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_IconRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_IconRealmProxy.IconColumnInfo) realm.getSchema().getColumnInfo(Icon.class), (Icon) obj, update, cache, flags));
        } else if (clazz.equals(Postauthor.class)) {
            return clazz.cast(com_zalsalio_android_model_PostauthorRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_PostauthorRealmProxy.PostauthorColumnInfo) realm.getSchema().getColumnInfo(Postauthor.class), (Postauthor) obj, update, cache, flags));
        } else if (clazz.equals(HomeRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_HomeRootRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_HomeRootRealmProxy.HomeRootColumnInfo) realm.getSchema().getColumnInfo(HomeRoot.class), (HomeRoot) obj, update, cache, flags));
        } else if (clazz.equals(AdLite.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_AdLiteRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_AdLiteRealmProxy.AdLiteColumnInfo) realm.getSchema().getColumnInfo(AdLite.class), (AdLite) obj, update, cache, flags));
        } else if (clazz.equals(ArticleList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ArticleListRealmProxy.ArticleListColumnInfo) realm.getSchema().getColumnInfo(ArticleList.class), (ArticleList) obj, update, cache, flags));
        } else if (clazz.equals(ContentWriter.class)) {
            return clazz.cast(com_zalsalio_android_model_ContentWriterRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_ContentWriterRealmProxy.ContentWriterColumnInfo) realm.getSchema().getColumnInfo(ContentWriter.class), (ContentWriter) obj, update, cache, flags));
        } else if (clazz.equals(SubList.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SubListRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_SubListRealmProxy.SubListColumnInfo) realm.getSchema().getColumnInfo(SubList.class), (SubList) obj, update, cache, flags));
        } else if (clazz.equals(AllBookmarks.class)) {
            return clazz.cast(com_zalsalio_android_model_AllBookmarksRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_AllBookmarksRealmProxy.AllBookmarksColumnInfo) realm.getSchema().getColumnInfo(AllBookmarks.class), (AllBookmarks) obj, update, cache, flags));
        } else if (clazz.equals(TableCrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.TableCrudeOilColumnInfo) realm.getSchema().getColumnInfo(TableCrudeOil.class), (TableCrudeOil) obj, update, cache, flags));
        } else if (clazz.equals(MenuRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_MenuRootRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_menu_MenuRootRealmProxy.MenuRootColumnInfo) realm.getSchema().getColumnInfo(MenuRoot.class), (MenuRoot) obj, update, cache, flags));
        } else if (clazz.equals(AltTopics.class)) {
            return clazz.cast(com_zalsalio_android_model_AltTopicsRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_AltTopicsRealmProxy.AltTopicsColumnInfo) realm.getSchema().getColumnInfo(AltTopics.class), (AltTopics) obj, update, cache, flags));
        } else if (clazz.equals(Sensex.class)) {
            // Last branch of the copy chain. The cache map handed in is passed unchanged to
            // whichever proxy matches.
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.copyOrUpdate(realm, (com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.SensexColumnInfo) realm.getSchema().getColumnInfo(Sensex.class), (Sensex) obj, update, cache, flags));
        } else {
            // With no checkClass earlier in this method, this else is the only point where an
            // object of an unlisted class is rejected.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert and returns nothing. The model class is
     * derived from the object in the same way as in copyOrUpdate. The cache map, keyed by source
     * object with Long values, is the caller's own map and is passed through unchanged. Any
     * entries the proxy puts in it stay visible to the caller after the call returns.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // There is no checkClass here; routing depends only on the class derived from object. A
        // null object fails with NullPointerException at the getClass call above, before this
        // chain runs.
        if (clazz.equals(Detail.class)) {
            // Detail is handed to its proxy as a single object. The collection form of insert
            // reuses this same single-object entry point for its first element.
            com_zalsalio_android_model_menu_DetailRealmProxy.insert(realm, (Detail) object, cache);
        } else if (clazz.equals(Byline.class)) {
            com_zalsalio_android_model_BylineRealmProxy.insert(realm, (Byline) object, cache);
        } else if (clazz.equals(Item.class)) {
            com_zalsalio_android_model_ItemRealmProxy.insert(realm, (Item) object, cache);
        } else if (clazz.equals(Image.class)) {
            com_zalsalio_android_model_ImageRealmProxy.insert(realm, (Image) object, cache);
        } else if (clazz.equals(List.class)) {
            // Inserts an instance of the model List, not of any collection.
            com_zalsalio_android_model_ListRealmProxy.insert(realm, (List) object, cache);
        } else if (clazz.equals(Splashscreen.class)) {
            com_zalsalio_android_model_menu_SplashscreenRealmProxy.insert(realm, (Splashscreen) object, cache);
        } else if (clazz.equals(TableSensex.class)) {
            com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insert(realm, (TableSensex) object, cache);
        } else if (clazz.equals(Section.class)) {
            com_zalsalio_android_model_menu_SectionRealmProxy.insert(realm, (Section) object, cache);
        } else if (clazz.equals(TableUsd.class)) {
            com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insert(realm, (TableUsd) object, cache);
        } else if (clazz.equals(AutoList.class)) {
            com_zalsalio_android_model_AutoListRealmProxy.insert(realm, (AutoList) object, cache);
        } else if (clazz.equals(Tag.class)) {
            com_zalsalio_android_model_TagRealmProxy.insert(realm, (Tag) object, cache);
        } else if (clazz.equals(TableGold.class)) {
            com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insert(realm, (TableGold) object, cache);
        } else if (clazz.equals(USD.class)) {
            com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insert(realm, (USD) object, cache);
        } else if (clazz.equals(Article.class)) {
            com_zalsalio_android_model_menu_ArticleRealmProxy.insert(realm, (Article) object, cache);
        } else if (clazz.equals(Config.class)) {
            com_zalsalio_android_model_menu_ConfigRealmProxy.insert(realm, (Config) object, cache);
        } else if (clazz.equals(Photo.class)) {
            com_zalsalio_android_model_menu_PhotoRealmProxy.insert(realm, (Photo) object, cache);
        } else if (clazz.equals(TableNifty.class)) {
            com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insert(realm, (TableNifty) object, cache);
        } else if (clazz.equals(Nifty.class)) {
            com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insert(realm, (Nifty) object, cache);
        } else if (clazz.equals(ArticleListTemp.class)) {
            com_zalsalio_android_model_ArticleListTempRealmProxy.insert(realm, (ArticleListTemp) object, cache);
        } else if (clazz.equals(LiveBlogRoot.class)) {
            com_zalsalio_android_model_LiveBlogRootRealmProxy.insert(realm, (LiveBlogRoot) object, cache);
        } else if (clazz.equals(LiveBlog.class)) {
            com_zalsalio_android_model_menu_LiveBlogRealmProxy.insert(realm, (LiveBlog) object, cache);
        } else if (clazz.equals(Gold.class)) {
            com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insert(realm, (Gold) object, cache);
        } else if (clazz.equals(ArticleItem.class)) {
            com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insert(realm, (ArticleItem) object, cache);
        } else if (clazz.equals(ArticleItemsList.class)) {
            com_zalsalio_android_model_ArticleItemsListRealmProxy.insert(realm, (ArticleItemsList) object, cache);
        } else if (clazz.equals(CrudeOil.class)) {
            com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insert(realm, (CrudeOil) object, cache);
        } else if (clazz.equals(LiveBlogItem.class)) {
            com_zalsalio_android_model_LiveBlogItemRealmProxy.insert(realm, (LiveBlogItem) object, cache);
        } else if (clazz.equals(AutoRoot.class)) {
            com_zalsalio_android_model_AutoRootRealmProxy.insert(realm, (AutoRoot) object, cache);
        } else if (clazz.equals(BaseAPICalls.class)) {
            com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insert(realm, (BaseAPICalls) object, cache);
        } else if (clazz.equals(MarketWatch.class)) {
            com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insert(realm, (MarketWatch) object, cache);
        } else if (clazz.equals(Link.class)) {
            com_zalsalio_android_model_menu_LinkRealmProxy.insert(realm, (Link) object, cache);
        } else if (clazz.equals(Icon.class)) {
            com_zalsalio_android_model_menu_IconRealmProxy.insert(realm, (Icon) object, cache);
        } else if (clazz.equals(Postauthor.class)) {
            com_zalsalio_android_model_PostauthorRealmProxy.insert(realm, (Postauthor) object, cache);
        } else if (clazz.equals(HomeRoot.class)) {
            com_zalsalio_android_model_HomeRootRealmProxy.insert(realm, (HomeRoot) object, cache);
        } else if (clazz.equals(AdLite.class)) {
            com_zalsalio_android_model_menu_AdLiteRealmProxy.insert(realm, (AdLite) object, cache);
        } else if (clazz.equals(ArticleList.class)) {
            com_zalsalio_android_model_ArticleListRealmProxy.insert(realm, (ArticleList) object, cache);
        } else if (clazz.equals(ContentWriter.class)) {
            com_zalsalio_android_model_ContentWriterRealmProxy.insert(realm, (ContentWriter) object, cache);
        } else if (clazz.equals(SubList.class)) {
            com_zalsalio_android_model_menu_SubListRealmProxy.insert(realm, (SubList) object, cache);
        } else if (clazz.equals(AllBookmarks.class)) {
            com_zalsalio_android_model_AllBookmarksRealmProxy.insert(realm, (AllBookmarks) object, cache);
        } else if (clazz.equals(TableCrudeOil.class)) {
            com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insert(realm, (TableCrudeOil) object, cache);
        } else if (clazz.equals(MenuRoot.class)) {
            com_zalsalio_android_model_menu_MenuRootRealmProxy.insert(realm, (MenuRoot) object, cache);
        } else if (clazz.equals(AltTopics.class)) {
            com_zalsalio_android_model_AltTopicsRealmProxy.insert(realm, (AltTopics) object, cache);
        } else if (clazz.equals(Sensex.class)) {
            // Last branch. The order of the tests does not change the result, because a class can
            // equal at most one of these distinct Class objects.
            com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insert(realm, (Sensex) object, cache);
        } else {
            // An object of an unlisted class is rejected here without anything being inserted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection, routing every element by the class of the first element. The first
     * element goes through the proxy's single-object insert. If more elements remain, the same
     * proxy's iterator-based insert consumes the rest. Both calls share one cache map created
     * here. An empty collection does nothing: no class check, no exception and no proxy call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The element returned by next() goes to the
        // single-object insert, and the iterator-based insert then continues from the second
        // element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Sized to the collection's element count. For example, 10 objects give HashMap(10), which
        // rounds to a 16-slot table with threshold 12, so 10 entries fit without rehashing. The
        // map exists only for this call and does not carry over to later insert calls.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guard for the empty collection. When it is false the method returns with the new map
        // unused.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing is decided once, here, from the first element. The elements that follow are
            // not tested; they all go to the same proxy's iterator-based insert below.
            if (clazz.equals(Detail.class)) {
                // Handles the element already taken by next(). It has to be inserted here because
                // the iterator passed on later no longer yields it.
                com_zalsalio_android_model_menu_DetailRealmProxy.insert(realm, (Detail) object, cache);
            } else if (clazz.equals(Byline.class)) {
                com_zalsalio_android_model_BylineRealmProxy.insert(realm, (Byline) object, cache);
            } else if (clazz.equals(Item.class)) {
                com_zalsalio_android_model_ItemRealmProxy.insert(realm, (Item) object, cache);
            } else if (clazz.equals(Image.class)) {
                com_zalsalio_android_model_ImageRealmProxy.insert(realm, (Image) object, cache);
            } else if (clazz.equals(List.class)) {
                com_zalsalio_android_model_ListRealmProxy.insert(realm, (List) object, cache);
            } else if (clazz.equals(Splashscreen.class)) {
                com_zalsalio_android_model_menu_SplashscreenRealmProxy.insert(realm, (Splashscreen) object, cache);
            } else if (clazz.equals(TableSensex.class)) {
                com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insert(realm, (TableSensex) object, cache);
            } else if (clazz.equals(Section.class)) {
                com_zalsalio_android_model_menu_SectionRealmProxy.insert(realm, (Section) object, cache);
            } else if (clazz.equals(TableUsd.class)) {
                com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insert(realm, (TableUsd) object, cache);
            } else if (clazz.equals(AutoList.class)) {
                com_zalsalio_android_model_AutoListRealmProxy.insert(realm, (AutoList) object, cache);
            } else if (clazz.equals(Tag.class)) {
                com_zalsalio_android_model_TagRealmProxy.insert(realm, (Tag) object, cache);
            } else if (clazz.equals(TableGold.class)) {
                com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insert(realm, (TableGold) object, cache);
            } else if (clazz.equals(USD.class)) {
                com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insert(realm, (USD) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_zalsalio_android_model_menu_ArticleRealmProxy.insert(realm, (Article) object, cache);
            } else if (clazz.equals(Config.class)) {
                com_zalsalio_android_model_menu_ConfigRealmProxy.insert(realm, (Config) object, cache);
            } else if (clazz.equals(Photo.class)) {
                com_zalsalio_android_model_menu_PhotoRealmProxy.insert(realm, (Photo) object, cache);
            } else if (clazz.equals(TableNifty.class)) {
                com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insert(realm, (TableNifty) object, cache);
            } else if (clazz.equals(Nifty.class)) {
                com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insert(realm, (Nifty) object, cache);
            } else if (clazz.equals(ArticleListTemp.class)) {
                com_zalsalio_android_model_ArticleListTempRealmProxy.insert(realm, (ArticleListTemp) object, cache);
            } else if (clazz.equals(LiveBlogRoot.class)) {
                com_zalsalio_android_model_LiveBlogRootRealmProxy.insert(realm, (LiveBlogRoot) object, cache);
            } else if (clazz.equals(LiveBlog.class)) {
                com_zalsalio_android_model_menu_LiveBlogRealmProxy.insert(realm, (LiveBlog) object, cache);
            } else if (clazz.equals(Gold.class)) {
                com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insert(realm, (Gold) object, cache);
            } else if (clazz.equals(ArticleItem.class)) {
                com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insert(realm, (ArticleItem) object, cache);
            } else if (clazz.equals(ArticleItemsList.class)) {
                com_zalsalio_android_model_ArticleItemsListRealmProxy.insert(realm, (ArticleItemsList) object, cache);
            } else if (clazz.equals(CrudeOil.class)) {
                com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insert(realm, (CrudeOil) object, cache);
            } else if (clazz.equals(LiveBlogItem.class)) {
                com_zalsalio_android_model_LiveBlogItemRealmProxy.insert(realm, (LiveBlogItem) object, cache);
            } else if (clazz.equals(AutoRoot.class)) {
                com_zalsalio_android_model_AutoRootRealmProxy.insert(realm, (AutoRoot) object, cache);
            } else if (clazz.equals(BaseAPICalls.class)) {
                com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insert(realm, (BaseAPICalls) object, cache);
            } else if (clazz.equals(MarketWatch.class)) {
                com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insert(realm, (MarketWatch) object, cache);
            } else if (clazz.equals(Link.class)) {
                com_zalsalio_android_model_menu_LinkRealmProxy.insert(realm, (Link) object, cache);
            } else if (clazz.equals(Icon.class)) {
                com_zalsalio_android_model_menu_IconRealmProxy.insert(realm, (Icon) object, cache);
            } else if (clazz.equals(Postauthor.class)) {
                com_zalsalio_android_model_PostauthorRealmProxy.insert(realm, (Postauthor) object, cache);
            } else if (clazz.equals(HomeRoot.class)) {
                com_zalsalio_android_model_HomeRootRealmProxy.insert(realm, (HomeRoot) object, cache);
            } else if (clazz.equals(AdLite.class)) {
                com_zalsalio_android_model_menu_AdLiteRealmProxy.insert(realm, (AdLite) object, cache);
            } else if (clazz.equals(ArticleList.class)) {
                com_zalsalio_android_model_ArticleListRealmProxy.insert(realm, (ArticleList) object, cache);
            } else if (clazz.equals(ContentWriter.class)) {
                com_zalsalio_android_model_ContentWriterRealmProxy.insert(realm, (ContentWriter) object, cache);
            } else if (clazz.equals(SubList.class)) {
                com_zalsalio_android_model_menu_SubListRealmProxy.insert(realm, (SubList) object, cache);
            } else if (clazz.equals(AllBookmarks.class)) {
                com_zalsalio_android_model_AllBookmarksRealmProxy.insert(realm, (AllBookmarks) object, cache);
            } else if (clazz.equals(TableCrudeOil.class)) {
                com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insert(realm, (TableCrudeOil) object, cache);
            } else if (clazz.equals(MenuRoot.class)) {
                com_zalsalio_android_model_menu_MenuRootRealmProxy.insert(realm, (MenuRoot) object, cache);
            } else if (clazz.equals(AltTopics.class)) {
                com_zalsalio_android_model_AltTopicsRealmProxy.insert(realm, (AltTopics) object, cache);
            } else if (clazz.equals(Sensex.class)) {
                com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insert(realm, (Sensex) object, cache);
            } else {
                // Throwing here happens before the iterator phase. An unlisted first element
                // therefore stops the whole batch, and this method inserts nothing from the rest
                // of the collection.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test is false, and the single insert above is the
            // whole job. The iterator-based method runs only when a second element exists.
            if (iterator.hasNext()) {
                // This chain tests the same clazz from the first element again. For a Detail-first
                // collection of 3 objects, object 1 went through the Detail proxy's insert(realm,
                // Detail, cache), and objects 2 and 3 go through its insert(realm, iterator,
                // cache) here.
                if (clazz.equals(Detail.class)) {
                    // Receives the iterator already advanced past the first element. It also
                    // receives the cache, which now holds whatever the first insert recorded in
                    // it.
                    com_zalsalio_android_model_menu_DetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Byline.class)) {
                    com_zalsalio_android_model_BylineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Item.class)) {
                    com_zalsalio_android_model_ItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    com_zalsalio_android_model_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(List.class)) {
                    com_zalsalio_android_model_ListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Splashscreen.class)) {
                    com_zalsalio_android_model_menu_SplashscreenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableSensex.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    com_zalsalio_android_model_menu_SectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableUsd.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AutoList.class)) {
                    com_zalsalio_android_model_AutoListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tag.class)) {
                    com_zalsalio_android_model_TagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableGold.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(USD.class)) {
                    com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    com_zalsalio_android_model_menu_ArticleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    com_zalsalio_android_model_menu_ConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    com_zalsalio_android_model_menu_PhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableNifty.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Nifty.class)) {
                    com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticleListTemp.class)) {
                    com_zalsalio_android_model_ArticleListTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveBlogRoot.class)) {
                    com_zalsalio_android_model_LiveBlogRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveBlog.class)) {
                    com_zalsalio_android_model_menu_LiveBlogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Gold.class)) {
                    com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticleItem.class)) {
                    com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticleItemsList.class)) {
                    com_zalsalio_android_model_ArticleItemsListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CrudeOil.class)) {
                    com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveBlogItem.class)) {
                    com_zalsalio_android_model_LiveBlogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AutoRoot.class)) {
                    com_zalsalio_android_model_AutoRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BaseAPICalls.class)) {
                    com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketWatch.class)) {
                    com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Link.class)) {
                    com_zalsalio_android_model_menu_LinkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Icon.class)) {
                    com_zalsalio_android_model_menu_IconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Postauthor.class)) {
                    com_zalsalio_android_model_PostauthorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeRoot.class)) {
                    com_zalsalio_android_model_HomeRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AdLite.class)) {
                    com_zalsalio_android_model_menu_AdLiteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticleList.class)) {
                    com_zalsalio_android_model_ArticleListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentWriter.class)) {
                    com_zalsalio_android_model_ContentWriterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubList.class)) {
                    com_zalsalio_android_model_menu_SubListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AllBookmarks.class)) {
                    com_zalsalio_android_model_AllBookmarksRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TableCrudeOil.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuRoot.class)) {
                    com_zalsalio_android_model_menu_MenuRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AltTopics.class)) {
                    com_zalsalio_android_model_AltTopicsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sensex.class)) {
                    com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Both chains in this method test the same list of classes, so a clazz that
                    // matched the first chain matches this one too. This else is reached only if
                    // the two chains are edited out of step.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert, but calls each proxy's insertOrUpdate. The class comes
     * from the object, with a proxy mapped back to its model class, and no checkClass call is
     * made. cache is the caller's map and is passed through as given.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The test order matches the other chains, with Detail first and Sensex last. Order does
        // not affect which branch is taken, because the classes tested are all distinct.
        if (clazz.equals(Detail.class)) {
            // The Detail object goes to its proxy's insertOrUpdate together with the caller's
            // cache. Nothing is returned to the caller.
            com_zalsalio_android_model_menu_DetailRealmProxy.insertOrUpdate(realm, (Detail) obj, cache);
        } else if (clazz.equals(Byline.class)) {
            com_zalsalio_android_model_BylineRealmProxy.insertOrUpdate(realm, (Byline) obj, cache);
        } else if (clazz.equals(Item.class)) {
            com_zalsalio_android_model_ItemRealmProxy.insertOrUpdate(realm, (Item) obj, cache);
        } else if (clazz.equals(Image.class)) {
            com_zalsalio_android_model_ImageRealmProxy.insertOrUpdate(realm, (Image) obj, cache);
        } else if (clazz.equals(List.class)) {
            com_zalsalio_android_model_ListRealmProxy.insertOrUpdate(realm, (List) obj, cache);
        } else if (clazz.equals(Splashscreen.class)) {
            com_zalsalio_android_model_menu_SplashscreenRealmProxy.insertOrUpdate(realm, (Splashscreen) obj, cache);
        } else if (clazz.equals(TableSensex.class)) {
            com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insertOrUpdate(realm, (TableSensex) obj, cache);
        } else if (clazz.equals(Section.class)) {
            com_zalsalio_android_model_menu_SectionRealmProxy.insertOrUpdate(realm, (Section) obj, cache);
        } else if (clazz.equals(TableUsd.class)) {
            com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insertOrUpdate(realm, (TableUsd) obj, cache);
        } else if (clazz.equals(AutoList.class)) {
            com_zalsalio_android_model_AutoListRealmProxy.insertOrUpdate(realm, (AutoList) obj, cache);
        } else if (clazz.equals(Tag.class)) {
            com_zalsalio_android_model_TagRealmProxy.insertOrUpdate(realm, (Tag) obj, cache);
        } else if (clazz.equals(TableGold.class)) {
            com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insertOrUpdate(realm, (TableGold) obj, cache);
        } else if (clazz.equals(USD.class)) {
            com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insertOrUpdate(realm, (USD) obj, cache);
        } else if (clazz.equals(Article.class)) {
            com_zalsalio_android_model_menu_ArticleRealmProxy.insertOrUpdate(realm, (Article) obj, cache);
        } else if (clazz.equals(Config.class)) {
            com_zalsalio_android_model_menu_ConfigRealmProxy.insertOrUpdate(realm, (Config) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            com_zalsalio_android_model_menu_PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else if (clazz.equals(TableNifty.class)) {
            com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insertOrUpdate(realm, (TableNifty) obj, cache);
        } else if (clazz.equals(Nifty.class)) {
            com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insertOrUpdate(realm, (Nifty) obj, cache);
        } else if (clazz.equals(ArticleListTemp.class)) {
            com_zalsalio_android_model_ArticleListTempRealmProxy.insertOrUpdate(realm, (ArticleListTemp) obj, cache);
        } else if (clazz.equals(LiveBlogRoot.class)) {
            com_zalsalio_android_model_LiveBlogRootRealmProxy.insertOrUpdate(realm, (LiveBlogRoot) obj, cache);
        } else if (clazz.equals(LiveBlog.class)) {
            com_zalsalio_android_model_menu_LiveBlogRealmProxy.insertOrUpdate(realm, (LiveBlog) obj, cache);
        } else if (clazz.equals(Gold.class)) {
            com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insertOrUpdate(realm, (Gold) obj, cache);
        } else if (clazz.equals(ArticleItem.class)) {
            com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insertOrUpdate(realm, (ArticleItem) obj, cache);
        } else if (clazz.equals(ArticleItemsList.class)) {
            com_zalsalio_android_model_ArticleItemsListRealmProxy.insertOrUpdate(realm, (ArticleItemsList) obj, cache);
        } else if (clazz.equals(CrudeOil.class)) {
            com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insertOrUpdate(realm, (CrudeOil) obj, cache);
        } else if (clazz.equals(LiveBlogItem.class)) {
            com_zalsalio_android_model_LiveBlogItemRealmProxy.insertOrUpdate(realm, (LiveBlogItem) obj, cache);
        } else if (clazz.equals(AutoRoot.class)) {
            com_zalsalio_android_model_AutoRootRealmProxy.insertOrUpdate(realm, (AutoRoot) obj, cache);
        } else if (clazz.equals(BaseAPICalls.class)) {
            com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insertOrUpdate(realm, (BaseAPICalls) obj, cache);
        } else if (clazz.equals(MarketWatch.class)) {
            com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insertOrUpdate(realm, (MarketWatch) obj, cache);
        } else if (clazz.equals(Link.class)) {
            com_zalsalio_android_model_menu_LinkRealmProxy.insertOrUpdate(realm, (Link) obj, cache);
        } else if (clazz.equals(Icon.class)) {
            com_zalsalio_android_model_menu_IconRealmProxy.insertOrUpdate(realm, (Icon) obj, cache);
        } else if (clazz.equals(Postauthor.class)) {
            com_zalsalio_android_model_PostauthorRealmProxy.insertOrUpdate(realm, (Postauthor) obj, cache);
        } else if (clazz.equals(HomeRoot.class)) {
            com_zalsalio_android_model_HomeRootRealmProxy.insertOrUpdate(realm, (HomeRoot) obj, cache);
        } else if (clazz.equals(AdLite.class)) {
            com_zalsalio_android_model_menu_AdLiteRealmProxy.insertOrUpdate(realm, (AdLite) obj, cache);
        } else if (clazz.equals(ArticleList.class)) {
            com_zalsalio_android_model_ArticleListRealmProxy.insertOrUpdate(realm, (ArticleList) obj, cache);
        } else if (clazz.equals(ContentWriter.class)) {
            com_zalsalio_android_model_ContentWriterRealmProxy.insertOrUpdate(realm, (ContentWriter) obj, cache);
        } else if (clazz.equals(SubList.class)) {
            com_zalsalio_android_model_menu_SubListRealmProxy.insertOrUpdate(realm, (SubList) obj, cache);
        } else if (clazz.equals(AllBookmarks.class)) {
            com_zalsalio_android_model_AllBookmarksRealmProxy.insertOrUpdate(realm, (AllBookmarks) obj, cache);
        } else if (clazz.equals(TableCrudeOil.class)) {
            com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insertOrUpdate(realm, (TableCrudeOil) obj, cache);
        } else if (clazz.equals(MenuRoot.class)) {
            com_zalsalio_android_model_menu_MenuRootRealmProxy.insertOrUpdate(realm, (MenuRoot) obj, cache);
        } else if (clazz.equals(AltTopics.class)) {
            com_zalsalio_android_model_AltTopicsRealmProxy.insertOrUpdate(realm, (AltTopics) obj, cache);
        } else if (clazz.equals(Sensex.class)) {
            com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insertOrUpdate(realm, (Sensex) obj, cache);
        } else {
            // An object whose derived class is not listed is rejected here, and no proxy is
            // called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-phase pattern as the collection insert, using insertOrUpdate. The first element
     * picks the proxy and is handled on its own. The remaining elements flow through the same
     * iterator into that proxy's iterator-based insertOrUpdate, and one cache map spans both
     * calls. An empty collection returns without any check or proxy call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator, so the second phase resumes after the element the first phase
        // consumed.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Local to this call and sized to the element count. It is shared by both phases below and
        // then dropped.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The empty case ends here, with no routing decision made.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The branch is chosen from the first element only. Later elements are not tested and
            // follow the same proxy.
            if (clazz.equals(Detail.class)) {
                // Handles the element taken by next(). The iterator handed on below no longer
                // yields it.
                com_zalsalio_android_model_menu_DetailRealmProxy.insertOrUpdate(realm, (Detail) object, cache);
            } else if (clazz.equals(Byline.class)) {
                com_zalsalio_android_model_BylineRealmProxy.insertOrUpdate(realm, (Byline) object, cache);
            } else if (clazz.equals(Item.class)) {
                com_zalsalio_android_model_ItemRealmProxy.insertOrUpdate(realm, (Item) object, cache);
            } else if (clazz.equals(Image.class)) {
                com_zalsalio_android_model_ImageRealmProxy.insertOrUpdate(realm, (Image) object, cache);
            } else if (clazz.equals(List.class)) {
                com_zalsalio_android_model_ListRealmProxy.insertOrUpdate(realm, (List) object, cache);
            } else if (clazz.equals(Splashscreen.class)) {
                com_zalsalio_android_model_menu_SplashscreenRealmProxy.insertOrUpdate(realm, (Splashscreen) object, cache);
            } else if (clazz.equals(TableSensex.class)) {
                com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insertOrUpdate(realm, (TableSensex) object, cache);
            } else if (clazz.equals(Section.class)) {
                com_zalsalio_android_model_menu_SectionRealmProxy.insertOrUpdate(realm, (Section) object, cache);
            } else if (clazz.equals(TableUsd.class)) {
                com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insertOrUpdate(realm, (TableUsd) object, cache);
            } else if (clazz.equals(AutoList.class)) {
                com_zalsalio_android_model_AutoListRealmProxy.insertOrUpdate(realm, (AutoList) object, cache);
            } else if (clazz.equals(Tag.class)) {
                com_zalsalio_android_model_TagRealmProxy.insertOrUpdate(realm, (Tag) object, cache);
            } else if (clazz.equals(TableGold.class)) {
                com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insertOrUpdate(realm, (TableGold) object, cache);
            } else if (clazz.equals(USD.class)) {
                com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insertOrUpdate(realm, (USD) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_zalsalio_android_model_menu_ArticleRealmProxy.insertOrUpdate(realm, (Article) object, cache);
            } else if (clazz.equals(Config.class)) {
                com_zalsalio_android_model_menu_ConfigRealmProxy.insertOrUpdate(realm, (Config) object, cache);
            } else if (clazz.equals(Photo.class)) {
                com_zalsalio_android_model_menu_PhotoRealmProxy.insertOrUpdate(realm, (Photo) object, cache);
            } else if (clazz.equals(TableNifty.class)) {
                com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insertOrUpdate(realm, (TableNifty) object, cache);
            } else if (clazz.equals(Nifty.class)) {
                com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insertOrUpdate(realm, (Nifty) object, cache);
            } else if (clazz.equals(ArticleListTemp.class)) {
                com_zalsalio_android_model_ArticleListTempRealmProxy.insertOrUpdate(realm, (ArticleListTemp) object, cache);
            } else if (clazz.equals(LiveBlogRoot.class)) {
                com_zalsalio_android_model_LiveBlogRootRealmProxy.insertOrUpdate(realm, (LiveBlogRoot) object, cache);
            } else if (clazz.equals(LiveBlog.class)) {
                com_zalsalio_android_model_menu_LiveBlogRealmProxy.insertOrUpdate(realm, (LiveBlog) object, cache);
            } else if (clazz.equals(Gold.class)) {
                com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insertOrUpdate(realm, (Gold) object, cache);
            } else if (clazz.equals(ArticleItem.class)) {
                com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insertOrUpdate(realm, (ArticleItem) object, cache);
            } else if (clazz.equals(ArticleItemsList.class)) {
                com_zalsalio_android_model_ArticleItemsListRealmProxy.insertOrUpdate(realm, (ArticleItemsList) object, cache);
            } else if (clazz.equals(CrudeOil.class)) {
                com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insertOrUpdate(realm, (CrudeOil) object, cache);
            } else if (clazz.equals(LiveBlogItem.class)) {
                com_zalsalio_android_model_LiveBlogItemRealmProxy.insertOrUpdate(realm, (LiveBlogItem) object, cache);
            } else if (clazz.equals(AutoRoot.class)) {
                com_zalsalio_android_model_AutoRootRealmProxy.insertOrUpdate(realm, (AutoRoot) object, cache);
            } else if (clazz.equals(BaseAPICalls.class)) {
                com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insertOrUpdate(realm, (BaseAPICalls) object, cache);
            } else if (clazz.equals(MarketWatch.class)) {
                com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insertOrUpdate(realm, (MarketWatch) object, cache);
            } else if (clazz.equals(Link.class)) {
                com_zalsalio_android_model_menu_LinkRealmProxy.insertOrUpdate(realm, (Link) object, cache);
            } else if (clazz.equals(Icon.class)) {
                com_zalsalio_android_model_menu_IconRealmProxy.insertOrUpdate(realm, (Icon) object, cache);
            } else if (clazz.equals(Postauthor.class)) {
                com_zalsalio_android_model_PostauthorRealmProxy.insertOrUpdate(realm, (Postauthor) object, cache);
            } else if (clazz.equals(HomeRoot.class)) {
                com_zalsalio_android_model_HomeRootRealmProxy.insertOrUpdate(realm, (HomeRoot) object, cache);
            } else if (clazz.equals(AdLite.class)) {
                com_zalsalio_android_model_menu_AdLiteRealmProxy.insertOrUpdate(realm, (AdLite) object, cache);
            } else if (clazz.equals(ArticleList.class)) {
                com_zalsalio_android_model_ArticleListRealmProxy.insertOrUpdate(realm, (ArticleList) object, cache);
            } else if (clazz.equals(ContentWriter.class)) {
                com_zalsalio_android_model_ContentWriterRealmProxy.insertOrUpdate(realm, (ContentWriter) object, cache);
            } else if (clazz.equals(SubList.class)) {
                com_zalsalio_android_model_menu_SubListRealmProxy.insertOrUpdate(realm, (SubList) object, cache);
            } else if (clazz.equals(AllBookmarks.class)) {
                com_zalsalio_android_model_AllBookmarksRealmProxy.insertOrUpdate(realm, (AllBookmarks) object, cache);
            } else if (clazz.equals(TableCrudeOil.class)) {
                com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insertOrUpdate(realm, (TableCrudeOil) object, cache);
            } else if (clazz.equals(MenuRoot.class)) {
                com_zalsalio_android_model_menu_MenuRootRealmProxy.insertOrUpdate(realm, (MenuRoot) object, cache);
            } else if (clazz.equals(AltTopics.class)) {
                com_zalsalio_android_model_AltTopicsRealmProxy.insertOrUpdate(realm, (AltTopics) object, cache);
            } else if (clazz.equals(Sensex.class)) {
                com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insertOrUpdate(realm, (Sensex) object, cache);
            } else {
                // An unlisted first element ends the call here, before the iterator phase starts.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element this is false, so the iterator-based insertOrUpdate is
            // skipped.
            if (iterator.hasNext()) {
                // Repeats the class tests with the clazz taken from the first element, so the
                // remainder goes to the same proxy as the first element.
                if (clazz.equals(Detail.class)) {
                    // Receives the iterator positioned at the second element. It also receives the
                    // cache, which holds whatever the first insertOrUpdate recorded in it.
                    com_zalsalio_android_model_menu_DetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Byline.class)) {
                    com_zalsalio_android_model_BylineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Item.class)) {
                    com_zalsalio_android_model_ItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    com_zalsalio_android_model_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(List.class)) {
                    com_zalsalio_android_model_ListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Splashscreen.class)) {
                    com_zalsalio_android_model_menu_SplashscreenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableSensex.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    com_zalsalio_android_model_menu_SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableUsd.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AutoList.class)) {
                    com_zalsalio_android_model_AutoListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tag.class)) {
                    com_zalsalio_android_model_TagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableGold.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(USD.class)) {
                    com_zalsalio_android_model_MarketWatchList_USDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    com_zalsalio_android_model_menu_ArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Config.class)) {
                    com_zalsalio_android_model_menu_ConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    com_zalsalio_android_model_menu_PhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableNifty.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Nifty.class)) {
                    com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleListTemp.class)) {
                    com_zalsalio_android_model_ArticleListTempRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveBlogRoot.class)) {
                    com_zalsalio_android_model_LiveBlogRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveBlog.class)) {
                    com_zalsalio_android_model_menu_LiveBlogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Gold.class)) {
                    com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleItem.class)) {
                    com_zalsalio_android_model_articleList_ArticleItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleItemsList.class)) {
                    com_zalsalio_android_model_ArticleItemsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CrudeOil.class)) {
                    com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveBlogItem.class)) {
                    com_zalsalio_android_model_LiveBlogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AutoRoot.class)) {
                    com_zalsalio_android_model_AutoRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BaseAPICalls.class)) {
                    com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketWatch.class)) {
                    com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Link.class)) {
                    com_zalsalio_android_model_menu_LinkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Icon.class)) {
                    com_zalsalio_android_model_menu_IconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Postauthor.class)) {
                    com_zalsalio_android_model_PostauthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeRoot.class)) {
                    com_zalsalio_android_model_HomeRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdLite.class)) {
                    com_zalsalio_android_model_menu_AdLiteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleList.class)) {
                    com_zalsalio_android_model_ArticleListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentWriter.class)) {
                    com_zalsalio_android_model_ContentWriterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubList.class)) {
                    com_zalsalio_android_model_menu_SubListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AllBookmarks.class)) {
                    com_zalsalio_android_model_AllBookmarksRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TableCrudeOil.class)) {
                    com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuRoot.class)) {
                    com_zalsalio_android_model_menu_MenuRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AltTopics.class)) {
                    com_zalsalio_android_model_AltTopicsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sensex.class)) {
                    com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reached only if this chain and the one above no longer list the same
                    // classes, since both test the same clazz.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates a managed object of clazz from an org.json JSONObject by calling the
     * proxy's static createOrUpdateUsingJsonObject. The json object and the update flag go to the
     * proxy unchanged. JSONException is declared and propagates to the caller, because it is not
     * caught here. Unlike the insert paths, the class comes from the caller, and checkClass runs
     * first.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before json is handed to any proxy, so a class this check rejects never causes any
        // of the JSON to be read by a proxy.
        checkClass(clazz);

        if (clazz.equals(Detail.class)) {
            // Since clazz equals Detail.class in this branch, the cast narrows the proxy's result
            // to the caller's type E. Class.cast lets a null result pass through unchanged.
            return clazz.cast(com_zalsalio_android_model_menu_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Byline.class)) {
            return clazz.cast(com_zalsalio_android_model_BylineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(com_zalsalio_android_model_ItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_zalsalio_android_model_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(List.class)) {
            // The JSON is turned into the model List, not into a collection.
            return clazz.cast(com_zalsalio_android_model_ListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Splashscreen.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SplashscreenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableSensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableUsd.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AutoList.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(com_zalsalio_android_model_TagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableGold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(USD.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_USDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Config.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableNifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Nifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticleListTemp.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveBlog.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LiveBlogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Gold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticleItem.class)) {
            return clazz.cast(com_zalsalio_android_model_articleList_ArticleItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticleItemsList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleItemsListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveBlogItem.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AutoRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BaseAPICalls.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketWatch.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Link.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_IconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Postauthor.class)) {
            return clazz.cast(com_zalsalio_android_model_PostauthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_HomeRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdLite.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_AdLiteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticleList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentWriter.class)) {
            return clazz.cast(com_zalsalio_android_model_ContentWriterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubList.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SubListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllBookmarks.class)) {
            return clazz.cast(com_zalsalio_android_model_AllBookmarksRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TableCrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_MenuRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AltTopics.class)) {
            return clazz.cast(com_zalsalio_android_model_AltTopicsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class with no branch throws here, before any proxy receives the JSON.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the proxy's static
     * createUsingJsonStream. This path has no update flag. The reader is passed as given, and its
     * position after the call is wherever the proxy leaves it. IOException is declared and
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before anything touches reader, so a class it rejects throws without
        // consuming any input.
        checkClass(clazz);

        if (clazz.equals(Detail.class)) {
            // The reader goes straight to the Detail proxy. Reading and any IOException happen
            // inside that call, not in this method.
            return clazz.cast(com_zalsalio_android_model_menu_DetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Byline.class)) {
            return clazz.cast(com_zalsalio_android_model_BylineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(com_zalsalio_android_model_ItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_zalsalio_android_model_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(List.class)) {
            // Reads the model List from the stream. The name has nothing to do with a JSON array.
            return clazz.cast(com_zalsalio_android_model_ListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Splashscreen.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SplashscreenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableSensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableUsd.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AutoList.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(com_zalsalio_android_model_TagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableGold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(USD.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_USDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Config.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_PhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableNifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Nifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticleListTemp.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListTempRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveBlog.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LiveBlogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Gold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticleItem.class)) {
            return clazz.cast(com_zalsalio_android_model_articleList_ArticleItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticleItemsList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleItemsListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveBlogItem.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AutoRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BaseAPICalls.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketWatch.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Link.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LinkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_IconRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Postauthor.class)) {
            return clazz.cast(com_zalsalio_android_model_PostauthorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_HomeRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdLite.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_AdLiteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticleList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentWriter.class)) {
            return clazz.cast(com_zalsalio_android_model_ContentWriterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubList.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SubListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AllBookmarks.class)) {
            return clazz.cast(com_zalsalio_android_model_AllBookmarksRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TableCrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MenuRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_MenuRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AltTopics.class)) {
            return clazz.cast(com_zalsalio_android_model_AltTopicsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached without reading from reader, so the stream is left where the caller had it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of realmObject by calling the proxy's static createDetachedCopy. The
     * copy starts at depth 0, with the caller's maxDepth passed alongside. The cache map, whose
     * values are RealmObjectProxy.CacheData, is the caller's own map and is passed through
     * unchanged. Any entries recorded in it during the copy remain with the caller afterwards.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is taken from getSuperclass with no instanceof check, unlike in copyOrUpdate,
        // so realmObject has to be a proxy instance. A Detail proxy gives Detail.class. A plain
        // object made with new gives its parent class instead, and that lands in a branch only if
        // the parent is itself one of the listed models.
        if (clazz.equals(Detail.class)) {
            // The literal 0 is the current-depth argument for the top-level object. maxDepth and
            // cache are passed next to it exactly as the caller supplied them.
            return clazz.cast(com_zalsalio_android_model_menu_DetailRealmProxy.createDetachedCopy((Detail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Byline.class)) {
            return clazz.cast(com_zalsalio_android_model_BylineRealmProxy.createDetachedCopy((Byline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(com_zalsalio_android_model_ItemRealmProxy.createDetachedCopy((Item) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(com_zalsalio_android_model_ImageRealmProxy.createDetachedCopy((Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(List.class)) {
            return clazz.cast(com_zalsalio_android_model_ListRealmProxy.createDetachedCopy((List) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Splashscreen.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SplashscreenRealmProxy.createDetachedCopy((Splashscreen) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableSensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableSensexRealmProxy.createDetachedCopy((TableSensex) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SectionRealmProxy.createDetachedCopy((Section) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableUsd.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableUsdRealmProxy.createDetachedCopy((TableUsd) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AutoList.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoListRealmProxy.createDetachedCopy((AutoList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(com_zalsalio_android_model_TagRealmProxy.createDetachedCopy((Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableGold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableGoldRealmProxy.createDetachedCopy((TableGold) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(USD.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_USDRealmProxy.createDetachedCopy((USD) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ArticleRealmProxy.createDetachedCopy((Article) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Config.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_ConfigRealmProxy.createDetachedCopy((Config) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableNifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableNiftyRealmProxy.createDetachedCopy((TableNifty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Nifty.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_NiftyRealmProxy.createDetachedCopy((Nifty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticleListTemp.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListTempRealmProxy.createDetachedCopy((ArticleListTemp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveBlogRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogRootRealmProxy.createDetachedCopy((LiveBlogRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveBlog.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LiveBlogRealmProxy.createDetachedCopy((LiveBlog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Gold.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_GoldRealmProxy.createDetachedCopy((Gold) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticleItem.class)) {
            return clazz.cast(com_zalsalio_android_model_articleList_ArticleItemRealmProxy.createDetachedCopy((ArticleItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticleItemsList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleItemsListRealmProxy.createDetachedCopy((ArticleItemsList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_CrudeOilRealmProxy.createDetachedCopy((CrudeOil) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveBlogItem.class)) {
            return clazz.cast(com_zalsalio_android_model_LiveBlogItemRealmProxy.createDetachedCopy((LiveBlogItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AutoRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_AutoRootRealmProxy.createDetachedCopy((AutoRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BaseAPICalls.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_BaseAPICallsRealmProxy.createDetachedCopy((BaseAPICalls) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketWatch.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_MarketWatchRealmProxy.createDetachedCopy((MarketWatch) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Link.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_LinkRealmProxy.createDetachedCopy((Link) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_IconRealmProxy.createDetachedCopy((Icon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Postauthor.class)) {
            return clazz.cast(com_zalsalio_android_model_PostauthorRealmProxy.createDetachedCopy((Postauthor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_HomeRootRealmProxy.createDetachedCopy((HomeRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdLite.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_AdLiteRealmProxy.createDetachedCopy((AdLite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticleList.class)) {
            return clazz.cast(com_zalsalio_android_model_ArticleListRealmProxy.createDetachedCopy((ArticleList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContentWriter.class)) {
            return clazz.cast(com_zalsalio_android_model_ContentWriterRealmProxy.createDetachedCopy((ContentWriter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubList.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_SubListRealmProxy.createDetachedCopy((SubList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AllBookmarks.class)) {
            return clazz.cast(com_zalsalio_android_model_AllBookmarksRealmProxy.createDetachedCopy((AllBookmarks) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableCrudeOil.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_TableCrudeOilRealmProxy.createDetachedCopy((TableCrudeOil) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuRoot.class)) {
            return clazz.cast(com_zalsalio_android_model_menu_MenuRootRealmProxy.createDetachedCopy((MenuRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AltTopics.class)) {
            return clazz.cast(com_zalsalio_android_model_AltTopicsRealmProxy.createDetachedCopy((AltTopics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sensex.class)) {
            return clazz.cast(com_zalsalio_android_model_MarketWatchList_SensexRealmProxy.createDetachedCopy((Sensex) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose derived class matches none of the tests ends here, for example a
            // non-proxy whose parent is not a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the base mediator with a constant true. It inspects no model class and does not
     * depend on any realm.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
