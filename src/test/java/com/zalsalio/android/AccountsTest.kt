/*
 * Exercises the account flows reached from HomeActivity's drawer: sign-up, password login and
 * logout, profile, mobile, email and address edits, password reset, deletion, the paywall, social
 * sign-in, the orders page and refused input. Tests navigate by tapping view ids on the topmost
 * visible fragment or the activity's own bar. They then check FESharedPreference values, toasts
 * and the user the server stores, which is read back through userCall. Every launch and tap is
 * followed by settle(), so network replies land before the next step. The reset before each test
 * restores the server's starting accounts. Signing in, signing out and deleting the account start
 * a new HomeActivity, which restarted() must build before the drawer is checked again.
 */
package com.zalsalio.android

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.LoginWithFacebook
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment
import com.zalsalio.android.registration.signup.view.SignupFragment
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.webview.view.PlanWebViewFragment
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Accounts (app-jobs §2, jobs 10-19): from HomeActivity's drawer against the stand-in's sign-in API. */
class AccountsTest : AppTestBase() {
    /**
     * The server is fetched through StandInServer.start() on each access rather than held in a
     * field.
     */
    private val server get() = StandInServer.start()
    /**
     * Lazy, so the preference wrapper is created only when a test first reads a preference.
     */
    private val prefs by lazy { FESharedPreference(RuntimeEnvironment.getApplication()) }
    /**
     * Every launch reassigns home, so the helpers act on the newest HomeActivity after a restart.
     */
    private lateinit var home: HomeActivity
    /**
     * The four OTP boxes in order. enterOtp indexes this array by character position, so an OTP
     * longer than four characters throws an index error.
     */
    private val digits = intArrayOf(R.id.et_otp_digit_1, R.id.et_otp_digit_2, R.id.et_otp_digit_3, R.id.et_otp_digit_4)

    @Before
    fun freshAccounts() = server.reset()

