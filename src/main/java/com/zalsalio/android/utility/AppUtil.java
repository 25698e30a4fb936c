/*
 * Static helpers used across the app. They cover locale switching, relative-time labels, date
 * formatting, picking a base API address from the menu response, sizing views from the display
 * width, connectivity, package and input checks, an MD5 hex digest, device id lookup, keyboard
 * hiding and slide animations. The class has no fields, so each call depends only on its arguments
 * and on platform services reached through the given Context or Activity. The sizing helpers write
 * into the view's existing LayoutParams, so the view must already have layout params.
 */
package com.zalsalio.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsalio.android.model.menu.MenuRoot;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * This class defines the utility methods of the application.
 */
public class AppUtil {
    /**
     * Sets the process default locale and the application context's resource configuration to
     * localeCode. API 24 and above use Configuration.setLocale; older versions use the locale
     * field. Both apply the configuration with updateConfiguration.
     */
    public static void setAppLocale(String localeCode, Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The Locale constructor does no validation, so an unknown code still becomes the
            // default locale and the resource locale.
            Locale locale = new Locale(localeCode);
            Locale.setDefault(locale);
            Configuration config = activity.getApplicationContext().getResources().getConfiguration();
            config.setLocale(locale);
            Resources resources = activity.getApplicationContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            Locale locale = new Locale(localeCode);
            Locale.setDefault(locale);
            Resources resources = activity.getApplicationContext().getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * Parses str as yyyy-MM-dd HH:mm:ss in the device's default time zone and labels its distance
     * from now in the largest fitting unit. The bounds are seconds under 60, minutes under 60,
     * hours under 24, days under 30, 30-day months under 360 days, then 360-day years. For
     * example, 45 days back gives 45 / 30 = 1, so "1 month ago".
     */
    public static String getTimeAgo(String str) {
        String ago;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date past = simpleDateFormat.parse(str);
                Date now = new Date();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - past.getTime());
                long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - past.getTime());
                long hours = TimeUnit.MILLISECONDS.toHours(now.getTime() - past.getTime());
                long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - past.getTime());
                // Counts of 0 and 1 take the singular unit, so a time within the last second reads
                // "0 second ago".
                if (seconds < 60) {
                    if (seconds > 1) {
                        ago = seconds + " seconds ago";
                    } else {
                        ago = seconds + " second ago";
                    }
                } else if (minutes < 60) {
                    if (minutes > 1) {
                        ago = minutes + " minutes ago";
                    } else {
                        ago = minutes + " minute ago";
                    }
                } else if (hours < 24) {
                    if (hours > 1) {
                        ago = hours + " hours ago";
                    } else {
                        ago = hours + " hour ago";
                    }
                } else if (days < 30) {
                    if (days > 1) {
                        ago = days + " days ago";
                    } else {
                        ago = days + " day ago";
                    }
                } else if (days < 360) {
                    days = days / 30;
                    if (days > 1) {
                        ago = days + " months ago";
                    } else {
                        ago = days + " month ago";
                    }
                } else {
                    // Years are 360 days, matching the month branch's upper bound: 719 days gives
                    // 1 year and 720 gives 2.
                    days = days / 360;
                    if (days > 1) {
                        ago = days + " years ago";
                    } else {
                        ago = days + " year ago";
                    }
                }
            } catch (IllegalArgumentException | ParseException e) {
                Log.e("tag" , "====================ParseException");
                // Text not in the expected pattern comes back unchanged, so the caller still has
                // something to display.
                return str;
            }
        } catch (Exception e) {
            // Also reached for failures the inner catch does not list, such as a null str, with
            // the same fallback to the input.
            Log.e("tag" , "====================Exception");
            return str;
        }
        return ago;
    }

    /**
     * Formats both the timestamp and the current time with a seconds-precision pattern in GMT and
     * parses them back, which drops milliseconds before the difference is taken. It then applies
     * the same unit ladder as the String overload, but returns an empty string on any failure.
     */
    public static String getTimeAgo(long str) {
        String ago;
        try {
            long newDate = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy  hh:mm:ss a");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            long previousDate = simpleDateFormat.parse(simpleDateFormat.format(str)).getTime();
            newDate = simpleDateFormat.parse(simpleDateFormat.format(newDate)).getTime();
            long diff = newDate - previousDate;

            // Rejects future times and results at or before the epoch, so the ladder only sees
            // non-negative differences. For example, str = 0 returns "".
            if (previousDate > newDate || previousDate <= 0) {
                return "";
            }

            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long days = TimeUnit.MILLISECONDS.toDays(diff);

            if (seconds < 60) {
                if (seconds > 1) {
                    ago = seconds + " seconds ago";
                } else {
                    ago = seconds + " second ago";
                }
            } else if (minutes < 60) {
                if (minutes > 1) {
                    ago = minutes + " minutes ago";
                } else {
                    ago = minutes + " minute ago";
                }
            } else if (hours < 24) {
                if (hours > 1) {
                    ago = hours + " hours ago";
                } else {
                    ago = hours + " hour ago";
                }
            } else if (days < 30) {
                if (days > 1) {
                    ago = days + " days ago";
                } else {
                    ago = days + " day ago";
                }
            } else if (days < 360) {
                days = days / 30;
                if (days > 1) {
                    ago = days + " months ago";
                } else {
                    ago = days + " month ago";
                }
            } else {
                days = days / 360;
                if (days > 1) {
                    ago = days + " years ago";
                } else {
                    ago = days + " year ago";
                }
            }
        } catch (Exception e) {
            return "";
        }
        return ago;
    }

    /**
     * Uses the device's default time zone and locale. An invalid pattern makes the
     * SimpleDateFormat constructor throw, and that exception is not caught here.
     */
    public static String millisToDateFormat(long newsdate, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(newsdate);
        return sdf.format(date);
    }

    /**
     * Dynamically select the base api from the menu response
     * @param menuResponse - menu response holding the base api urls
     * @param apiName - selected base api name
     * @return base api dynamically
     */
    public static String getBaseApi(MenuRoot menuResponse, String apiName) {
        // A null menuResponse, a null getBaseAPICalls() result or a null apiName all throw inside
        // the try and are swallowed. An unknown name falls out of the switch. Both paths return an
        // empty string.
        try{
            switch (apiName) {
                case "testServer":
                    return menuResponse.getBaseAPICalls().getTestServer();
                case "cdnAppServer":
                    return menuResponse.getBaseAPICalls().getCdnAppServer();
                case "mobileAppsServer":
                    return menuResponse.getBaseAPICalls().getMobileAppsServer();
                case "cricketScoreCardMaster":
                    return menuResponse.getBaseAPICalls().getCricketScoreCardMaster();
                case "indianExpressServer":
                    return menuResponse.getBaseAPICalls().getIndianExpressServer();
            }
        }catch (Exception exp){}
        return "";
    }

    /**
     * set image height + layout wrt screen width
     * @param context -> Context
     * @param imageView -> ImageView
     */
    public static void setImageHeight(Context context, ImageView imageView){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Height is 9/16 of the full display width with integer division: width 1080 gives 607.
        // Only the params field is changed; no layout request is made here.
        int height = size.x * 9 / 16;
        imageView.getLayoutParams().height = height;
    }


    public static void setLayoutHeight(Context context, RelativeLayout linearLayout){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Same 9/16-of-width height as setImageHeight, applied to a RelativeLayout.
        int height = size.x * 9 / 16;
        linearLayout.getLayoutParams().height = height;
    }

    /**
     * set image height + layout wrt 2 item grid
     * @param context -> Context
     * @param imageView -> ImageView
     */
    public static void setImageHeightGrid(Context context, ImageView imageView){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width =  size.x;
        // Half the width is one column of a two-item row, scaled to 2:3 with integer division at
        // each step: 1080 gives 540 * 2 / 3 = 360.
        int height = (width / 2) * 2/3;
        imageView.getLayoutParams().height = height;
    }

    /**
     * Whether network available
     * @param context -> Context
     * @return connected or not
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available. No ConnectivityManager or no
            // active network yields false.
            connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return connected;
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // getPackageInfo serves only as an existence probe; its result is discarded and
            // NameNotFoundException means not installed.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        // Input containing '@' must match Patterns.EMAIL_ADDRESS; anything else is checked against
        // Patterns.PHONE, so one field can take either. A null target throws.
        if (target.toString().contains("@")) return Patterns.EMAIL_ADDRESS.matcher(target.toString()).matches();
        else return Patterns.PHONE.matcher(target.toString()).matches();
    }

    public static boolean isValidMail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidMobile(String target) {
        return Patterns.PHONE.matcher(target).matches();
    }

    /**
     * Produces 32 lowercase hex characters, two per digest byte. getBytes() uses the platform
     * default charset. If no MD5 provider exists, the trace is printed and "" is returned.
     */
    public static String MD5_Hash(String s) {
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
            m.update(s.getBytes());

            byte[] digestBytes = m.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digestBytes.length; i++)
            {
                // Masking with 0xff turns a negative byte into 0..255 instead of ffffffxx. The
                // padding loop keeps 0x0a as "0a" rather than "a".
                String hex = Integer.toHexString(0xff & digestBytes[i]);
                while (hex.length() < 2) hex = "0" + hex;
                sb.append(hex);
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId(Context context){
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = activity.getCurrentFocus();
        // With no focused view, a new View is created so getWindowToken() has a receiver and no
        // NullPointerException occurs.
        if (focusedView == null) focusedView = new View(activity);

        inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    public static void slideUp(final View view){
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        // Starts one view-height below the current position and moves up over 500 ms. fillAfter
        // keeps the final position, and VISIBLE is set only when the animation ends. An unmeasured
        // view has height 0, so it moves no distance.
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }

    public static void slideDown(final View view){
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight()); // toYDelta
        // The view is set to GONE as soon as the animation starts. fillAfter false drops the
        // downward offset when the animation ends.
        animate.setDuration(500);
        animate.setFillAfter(false);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }
}
