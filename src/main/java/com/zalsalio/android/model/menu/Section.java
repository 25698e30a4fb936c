/*
 * Describes one menu section as parsed from JSON and stored by Realm. It holds a name and key, two
 * pairs of primary and backup-prefixed endpoint strings, a listing string, an icon and an optional
 * list of SubList children. Getters and setters only pass values through, and this class never
 * falls back from a primary value to its backup.
 */
package com.zalsalio.android.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Section extends RealmObject {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("baseAPI")
    @Expose
    private String baseAPI;
    @SerializedName("topStories")
    @Expose
    private String topStories;
    @SerializedName("backup-baseAPI")
    @Expose
    private String backupBaseAPI;
    @SerializedName("backup-topStories")
    @Expose
    private String backupTopStories;
    @SerializedName("listing")
    @Expose
    private String listing;
    @SerializedName("icon")
    @Expose
    private Icon icon;
    @SerializedName("sub_list")
    @Expose
    private RealmList<SubList> subList;

    /**
     * Leaves subList null, so a section whose JSON has no "sub_list" returns null from getSubList,
     * not an empty list.
     */
    public Section() {

        subList = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBaseAPI() {
        return baseAPI;
    }

    public void setBaseAPI(String baseAPI) {
        this.baseAPI = baseAPI;
    }

    public String getTopStories() {
        return topStories;
    }

    public void setTopStories(String topStories) {
        this.topStories = topStories;
    }

    public String getBackupBaseAPI() {
        return backupBaseAPI;
    }

    public void setBackupBaseAPI(String backupBaseAPI) {
        this.backupBaseAPI = backupBaseAPI;
    }

    public String getBackupTopStories() {
        return backupTopStories;
    }

    public void setBackupTopStories(String backupTopStories) {
        this.backupTopStories = backupTopStories;
    }

    public String getListing() {
        return listing;
    }

    public void setListing(String listing) {
        this.listing = listing;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    /**
     * Declared as List but returns the stored RealmList itself, while setSubList still requires a
     * RealmList.
     */
    public List<SubList> getSubList() {
        return subList;
    }

    public void setSubList(RealmList<SubList> subList) {
        this.subList = subList;
    }

}
