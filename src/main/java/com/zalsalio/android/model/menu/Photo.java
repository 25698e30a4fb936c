/*
 * Holds two strings, from the "baseAPI" and "relativeAPI" JSON keys, persisted in Realm; this
 * class keeps them separate and never joins them.
 */
package com.zalsalio.android.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Photo extends RealmObject {
    @SerializedName("baseAPI")
    @Expose
    private String baseAPI;
    /**
     * Either value stays null when its JSON key is absent.
     */
    @SerializedName("relativeAPI")
    @Expose
    private String relativeAPI;

    public String getBaseAPI() {
        return baseAPI;
    }

    public void setBaseAPI(String baseAPI) {
        this.baseAPI = baseAPI;
    }

    public String getRelativeAPI() {
        return relativeAPI;
    }

    public void setRelativeAPI(String relativeAPI) {
        this.relativeAPI = relativeAPI;
    }
}
