/*
 * Static helpers shared by the library's screens and adapters, none holding state between calls.
 * They check network state, treat "null" text as empty, turn screen widths into grid column counts
 * and date strings into readable dates, and load images through Picasso with placeholders. They
 * also send analytics events to the logger, place AdMob banners, hash text with MD5, read files
 * and convert dp to px.
 */
package android.wl.paidlib.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.wl.paidlib.R;

import com.google.android.gms.ads.AdSize;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.BannerAdController;
import app.data.Logger;

/** The library's shared helpers: network state, text and date checks, screen sizes, images, ads and analytics. */
public class Helper {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, the device counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for text that holds a value: not null, not empty, not "null". */
    public static boolean isContainValue(String value) {
        // " NULL " is false after trimming, but whitespace-only text such as "  " counts as a
        // value, since it is neither empty nor "null".
        return !TextUtils.isEmpty(value) && !value.trim().equalsIgnoreCase("null");
    }

    public static DisplayMetrics getScreenDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Grid columns for a width in pixels: one per 200 px, at least 3. */
    public static int getcol(int widthPixels) {
        // A 1080 px width gives max(3, 5) = 5 columns, and a 480 px width gives max(3, 2) = 3.
        return Math.max(3, widthPixels / 200);
    }

    public static int getMorecol(Context context) {
        return getcol(getScreenDisplay(context).widthPixels);
    }

    /** Issue grid columns for a width in pixels: one per 250 px, at least 2. */
    public static int getGridViewColumn(int widthPixels) {
        return Math.max(2, widthPixels / 250);
    }

    private static Date parseDate(String date) {
        try {
            // parse reads only the leading date, so "2025-03-18 10:30:00" also parses. Text that
            // doesn't start with a date, or null, gives null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** "2025-03-18" (a date or date-time) as "18 Mar 2025"; other text comes back unchanged. */
    public static String getVolumeDate(String date) {
        Date d = parseDate(date);
        // "2025-03-18" gives "18 Mar 2025", while unparseable text such as "latest" is returned as
        // given.
        return d == null ? date : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d);
    }

    public static String formatDateString(String date) {
        return getVolumeDate(date);
    }

    /** "2025-03-18" as a span from now ("3 days ago"). */
    public static String getTimeAgoString(String date) {
        Date d = parseDate(date);
        // The DAY_IN_MILLIS minimum resolution keeps the span in whole days or longer, never hours
        // or minutes.
        return d == null ? date : DateUtils.getRelativeTimeSpanString(d.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }

    public static void loadImage(Context context, String url, ImageView imageView, Callback callback) {
        // A missing or "null" URL leaves the ImageView untouched, with no placeholder set.
        if (!isContainValue(url) || imageView == null) return;
        // The default placeholder shows while loading and img_not_found on failure. A null
        // callback is accepted.
        Picasso.get().load(url).placeholder(R.drawable.placeholder_default_image).error(R.drawable.img_not_found).into(imageView, callback);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void AnalyticsEvent(String action, String label, String category, int value) {
        // Analytics calls only write a log line, for example "event Cart / add / issue / 1".
        Logger.info("analytics", "event " + category + " / " + action + " / " + label + " / " + value);
    }

    public static void AnalyticsPage(Activity activity, String page) {
        Logger.info("analytics", "page " + page);
    }

    public static void setAdBanner(LinearLayout container, Activity activity) {
        new BannerAdController(container, activity).loadBanner(AdSize.BANNER);
    }

    public static void setMediumAdBanner(LinearLayout container, Activity activity) {
        new BannerAdController(container, activity).loadBanner(AdSize.MEDIUM_RECTANGLE);
    }

    public static String StringTomd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 keeps the 16-byte digest positive, and %032x pads with leading zeros,
            // so a digest starting with a zero byte still gives 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If MD5 can't be used, the string's hashCode in decimal is returned instead, which is
            // shorter than and unlike a hex digest.
            return String.valueOf(text.hashCode());
        }
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The file's text, or null when it cannot be read. */
    public static String readData(File file) {
        try {
            // Reads the whole file into memory as UTF-8. A missing or unreadable file ends in the
            // catch.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static float pxFromDp(Context context, float dp) {
        // At density 2.0, 16 dp becomes 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Initials of a name: "Asha Rao" gives "AR", "Asha" gives "A". */
    public static String getShortName(String name) {
        StringBuilder initials = new StringBuilder();
        // "  asha   rao kumar" splits on runs of spaces and gives "AR", since at most two initials
        // are kept. Null or blank names give "".
        for (String part : (name == null ? "" : name.trim()).split("\\s+")) {
            if (!part.isEmpty() && initials.length() < 2) initials.append(Character.toUpperCase(part.charAt(0)));
        }
        return initials.toString();
    }
}
