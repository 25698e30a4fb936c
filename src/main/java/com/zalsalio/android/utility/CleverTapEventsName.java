/*
 * String constants naming the analytics events the app reports, plus four login-mode values.
 * ClevertapEvents pushes EVENT_LOGIN_BUTTON_CLICKED and EVENT_ARTICLE_CLICKED to CleverTap. It
 * reuses the same strings as the Google Analytics screen name and category, so changing a value
 * changes what both services record.
 */
package com.zalsalio.android.utility;

public class CleverTapEventsName {
    /**
     * Constant names and values do not always match: EVENT_LOGIN_CLICKED sends LOGIN_INITIATED and
     * EVENT_FORGOT_PASSWORD_CLICKED sends FP_INITIATED. The value is what gets reported.
     */
    public static final String EVENT_LOGIN_CLICKED = "LOGIN_INITIATED";
    public static final String EVENT_LOGIN_BUTTON_CLICKED = "LOGIN_BUTTON_CLICKED";
    public static final String EVENT_LOGIN_SUCCESSFUL = "LOGIN_SUCCESSFUL";
    public static final String EVENT_LOGOUT_CLICKED = "LOGOUT_CLICKED";
    public static final String EVENT_UPDATE_PROFILE = "UPDATE_";
    public static final String EVENT_SIGNUP_CLICKED = "SIGNUP_INITIATED";
    public static final String EVENT_SIGNUP_SUCCESSFUL = "SIGNUP_SUCCESSFUL";
    public static final String EVENT_FORGOT_PASSWORD_CLICKED = "FP_INITIATED";
    public static final String EVENT_FORGOT_PASSWORD_BUTTON_CLICKED = "FP_BUTTON_CLICKED";
    public static final String EVENT_CREATE_ACCOUNT_CLICKED = "CREATE_ACCOUNT_CLICKED";
    public static final String EVENT_EPAPER_CLCIKED = "E_PAPER_CLICKED";
    public static final String EVENT_NIGHT_MODE_ACTIVITY = "NIGHT_MODE_ACTIVITY";
    public static final String EVENT_SETTINGS = "SETTINGS_MENU_CLICKED";
    public static final String EVENT_OTP_GENEDRATED = "OTP_GENERATED";
    public static final String EVENT_OTP_VERIFY_CLICKED = "OTP_VERIFY_CLICKED";
    public static final String EVENT_OTP_RESEND_CLICKED = "OTP_RESEND_CLICKED";
    public static final String EVENT_ARTICLE_CLICKED = "ARTICLE_CLICKED";
    public static final String EVENT_CHANGE_PASSWORD_CLICKED = "CHANGE_PASSWORD_CLICKED";
    public static final String EVENT_ARTICLE_SAVED = "ARTICLE_SAVED";
    /**
     * Lowercase values, unlike the event names above. sendEventLogin stores whatever mode string
     * it is given under the "mode" key.
     */
    public static final String LOGIN_MODE_EMAIL = "email";
    public static final String LOGIN_MODE_MOBILE = "mobile";
    public static final String LOGIN_MODE_FB = "fb";
    public static final String LOGIN_MODE_GOOGLE = "google";
}
