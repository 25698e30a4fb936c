/*
 * Wraps one app-wide SharedPreferences file behind static read and write helpers, keyed by the
 * string constants declared here. init must run before any other call, because every helper
 * dereferences the static mSharedPref and would throw NullPointerException while it is still null;
 * later init calls change nothing. Writes use commit, so each returns only after the value has
 * been written to disk on the calling thread. Java overload resolution on the default or new value
 * picks which typed getter or setter runs, which decides the stored type.
 */
package com.zalsalio.android.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    /**
     * Null until init runs; after that it is shared for the life of the process.
     */
    private static SharedPreferences mSharedPref;

    //Common
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String LANGUAGE = "language";
    public static final String ENGLISH = "en";
    public static final String HINDI = "hi";
    public static final String HOME_UPDATE_TIME = "home_update_time";
    static final String ADS_JSON = "ads_json";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_STATE = "user_state";
    public static final String USER_CITY_NAME = "user_city_name";
    public static final String USER_CITY = "user_city";

    public static final String USER_COUNTRY = "user_country";

    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_STREETADDRESS = "user_streetaddress";
    public static final String USER_DOB = "user_dob";
    public static final String USER_CITY_POSITION = "user_city_position";
    public static final String USER_CITYNAME = "user_cityname";

    public static final String USER_PINCODE = "user_pincode";

    public static final String USER_PASSWORD = "user_password";
    public static final String PASSWORD = "password";

    public static final String USER_CITY_URL = "user_city_url";

    public static final String LOGIN_SOURCE = "login_source";
    public static final String LOGGEDINVIAEMAIL = "Logged in via Email";
    public static final String LOGGEDINVIAGOOGLE = "Logged in via Google";
    public static final String LOGGEDINVIAFACEBOOK = "Logged in via Facebook";

    public static final String LOGGEDINVIAMOBILE = "Logged in via Mobile";

    public static final String LOGIN_TOKEN = "login_token";

    public static final String IS_USER_LOGGED_IN = "is_user_logged_in";
    public static final String SELECTED_COUNTRY_POSITION = "selected_country_position";
    public static final String SELECTED_STATE_POSITION = "selected_state_position";
    public static final String SELECTED_LANGUAGE = "selected_language";
    public static final String CUSTOM_CATEGORIES_SECTION = "custom_categories_section";
    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    public static final String USER_CATEGORIES = "user_categories";

    public static final String USER_CATEGORIES_UNFOLLOW = "user_categories_unfollow";

    //Ogury
    public static final String OGURY_THUMBNAIL_UPDATE_TIME = "OGURY_THUMBNAIL_UPDATE_TIME";
    public static final String OGURY_INTERSTITIAL_UPDATE_TIME = "OGURY_INTERSTITIAL_UPDATE_TIME";
    public static final String OGURY_THUMBNAIL_SHOWN_ARTICLE = "OGURY_THUMBNAIL_SHOWN_ARTICLE";
    public static final String OGURY_THUMBNAIL_SHOWN_HOME = "OGURY_THUMBNAIL_SHOWN_HOME";
    public static final String PREF_ENABLE_OGURY_ADS = "PREF_ENABLE_OGURY_ADS";

    // Forced App Upgrade
    public static final String FORCE_UPDATE = "force_update";

    public static final String PREF_AP1_URL = "ap1_url";
    public static final String PREF_AP2_URL = "ap2_url";
    public static final String PREF_LPAP_URL = "lpap_url";
    public static final String SSO_LOGIN_URL = "sso_login_url";

    // Notification Settings
    public static final String SETTING_NOTIF_STATUS = "setting_notif_status";
    public static final String SETTING_NOTIF_SOUND = "setting_notif_sound";
    public static final String SETTING_NOTIF_VIBRATION = "setting_notif_vibration";

    // Display Settings
    public static final String SETTING_NIGHT_MODE = "setting_night_mode";
    public static final String SETTING_FONT_SIZE = "setting_font_size";

    //T and C policy urls
    public static final String TC_URL = "tc_url";

    public static final String PREF_HPAP_URL = "hpap_url";
    public static final String PREF_HPAP_URL_HINDI = "hpap_url_hindi";


    // Hide constructor
    private SharedPrefManager() {
    }

    public static void init(Context context) {
        if (mSharedPref == null) {
            // The file is named after the package and opened in MODE_PRIVATE; only the first
            // Context passed to init is used.
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    //Get String
    public static String read(String key, String defValue) {
        // read(key, "") picks this overload; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return mSharedPref.getString(key, defValue);
    }

    //Put String
    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putString(key, value);
        // commit blocks until the value is written and returns a success flag, which is discarded
        // here.
        prefsEditor.commit();
    }

    //Get Boolean
    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    //Put Boolean
    public static void write(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    //Get Int
    public static Integer read(String key, int defValue) {
        // read(key, 0) with an int literal resolves here and boxes the result; read(key, 0L) picks
        // the long version instead and would not match a value stored as an int.
        return mSharedPref.getInt(key, defValue);
    }

    //Get Int
    public static int readInt(String key, int defValue) {
        // Same lookup as read(key, int), but returns a primitive int, so no boxing takes place.
        return mSharedPref.getInt(key, defValue);
    }

    //Put Int
    public static void writeInt(String key, int value) {
        // Use this for int values: write(key, 5) with a plain int resolves to write(String, long),
        // because widening is tried before boxing, and stores a long that readInt cannot read
        // back.
        mSharedPref.edit().putInt(key, value).commit();
    }

    //Put Int
    public static void write(String key, Integer value) {
        // Chosen only when the argument is already an Integer; a null Integer throws
        // NullPointerException when it is unboxed for putInt.
        mSharedPref.edit().putInt(key, value).commit();
    }

    //Get Long
    public static long read(String key, long defValue) {
        // Values written by write(String, long) must be read back with a long default, for example
        // read(key, 0L), since getLong rejects a value stored as an int.
        return mSharedPref.getLong(key, defValue);
    }

    //Put Long
    public static void write(String key, long value) {
        // Also receives plain int arguments through widening, so a call like write(key, 3) lands
        // here and stores 3 as a long.
        mSharedPref.edit().putLong(key, value).commit();
    }
}
