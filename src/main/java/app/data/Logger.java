/*
 * Static gate in front of android.util.Log. Every level flag chains back to verboseFlag, which is
 * true, so output depends only on loggingEnabled, which is false by default. Disabled calls return
 * -1, and enabled ones return Log's own result.
 */
package app.data;

import android.util.Log;

public abstract class Logger {

    public static final Boolean verboseFlag = true;
    public static final Boolean infoFlag = verboseFlag;
    public static final Boolean warnFlag = infoFlag;
    public static final Boolean debugFlag = warnFlag;
    public static final Boolean noticeFlag = debugFlag;
    public static final Boolean errorFlag = noticeFlag;
    public static boolean loggingEnabled = false;


    public static int debug(String tag, String message) {
        if (debugFlag && loggingEnabled) {
            // A null or empty message is replaced by "blank message" before logging; the
            // one-argument overloads below do not do this.
            if (message == null || message.isEmpty())
                return Log.d(tag, "blank message");
            else
                return Log.d(tag, message);
        }
        return -1;
    }
    /**
     * One-argument overloads log under the fixed tag "whitelabel1".
     */
    public static int debug(String message) {
        if (debugFlag && loggingEnabled) {
            return Log.d("whitelabel1", message);
        }
        return -1;
    }


    public static int info(String message) {
        if (infoFlag && loggingEnabled) {
            return Log.i("whitelabel1", message);

        }
        return -1;
    }


    public static int info(String tag, String message) {
        if (infoFlag && loggingEnabled) {
            return Log.i(tag, message);

        }
        return -1;
    }


    public static int error(String tag, String message) {
        if (errorFlag && loggingEnabled) {
            return Log.e(tag, message);
        }
        return -1;
    }
}
