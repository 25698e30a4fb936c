/*
 * Shows the settings screen: it reads stored preferences into switches, text-size labels and
 * account views, and writes each user change back to SharedPrefManager keys. onCreateView inflates
 * the layout and calls initViews, which attaches every listener and seeds each control from its
 * stored value. On each resume, checkIfUserLoggedIn redraws the account area from preferences, and
 * getUser then refreshes the profile from the server when the network is up. Logout runs in order:
 * a confirmation dialog, a POST in logoutUser, provider-specific sign-out in logout, then
 * resetUserPreferences. The Volley queue and the Google API client are fragment fields, created on
 * first request or in onStart and released in onStop and onDestroy.
 */
package com.zalsalio.android.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.login.LoginManager;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.activity.LoginHome;
import com.zalsalio.android.activity.SplashActivity;
import com.zalsalio.android.model.ArticleListTemp;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ClevertapEvents;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.TextviewRobotoCondensed;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both listener interfaces lets one onCheckedChanged serve all four switches and one
 * onClick serve the topics, privacy, terms and rate-us links, each dispatching on the view id.
 */
public class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Every Volley request built here carries this tag so that onStop can drop them all with
     * cancelAll(TAG); a cancelled request delivers neither its response nor its error callback.
     */
    public static final String TAG = "MyTag";
    /**
     * onRequestPermissionsResult examines only results that carry this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1240;
    private final String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
   /**
    * Set by the cast in onCreateView and used later for realmController, fRealm and getMenuRoot,
    * so those paths rely on the host being a HomeActivity.
    */
   private HomeActivity homeActivity;

    private Switch switchSound, switchVibration;
    /**
     * Created lazily by getUser or logoutUser, cancelled by tag in onStop, then stopped and nulled
     * in onDestroy so a later request builds a new queue.
     */
    private RequestQueue mRequestQueue;
    /**
     * Holds only the most recently built request; getUser and logoutUser each overwrite it before
     * enqueuing.
     */
    private StringRequest stringRequest;
    /**
     * The five size labels stand for 14, 16, 18, 20 and 22; at most one of them is coloured
     * textsize_selected at a time.
     */
    private TextView textsizesmallest, textsizesmall, textsizenormal, textsizebig, textsizebiggest;
    /**
     * Built and connected in onStart and disconnected in onStop; logout passes it to
     * GoogleSignInApi.signOut for accounts signed in with Google.
     */
    private GoogleApiClient mGoogleApiClient;
    private TextView tvLogin, tvLogout;
    private TextView tvUserEmail;
    private LinearLayout userLoginLayout;
    /**
     * initViews looks up every child view through this field, so it must be assigned before
     * initViews runs.
     */
    private View rootView;
    public static final int CITY_FRAG_REQUEST_CODE = 1001;
    public static final int CATEGORY_FRAG_REQUEST_CODE = 1002;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the inflated view is only returned here, and
        // the fragment framework attaches it to the container.
        rootView = inflater.inflate(R.layout.fragment_setting, null, false);
        // Precondition: the host must be a HomeActivity, because this cast runs before the
        // instanceof check below and throws ClassCastException for any other host.
        homeActivity = (HomeActivity) getActivity();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showBackButton(false);                          //to hide back button

        }
        // Listener wiring and initial state both happen here, once per created view; the
        // login-dependent visibility is settled later in onResume.
        initViews();
        return rootView;
    }

    void initViews() {
        ImageView ivBackBtn = rootView.findViewById(R.id.ivBack);

        // The back arrow pops the top back-stack entry, but only when the fragment is hosted by
        // HomeActivity.
        ivBackBtn.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity) {

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        tvLogin = rootView.findViewById(R.id.tvLogin);
        tvLogin.setVisibility(View.GONE);           //always hidden until or unless user is guest
        // The login link opens LoginHome first and then records LOGIN_INITIATED; any exception
        // from the analytics call is swallowed so that it cannot undo the navigation.
        tvLogin.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LoginHome.class);
            startActivity(intent);

            try {

                ClevertapEvents.getInstance().sendEvent(getActivity(), "LOGIN_INITIATED");
            } catch (Exception ignored) {

            }

        });

        TextView tvEdidProfile = rootView.findViewById(R.id.tvEditprofile);
        // Opens the profile editor through HomeActivity.loadFragment; the only guard is a non-null
        // activity, so the host is again assumed to be HomeActivity.
        tvEdidProfile.setOnClickListener(view -> {
            EditprofileFragment etprofileFragment = new EditprofileFragment();
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).loadFragment(etprofileFragment, null);
            }
        });


        tvLogout = rootView.findViewById(R.id.tvLogout);
        tvLogout.setVisibility(View.GONE);      //always hidden until or unless user is signed in
        tvLogout.setOnClickListener(view -> {
            // Logout depends on the server call in logoutUser, so without a network the user gets
            // a toast and no dialog is shown.
            if (!AppUtil.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            // A full-screen translucent dialog with no title; the layout call below resizes the
            // activity window, not the dialog.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_dialog);
            getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView textViewNo = dialog.findViewById(R.id.no);
            TextView textViewYes = dialog.findViewById(R.id.yes);

            textViewNo.setOnClickListener(v -> dialog.dismiss());

            // Yes only starts the asynchronous logout request and dismisses the dialog right away;
            // local sign-out happens later, inside the request's response callback.
            textViewYes.setOnClickListener(v -> {
                logoutUser();

                try {

                    ClevertapEvents.getInstance().sendEvent(getActivity(), "LOGOUT_CLICKED");
                } catch (Exception ignored) {

                }
                dialog.dismiss();
            });
            dialog.show();

        });

        TextView tvHeader = rootView.findViewById(R.id.tvHeader);
        tvHeader.setText(getString(R.string.my_settings_text));

        //for non-English languages, hide the topics selection
        LinearLayout llTopics = rootView.findViewById(R.id.llTopics);
        // The stored language defaults to "en" when the key is absent, so the topics row is shown
        // unless some other language code has been stored.
        if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {       //if english version
            llTopics.setVisibility(View.VISIBLE);
        } else {        //other language
            llTopics.setVisibility(View.GONE);
        }

        TextView tvMarkAllUnread = rootView.findViewById(R.id.tvMarkAllUnread);
        // Marking all items unread needs a confirmation first, which showDialogMarkAllUnread
        // provides.
        tvMarkAllUnread.setOnClickListener(view -> {
            showDialogMarkAllUnread();
        });
        tvUserEmail = rootView.findViewById(R.id.tvUserEmail);
        userLoginLayout = rootView.findViewById(R.id.userLoginLayout);
        // Hidden here and made visible only by checkIfUserLoggedIn when the stored login flag is
        // true.
        userLoginLayout.setVisibility(View.GONE);

        Switch switchOnOff = rootView.findViewById(R.id.switchOnOff);
        switchSound = rootView.findViewById(R.id.switchSound);
        switchVibration = rootView.findViewById(R.id.switchVibration);
        Switch switchNightMode = rootView.findViewById(R.id.switchNightMode);

        Textview65md tvFrontpageTopics = rootView.findViewById(R.id.tvFrontpageTopics);
        TextviewRobotoCondensed tvAppVersion = rootView.findViewById(R.id.tvAppVersion);
        TextviewRobotoCondensed tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
        TextviewRobotoCondensed tvTerms = rootView.findViewById(R.id.tvTerms);
        Textview65md tvRateUs = rootView.findViewById(R.id.tvRateUs);

        // Listeners are attached before the setChecked calls below, so those calls also reach
        // onCheckedChanged; its isPressed guard ignores them, and the stored values are not
        // rewritten during setup.
        switchOnOff.setOnCheckedChangeListener(this);
        switchSound.setOnCheckedChangeListener(this);
        switchVibration.setOnCheckedChangeListener(this);
        switchNightMode.setOnCheckedChangeListener(this);

        tvFrontpageTopics.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        tvRateUs.setOnClickListener(this);

        // When a key is absent, notifications, sound and vibration default to on and night mode
        // defaults to off.
        boolean isNotificationOn = SharedPrefManager.read("setting_notif_status", true);
        boolean notificationSound = SharedPrefManager.read("setting_notif_sound", true);
        boolean notificationVibration = SharedPrefManager.read("setting_notif_vibration", true);
        boolean nightMode = SharedPrefManager.read("setting_night_mode", false);

        switchOnOff.setChecked(isNotificationOn);
        switchSound.setChecked(notificationSound);
        switchVibration.setChecked(notificationVibration);
        switchNightMode.setChecked(nightMode);

        // Sound and vibration can be changed only while the master notification switch is on;
        // onCheckedChanged keeps the same rule when the user toggles it.
        if (switchOnOff.isChecked()) {
            switchSound.setEnabled(true);
            switchVibration.setEnabled(true);
        } else {
            switchSound.setEnabled(false);
            switchVibration.setEnabled(false);
        }

        tvAppVersion.setText(getResources().getString(R.string.setting_app_version) + " 3.1.7");

        textsizesmallest = rootView.findViewById(R.id.textsmallest);
        // Each label passes its size as a string, which changeTextsize stores as-is and the line
        // that reads setting_font_size parses back to an int.
        textsizesmallest.setOnClickListener(view -> changeTextsize(textsizesmallest, "14"));
        textsizesmall = rootView.findViewById(R.id.textsmall);
        textsizesmall.setOnClickListener(view -> changeTextsize(textsizesmall, "16"));
        textsizenormal = rootView.findViewById(R.id.textnormal);
        textsizenormal.setOnClickListener(view -> changeTextsize(textsizenormal, "18"));
        textsizebig = rootView.findViewById(R.id.textbig);
        textsizebig.setOnClickListener(view -> changeTextsize(textsizebig, "20"));
        textsizebiggest = rootView.findViewById(R.id.textbiggest);
        textsizebiggest.setOnClickListener(view -> changeTextsize(textsizebiggest, "22"));

        // parseInt throws NumberFormatException if the stored value is not numeric. A stored "18",
        // or no value, highlights the normal label; a value such as "10" written by showFontDialog
        // matches no label and leaves all five black.
        int selectedSize = Integer.parseInt(SharedPrefManager.read("setting_font_size", "18"));
        showSelectedTextsize(selectedSize);

        TextView tvSwitchLang = rootView.findViewById(R.id.tvSwitchLanguage);
        // The language link opens the single-choice picker in switchLanguage.
        tvSwitchLang.setOnClickListener(view -> switchLanguage());
    }

    private void showDialogMarkAllUnread() {
        // A confirmation dialog in the same full-screen translucent style as the logout dialog; No
        // only dismisses it.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.read_items_alert);
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView textViewNo = dialog.findViewById(R.id.no);
        TextView textViewYes = dialog.findViewById(R.id.yes);
        textViewNo.setOnClickListener(view -> dialog.dismiss());
        textViewYes.setOnClickListener(view -> {
            try {
                // Any exception from markAllItemUnread is swallowed, so the dialog closes and the
                // toast appears whether or not the call completed.
                homeActivity.realmController.markAllItemUnread();
            } catch (Exception ignored) {
            }
            dialog.dismiss();

            Toast.makeText(getActivity(), getString(R.string.all_articles_have_been_mark_unread_toast), Toast.LENGTH_LONG).show();
        });
        dialog.show();
    }

    private void switchLanguage() {
        String title = "Choose Language";
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).setTitle(title);
        final String[] listItemsArray = {"English", "हिन्दी"};
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        // The picker's pre-selected index is 0 for a stored "en" and 1 for any other stored code,
        // matching the order of listItemsArray.
        final int checkedItem = SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en") ? 0 : 1;
        singleChoiceDialog.setSingleChoiceItems(listItemsArray, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Picking the entry already selected only dismisses the dialog. For example, with
                // "hi" stored, checkedItem is 1; tapping index 0 writes "en", updates the
                // analytics profile, clears the cached content and restarts the app.
                if (which != checkedItem) {

                    if (which == 0) {       //change lang to english
                        SharedPrefManager.write("selected_language", "en");
                        ClevertapEvents.getInstance().changeUserProfile(getActivity(), "en");
                    } else {       //change lang to hindi
                        SharedPrefManager.write("selected_language", "hi");
                        ClevertapEvents.getInstance().changeUserProfile(getActivity(), "hi");
                    }

                    // Two transactions run in turn: the first deletes the ArticleListTemp rows
                    // titled "last_read_item", the second deletes every HomeRoot and Item object.
                    // Exceptions are swallowed so that the restart below still happens.
                    try {
                        homeActivity.fRealm.executeTransaction(realm -> {
                            RealmResults<ArticleListTemp>
                                    articleListTemps = realm.where(ArticleListTemp.class)
                                    .equalTo("title", "last_read_item")
                                    .findAll();
                            articleListTemps.deleteAllFromRealm();
                        });

                        homeActivity.fRealm.executeTransaction(realm -> {
                            realm.delete(HomeRoot.class);
                            realm.delete(Item.class);
                        });
                    } catch (Exception ignored) {

                    }
                    SharedPrefManager.write("home_update_time", (long) 0);//change to default
                    // Restarting through SplashActivity with CLEAR_TOP, and finishing this
                    // activity, rebuilds the app under the newly stored language and the reset
                    // home update time.
                    Intent i = new Intent(getActivity(), SplashActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    getActivity().finish();
                }
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = singleChoiceDialog.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results with PERMISSION_REQUEST_CODE are examined; each denied permission is put
        // into permissionResults with its grant result.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            HashMap<String, Integer> permissionResults = new HashMap<>();

            // permissions and grantResults are parallel arrays, so index i pairs a permission name
            // with its result.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }
            }
        }
    }



    /**
     * Resets all five labels to black, then colours the one whose size matches; the int is turned
     * into a string to select the case, and an unmatched size leaves every label black.
     */
    private void showSelectedTextsize(int selectedSize) {
        textsizesmallest.setTextColor(getResources().getColor(R.color.black));
        textsizesmall.setTextColor(getResources().getColor(R.color.black));
        textsizenormal.setTextColor(getResources().getColor(R.color.black));
        textsizebig.setTextColor(getResources().getColor(R.color.black));
        textsizebiggest.setTextColor(getResources().getColor(R.color.black));

        switch ("" + selectedSize) {
            case "14":
                textsizesmallest.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "16":
                textsizesmall.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "18":
                textsizenormal.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "20":
                textsizebig.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "22":
                textsizebiggest.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
        }
    }

    /**
     * Applies the same recolouring to the tapped label and then stores the size string; this
     * method only records the choice in preferences.
     */
    private void changeTextsize(TextView tv, String size) {
        textsizesmallest.setTextColor(getResources().getColor(R.color.black));
        textsizesmall.setTextColor(getResources().getColor(R.color.black));
        textsizenormal.setTextColor(getResources().getColor(R.color.black));
        textsizebig.setTextColor(getResources().getColor(R.color.black));
        textsizebiggest.setTextColor(getResources().getColor(R.color.black));
        tv.setTextColor(getResources().getColor(R.color.textsize_selected));

        SharedPrefManager.write("setting_font_size", size);
    }


    /**
     * The header and sub-header are updated first so the screen is titled correctly whenever it
     * returns to the front, including on back navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);                          //to hide home header
            ((HomeActivity) getActivity()).setSubHeader(getString(R.string.footer_setting));
        }

        //to check if the user is logged in and to fetch the details
        checkIfUserLoggedIn();
        // The account area is first drawn from stored preferences, which works offline; when a
        // network is available, getUser then refreshes those preferences and redraws.
        if (AppUtil.isNetworkAvailable(getActivity())) {
            getUser();
        }

        try {
            // The screen event goes out only when the inherited RESUME_FROM_ACTIVITY_AND_BACK flag
            // is true; the flag is then cleared, so later resumes send nothing until it is set
            // true again.
            if (RESUME_FROM_ACTIVITY_AND_BACK)
                BaseActivity.sendScreensGAFirebase(getActivity(), "Settings", null, null, null);
            RESUME_FROM_ACTIVITY_AND_BACK = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * Display precedence for the signed-in user: a non-empty first name, then the mobile number if
     * login_source is "Logged in via Mobile", otherwise the email. For example, an empty first
     * name with a mobile login shows user_mobile.
     */
    private void checkIfUserLoggedIn() {
        boolean isLoggedIn = SharedPrefManager.read("is_user_logged_in", false);
        if (isLoggedIn) {
            userLoginLayout.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvLogout.setVisibility(View.VISIBLE);
            if (!SharedPrefManager.read("user_first_name", "").equalsIgnoreCase("")) {
                tvUserEmail.setText(SharedPrefManager.read("user_first_name", ""));
            } else if (SharedPrefManager.read("login_source", "").equalsIgnoreCase("Logged in via Mobile")) {        //mobile
                tvUserEmail.setText(SharedPrefManager.read("user_mobile", ""));
            } else {
                tvUserEmail.setText(SharedPrefManager.read("user_email", ""));
            }
        } else {
            userLoginLayout.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.GONE);            //user must be signed in
        }
    }


    private void getUser() {
        // Fetches the profile with a GET to sso_login_url plus CREATE_USER; if sso_login_url is
        // not stored, the URL is just the constant path.
        stringRequest = new StringRequest(Request.Method.GET, SharedPrefManager.read("sso_login_url", "") + Constants.CREATE_USER, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The response must contain display_msg, token and data.user with all eleven
                // fields; each field is read before any write, so one missing field throws
                // JSONException and no preference is changed.
                jsonObject.getString("display_msg");
                String token = jsonObject.getString("token");
                JSONObject users = jsonObject.getJSONObject("data").getJSONObject("user");
                String user_first_name = users.getString("user_first_name");
                String user_last_name = users.getString("user_last_name");
                String user_gender = users.getString("user_gender");
                String user_dob = users.getString("user_dob");
                String user_phone = users.getString("user_phone");
                String user_location = users.getString("user_location");
                String user_city = users.getString("user_city");
                String user_country = users.getString("user_country");
                String user_zip = users.getString("user_zip");
                String user_email = users.getString("user_email");
                String user_state = users.getString("user_state");

                // Some server fields are stored under different keys: user_location becomes
                // user_streetaddress, user_city becomes user_cityname, user_zip becomes
                // user_pincode and user_phone becomes user_mobile; the returned token replaces
                // login_token.
                SharedPrefManager.write("is_user_logged_in", true);
                SharedPrefManager.write("user_first_name", user_first_name);
                SharedPrefManager.write("user_last_name", user_last_name);
                SharedPrefManager.write("user_gender", user_gender);
                SharedPrefManager.write("user_dob", user_dob);
                SharedPrefManager.write("user_streetaddress", user_location);
                SharedPrefManager.write("user_cityname", user_city);
                SharedPrefManager.write("user_country", user_country);
                SharedPrefManager.write("user_pincode", user_zip);
                SharedPrefManager.write("user_email", user_email);
                SharedPrefManager.write("user_mobile", user_phone);
                SharedPrefManager.write("user_state", user_state);
                SharedPrefManager.write("login_token", token);
                checkIfUserLoggedIn();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            error.printStackTrace();
            // Only AuthFailureError, which Volley raises for HTTP 401 or 403, clears the stored
            // login and redraws the screen as signed out; timeouts and other errors keep the
            // stored login.
            if (error instanceof AuthFailureError) {
                resetUserPreferences();
                checkIfUserLoggedIn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("X-API-KEY", Constants.API_HEADER);
                params.put("Authorization", "Bearer " + SharedPrefManager.read("login_token", ""));
                return params;
            }
        };
        // The queue is built on first use and stored in mRequestQueue. onStop cancels TAG requests
        // only in the queue held at that moment.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());
        // The initial timeout is 500000 ms with Volley's default single retry and backoff
        // multiplier of 1, so the retry waits up to 500000 + 500000 × 1 = 1000000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(TAG);
        mRequestQueue.add(stringRequest);
    }


    private void logoutUser() {
        // The logout request is a form POST carrying logmethod "1" and the device id as
        // user_fingerprint, with the same headers as getUser.
        stringRequest = new StringRequest(Request.Method.POST, SharedPrefManager.read("sso_login_url", "") + Constants.LOGOUT_USER,
                response -> {

                    try {
                        // Local sign-out happens only after a response that parses and contains
                        // display_msg; if the key is missing, the JSONException is swallowed and
                        // logout() does not run, so the device stays signed in.
                        JSONObject jsonObject = new JSONObject(response);
                        String display_msg = jsonObject.getString("display_msg");
                        Toast.makeText(getActivity(), "" + display_msg, Toast.LENGTH_SHORT).show();
                        logout();
                    } catch (JSONException e) {
                    }
                }, error -> {
            // A network or server error only prints the stack trace, and the stored login is left
            // as it was.
            error.printStackTrace();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> logoutParams = new HashMap<>();
                logoutParams.put("logmethod", "1");
                logoutParams.put("user_fingerprint", AppUtil.getDeviceId(getActivity()));
                return logoutParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("X-API-KEY", Constants.API_HEADER);
                params.put("Authorization", "Bearer " + SharedPrefManager.read("login_token", ""));
                return params;
            }
        };
        // Shares the lazily created queue with getUser, so both requests can be cancelled together
        // by tag in onStop.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(TAG);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The client requests email access with default sign-in. It is rebuilt on every start,
            // and any exception is swallowed, which can leave mGoogleApiClient null or still set
            // from an earlier start.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mGoogleApiClient.connect();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pairs with onStart: tagged requests are cancelled and the Google client is
            // disconnected each time the fragment stops; exceptions are swallowed so that stopping
            // always completes.
            if (mRequestQueue != null)
                mRequestQueue.cancelAll(TAG);
            if (mGoogleApiClient != null)
                mGoogleApiClient.disconnect();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After stop() the queue processes nothing more, so it is nulled, and the next getUser or
        // logoutUser creates a fresh one.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }


    private void resetUserPreferences() {
        try {

            // When the menu is loaded, user_categories is rebuilt from Customize_User_Topics with
            // a comma after every entry; for example, topics a and b give "a,b,". The unfollow
            // list is also cleared.
            if (homeActivity.getMenuRoot() != null) {
                MenuRoot menuRoot = homeActivity.getMenuRoot();
                StringBuilder customizeTopics = new StringBuilder();
                for (int i = 0; i < menuRoot.getCustomize_User_Topics().size(); i++) {
                    customizeTopics.append(menuRoot.getCustomize_User_Topics().get(i)).append(",");
                }

                SharedPrefManager.write("user_categories", customizeTopics.toString());
                SharedPrefManager.write("user_categories_unfollow", "");
            }


        } catch (Exception ignored) {
        }

        // These writes run after the try block, so the login flag and profile keys are cleared
        // even if reading the menu throws.
        SharedPrefManager.write("is_user_logged_in", false);
        SharedPrefManager.write("user_email", "");
        SharedPrefManager.write("user_password", "");
        SharedPrefManager.write("login_source", "");
        SharedPrefManager.write("login_token", "");
        SharedPrefManager.write("user_first_name", "");
        SharedPrefManager.write("user_last_name", "");
        SharedPrefManager.write("user_gender", "");
        SharedPrefManager.write("user_dob", "");
        SharedPrefManager.write("user_mobile", "");
        SharedPrefManager.write("user_country", "");
        SharedPrefManager.write("user_cityname", "");
        SharedPrefManager.write("user_state", "");
        SharedPrefManager.write("user_pincode", "");
        SharedPrefManager.write("user_streetaddress", "");

        // These keys use the same strings that login_source holds; each is blanked here as well.
        SharedPrefManager.write("Logged in via Google", "");
        SharedPrefManager.write("Logged in via Facebook", "");
        SharedPrefManager.write("Logged in via Email", "");
        SharedPrefManager.write("Logged in via Mobile", "");
        SharedPrefManager.write("login_token", "");

    }


    private void logout() {

        // Does nothing unless the stored flag still marks a login. login_source is read before
        // resetUserPreferences runs, because that method blanks it.
        if (SharedPrefManager.read("is_user_logged_in", false)) {
            String loginMethod = SharedPrefManager.read("login_source", "");
            if (loginMethod.equalsIgnoreCase("Logged in via Facebook")) {
                // The Facebook branch signs out synchronously through LoginManager and then
                // performs the local reset at once.
                LoginManager.getInstance().logOut();

                resetUserPreferences();
                checkIfUserLoggedIn();
                changeToDayMode();
                Toast.makeText(getActivity(), getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
            } else if (loginMethod.equalsIgnoreCase("Logged in via Google")) {
                // The Google branch waits for the sign-out result, so preferences are reset and
                // the screen redrawn only when the callback arrives; it needs the client connected
                // in onStart.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> {
                    resetUserPreferences();
                    checkIfUserLoggedIn();
                    changeToDayMode();
                    Toast.makeText(getActivity(), getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
                });
            } else {
                // Logins that are neither Facebook nor Google, such as email or mobile, need only
                // the local reset.
                resetUserPreferences();
                checkIfUserLoggedIn();
                changeToDayMode();
                Toast.makeText(getActivity(), getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void changeToDayMode() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isPressed is true only for a user's touch, so the setChecked calls made here and in
        // initViews do not write preferences through this listener.
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.switchOnOff:
                    SharedPrefManager.write("setting_notif_status", isChecked);
                    // Turning the master switch on enables and checks both child switches; turning
                    // it off unchecks and disables them, matching the enabled rule applied in
                    // initViews.
                    if (isChecked) {

                        switchSound.setEnabled(true);
                        switchSound.setChecked(true);
                        switchVibration.setEnabled(true);
                        switchVibration.setChecked(true);
                    } else {

                        switchSound.setChecked(false);
                        switchVibration.setChecked(false);
                        switchSound.setEnabled(false);
                        switchVibration.setEnabled(false);
                    }

                    break;
                case R.id.switchSound:
                    SharedPrefManager.write("setting_notif_sound", isChecked);
                    break;
                case R.id.switchVibration:
                    SharedPrefManager.write("setting_notif_vibration", isChecked);
                    break;
                case R.id.switchNightMode:
                    if (compoundButton.isPressed()) {
                        // Night mode is stored, then HomeActivity is restarted with extra
                        // from=night_mode and CLEAR_TOP, and afterwards an ON or OFF analytics
                        // event is sent.
                        SharedPrefManager.write("setting_night_mode", isChecked);
                        Intent i = new Intent(getActivity(), HomeActivity.class);
                        i.putExtra("from", "night_mode");
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                        try {
                            if (isChecked) {

                                BaseActivity.sendEventGAFirebase("NIGHT_MODE", "CLICKED", "ON");
                            } else {

                                BaseActivity.sendEventGAFirebase("NIGHT_MODE", "CLICKED", "OFF");
                            }
                        } catch (Exception ignored) {

                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFrontpageTopics:

                // Topic selection requires a login: a signed-out user is sent to LoginHome with a
                // toast, and only a signed-in user gets TopicsFragment.
                if (!SharedPrefManager.read("is_user_logged_in", false)) {
                    Intent intent = new Intent(getActivity(), LoginHome.class);
                    startActivity(intent);
                    Toast.makeText(getActivity(), getActivity().getString(R.string.signin_first), Toast.LENGTH_LONG).show();
                } else {
                    if (getActivity() instanceof HomeActivity) {
                        TopicsFragment fragment = new TopicsFragment();
                        ((HomeActivity) getActivity()).loadFragment(fragment, null);
                    }
                }
                break;
            case R.id.tvPrivacyPolicy:

                // Privacy policy and terms open in WebviewFragment with url and cat arguments, and
                // only when the matching URL preference is non-empty and the host is HomeActivity;
                // otherwise the tap does nothing.
                if (SharedPrefManager.read("privacy_policy_url", "").length() > 0) {
                    if (getActivity() instanceof HomeActivity) {
                        WebviewFragment webviewFragment = new WebviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", SharedPrefManager.read("privacy_policy_url", ""));
                        bundle.putString("cat", "Privacy Policy");
                        webviewFragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(webviewFragment, null);
                        try {
                            BaseActivity.sendScreensGAFirebase(getActivity(), "Privacy Policy", null, null, null);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            case R.id.tvTerms:
                if (SharedPrefManager.read("tc_url", "").length() > 0) {
                    if (getActivity() instanceof HomeActivity) {
                        WebviewFragment webviewFragment = new WebviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", SharedPrefManager.read("tc_url", ""));
                        bundle.putString("cat", "Terms and Conditions");
                        webviewFragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(webviewFragment, null);
                        try {
                            BaseActivity.sendScreensGAFirebase(getActivity(), "Terms and Conditions", null, null, null);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            case R.id.tvRateUs:
                // The market URI opens the store app; if no activity handles it,
                // ActivityNotFoundException triggers the same intent with the web store page
                // instead.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    intent.setData(Uri.parse("market://details?id=com.zalsalio.android"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zalsalio.android"));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Maps the stored size, an even number from 10 to 28, to option 0 to 9, then checks the
     * matching radio button; for example, "18" gives 4 and checks rb18. Any other value leaves
     * option at -1 and nothing checked.
     */
    void showFontDialog() {
        final Dialog dialog = new Dialog(getContext());
        int option = -1;            //index of the selected font size, -1 if none
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_font_size);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RadioGroup group = dialog.findViewById(R.id.rgFonts);
        String fontSize = SharedPrefManager.read("setting_font_size", "18");
        switch (fontSize) {
            case "10":
                option = 0;
                break;
            case "12":
                option = 1;
                break;
            case "14":
                option = 2;
                break;
            case "16":
                option = 3;
                break;
            case "18":
                option = 4;
                break;
            case "20":
                option = 5;
                break;
            case "22":
                option = 6;
                break;
            case "24":
                option = 7;
                break;
            case "26":
                option = 8;
                break;
            case "28":
                option = 9;
                break;
        }

        switch (option) {
            case 0:
                group.check(R.id.rb10);
                break;
            case 1:
                group.check(R.id.rb12);
                break;
            case 2:
                group.check(R.id.rb14);
                break;
            case 3:
                group.check(R.id.rb16);
                break;
            case 4:
                group.check(R.id.rb18);
                break;
            case 5:
                group.check(R.id.rb20);
                break;
            case 6:
                group.check(R.id.rb22);
                break;
            case 7:
                group.check(R.id.rb24);
                break;
            case 8:
                group.check(R.id.rb26);
                break;
            case 9:
                group.check(R.id.rb28);
                break;
        }


        // The listener is attached after the initial check, so pre-selecting a button neither
        // writes the size nor dismisses the dialog. Each later pick stores its size string and
        // then closes the dialog.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb10:
                    SharedPrefManager.write("setting_font_size", "10");
                    break;
                case R.id.rb12:
                    SharedPrefManager.write("setting_font_size", "12");
                    break;
                case R.id.rb14:
                    SharedPrefManager.write("setting_font_size", "14");


                    break;
                case R.id.rb16:
                    SharedPrefManager.write("setting_font_size", "16");


                    break;
                case R.id.rb18:
                    SharedPrefManager.write("setting_font_size", "18");


                    break;
                case R.id.rb20:
                    SharedPrefManager.write("setting_font_size", "20");


                    break;
                case R.id.rb22:
                    SharedPrefManager.write("setting_font_size", "22");


                    break;
                case R.id.rb24:
                    SharedPrefManager.write("setting_font_size", "24");

                    break;
                case R.id.rb26:
                    SharedPrefManager.write("setting_font_size", "26");

                    break;
                case R.id.rb28:
                    SharedPrefManager.write("setting_font_size", "28");

                    break;
            }

            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Navigation is handed to HomeActivity by simulating a tap on its tvHome view; the cast
     * requires the host to be HomeActivity.
     */
    void shouldDestroy() {
        ((HomeActivity) getActivity()).tvHome.performClick();
    }





}
