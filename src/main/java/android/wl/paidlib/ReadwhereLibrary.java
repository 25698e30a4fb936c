package android.wl.paidlib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;
import android.wl.paidlib.activity.ConfigActivity;
import android.wl.paidlib.constant.Constant;
import android.wl.paidlib.user.UserIdentity;

import com.android.viewerlib.Viewerlib;

import model.SessionStore;

/**
 * The library's entry: the host app initializes it, then starts it, which loads the app's
 * configuration (ConfigActivity) and opens the e-paper home. Library version Constant.LibraryVersion.
 */
public class ReadwhereLibrary {

    private static ReadwhereLibrary instance;
    /** The host app's login screen, started by LoginActivity when the library needs a user. */
    public Class<?> mLoginClass;
    private Context context;
    private boolean loginInCenter;

    public static ReadwhereLibrary getInstance() {
        if (instance == null) instance = new ReadwhereLibrary();
        return instance;
    }

    /** Also listens, for the app's lifetime, for a session the server has invalidated (error 1001). */
    public void initialize(Context context, String appId, Class<?> loginClass) {
        Context app = context.getApplicationContext();
        if (this.context == null || this.context.getApplicationContext() != app) {
            IntentFilter filter = new IntentFilter("android.SessionExpiredReceiver");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(new SessionExpiredReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            else app.registerReceiver(new SessionExpiredReceiver(), filter);
        }
        this.context = context;
        this.mLoginClass = loginClass;
    }

    /** Whether the toolbar logo sits in the centre rather than at the start. */
    public void settings(boolean loginInCenter) {
        this.loginInCenter = loginInCenter;
    }

    public boolean isLoginInCenter() {
        return loginInCenter;
    }

    /**
     * Opens the library for the given user (a non-empty access token becomes the session). The
     * access gate comes first: a debuggable host app is refused unless this build of the library
     * grants debug access (Constant.BUILD_TYPE_ACCESS).
     */
    public void start(UserIdentity user) {
        boolean debugHost = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debugHost && Constant.BUILD_TYPE_ACCESS != Constant.ACCESS_TYPE_DEBUG) {
            Toast.makeText(context, Constant.BUILd_RESTRICT_MSG, Toast.LENGTH_LONG).show();
            return;
        }
        if (user != null && !TextUtils.isEmpty(user.getAccess_token())) {
            SessionStore.saveUserToken(context, user.getAccess_token());
        }
        Intent intent = new Intent(context, ConfigActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Ends the session the server reported invalid, in the store and in the viewer. */
    public static class SessionExpiredReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SessionStore.clear(context);
            Viewerlib.getInstance().dologout(context);
            Toast.makeText(context, Constant.SESSION_MESSAGE_TAG, Toast.LENGTH_SHORT).show();
        }
    }
}
