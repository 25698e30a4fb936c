/*
 * Shared keys and values for the app. They cover intent and bundle keys, notification actions and
 * tab identifiers, Google Analytics keys and screen labels, font sizes, link settings, request
 * path segments and an API header value. Most fields are final, but KEY_SPLASH, API_HEADER and the
 * path strings are plain mutable statics. Any code may reassign them at run time, and the change
 * is seen process-wide.
 */
package com.zalsalio.android.utility;

public class Constants {
    /**
     * Defaults to false and, as static state, lasts only while the process lives.
     */
    public static boolean KEY_SPLASH;
    public static final String VIDEO_PROMOTION = "video_promotion";
    public static final String KEY_WEBVIEW = "webview";
    public static final String KEY_DYNAMIC_ARTICLE = "Dynamic article";
    public static final String SPLASH = "splash";
    public static final int ARTICLE_COUNT = 10;
    public static final String HTTP_AUTHOR = "action://author:";
    public static final String EPAPER_APP_PACKAGE = "com.zalsalio.android";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String POST_PROMOTION = "post_promotion";
    public static final String ARTICLE_DETAIL_TRENDING = "article_detail_trending";
    /**
     * FEBroadcastReceiver compares intent actions against ACTION_SAVE and ACTION_SHARE;
     * ACTION_READ is not checked there.
     */
    public static final String ACTION_SAVE = "action_save";
    public static final String ACTION_SHARE = "action_share";
    public static final String ACTION_READ = "action_read";
    public static final String LAST_READ_ITEM = "last_read_item";
    /**
     * Same package name as EPAPER_APP_PACKAGE.
     */
    public static final String DYNAMIC_LINK_AOS_PACKAGE = "com.zalsalio.android";
    public static final String DYNAMIC_LINK_DOMAIN = "links.newsapp.example";
    public static final String DYNAMIC_LINK_IOS_APP_NAME = "com.zalsalio.iphone";
    public static final String DYNAMIC_LINK_IOS_APP_ID = "IOS_APP_ID_PLACEHOLDER";
    public static final String NOTIFICATION_BUNDLE = "notification_bundle";
    public static final String NOTIFICATION_TAB_CUSTOM_SECTION = "customize_tab_section";
    public static final String NOTIFICATION_TAB_CUSTOM_CITY = "customize_tab_city";
    public static final String NOTIFICATION_TAB_SAVED = "saved_tab";
    public static final String NOTIFICATION_TAB_BRIEF = "brief";
    public static final String NOTIFICATION_TAB_EPAPER = "epaper_tab";
    public static final String NOTIFICATION_TAB_STORY_PLAY = "story_play";
    /**
     * The three KEY_GA_ constants are keys whose values equal their names. The GA_KEY_ constants
     * below are readable labels.
     */
    public static final String KEY_GA_SOURCE = "KEY_GA_SOURCE";
    public static final String KEY_GA_SECTION = "KEY_GA_SECTION";
    public static final String KEY_GA_KEY = "KEY_GA_KEY";
    public static final String GA_KEY_SPLASH = "Splash Screen";
    public static final String GA_KEY_TOP_NAV = "Top Nav";
    public static final String GA_KEY_MORE = "More";
    public static final String GA_KEY_MENU = "Menu";
    public static final String GA_KEY_SECTIONS = "Sections";
    public static final String GA_KEY_LOAD_MORE = "Load_More";
    public static final String GA_KEY_EXIT_POP = "EXIT_POPUP";
    public static final String GA_KEY_CUSTOMIZE_CITY = "Customize City";
    public static final String GA_KEY_CUSTOMIZE_TOPICS = "Customize Topics";
    public static final String GA_KEY_YOUR_SAVES = "Your Saves";
    public static final String GA_KEY_EPAPER = "E-Paper";
    public static final String GA_KEY_SETTINGS = "Settings";
    public static final String GA_KEY_PRIVACY_POLICY = "Privacy Policy";
    public static final String GA_KEY_T_C = "Terms and Conditions";
    public static final String GA_KEY_FOREGROUND = "APP_FOREGROUND";


    /**
     * Font sizes are strings and not in numeric order, so numeric use needs parsing.
     */
    public static final String FONT_20 = "20";
    public static final String FONT_22 = "22";
    public static final String FONT_24 = "24";
    public static final String FONT_18 = "18";
    public static final String FONT_16 = "16";
    public static final String FONT_26 = "26";
    public static final String FONT_28 = "28";
    public static final String FONT_14 = "14";
    public static final String FONT_12 = "12";
    public static final String FONT_10 = "10";

    /**
     * WEB CONTENT API metadata
     */
    public static String API_HEADER = "ydDxstlJCp7a0CwCKqkwtpeptJidV6fkCnaxj51xYN7jAsgdoDtZgwVsML3Zfs9ktc9j7nlgfMEdyP3m3llagEsRAxF6rtTYeCSZ7jpg+x/gTX3htkBYttdr38Y5W2zdMN0eHyt+Qje4AWI6xog1gsJelA90VNtnm3XH3JN1LGbP3BbPUdSShWhoTYvKr9xiktc1s9r98LNI9CSBFtnA/lUZi1UzC3oQvPUmqwFzyvyb25tRKse6GVBZifWibZ1LBAgqDws9YJGG9gfAbsQKvdGeI3Fw7FJAlYkaFknq5Lmgyi9ej05/X8nMzS+L3mf1OTPuMXNOmab2W+umCrJDZg==";
    /**
     * CHECK_USER_EXIST and CREATE_USER share "user/", and GENERATE_OTP and VALIDATE_OTP share
     * "otp/". Each pair yields an identical path, so whatever tells them apart is not in these
     * strings.
     */
    public static String LOGIN_USER = "login/";
    public static String CHECK_USER_EXIST = "user/";
    public static String CREATE_USER = "user/";
    public static String GENERATE_OTP = "otp/";
    public static String VALIDATE_OTP = "otp/";
    public static String FORGOT_PASSWORD = "password/";
    public static String LOGOUT_USER = "logout/";
    /**
     * Has no scheme and ends at "id=", so a package name is expected to follow.
     */
    public static final String PLAYSTORE_URL = "play.google.com/store/apps/details?id=";
}