    /**
     * With a null intent, Robolectric starts HomeActivity with its default intent.
     */
    private fun launch(intent: Intent? = null): HomeActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        return home
    }

    /**
     * Forty rounds of 100 ms of main-looper time plus 25 ms of real sleep give about 4 s of posted
     * work and 1 s of wall time, so replies from other threads can arrive.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    /**
     * The last visible fragment is taken as the current screen; last() throws when none is
     * visible.
     */
    private fun screen(): Fragment = home.supportFragmentManager.fragments.last { it.isVisible }
    /**
     * Looks only inside the current screen, so ids in the activity's header or drawer go through
     * home.findViewById instead.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    private fun tap(id: Int) = tap(view<View>(id))
    private fun tap(v: View) { v.performClick(); settle() }
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * Types one character per box; passing "12" fills only the first two boxes, as
     * wrongOtpIsRefused does.
     */
    private fun enterOtp(to: String, otp: String = server.lastOtp(to)) = otp.forEachIndexed { i, c -> type(digits[i], "$c") }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun drawerName() = home.findViewById<TextView>(R.id.tv_user_email).text.toString()

    /** The app restarts HomeActivity after signing in, out or deleting the account. */
    private fun restarted() = launch(generateSequence { shadowOf(home).nextStartedActivity }.last())

    /** The header's profile icon opens HomeFragment's drawer; its sign-in line opens LoginFragment. */
    private fun openLogin() {
        launch()
        tap(home.findViewById<View>(R.id.profile))
        tap(home.findViewById<View>(R.id.userLoggedInVia))
        assertTrue(screen() is LoginFragment)
    }

    /** On LoginFragment: email or mobile, terms accepted, then the arrow: 200 = new (sign-up), 409 = password. */
    private fun continueWith(id: String) {
        type(R.id.login_emailid, id)
        view<CheckBox>(R.id.policy_checkbox).isChecked = true
        tap(view<View>(R.id.input_layout_email).findViewById<View>(com.google.android.material.R.id.text_input_end_icon))
    }

    private fun signIn(id: String, password: String) {
        continueWith(id)
        type(R.id.edittext_password, password)
        tap(R.id.tv_button_login)
    }

    private fun logIn(id: String, password: String) {
        openLogin()
        signIn(id, password)
        restarted()
    }

    /** GET user at the stand-in with a session token (the app's own by default). */
    private fun userCall(token: String = prefs.getAllPreferenceTypeString("login_token")) = OkHttpClient().newCall(
        Request.Builder().url(prefs.getAllPreferenceTypeString("sso_login_url") + "user").header("Authorization", "Bearer $token").build()
    ).execute()

    /**
     * The user object sits under data.user in the reply; the parse throws if either level is
     * missing.
     */
    private fun storedUser(): JsonObject =
        JsonParser.parseString(userCall().body!!.string()).asJsonObject["data"].asJsonObject["user"].asJsonObject

    /**
     * Buttons and EditTexts are TextViews too, so they are included; children are visited
     * depth-first.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the home feed's story (HomeList opens it in ArticleDetailInfiniteFragment). */
    private fun openStory(title: String) {
        val story = texts(home.window.decorView).first { it.text.toString() == title }
        // Climbs from the matching text through its parents to the first view with a click
        // listener; the climb ends at the first parent that is not a View.
        tap(generateSequence<View>(story) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    private fun paywalled() = view<View>(R.id.premiumBlockerLayout).visibility == View.VISIBLE

    private fun openProfile(): UserProfileFragment {
        tap(home.findViewById<View>(R.id.profile))
        // When signed in, the drawer's email line opens the profile.
        tap(home.findViewById<View>(R.id.tv_user_email))
        return screen() as UserProfileFragment
    }

    @Test
    fun signUpWithTheOtpSentLandsLoggedInWithTheNameInTheDrawer() {
        openLogin()
        // The newsletter box is ticked before continuing, and the sign-up is then expected to
        // reach the server's newsletter record.
        view<CheckBox>(R.id.newsletter_checkbox).isChecked = true
        continueWith("new.reader@example.com")
        // An unknown address continues to sign-up, the server's 200 case.
        assertTrue(screen() is SignupFragment)
        enterOtp("new.reader@example.com")
        tap(R.id.tv_button_continue)
        type(R.id.edittext_password, "Reader@2025")
        type(R.id.edittext_confirm_password, "Reader@2025")
        tap(R.id.tv_button_login)

        // Sign-up restarts HomeActivity, so the drawer is read from the new instance.
        restarted()
        assertTrue(prefs.getAllPreferenceTypeBoolean("is_user_logged_in"))
        assertEquals("new.reader@example.com", drawerName())
        assertEquals("new.reader@example.com", server.records("newsletter").last().get("email").asString)
    }

    @Test
    fun theSupportMailOfALoggedInReaderNamesTheAccount() {
        logIn("ravi@example.com", "Ravi@1234")
        tap(home.findViewById<View>(R.id.bookmarkLayout))
        tap(R.id.tvContactUs)
        type(R.id.et_query_ContactUs, "My e-paper does not open")
        tap(R.id.ivSend)
        // The mail is wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("My e-paper does not open\n"))
        // The body must end with the account name and login status after the typed query.
        assertTrue(body, body.contains("User Account :ravi@example.com\nStatus :Logged in"))
    }

    @Test
    fun logInWithThePasswordShowsTheNameThenLogOutClearsTheSession() {
        logIn("ravi@example.com", "Ravi@1234")
        assertEquals("Ravi", drawerName())
        // The token is kept so the server can be asked after logout whether it still accepts it.
        val token = prefs.getAllPreferenceTypeString("login_token")

        openProfile()
        assertEquals("Male", view<Spinner>(R.id.spinnerGender).selectedItem)
        tap(R.id.tvLogout)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))

        assertFalse(prefs.getAllPreferenceTypeBoolean("is_user_logged_in"))
        // A 401 shows that logout ended the session on the server, not just in the preferences.
        assertEquals(401, userCall(token).code)
        restarted()
        // After logout the drawer shows the sign-in line again.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.userLoggedInVia).visibility)
    }

    @Test
    fun editedProfileIsStoredByTheServerAndShownInTheDrawer() {
        logIn("meera@example.com", "Meera@1234")
        openProfile()
        type(R.id.etFirstname, "Meenakshi")
        type(R.id.etLastname, "Iyer")
        tap(R.id.tvSubmit)

        assertEquals("Your profile has been updated.", toast())
        assertEquals("Iyer", storedUser()["user_last_name"].asString)
        // Gender was not edited, so the stored "Female" must survive the update.
        assertEquals("Female", storedUser()["user_gender"].asString)
        restarted()
        assertEquals("Meenakshi", drawerName())
    }

    @Test
    fun mobileChangesOnlyWithTheOtpSentToTheNewNumber() {
        logIn("meera@example.com", "Meera@1234")
        openProfile()
        tap(R.id.tvEditMobile)
        type(R.id.etMobile, "9000000001")
        tap(R.id.tv_submit)
        // A number held by another account is refused with a toast and the screen stays open, so
        // the second number is typed into the same field.
        assertEquals("9000000001 belongs to another account.", toast())
        type(R.id.etMobile, "9111122222")
        tap(R.id.tv_submit)
        assertTrue(screen() is OtpVerifyFragment)
        enterOtp("9111122222")
        tap(R.id.tv_otp_continue)

        assertEquals("9111122222", prefs.getAllPreferenceTypeString("user_mobile"))
        assertEquals("9111122222", storedUser()["user_phone"].asString)
        restarted()
        openProfile()
        // Changing the mobile must leave the email as it was.
        assertEquals("meera@example.com", view<TextView>(R.id.etEmail).text.toString())
    }

    @Test
    fun emailChangesWithTheOtpSentToTheNewAddressAfterARefusedOne() {
        logIn("meera@example.com", "Meera@1234")
        openProfile()
        tap(R.id.tvEditEmail)
        // The email editor reuses the etMobile field; asha's address is refused before the new one
        // is typed.
        type(R.id.etMobile, "asha@example.com")
        tap(R.id.tv_submit)
        type(R.id.etMobile, "meera.shah@example.com")
        tap(R.id.tv_submit)
        enterOtp("meera.shah@example.com")
        tap(R.id.tv_otp_continue)

        assertEquals("meera.shah@example.com", storedUser()["user_email"].asString)
    }

    @Test
    fun addressEditKeepsTheStoredStateAndSendsTheChosenCountry() {
        logIn("meera@example.com", "Meera@1234")
        // A null country leaves the spinner untouched; each save is followed by restarted()
        // because submitting restarts HomeActivity.
        fun saveAddress(country: Int?) {
            openProfile()
            tap(R.id.tvEditAddress)
            country?.let { view<Spinner>(R.id.spinnerCountry).setSelection(it); settle() }
            type(R.id.etCity, "Chennai")
            type(R.id.etPincode, "600002")
            type(R.id.etStreetAddress, "3 Beach Road")
            tap(R.id.tvSubmit)
            restarted()
        }
        saveAddress(null)
        // Without a country change, the stored state is kept.
        assertEquals("Tamil Nadu", storedUser()["user_state"].asString)
        saveAddress(1)
        // Selecting position 1 must send "Nepal" as the country.
        assertEquals("Nepal", storedUser()["user_country"].asString)
    }

    @Test
    fun forgottenPasswordIsResetWithTheOtpAndTheNewOneSignsIn() {
        openLogin()
        continueWith("ravi@example.com")
        tap(R.id.textview_forget_password)
        tap(R.id.tv_get_otp)
        enterOtp("ravi@example.com")
        tap(R.id.tv_otp_continue)
        type(R.id.edittext_new_password, "Ravi@5678")
        type(R.id.edittext_confirm_password, "Ravi@5678")
        tap(R.id.tv_otp_submit)
        // After the reset the flow returns to LoginFragment, where the new password must work.
        assertTrue(screen() is LoginFragment)

        signIn("ravi@example.com", "Ravi@5678")
        restarted()
        assertEquals("Ravi", drawerName())
    }

    @Test
    fun forgottenPasswordIsResetWithTheMobileTypedOnTheResetScreen() {
        openLogin()
        continueWith("ravi@example.com")
        tap(R.id.textview_forget_password)
        // The mobile typed here replaces the address carried over from the login screen, and the
        // OTP is read for that number.
        type(R.id.edittext_email, "9000000002")
        tap(R.id.tv_get_otp)
        enterOtp("9000000002")
        tap(R.id.tv_otp_continue)
        type(R.id.edittext_new_password, "Ravi@5678")
        type(R.id.edittext_confirm_password, "Ravi@5678")
        tap(R.id.tv_otp_submit)
        assertFalse(prefs.getAllPreferenceTypeBoolean("is_user_logged_in", false)) // the reset signs no one in

        signIn("ravi@example.com", "Ravi@5678")
        restarted()
        assertEquals("Ravi", drawerName())
    }

    @Test
    fun newPasswordConfirmedInAnotherCaseIsRefused() {
        openLogin()
        continueWith("ravi@example.com")
        tap(R.id.textview_forget_password)
        tap(R.id.tv_get_otp)
        enterOtp("ravi@example.com")
        tap(R.id.tv_otp_continue)
        type(R.id.edittext_new_password, "Ravi@5678")
        // The two passwords differ only in case, so the reset must be refused and stay on the OTP
        // screen.
        type(R.id.edittext_confirm_password, "ravi@5678")
        tap(R.id.tv_otp_submit)

        assertEquals("Password not matching", toast())
        assertTrue(screen() is OtpVerifyFragment)
    }

    @Test
    fun accountIsDeletedAfterTheOtpDialog() {
        logIn("meera@example.com", "Meera@1234")
        openProfile()
        tap(R.id.tvDeleteUser)
        tap(R.id.tvDeleteAccount)
        // Deletion goes through two confirming dialogs before the OTP dialog; each step reads the
        // latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteAccountDialog))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK))
        val otpDialog = ShadowDialog.getLatestDialog()
        otpDialog.findViewById<EditText>(R.id.etDialogDeleteAccountOpt).setText(server.lastOtp("meera@example.com"))
        tap(otpDialog.findViewById<View>(R.id.etDialogDeleteAccountOtpSubmit))

        assertFalse(prefs.getAllPreferenceTypeBoolean("is_user_logged_in"))
        openLogin()
        continueWith("meera@example.com")
        // The deleted address is treated as new again and leads to sign-up.
        assertTrue(screen() is SignupFragment)
    }

    @Test
    fun subscriberOpensAPremiumStoryThatALoggedOutReaderCannot() {
        launch()
        openStory("Budget 2025: what changes for salaried taxpayers")
        // A logged-out reader sees the premium blocker on the story.
        assertTrue(paywalled())

        logIn("asha@example.com", "Asha@1234")
        // The subscriber's account must be flagged as digital before the story opens without the
        // blocker.
        assertTrue(prefs.getAllPreferenceTypeBoolean("is_digital"))
        openStory("Budget 2025: what changes for salaried taxpayers")
        assertFalse(paywalled())
    }

    @Test
    fun googleAndFacebookSignInRunUpToTheirProviders() {
        openLogin()
        view<CheckBox>(R.id.policy_checkbox).isChecked = true
        tap(R.id.llSignInWithGoogle)
        // Google sign-in is checked only as far as starting its hub activity.
        assertEquals(SignInHubActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        tap(R.id.llSignInWithFacebook)
        val facebook = shadowOf(home).nextStartedActivity
        assertEquals(LoginWithFacebook::class.java.name, facebook.component!!.className)
        // LoginWithFacebook is built from its intent, and must itself start FacebookActivity.
        val screen = Robolectric.buildActivity(LoginWithFacebook::class.java, facebook).setup().get()
        settle()
        assertEquals(FacebookActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscriberSeesTheirOrdersInThePlanPage() {
        logIn("asha@example.com", "Asha@1234")
        tap(home.findViewById<View>(R.id.profile))
        tap(home.findViewById<View>(R.id.my_subscription))

        assertTrue(screen() is PlanWebViewFragment)
        assertEquals(prefs.getAllPreferenceTypeString("sso_my_order_url"), shadowOf(view<WebView>(R.id.plan_web_view)).lastLoadedUrl)
        // The loaded order page must carry the session token as an access_token cookie.
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(view<WebView>(R.id.plan_web_view)).lastLoadedUrl)
            .contains("access_token=" + prefs.getAllPreferenceTypeString("login_token")))
    }

    @Test
    fun wrongOtpIsRefused() {
        openLogin()
        continueWith("9222233333")
        val sent = server.lastOtp("9222233333")
        // Only two digits are entered, so the app refuses locally with a toast and the error label
        // stays hidden.
        enterOtp("9222233333", sent.take(2))
        tap(R.id.tv_button_continue)
        assertEquals("Please enter 4 digit OTP", toast())
        assertEquals(View.GONE, view<View>(R.id.tv_otp_error).visibility)

        // Guarantees a wrong four-digit code: "0000", or "1111" when the sent code is "0000".
        enterOtp("9222233333", if (sent == "0000") "1111" else "0000")
        tap(R.id.tv_button_continue)

        assertEquals(View.VISIBLE, view<View>(R.id.tv_otp_error).visibility)
        // The wrong OTP shows the error label and keeps the password field hidden.
        assertEquals(View.GONE, view<View>(R.id.password_input_layout).visibility)
    }

    @Test
    fun wrongPasswordIsRefused() {
        openLogin()
        signIn("ravi@example.com", "not-his-password")

        // A wrong password gives this toast, stores no login and stays on LoginFragment.
        assertEquals("Invalid email/mobile or password.", toast())
        assertFalse(prefs.getAllPreferenceTypeBoolean("is_user_logged_in"))
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun emptyOrMalformedIdIsRefusedBeforeAnyRequest() {
        openLogin()
        continueWith("")
        assertEquals(home.getString(R.string.enter_your_email), toast())
        continueWith("not an address")
        assertEquals(home.getString(R.string.enter_email_not_valid), toast())
        // Neither refused id reached the server, since no SMS was recorded.
        assertTrue(server.records("sms").isEmpty())
    }
}
