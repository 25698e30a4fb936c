/*
 * Holds the shared constants for the library: endpoint URLs, message strings, theme names and
 * build-access codes. Most endpoints are built by joining a private base prefix (host root, v1 or
 * v2) with a path suffix, while others are spelled out as full literals. Changing a base prefix
 * therefore moves only the derived constants. The non-final static fields can be reassigned at
 * runtime. The ones computed from other fields are evaluated once, at class initialization.
 */
package android.wl.paidlib.constant;

public class Constant {

    /**
     * Holds the same text as NO_NETWORK_TAG, so a check against either constant matches the same
     * string.
     */
    public static final String NONETWORK_TAG = "No Network";
    public static final int SESSION_EXPIRE_TAG = 1001;
    public static final String SESSION_MESSAGE_TAG = "User session has been invalidated.";

    /**
     * The v1 and v2 prefixes end in a slash, so suffixes are appended without a leading one. For
     * example, the v2 prefix plus "user/account/login/" gives the login endpoint under the v2
     * path.
     */
    private static final String BASE_API_URL_V1 = "https://api.newsshelf.example/v1/";
    /**
     * Host root with no version segment. LAST_ACTIVE_POSTFIX is relative to this root: root +
     * "v2/user/shelf/lastactivesubscription/title_id/" equals LAST_ACTIVE_SUBSCRIBER_API.
     */
    private static final String BASE_API_URL = "https://api.newsshelf.example/";
    private static final String BASE_API_URL_V2 = "https://api.newsshelf.example/v2/";

    /**
     * Written as a full literal rather than from BASE_API_URL_V2, so editing the base prefixes
     * does not change it. The same holds for the other fully spelled-out URLs in this class.
     */
    public static final String TITLE_DETAIL_API = "https://api.newsshelf.example/v2/content/titledetail/";

    public static final String GET_USER_DETAIL_API = "https://api.newsshelf.example/v2/user/profile/get/";
    public static final String DO_LOGIN_API = BASE_API_URL_V2 + "user/account/login/";
    public static final String GENERATE_OTP_API = BASE_API_URL_V2 + "user/account/generateotp";
    public static final String DO_CONFIRM_ACCOUNT_API_OTP = BASE_API_URL_V2 + "user/account/register/";
    public static final String DO_REGISTER_OTP_API = BASE_API_URL_V2 + "user/account/generatesignupotp/";
    public static final String DO_CONFIRM_ACCOUNT_API = BASE_API_URL_V2 + "user/account/confirm/";
    /**
     * Profile image and data updates go through the v1 prefix, while login, OTP and password
     * endpoints use v2.
     */
    public static final String UPDATE_IMAGE = BASE_API_URL_V1 + "user/profile/updateuserimage";
    public static final String UPDATE_USER_DATA = BASE_API_URL_V1 + "user/profile/updateuserdata";
    public static final String FORGOT_PASSWORD = BASE_API_URL_V2 + "user/account/requestnewpassword";
    public static final String UPDATE_PASSWORD_API = BASE_API_URL_V2 + "user/account/resetpassword";
    public static final String CART_ADD_URL = BASE_API_URL_V1 + "cart/additem/";
    public static final String CART_REMOVE_URL = "https://api.newsshelf.example/v1/cart/removeitem/";
    /**
     * Points at the web host rather than the API host, and is not derived from any base prefix.
     */
    public static final String CART_CHECKOUT_PAGE_URL = "https://www.newsshelf.example/m/checkoutv2";
    public static final String GENERATE_CHECKOUT_LINK = BASE_API_URL_V2 + "user/session/generatelink";
    public static final String START_SESSION_API = BASE_API_URL_V2 + "user/session/start/";
    public static final String LOAD_CART_API = "https://api.newsshelf.example/v1/cart/get/";
    public static final String API_BRINETRA_NEW_POSTFIX = BASE_API_URL_V2 + "brinetra/getrenewlist";
    public static final String TITLE_CLIPS_URL = BASE_API_URL_V1 + "clip/get/vol_id/";
    public static final String SHELF_RECENT_URL = BASE_API_URL_V2 + "user/shelf/recentissues/";
    public static final String SHELF_ALL_TITLES_URL = BASE_API_URL_V2 + "user/shelf/titles/";
    public static final String RATING_API_URL = BASE_API_URL_V1 + "user/activity/dorate/";
    public static final String PUBLISHER_DETAIL_URL = BASE_API_URL_V1 + "content/publisherdetail/";
    /**
     * Same string as UNSUBSCRIBE_URL, so either name reaches the same endpoint.
     */
    public static final String SHELF_SUBSCRIBE_TITLE_URL = BASE_API_URL_V1 + "user/shelf/subscribe/";
    public static final String SHELF_UNSUBSCRIBE_TITLE_URL = BASE_API_URL_V1 + "user/shelf/unsubscribe/";
    public static final String SHELF_TITLE_ALLISSUES_URL = BASE_API_URL_V2 + "user/shelf/titleissues/";

    public static final String SHELF_ARCHIVE_TITLE_URL = "https://api.newsshelf.example/v2/user/shelf/archivetitle/";
    public static final String SHELF_UNARCHIVE_TITLE_URL = "https://api.newsshelf.example/v2/user/shelf/unarchivetitle/";

