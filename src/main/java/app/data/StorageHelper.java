package app.data;

import android.content.Context;
import android.wl.paidlib.helper.Helper;

import java.io.File;

/** Files downloaded by URL, kept under the app's files dir and named by the URL's MD5. */
public class StorageHelper {

    public static File getDir(Context context) {
        File dir = new File(context.getFilesDir(), "epaper-data");
        dir.mkdirs();
        return dir;
    }

    public static File getFile(File dir, String name) {
        return new File(dir, Helper.StringTomd5(name));
    }

    /** The downloaded copy of a URL, or null when there is none. */
    public static File getFile(Context context, String url) {
        File file = getFile(getDir(context), url);
        return file.exists() ? file : null;
    }
}
