/*
 * Realm-stored menu entry with four string fields, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. Every public getter and setter goes
 * through the realmGet$ and realmSet$ methods, which read and write the plain fields here and can
 * be overridden by a Realm proxy subclass for managed objects. A parcel carries only name, key and
 * baseAPI.
 */
package com.zalsalio.android.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zalsalio_android_model_menu_SubListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SubList extends RealmObject implements Parcelable,
        com_zalsalio_android_model_menu_SubListRealmProxyInterface {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("baseAPI")
    @Expose
    private String baseAPI;
    @SerializedName("listing")
    @Expose
    private String listing;

    // Reads name, key and baseAPI in the order writeToParcel writes them; listing is not in the
    // parcel, so it stays null after a round trip.
    public SubList(Parcel in) {
        // For a proxy instance the Realm object context is injected before any setter runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(in.readString());
        realmSet$key(in.readString());
        realmSet$baseAPI(in.readString());
    }

    //declare default constructor for Realm to work for custom model.
    public SubList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each accessor delegates to realmGet$ or realmSet$ rather than touching the field, so a proxy
    // override serves managed data.
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getBaseAPI() {
        return realmGet$baseAPI();
    }

    public void setBaseAPI(String baseAPI) {
        realmSet$baseAPI(baseAPI);
    }

    public String getListing() {
        return realmGet$listing();
    }

    public void setListing(String listing) {
        realmSet$listing(listing);
    }


    // Android uses this to rebuild instances from a Parcel through the Parcel constructor.
    public static final Creator CREATOR = new Creator() {
        @Override
        public SubList createFromParcel(Parcel in) {
            return new SubList(in);
        }

        @Override
        public SubList[] newArray(int size) {
            return new SubList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, or values land in the
        // wrong fields.
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$key());
        dest.writeString(realmGet$baseAPI());
    }

    // These implement the proxy interface against the plain fields, which hold the data of an
    // unmanaged object.
    @Override
    public String realmGet$baseAPI() {
        return baseAPI;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$listing() {
        return listing;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$baseAPI(String baseAPI) {
        this.baseAPI = baseAPI;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$listing(String listing) {
        this.listing = listing;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
