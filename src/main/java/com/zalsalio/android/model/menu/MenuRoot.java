/*
 * Holds the whole menu and configuration document as one object persisted by Realm. Each field is
 * filled from the JSON key named in its @SerializedName, and nested objects such as Config,
 * Section and Splashscreen are stored as linked Realm objects. Most content comes in pairs, a
 * default list and a Hindi-suffixed list (sections, menu, topics, top menu), so readers pick the
 * list for the language they need. Nothing here computes anything: the type only carries data
 * between parsing, storage and the code that reads it through plain getters and setters.
 */
package com.zalsalio.android.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MenuRoot extends RealmObject {
    @SerializedName("config")
    @Expose
    private Config config;
    @SerializedName("baseAPICalls")
    @Expose
    private BaseAPICalls baseAPICalls;
    /**
     * JSON keys here are case-sensitive and mostly capitalised. Renaming a field leaves parsing
     * intact, but changing an annotation string stops that key from binding.
     */
    @SerializedName("Sections")
    @Expose
    private RealmList<Section> sections;
    /**
     * The JSON key is just "Hindi". It holds Section entries in the same shape as sections.
     */
    @SerializedName("Hindi")
    @Expose
    private RealmList<Section> sections_Hindi;
    @SerializedName("Links")
    @Expose
    private RealmList<Link> links;
    @SerializedName("Detail")
    @Expose
    private Detail detail;
    @SerializedName("Menu")
    @Expose
    private RealmList<String> menu;
    @SerializedName("Menu_Hindi")
    @Expose
    private RealmList<String> menu_Hindi;
    @SerializedName("User_Topics")
    @Expose
    private RealmList<String> User_Topics;
    /**
     * The "Splashscreen" object lands in a field and accessors named appConfig, so getAppConfig
     * returns a Splashscreen.
     */
    @SerializedName("Splashscreen")
    @Expose
    private Splashscreen appConfig;
    /**
     * Filled from the "Auto" key, a third list of Section entries beside sections and
     * sections_Hindi.
     */
    @SerializedName("Auto")
    @Expose
    private RealmList<Section> sectionsAuto;

    @SerializedName("Customize_User_Topics")
    @Expose
    private RealmList<String> Customize_User_Topics;

    @SerializedName("Default_Topics")
    @Expose
    private RealmList<String> Default_Topics;

    /**
     * Bound to the "User_Topics_Hindi" key despite the Customize field name. No field in this
     * class binds a "Customize_User_Topics_Hindi" key, so JSON with that key leaves this list
     * untouched.
     */
    @SerializedName("User_Topics_Hindi")
    @Expose
    private RealmList<String> Customize_User_Topics_Hindi;

    @SerializedName("Default_Topics_Hindi")
    @Expose
    private RealmList<String> Default_Topics_Hindi;
    @SerializedName("AdLite")
    @Expose
    private AdLite AdLite;

    @SerializedName("TopMenu")
    @Expose
    private RealmList<SubList> TopMenu;

    @SerializedName("TopMenu_Hindi")
    @Expose
    private RealmList<SubList> TopMenuHindi;

    /**
     * Single nested objects such as this one, config and detail are not set in the constructor.
     * They stay at their default null until JSON or Realm fills them.
     */
    @SerializedName("Liveblog")
    @Expose
    private LiveBlog liveBlog;

    /**
     * Realm requires this public no-argument constructor, and Gson uses it when one exists. It
     * leaves every list field null, so when the JSON omits a list key, that getter returns null
     * rather than an empty list; callers must check for null.
     */
    public MenuRoot() {

        sections = null;
        sections_Hindi = null;
        links = null;
        menu = null;
        menu_Hindi = null;
        User_Topics = null;
        sectionsAuto = null;
        Customize_User_Topics = null;
        Default_Topics = null;
        Customize_User_Topics_Hindi = null;
        Default_Topics_Hindi = null;
        TopMenu = null;
        TopMenuHindi = null;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public BaseAPICalls getBaseAPICalls() {
        return baseAPICalls;
    }

    public void setBaseAPICalls(BaseAPICalls baseAPICalls) {
        this.baseAPICalls = baseAPICalls;
    }

    public RealmList<Section> getSections() {
        return sections;
    }

    public void setSections(RealmList<Section> sections) {
        this.sections = sections;
    }

    public RealmList<Section> getSections_Hindi() {
        return sections_Hindi;
    }

    public void setSections_Hindi(RealmList<Section> sections_Hindi) {
        this.sections_Hindi = sections_Hindi;
    }

    public RealmList<Link> getLinks() {
        return links;
    }

    public void setLinks(RealmList<Link> links) {
        this.links = links;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public RealmList<String> getMenu() {
        return menu;
    }

    public void setMenu(RealmList<String> menu) {
        this.menu = menu;
    }

    public RealmList<String> getMenu_Hindi() {
        return menu_Hindi;
    }

    public void setMenu_Hindi(RealmList<String> menu_Hindi) {
        this.menu_Hindi = menu_Hindi;
    }

    public RealmList<String> getUser_Topics() {
        return User_Topics;
    }

    public void setUser_Topics(RealmList<String> user_Topics) {
        User_Topics = user_Topics;
    }

    public Splashscreen getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(Splashscreen appConfig) {
        this.appConfig = appConfig;
    }

    public RealmList<Section> getSectionsAuto() {
        return sectionsAuto;
    }

    public void setSectionsAuto(RealmList<Section> sectionsAuto) {
        this.sectionsAuto = sectionsAuto;
    }

    public RealmList<String> getCustomize_User_Topics() {
        return Customize_User_Topics;
    }

    public void setCustomize_User_Topics(RealmList<String> customize_User_Topics) {
        Customize_User_Topics = customize_User_Topics;
    }

    public RealmList<String> getDefault_Topics() {
        return Default_Topics;
    }

    public void setDefault_Topics(RealmList<String> default_Topics) {
        Default_Topics = default_Topics;
    }

    public RealmList<String> getCustomize_User_Topics_Hindi() {
        return Customize_User_Topics_Hindi;
    }

    public void setCustomize_User_Topics_Hindi(RealmList<String> customize_User_Topics_Hindi) {
        Customize_User_Topics_Hindi = customize_User_Topics_Hindi;
    }

    public RealmList<String> getDefault_Topics_Hindi() {
        return Default_Topics_Hindi;
    }

    public void setDefault_Topics_Hindi(RealmList<String> default_Topics_Hindi) {
        Default_Topics_Hindi = default_Topics_Hindi;
    }

    public RealmList<SubList> getTopMenu() {
        return TopMenu;
    }

    public void setTopMenu(RealmList<SubList> topMenu) {
        TopMenu = topMenu;
    }

    public RealmList<SubList> getTopMenuHindi() {
        return TopMenuHindi;
    }

    public void setTopMenuHindi(RealmList<SubList> topMenuHindi) {
        TopMenuHindi = topMenuHindi;
    }

    /**
     * The fully qualified return type is this package's AdLite class, the same type as the field
     * that is also named AdLite.
     */
    public com.zalsalio.android.model.menu.AdLite getAdLite() {
        return AdLite;
    }

    public void setAdLite(com.zalsalio.android.model.menu.AdLite adLite) {
        AdLite = adLite;
    }
    public LiveBlog getLiveBlog() {
        return liveBlog;
    }
    public void setLiveBlog(LiveBlog liveBlog) {
        this.liveBlog = liveBlog;
    }
}
