/*
 * Runs a sign-in screen where a user can log in or register by email and password or by mobile
 * number and one-time code, reset a forgotten password, or sign in through Google or Facebook. A
 * single login card switches between login and registration by changing view visibility. The other
 * handlers read registerText's visibility to tell which mode is showing, and isOtpMode records
 * whether the switch selected the code path. Input handlers validate fields and hand them to
 * AuthApiClient. Public methods such as onOtpSent and onLoginSuccess accept results (an OTP token,
 * a session key, a message), close the dialogs and move the screen to its next state. A successful
 * login stores the session key, fetches and saves the profile, and finishes with RESULT_OK.
 */
package android.wl.paidlib.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.utility.loader.LoaderDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.content.AuthApiClient;
import app.data.AppConfig;
import app.request.ApiClient;
import app.session.SessionPrefs;
import model.SessionStore;

import com.android.viewerlib.Viewerlib;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose screen state lives mostly in view visibility rather than fields. registerText
 * visible means login mode and gone means registration mode. In the verify card, newPasswordInput
 * being visible decides which reset request the code button sends.
 */
public class SsoLoginActivity extends AppCompatActivity {

    private AppCompatEditText emailInput, passwordInput, confirmPasswordInput,verifyCodeInput,forgotEmailInput
            ,newPasswordInput,newConfirmPasswordInput;
    private AppCompatButton loginButton,getOtpButton,codeSubmitButton;
    private TextView loginTitleText,forgotSubmitText,registerText,forgotPasswordText,termsText,loginOptionText,
            alreadyText,dontHaveText,otpOptionText;
    private SwitchCompat loginSwitch;
    private ImageButton googleButton,facebookButton,forgotCloseButton,verifyCloseButton;
    private CardView loginCard,forgotPasswordCard,verifyCodeCard;
    /**
     * Spinner dialog for email, OTP, registration and reset requests. It is built non-cancelable
     * in initViews, so it stays up until a result method dismisses it.
     */
    private ProgressDialog progressDialog;
    private AuthApiClient authService;
    /**
     * Second, cancelable loader shown only around Google and Facebook sign-in; onLoginSuccess and
     * showLoginError dismiss it along with progressDialog.
     */
    private LoaderDialog loadingDialog;
    /**
     * Created anew on each Facebook attempt in loginWithFacebook; onActivityResult forwards every
     * result whose request code is not 1001 to it.
     */
    private CallbackManager callbackManager;
    /**
     * Stays null when no Google client ID is configured; the Google button checks for that and
     * shows a toast instead of starting sign-in.
     */
    private GoogleSignInClient googleSignInClient;
    private RelativeLayout orLoginLayout;
    /**
     * True while the login switch is on; the register and login-option handlers and the login
     * button read it to choose mobile/OTP behaviour over email/password.
     */
    private boolean isOtpMode = false;
    /**
     * Token stored by onOtpSent and sent with the typed code; both OTP submit paths refuse to
     * continue while it is empty, so a code must be requested first.
     */
    private String otpToken = "";

