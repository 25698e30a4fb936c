package model;

import android.content.Context;
import android.text.TextUtils;

import app.session.SessionPrefs;

/**
 * The e-paper session: one key, whether it came from the library's own login (save) or from the
 * host app's login screen (saveUserToken). Token, session key and user token all name it. Kept in
 * SessionPrefs, so code that reads SessionPrefs directly sees the same key.
 */
public class SessionStore {

    public static void save(Context context, String sessionKey) {
        SessionPrefs prefs = new SessionPrefs(context);
        prefs.setSessionKey(sessionKey);
        prefs.setLoggedIn(!TextUtils.isEmpty(sessionKey));
    }

    public static void saveUserToken(Context context, String token) {
        save(context, token);
    }

    /** Forgets the session and the user, as after the server invalidated the session (1001). */
    public static void clear(Context context) {
        save(context, null);
        new SessionPrefs(context).setCurrentUserId(null);
    }

    /** The session key, or null when logged out (or without a context). */
    public static String getSessionKey(Context context) {
        if (context == null) return null;
        String key = new SessionPrefs(context).getSessionKey();
        return TextUtils.isEmpty(key) ? null : key;
    }

    public static String getToken(Context context) {
        return getSessionKey(context);
    }

    public static String getUserToken(Context context) {
        return getSessionKey(context);
    }

    /** The logged-in user's id, or null. */
    public static String getUserId(Context context) {
        String id = getSessionKey(context) == null ? null : new SessionPrefs(context).getCurrentUserId();
        return TextUtils.isEmpty(id) ? null : id;
    }

    /** Non-null while a user is logged in. */
    public static Object getLoggedInUser(Context context) {
        return getSessionKey(context);
    }
}