    public static final String UNSUBSCRIBE_URL = BASE_API_URL_V1 + "user/shelf/unsubscribe/";
    /**
     * The v2 and v1 variants share the suffix and end in "title_id/", so anything appended lands
     * directly after that segment.
     */
    public static final String ALL_ISSUE_URL = BASE_API_URL_V2 + "content/titlevolumes/title_id/";
    public static final String ALL_ISSUE_URL_V1 = BASE_API_URL_V1 + "content/titlevolumes/title_id/";

    public static final String SINGLE_TITLE_CLIPS_URL = BASE_API_URL_V2 + "clip/get/title_id/";
    public static final String ISSUE_DETAIL_URL = BASE_API_URL_V2 + "content/volumedetail/";
    public static final String CHECK_SUBSCRIPTION_URL = BASE_API_URL_V2 + "user/shelf/issubscribed/";
    public static final String SUBSCRIPTION_URL = BASE_API_URL_V2 + "whitelabel/subscribe/";
    public static final String CHECK_IN_SHELF_URL = BASE_API_URL_V2 + "user/shelf/isissueexists/";
    public static final String TOKEN_VALIDATE_API_IE = "https://api.newsshelf.example/partner/morningpost/token/action/validate";
    public static final String TOKEN_VALIDATE_API_LOKSATTA = "https://api.newsshelf.example/partner/eveningnews/token/action/validate";
    /**
     * Relative to the host root, unlike CURRENCY_API_POSTFIX, which is relative to the v2 prefix.
     */
    public static final String LAST_ACTIVE_POSTFIX = "v2/user/shelf/lastactivesubscription/title_id/";
    public static final String LAST_ACTIVE_SUBSCRIBER_API = "https://api.newsshelf.example/v2/user/shelf/lastactivesubscription/title_id/";
    public static final String SEARCH_API = "https://api.newsshelf.example/v2/search/bypublisherid/";
    public static final String THEME_Singletitle = "singletitle";
    public static final String THEME_MULTIPLEtitle = "collection";
    public static final String READWHERE_URL = "https://www.newsshelf.example/";
    public static final String CURRENCY_API_POSTFIX = "geolocation/getcountrybyip";
    /**
     * Non-final, so it can be reassigned. publisherCollectionUrl below copies its value only once,
     * at class initialization, and does not follow later changes.
     */
    public static String prefixPublisherCollectionUrl = "collection/getmeta/pub_slug/";
    public static String prefixPublisherGroupCollectionUrl = "brinetra/getgroupsbypublisher/pid/";
    /**
     * Uses the v1 prefix, whereas publisherCollectionUrl joins the same suffix to the v2 prefix.
     */
    public static final String publisherCollectionBaseUrl = "https://api.newsshelf.example/v1/collection/getmeta/pub_slug/";
    public static String publisherCollectionUrl = BASE_API_URL_V2 + prefixPublisherCollectionUrl;
    public static String publisherGroupCollectionUrl = BASE_API_URL_V2 + prefixPublisherGroupCollectionUrl;
    /**
     * Same value as CHECK_IN_SHELF_URL, but mutable. addCartUrl likewise mirrors CART_ADD_URL.
     */
    public static String userShelfApi = BASE_API_URL_V2 + "user/shelf/isissueexists/";
    public static String addCartUrl = BASE_API_URL_V1 + "cart/additem/";
    /**
     * The three in-app purchase endpoints are mutable statics under the v2 prefix.
     */
    public static String verifyPayment = BASE_API_URL_V2 + "inapppurchase/verify";
    public static String inAppInit = BASE_API_URL_V2 + "inapppurchase/init";
    public static String inAppCancel = BASE_API_URL_V2 + "inapppurchase/cancel";
    public static final String NO_NETWORK_TAG = "No Network";
    public static final String FIRST_TIME = "FIRST_TIME";
    public static final String ConfigUrl = BASE_API_URL_V2 + "post/getconfigbyapp/";
    public static final String DepricatedUrl = BASE_API_URL_V2 + "android-wl-lib/getinfo/";
    public static final String COVER_ISSUE_API = "https://www.newsshelf.example/read/imageapi/coverforissue/";
    public static final String COVER_IMAGE_API = "https://www.newsshelf.example/read/pagemeta/coverimage/";
    public static final String BUILd_RESTRICT_MSG = "Library is restricted for debug build";

    public static final String LibraryVersion = "10.3.4.3";


    /**
     * BUILD_TYPE_ACCESS holds 0, the same value as ACCESS_TYPE_DEBUG, so comparing it with
     * ACCESS_TYPE_DEBUG is true and with ACCESS_TYPE_RELEASE is false.
     */
    public static final int ACCESS_TYPE_DEBUG = 0;
    public static final int ACCESS_TYPE_RELEASE = 1;
    public static final int BUILD_TYPE_ACCESS = 0;
    /**
     * Equals the v2 prefix joined with CURRENCY_API_POSTFIX.
     */
    public static final String GET_CURRENCY_API = BASE_API_URL_V2 + "geolocation/getcountrybyip";
}
