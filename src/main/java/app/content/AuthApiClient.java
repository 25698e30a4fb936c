/*
 * Sends the login screen's account requests as POST forms through the shared ApiClient, then
 * reports each answer to one of SsoLoginActivity's callbacks. post sorts every answer by its
 * "status" flag. Successful logins of every kind pass through loggedIn, which saves the user id in
 * SessionPrefs and gives the session key to the activity. Failures go to a per-call handler or to
 * showLoginError by default.
 */
package app.content;

import android.content.Context;
import android.wl.paidlib.activity.SsoLoginActivity;
import android.wl.paidlib.constant.Constant;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import app.request.ApiClient;
import app.session.SessionPrefs;

/**
 * The account calls of SsoLoginActivity (log in by password, OTP or a social token, register,
 * reset the password), each answered through one of the activity's callbacks.
 */
public class AuthApiClient {

    private final Context context;
    private final SsoLoginActivity activity;

    /**
     * The handler for one outcome of a request, given the server's JSON or null after a network
     * error.
     */
    private interface Answer {
        void ok(JSONObject data);
    }

    public AuthApiClient(Context context, SsoLoginActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Posts the form; a true status goes to onOk, anything else to onFail (else showLoginError). */
    private void post(String url, HashMap<String, String> params, final Answer onOk, final Answer onFail) {
        ApiClient.getInstance(context).postJson(url, params, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing status or a false one both count as failure.
                if (json != null && json.optBoolean("status")) onOk.ok(json);
                else (onFail != null ? onFail : (Answer) activity::showLoginError).ok(json);
            }

            // A network failure reaches the failure handler with null JSON, so handlers such as
            // message() and showLoginError must accept null.
            @Override
            public void onError(VolleyError error) {
                (onFail != null ? onFail : (Answer) activity::showLoginError).ok(null);
            }
        });
    }

    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs, and a trailing key without a value is dropped:
        // params("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /** A new session: the user id is kept, and the key goes to the activity, which stores it. */
    private void loggedIn(JSONObject json) {
        JSONObject data = data(json);
        new SessionPrefs(context).setCurrentUserId(data.optString("user_id"));
        // A reply with no "data" object still counts as a login, with an empty user id and an
        // empty session key.
        activity.onLoginSuccess(data.optString("session_key"));
    }

    private static JSONObject data(JSONObject json) {
        return json.optJSONObject("data") != null ? json.optJSONObject("data") : new JSONObject();
    }

    private static String message(JSONObject json, String fallback) {
        JSONObject error = json == null ? null : json.optJSONObject("error");
        return error != null ? error.optString("message", fallback) : fallback;
    }

    public void login(String id, String password, String otp, String otpToken, String type) {
        // A type of "mobile" sends the id as "mobile", and any other type sends it as "email". The
        // OTP fields go in either case.
        post(Constant.DO_LOGIN_API, params(type.equals("mobile") ? "mobile" : "email", id, "password", password, "otp", otp,
                "otp_token", otpToken, "type", type), this::loggedIn, null);
    }

    public void loginWithSocial(String provider, String token) {
        // The social endpoint is the login URL with "/login/" replaced by "/sociallogin/". If the
        // URL has no such segment it is used unchanged.
        post(Constant.DO_LOGIN_API.replace("/login/", "/sociallogin/"), params("provider", provider, "token", token), this::loggedIn, null);
    }

    public void sendOtpForLogin(String mobile) {
        // When the reply lacks them, is_registered reads as false and otp_token as "".
        post(Constant.GENERATE_OTP_API, params("mobile", mobile),
                json -> activity.onOtpSent(data(json).optBoolean("is_registered"), data(json).optString("otp_token")), null);
    }

    public void sendOtpForRegistration(String mobile, String source, String countryCode) {
        post(Constant.DO_REGISTER_OTP_API, params("mobile", mobile, "source", source, "country_code", countryCode),
                json -> activity.onOtpSent(data(json).optBoolean("is_registered"), data(json).optString("otp_token")), null);
    }

    /** Registers a mobile number with its sign-up OTP and logs the new user in. */
    public void verifyOtpLogin(String source, String app, String countryCode, String mobile, String otp, String otpToken) {
        post(Constant.DO_CONFIRM_ACCOUNT_API_OTP, params("source", source, "app", app, "country_code", countryCode, "mobile", mobile,
                "otp", otp, "otp_token", otpToken), this::loggedIn, null);
    }

    public void registerWithEmail(String email, String password, String confirmPassword) {
        // A successful registration only calls onRegistrationSuccess and does not start a session.
        post(Constant.DO_CONFIRM_ACCOUNT_API_OTP, params("email", email, "password", password, "confirm_password", confirmPassword),
                json -> activity.onRegistrationSuccess(), null);
    }

    public void requestReset(String email) {
        post(Constant.FORGOT_PASSWORD, params("email", email), json -> activity.onResetRequestSent(data(json).optString("message")),
                json -> activity.onResetFailed(message(json, "Unable to send the verification code.")));
    }

    public void verifyResetOtp(String email, String code) {
        // Both outcomes go to showConfirmResult, which gets the JSON on success or on failure and
        // null after a network error.
        post(Constant.DO_CONFIRM_ACCOUNT_API, params("email", email, "otp", code), activity::showConfirmResult, activity::showConfirmResult);
    }

    public void resetPassword(String email, String code, String password) {
        post(Constant.UPDATE_PASSWORD_API, params("email", email, "otp", code, "password", password), json -> activity.onPasswordChanged(),
                json -> activity.onResetFailed(message(json, "Unable to change the password.")));
    }
}
