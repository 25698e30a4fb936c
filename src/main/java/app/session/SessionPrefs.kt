/*
 * Keeps the signed-in user's session and profile in one SharedPreferences file, as string, boolean
 * and int entries under the keys in the companion object. Each setter writes one key with apply(),
 * and each string getter returns "" when its key has never been written. saveSsoLogin writes the
 * full set after a login and derives the logged-in flag from the session key, while
 * saveUserProfile rewrites only the profile and demographic fields. The gender setter is the one
 * write that changes its input, normalizing its capitalization before storing.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import java.util.Locale

import app.data.Logger

class SessionPrefs(private val context: Context) {
    /**
     * The file name is the app's label plus "-pref", so a different label means a different file
     * and none of the earlier values; mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "${context.applicationInfo.loadLabel(context.packageManager)}-pref", 0
    )

    // Session Management
    fun getSessionKey(): String? =
        prefs.getString(PREF_KEY_USER_SESSION_KEY, "")

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a getter
     * called right after sees the new value; a null value removes the key, after which the getter
     * returns "" again.
     */
    fun setSessionKey(value: String?) =
        prefs.edit().putString(PREF_KEY_USER_SESSION_KEY, value).apply()

    // User Authentication
    fun setAccessToken(token: String?) =
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, token).apply()

    fun getCurrentUserId(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_ID, "")

    fun setCurrentUserId(userId: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_ID, userId).apply()

    /**
     * False until setLoggedIn(true) has been stored; saveSsoLogin sets it from the session key.
     */
    fun isLoggedIn(): Boolean =
        prefs.getBoolean(PREF_KEY_USER_LOGGED_IN_MODE, false)

    fun setLoggedIn(loggedIn: Boolean) =
        prefs.edit().putBoolean(PREF_KEY_USER_LOGGED_IN_MODE, loggedIn).apply()

    // User Profile Management
    fun getCurrentUserFirstName(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_FIRST_NAME, "")

    fun setCurrentUserFirstName(firstName: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_FIRST_NAME, firstName).apply()

    fun getCurrentUserLastName(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_LAST_NAME, "")

    fun setCurrentUserLastName(lastName: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_LAST_NAME, lastName).apply()

    fun getCurrentUserEmail(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_EMAIL, "")

    fun setCurrentUserEmail(email: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, email).apply()

    fun getCurrentUserMobile(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_MOBILE, "")

    fun setCurrentUserMobile(mobile: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_MOBILE, mobile).apply()

    fun getCurrentUserProfileImage(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_PROFILE_IMAGE, "")

    fun setCurrentUserProfileImage(imageUrl: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_PROFILE_IMAGE, imageUrl).apply()

    // User Demographics
    fun getCurrentUserGender(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_GENDER, "")

    /**
     * Capitalizes the first character and lowercases the rest in the default locale, so "mALE" is
     * stored as "Male" and "f" as "F". Blank input such as "  " is stored unchanged. A null gender
     * becomes the text "null" in the check, so gender!! throws, the catch returns the null and the
     * key is removed. Leading spaces are kept in what is stored: " male" stays " male".
     */
    fun setCurrentUserGender(gender: String?) {
        val formattedGender = try {
            if (!TextUtils.isEmpty(gender.toString().trim())) {
                "${gender!!.substring(0, 1).uppercase(Locale.getDefault())}${gender.substring(1).lowercase(Locale.getDefault())}"
            } else gender
        } catch (e: Exception) {
            gender
        }
        prefs.edit().putString(PREF_KEY_CURRENT_USER_GENDER, formattedGender).apply()
    }

    fun getCurrentUserDob(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_DOB, "")

    fun setCurrentUserDob(dob: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_DOB, dob).apply()

    fun getCurrentUserCountry(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_COUNTRY, "")

    fun setCurrentUserCountry(country: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_COUNTRY, country).apply()

    fun getCurrentUserAbout(): String? =
        prefs.getString(PREF_KEY_CURRENT_USER_ABOUT, "")

    fun setCurrentUserAbout(about: String?) =
        prefs.edit().putString(PREF_KEY_CURRENT_USER_ABOUT, about).apply()

    // Subscription Management
    fun setActiveSubscriber(isActive: Boolean) =
        prefs.edit().putBoolean(PREF_KEY_USER_ACTIVE_SUBSCRIBER, isActive).apply()

    // Credits Management
    fun setCredits(credits: Int) =
        prefs.edit().putInt(PREF_KEY_USER_CREDITS, credits).apply()

    // Brinetra
    fun getBrinetraCurrency(): String? =
        prefs.getString(PREF_KEY_BRINETRA_CURENCY, "")

    /**
     * Neither saveSsoLogin nor saveUserProfile writes this value; only this setter does.
     */
    fun setBrinetraCurrency(value: String?) =
        prefs.edit().putString(PREF_KEY_BRINETRA_CURENCY, value).apply()

    // SSO Login Management
    fun saveSsoLogin(
        sessionKey: String?,
        userId: String?,
        accessToken: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        mobile: String?,
        profileImage: String?,
        isSubscriber: Boolean,
        gender: String?,
        country: String?,
        dob: String?,
        about: String?
    ): Boolean {
        // Save session and user info
        setSessionKey(sessionKey)
        setCurrentUserId(userId)
        setAccessToken(accessToken)
        setCurrentUserEmail(email)
        setCurrentUserFirstName(firstName)
        setCurrentUserLastName(lastName)
        setCurrentUserMobile(mobile)
        setCurrentUserProfileImage(profileImage)
        // Each setter applies its own editor, so the fields are written one at a time rather than
        // as one batch.
        setActiveSubscriber(isSubscriber)

        // Save user demographics
        setCurrentUserGender(gender)
        setCurrentUserDob(dob)
        setCurrentUserAbout(about)
        setCurrentUserCountry(country)

        Logger.debug(
            "SsoLoginActivity",
            "userId : $userId"
        )

        // Set login status
        setLoggedIn(sessionKey != null && sessionKey.isNotEmpty())

        // The flag just applied is read back from memory, so the result matches the session-key
        // check: a sessionKey of "" or null stores and returns false, while "abc" stores and
        // returns true.
        return isLoggedIn()
    }

    /**
     * Updates only the profile and demographic fields; the session key, user id, access token,
     * email, subscriber flag and logged-in flag keep their values. Null arguments remove their
     * keys, so the matching getters then return "".
     */
    fun saveUserProfile(
        firstName: String?,
        lastName: String?,
        mobile: String?,
        profileImage: String?,
        gender: String?,
        country: String?,
        dob: String?,
        about: String?
    ) {
        setCurrentUserFirstName(firstName)
        setCurrentUserLastName(lastName)
        setCurrentUserMobile(mobile)
        setCurrentUserProfileImage(profileImage)
        setCurrentUserGender(gender)
        setCurrentUserDob(dob)
        setCurrentUserAbout(about)
        setCurrentUserCountry(country)
    }

    /**
     * The key strings are the stored keys, so changing a value makes data saved under the old key
     * unreadable, and its getter falls back to the default.
     */
    companion object {
        // Preference Keys
        private const val PREF_KEY_USER_SESSION_KEY = "PREF_KEY_USER_SESSION_KEY"
        private const val PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
        private const val PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID"
        private const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"
        private const val PREF_KEY_USER_ACTIVE_SUBSCRIBER = "PREF_KEY_USER_ACTIVE_SUBSCRIBER"
        private const val PREF_KEY_CURRENT_USER_FIRST_NAME = "PREF_KEY_CURRENT_USER_FIRST_NAME"
        private const val PREF_KEY_CURRENT_USER_LAST_NAME = "PREF_KEY_CURRENT_USER_LAST_NAME"
        private const val PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL"
        private const val PREF_KEY_CURRENT_USER_MOBILE = "PREF_KEY_CURRENT_USER_MOBILE"
        private const val PREF_KEY_CURRENT_USER_PROFILE_IMAGE = "PREF_KEY_CURRENT_USER_PROFILE_IMAGE"
        private const val PREF_KEY_CURRENT_USER_GENDER = "PREF_KEY_CURRENT_USER_GENDER"
        private const val PREF_KEY_CURRENT_USER_COUNTRY = "PREF_KEY_CURRENT_USER_COUNTRY"
        private const val PREF_KEY_CURRENT_USER_DOB = "PREF_KEY_CURRENT_USER_DOB"
        private const val PREF_KEY_CURRENT_USER_ABOUT = "PREF_KEY_CURRENT_USER_ABOUT"
        private const val PREF_KEY_USER_CREDITS = "PREF_KEY_USER_CREDITS"
        private const val PREF_KEY_BRINETRA_CURENCY = "PREF_KEY_BRINETRA_CURENCY"
    }
}