    /**
     * Binds every view, wires all listeners, and creates the dialogs and AuthApiClient; onCreate
     * calls it once after setContentView, and recreate() runs it again on a fresh instance.
     */
    private void initViews(){

        emailInput = findViewById(R.id.etEmail);
        passwordInput = findViewById(R.id.etPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        loginButton = findViewById(R.id.btnLogin);
        getOtpButton = findViewById(R.id.btnGetOtp);
        registerText = findViewById(R.id.tvRegister);
        loginTitleText = findViewById(R.id.tvLogin);
        dontHaveText = findViewById(R.id.tvDontHave);
        forgotPasswordText = findViewById(R.id.tvForgotPassword);
        loginSwitch = findViewById(R.id.swLogin);
        googleButton = findViewById(R.id.imgBtnGoogle);
        facebookButton = findViewById(R.id.imgBtnFb);
        loginCard = findViewById(R.id.cardLogin);
        forgotPasswordCard = findViewById(R.id.cardForgotPassword);
        forgotCloseButton = findViewById(R.id.imgBtnClose);
        loginOptionText = findViewById(R.id.tvLoginOption);
        alreadyText = findViewById(R.id.tvAlready);
        otpOptionText = findViewById(R.id.tvOTPOption);
        newPasswordInput = findViewById(R.id.etNewPassword);
        orLoginLayout = findViewById(R.id.rlOrLOgin);
        newConfirmPasswordInput = findViewById(R.id.etNewConfirmPassword);
        termsText = findViewById(R.id.tvTerms);
        // The terms text starts hidden and only the register handler shows it.
        termsText.setVisibility(View.GONE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the terms page in whatever app handles ACTION_VIEW for that link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsreader.example/terms-of-use"));
                startActivity(browserIntent);
            }
        };

        SpannableString spannableString = new SpannableString(getString(R.string.terms_condition));
        // Offsets 31 to 49 are character positions in the terms_condition string, end exclusive,
        // and the same range gets the click, blue colour and underline. The string must be at
        // least 49 characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, 31, 49, 0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(foregroundColorSpan, 31, 49, 0);
        spannableString.setSpan(new UnderlineSpan(), 31, 49, 0);

        // LinkMovementMethod is what lets the ClickableSpan react to taps; without it the span
        // would only be coloured and underlined.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(spannableString, TextView.BufferType.SPANNABLE);
        verifyCodeInput = findViewById(R.id.etVerifyCode);
        codeSubmitButton = findViewById(R.id.btnCodeSubmit);
        verifyCloseButton = findViewById(R.id.imgBtnVerifyClose);
        verifyCodeCard = findViewById(R.id.cardVerifyCode);
        forgotSubmitText = findViewById(R.id.btnSubmit);
        forgotEmailInput = findViewById(R.id.etForgotEmail);

        // Created here, so the null checks elsewhere always pass once initViews has run;
        // setCancelable(false) blocks the back button while a request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Hides any social button whose ID is missing before a listener can run.
        updateSocialButtons();

        // Toggling the switch keeps the current login or register mode and changes only the
        // credential type. Inputs are cleared first, so an email address typed earlier is never
        // sent as a mobile number.
        loginSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            clearInputs();

            if (isChecked) {
                getOtpButton.setVisibility(View.VISIBLE);
                isOtpMode = true;
                // registerText is visible only in login mode, so this passes true there and false
                // during registration; switchMode then relabels for that mode with mobile and OTP
                // hints.
                switchMode(registerText.getVisibility() == View.VISIBLE);
            } else {
                getOtpButton.setVisibility(View.GONE);
                // Set before the branch below because performClick runs the register listener
                // synchronously, and that listener must see false to restore the email hints and
                // the confirm-password field.
                isOtpMode = false;

                // In login mode showLoginMode restores the email labels; in registration mode
                // clicking registerText rebuilds the email registration form.
                if (registerText.getVisibility() == View.VISIBLE) {
                    showLoginMode();
                } else {
                    registerText.performClick();
                }
            }
        });


        // Opens the reset card with empty fields and hides the login card and all social-login
        // controls, so only one card is visible.
        forgotPasswordText.setOnClickListener(v -> {
            forgotEmailInput.setText("");
            newPasswordInput.setText("");
            newConfirmPasswordInput.setText("");
            fadeIn(forgotPasswordCard);
            loginCard.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
            facebookButton.setVisibility(View.GONE);
            orLoginLayout.setVisibility(View.GONE);
        });

        // Closing returns to the login card; updateSocialButtons shows again only the social
        // buttons whose IDs are configured.
        forgotCloseButton.setOnClickListener(v -> {
            forgotPasswordCard.setVisibility(View.GONE);
            updateSocialButtons();
            fadeIn(loginCard);
        });

        // First step of the reset flow; see requestPasswordReset.
        forgotSubmitText.setOnClickListener(v -> requestPasswordReset());

        verifyCloseButton.setOnClickListener(v -> {
            verifyCodeCard.setVisibility(View.GONE);
            fadeIn(loginCard);
            updateSocialButtons();
        });


        // Switches to registration mode. With registerText now gone, the login button and sendOtp
        // take their registration branches.
        registerText.setOnClickListener(v -> {
            clearInputs();
            hideKeyboard();
            loginTitleText.setText(getResources().getString(R.string.register));
            loginButton.setText(getResources().getString(R.string.register));
            otpOptionText.setText(getResources().getString(R.string.otp_register));
            alreadyText.setVisibility(View.VISIBLE);
            loginOptionText.setVisibility(View.VISIBLE);
            registerText.setVisibility(View.GONE);
            dontHaveText.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.GONE);
            termsText.setVisibility(View.VISIBLE);

            // The confirm-password field fades in only for email registration; OTP registration
            // uses the two inputs for mobile number and code.
            if (!isOtpMode) {
                fadeIn(confirmPasswordInput);
                emailInput.setHint(getString(R.string.email));
                passwordInput.setHint(getString(R.string.password));
            } else {
                emailInput.setHint("Mobile");
                passwordInput.setHint("Enter your OTP");
            }
        });

        // Returns to login mode. Forgot password is shown only for email login, since an OTP login
        // has no password to reset.
        loginOptionText.setOnClickListener(v -> {
            clearInputs();
            hideKeyboard();
            loginTitleText.setText(getResources().getString(R.string.log_in));
            loginButton.setText(getResources().getString(R.string.log_in));
            otpOptionText.setText(getResources().getString(R.string.otp_login));
            alreadyText.setVisibility(View.GONE);
            loginOptionText.setVisibility(View.GONE);
            registerText.setVisibility(View.VISIBLE);
            dontHaveText.setVisibility(View.VISIBLE);
            confirmPasswordInput.setVisibility(View.GONE);
            termsText.setVisibility(View.GONE);

            if (!isOtpMode) {
                forgotPasswordText.setVisibility(View.VISIBLE);
            }
            updateSocialButtons();
        });

        facebookButton.setOnClickListener(v -> loginWithFacebook());

        // Request code 1001 must match the check in onActivityResult, which sends that result to
        // Google handling instead of the Facebook callback manager.
        googleButton.setOnClickListener(v -> {
            if (googleSignInClient!=null) {
                Intent i = googleSignInClient.getSignInIntent();
                startActivityForResult(i, 1001);
            }else{
                Toast.makeText(this,"Google client id not found",Toast.LENGTH_SHORT).show();
            }
        });

        // onResetRequestSent shows the new-password fields and onResetFailed hides them. Their
        // visibility therefore chooses between setting a new password with the code and only
        // verifying the code.
        codeSubmitButton.setOnClickListener(v->{
            if (newPasswordInput.getVisibility() == View.VISIBLE){
                changePassword();
            }else{
                resetPasswordWithOtp();
            }

        });

        // Two flags give four cases. In registration mode (registerText gone), OTP goes to
        // loginWithMobileOtp and email to registerWithEmail; in login mode, OTP goes to
        // loginWithOtp and email to loginWithEmail.
        loginButton.setOnClickListener(v -> {
            if (registerText.getVisibility() != View.VISIBLE) {
                if (isOtpMode) loginWithMobileOtp();
                else registerWithEmail();
            } else {
                if (isOtpMode) loginWithOtp();
                else loginWithEmail();
            }
        });

        // The Google client is built only when a client ID is configured; otherwise
        // googleSignInClient stays null.
        String gClientId = AppConfig.getConfig().getGoogleClientId();
        if (!TextUtils.isEmpty(gClientId)) {
            configureGoogleSignIn();
        }

        getOtpButton.setOnClickListener(v -> sendOtp());

        // Both arguments are this activity. The listeners above use authService only when clicked,
        // which happens after this assignment.
        authService = new AuthApiClient(this,this);
        // Cancelable, unlike progressDialog; it covers the social sign-in paths.
        loadingDialog = LoaderDialog.create(this)
                .setStyle(LoaderDialog.LoaderStyle.SPIN_INDETERMINATE)
                .setMessage("Please wait...")
                .setTitle("")
                .setCancelable(true)
                .setTheme(2)
                .setAlpha(0.5f);

    }

    /**
     * Validates the number typed into the email field, which holds a mobile number in OTP mode,
     * then requests a code. Patterns.PHONE accepts loose formats, such as digits with spaces,
     * dashes or a leading plus. onOtpSent is where the resulting token is stored.
     */
    private void sendOtp() {
        hideKeyboard();
        String mobile = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Snackbar.make(emailInput, getResources().getString(R.string.please_enter_mobile), Snackbar.LENGTH_SHORT).show();
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            Snackbar.make(emailInput, getResources().getString(R.string.please_enter_valid_mobile_number), Snackbar.LENGTH_SHORT).show();
        } else {
            if (progressDialog != null) {
                progressDialog.setMessage("Sending OTP...");
                progressDialog.show();
            }

            // registerText is gone only in registration mode. That branch passes a fixed source
            // string and the +91 country code; the login branch passes only the number.
            if (registerText.getVisibility() != View.VISIBLE) {
                // Registration UI mode
                authService.sendOtpForRegistration(mobile, "newsreader.web", "+91");
            } else {
                // Login UI mode
                authService.sendOtpForLogin(mobile);
            }
        }
    }

    /**
     * Login-mode OTP path. The token check comes first, so a user who never requested a code gets
     * the send-OTP message before any field check. Snackbars here anchor to the focused view, not
     * to a fixed input.
     */
    private void loginWithOtp() {
        hideKeyboard();
        if (TextUtils.isEmpty(otpToken)) {
            Snackbar.make(getCurrentFocus(), getResources().getString(R.string.please_sent_otp_for_login), Snackbar.LENGTH_SHORT).show();
            return;
        }

        String mobile = Objects.requireNonNull(emailInput.getText()).toString().trim();
        String otp = Objects.requireNonNull(passwordInput.getText()).toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Snackbar.make(getCurrentFocus(), getResources().getString(R.string.please_enter_mobile), Snackbar.LENGTH_SHORT).show();
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            Snackbar.make(getCurrentFocus(), getResources().getString(R.string.please_enter_valid_mobile_number), Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(otp)) {
            Snackbar.make(getCurrentFocus(), getResources().getString(R.string.please_enter_otp), Snackbar.LENGTH_SHORT).show();
        } else {
            progressDialog.setMessage("Logging in...");
            progressDialog.show();
            // Same login call as loginWithEmail, with the password empty and the type set to
            // mobile; loginWithEmail does the reverse, with empty OTP and token and the type set
            // to email.
            authService.login(mobile, "", otp, otpToken, "mobile");
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty email, bad email, empty password,
     * short password, empty confirm, then mismatch. Both passwords are trimmed before the
     * comparison, so ' abcde' and 'abcde ' match.
     */
    private void registerWithEmail() {
        hideKeyboard();
        String email = Objects.requireNonNull(emailInput.getText()).toString().trim();
        String password = Objects.requireNonNull(passwordInput.getText()).toString().trim();
        String confirmPassword = Objects.requireNonNull(confirmPasswordInput.getText()).toString().trim();
        if (TextUtils.isEmpty(email)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_your_email), Snackbar.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_valid_email), Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(password)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_password), Snackbar.LENGTH_SHORT).show();
        }else if (password.trim().length() < 5) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_length), Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(confirmPassword)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_confirm_password), Snackbar.LENGTH_SHORT).show();
        }else if (!password.equals(confirmPassword)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.password_not_match), Snackbar.LENGTH_SHORT).show();
        }else {
            progressDialog.setMessage("Logging in...");
            progressDialog.show();
            authService.registerWithEmail(email,password,confirmPassword);
        }

    }


    /**
     * Used when the verify card shows only the code field. It sends the email from the reset card
     * together with the code. Only the code is checked, and no progress dialog is shown.
     */
    private void resetPasswordWithOtp(){
        hideKeyboard();
        String code = verifyCodeInput.getText().toString().trim();
        String email = forgotEmailInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Snackbar.make(emailInput, "Please enter your verification code.", Snackbar.LENGTH_SHORT).show();
        }else {
            authService.verifyResetOtp(email,code);
        }
    }

    /**
     * Validates the address in the reset card and requests a reset code; onResetRequestSent then
     * moves the user to the verify card.
     */
    private void requestPasswordReset() {
        hideKeyboard();
        String email = forgotEmailInput.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_your_email), Snackbar.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_valid_email), Snackbar.LENGTH_SHORT).show();
        }else {
            if (progressDialog != null) {
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
            authService.requestReset(email);
        }
    }

    /**
     * Shows each social button only when its ID in AppConfig is non-empty, and hides the 'or
     * login' divider when both buttons are hidden. It runs at start and whenever the login card
     * returns, because the reset screens hide all three.
     */
    private void updateSocialButtons() {
        String facebookId = AppConfig.getConfig().getFacebookAppId();
        if (!TextUtils.isEmpty(facebookId)){
            facebookButton.setVisibility(View.VISIBLE);
        }else{
            facebookButton.setVisibility(View.GONE);
        }

        String googleClientId = AppConfig.getConfig().getGoogleClientId();
        if (!TextUtils.isEmpty(googleClientId)){
            googleButton.setVisibility(View.VISIBLE);
        }else{
            googleButton.setVisibility(View.GONE);
        }

        if (googleButton.getVisibility() == View.GONE && facebookButton.getVisibility() == View.GONE){
            orLoginLayout.setVisibility(View.GONE);
        }else{
            orLoginLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Google results arrive under 1001, and the account's ID token is sent along with the provider
     * name. If getResult throws ApiException, such as on a cancelled sign-in, the error is only
     * printed and no dialog is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount acc = task.getResult(ApiException.class);
                String idToken = acc.getIdToken();

                // Shown only when not already visible, so a second result does not call show on an
                // open dialog.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                authService.loginWithSocial("google", idToken);

            } catch (ApiException e) {
                e.printStackTrace();
            }
        }else{
            // Every other request code goes to the Facebook callback manager, which completes the
            // Facebook login flow.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    /**
     * Requests an ID token for the configured client ID plus the email scope; onActivityResult
     * sends that token to the server.
     */
    private void configureGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConfig.getConfig().getGoogleClientId())
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Restores the email/password login labels after the switch is turned off. It also hides the
     * OTP button, which the switch listener has already hidden.
     */
    private void showLoginMode() {
        loginTitleText.setText(getString(R.string.log_in));
        loginButton.setText(getString(R.string.log_in));
        emailInput.setHint(getString(R.string.email));
        passwordInput.setHint(getString(R.string.password));
        registerText.setVisibility(View.VISIBLE);
        dontHaveText.setVisibility(View.VISIBLE);
        forgotPasswordText.setVisibility(View.VISIBLE);
        confirmPasswordInput.setVisibility(View.GONE);
        getOtpButton.setVisibility(View.GONE);
    }

    /**
     * Starts Facebook login with the email and public_profile permissions, then registers a new
     * callback manager. On success it runs a Graph 'me' request for id, name and email. When that
     * completes, it sends the access token string to loginWithSocial. Cancel does nothing and
     * errors are only printed.
     */
    private void loginWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                    AccessToken accessToken = loginResult.getAccessToken();
                    accessToken.getUserId();
                    GraphRequest request = GraphRequest.newMeRequest(
                            accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response) {
                                    // Same guard as the Google path: the loader is shown once,
                                    // while the server login runs.
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    authService.loginWithSocial("facebook", accessToken.getToken());
                                }
                            });

                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Registration-mode OTP path. It checks the mobile number, then the code, then that a token
     * was received. It then sends them with fixed app identifiers and the +91 country code. Unlike
     * loginWithOtp, it does not check the phone format.
     */
    public void loginWithMobileOtp() {
        hideKeyboard();
        String mobile = Objects.requireNonNull(emailInput.getText()).toString().trim();
        String otp  = Objects.requireNonNull(passwordInput.getText()).toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Snackbar.make(emailInput, "Please enter your mobile number", Snackbar.LENGTH_LONG)
                    .show();
        }else if (TextUtils.isEmpty(otp)){
            Snackbar.make(emailInput, "Please enter otp", Snackbar.LENGTH_LONG)
                    .show();
        } else if (TextUtils.isEmpty(otpToken)) {
            Snackbar.make(emailInput, "Invalid Otp", Snackbar.LENGTH_LONG)
                    .show();
        } else {
            if (progressDialog != null) {
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
            authService.verifyOtpLogin("newsreader","com.newsreader.app","+91",mobile,otp,otpToken);
        }
    }

    /**
     * Checks that the email is present and well formed and that the password is non-empty; unlike
     * registration, there is no length rule here.
     */
    private void loginWithEmail() {
        hideKeyboard();
        String email = Objects.requireNonNull(emailInput.getText()).toString().trim();
        String password = Objects.requireNonNull(passwordInput.getText()).toString().trim();
        if (TextUtils.isEmpty(email)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_your_email), Snackbar.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_valid_email), Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(password)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_password), Snackbar.LENGTH_SHORT).show();
        }else {
            progressDialog.setMessage("Logging in...");
            progressDialog.show();
            authService.login(email, password, "", "", "email");
        }
    }

    /**
     * Final reset step when the new-password fields are showing. The new password gets the same
     * checks as registration: non-empty, at least 5 characters, and confirmed. The email comes
     * from the reset card, which is hidden but still holds its text.
     */
    private void changePassword(){
        hideKeyboard();
        String code = verifyCodeInput.getText().toString().trim();
        String email = forgotEmailInput.getText().toString().trim();
        String password = newPasswordInput.getText().toString().trim();
        String confirmPassword = newConfirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Snackbar.make(emailInput, "Please enter your verification code.", Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(password)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_password), Snackbar.LENGTH_SHORT).show();
        }else if (password.trim().length() < 5) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_length), Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(confirmPassword)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.please_enter_confirm_password), Snackbar.LENGTH_SHORT).show();
        }else if (!password.equals(confirmPassword)) {
            Snackbar.make(passwordInput, getResources().getString(R.string.password_not_match), Snackbar.LENGTH_SHORT).show();
        }else {
            if (progressDialog != null) {
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
            authService.resetPassword(email,code,password);
        }
    }

    /**
     * Runs after a session key is stored. A non-null response is saved, and the activity finishes
     * with RESULT_OK even when saveProfile skips a response whose status is false. A network error
     * leaves the user on this screen with a snackbar.
     */
    public void fetchProfile() {
        SessionPrefs sessionPrefs = new SessionPrefs(this);
        HashMap<String,String> params = new HashMap<>();
        try {
            // Read inside try, so a failure reading the stored key is only printed and the request
            // still goes out.
            String jwtToken = sessionPrefs.getSessionKey();
            params.put("sessionKey",jwtToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstance(this).getWithHeaders("https://api.newsreader.example/v2/user/profile/get/", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    saveProfile(response);
                    Intent upadteIntent = new Intent();
                    setResult(RESULT_OK, upadteIntent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Snackbar.make(emailInput,getString(R.string.check_internet_connection),Snackbar.LENGTH_SHORT).show();
            }
        },true,false,null);
    }

    /**
     * Clears the login-card fields and the verify code. The reset-card email and new-password
     * fields are cleared separately, when the reset card opens.
     */
    private void clearInputs() {
        emailInput.setText("");
        passwordInput.setText("");
        confirmPasswordInput.setText("");
        verifyCodeInput.setText("");
    }

    /**
     * After a successful reset, recreate() rebuilds the activity, so initViews runs again and
     * isOtpMode and otpToken return to their initial values.
     */
    public void onPasswordChanged() {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Toast.makeText(this,"Password Successfully Changed.",Toast.LENGTH_LONG).show();
        verifyCodeInput.setText("");
        clearInputs();
        recreate();
    }

    /**
     * getInt("code") runs only as a check. A response without an integer code throws before
     * message is read, so the default text stays. A null response also keeps the default.
     */
    public void showConfirmResult(JSONObject response){
        hideKeyboard();
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        String message = "Error in confirming account";

        try {
            if (response != null) {
                response.getInt("code");
                message = response.getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Snackbar confirmed = Snackbar
                .make(emailInput, message, Snackbar.LENGTH_LONG);
        confirmed.show();
    }

    /**
     * Closes both dialogs, because social logins and form logins use different ones.
     */
    public void showLoginError(JSONObject err){
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        String message = "Something Went wrong...";
        // Lookup order: the top-level message first; if that throws, the nested error.message; if
        // that also fails, the default. For example, {"error":{"message":"Bad token"}} shows Bad
        // token, and a null err shows the default without throwing.
        try {
            if (err != null) message = err.getString("message");
        } catch (Exception e) {
            try {
                JSONObject error = err.optJSONObject("error");
                message = error.getString("message");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

        Snackbar.make(emailInput, message, Snackbar.LENGTH_LONG).show();



    }

    /**
     * After email registration the user must still log in; recreate() rebuilds the screen from its
     * layout and resets the fields.
     */
    public void onRegistrationSuccess() {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Toast.makeText(this,"Successfully registered, Login to continue.",Toast.LENGTH_LONG).show();

        clearInputs();
        recreate();
    }

    /**
     * Makes the view visible, then animates alpha from 0.2 to 1.0 over 800 ms. Visibility must be
     * set first, or the animation plays on a hidden view.
     */
    private void fadeIn(View v) {
        v.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(800);
        v.startAnimation(animation);
    }

    /**
     * loginModeShowing false sets up register labels and true sets up
     * login labels.
     */
    private void switchMode(boolean loginModeShowing) {
        if (!loginModeShowing) {
            loginTitleText.setText(getString(R.string.register));
            loginButton.setText(getString(R.string.register));
            forgotPasswordText.setVisibility(View.VISIBLE);
            alreadyText.setVisibility(View.VISIBLE);
            loginOptionText.setVisibility(View.VISIBLE);
            registerText.setVisibility(View.GONE);
            dontHaveText.setVisibility(View.GONE);
        } else {
            loginTitleText.setText(getString(R.string.log_in));
            loginButton.setText(getString(R.string.log_in));
            registerText.setVisibility(View.VISIBLE);
            dontHaveText.setVisibility(View.VISIBLE);
            alreadyText.setVisibility(View.GONE);
            loginOptionText.setVisibility(View.GONE);
        }
        // These lines run for both modes and come last, so forgotPasswordText ends hidden in
        // either branch, and the inputs take the mobile and OTP hints.
        confirmPasswordInput.setVisibility(View.GONE);
        forgotPasswordText.setVisibility(View.GONE);
        getOtpButton.setVisibility(View.VISIBLE);
        emailInput.setHint("Mobile");
        passwordInput.setHint("Enter your OTP");
    }

    /**
     * Moves from the reset card to the verify card with the new-password fields visible, so the
     * code button then calls changePassword.
     */
    public void onResetRequestSent(String message) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Snackbar.make(emailInput, message, Snackbar.LENGTH_LONG).show();
        newConfirmPasswordInput.setVisibility(View.VISIBLE);
        newPasswordInput.setVisibility(View.VISIBLE);
        forgotPasswordCard.setVisibility(View.GONE);
        googleButton.setVisibility(View.GONE);
        facebookButton.setVisibility(View.GONE);
        orLoginLayout.setVisibility(View.GONE);
        fadeIn(verifyCodeCard);
        loginCard.setVisibility(View.GONE);
    }

    /**
     * Stores the token that both OTP submit paths require before they send anything.
     */
    public void onOtpSent(boolean isRegistered, String otpTokenValue) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        otpToken = otpTokenValue;
        Snackbar.make(emailInput, R.string.otp_successfully_sent, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Still shows the verify card, but hides the new-password fields, so the code button calls
     * resetPasswordWithOtp and only verifies the code.
     */
    public void onResetFailed(String message) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Snackbar.make(emailInput, message, Snackbar.LENGTH_LONG).show();
        newConfirmPasswordInput.setVisibility(View.GONE);
        newPasswordInput.setVisibility(View.GONE);
        googleButton.setVisibility(View.GONE);
        facebookButton.setVisibility(View.GONE);
        fadeIn(verifyCodeCard);
        loginCard.setVisibility(View.GONE);
        orLoginLayout.setVisibility(View.GONE);
    }

    /**
     * Both loadingDialog and progressDialog are dismissed here. A null or empty key does nothing
     * more.
     */
    public void onLoginSuccess(String sessionKey) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // With a key, the viewer library logs in, the key is persisted through SessionStore, and
        // fetchProfile loads the profile before the activity finishes.
        if (sessionKey != null && !TextUtils.isEmpty(sessionKey)) {
            Viewerlib.getInstance().dologin(this,sessionKey);
            SessionStore.save(this,sessionKey);
            Toast.makeText(this, getResources().getString(R.string.successfully_logged_in), Toast.LENGTH_LONG).show();
            fetchProfile();
        }
    }

    /**
     * Returns without saving when status is absent or false or when data is missing. optString
     * gives an empty string for each absent field, so a partial profile saves empty values instead
     * of failing.
     */
    private void saveProfile(JSONObject response) {
        if (response == null || !response.optBoolean("status")) return;
        JSONObject user = response.optJSONObject("data");
        if (user == null) return;
        String phNumber = user.optString("mobile_number");
        String firstName = user.optString("first_name");
        String lastName = user.optString("last_name");
        String image = user.optString("image");
        String gender = user.optString("gender");
        String country = user.optString("country_name");
        String dob = user.optString("dob");
        String about = user.optString("about");
        SessionPrefs sessionPrefs = new SessionPrefs(this);
        sessionPrefs.setCurrentUserEmail(user.optString("email"));
        sessionPrefs.saveUserProfile(firstName, lastName, phNumber, image, gender, country, dob,about);
    }

    /**
     * getCurrentFocus() is null when no view has focus; the resulting exception is caught and
     * printed, so the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
