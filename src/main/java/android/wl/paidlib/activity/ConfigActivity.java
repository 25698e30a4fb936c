/*
 * Starts the library in steps. A version check must answer before the configuration is requested
 * by package name. onConfigLoaded stores the configuration, saves its id and app name, and sets up
 * the viewer folders. Without a "token" extra the home opens next. With one, ConfigLoader
 * validates it, and onTokenValidated or onValidationUnavailable picks between the partner's issue
 * and the home. Failures end in showMessage, which swaps the spinner for text.
 */
package android.wl.paidlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.activitydesgin.grid.HomeCollectionActivity;
import android.wl.paidlib.constant.Constant;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.content.ConfigLoader;
import app.content.ViewerHelper;
import app.data.AppConfig;
import app.data.Preferences;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

/**
 * The library's start: asks whether this library version is still served, loads the app's
 * configuration by package name, sets up the viewer, then opens the home (or, started by a
 * partner with extras "token" and "volume_id", that issue once the token is validated).
 */
public class ConfigActivity extends AppCompatActivity {

    private ConfigLoader configLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);
        configLoader = new ConfigLoader(this);
        // Any answer to the version request moves on to the configuration; its body is not read.
        // Errors are passed to the ConfigLoader's own VError.
        new CachedJsonLoader(this, new ResponseListener() {
            public void VPreExecute() {
            }

            public void VResponse(JSONObject response, String tag) {
                configLoader.loadConfig(getPackageName());
            }

            public void VError(VolleyError error, String tag) {
                configLoader.VError(error, tag);
            }
        }).load(Constant.DepricatedUrl + "version/" + Constant.LibraryVersion, false, "load.deprication.volley.tag");
    }

    public void onConfigLoaded(JSONObject json) {
        AppConfig config = AppConfig.getInstance();
        // The AppConfig singleton is filled from the "data" object, so it must be loaded before
        // its getters are read just below.
        config.load(json.optJSONObject("data"));
        Preferences prefs = new Preferences(this);
        prefs.writeString("rw_epaper.app.meta.id.pref", config.getWhiteLabelId());
        prefs.writeString("rw_epaper.app.name.pref", config.getAppName());
        // With a viewer dir of "epaper", the viewer gets <filesDir>/epaper/viewer, /general and
        // /so as its three folders.
        String dir = getFilesDir() + "/" + config.getViewerDir();
        ViewerHelper.initViewer(this, dir + "/viewer", dir + "/general", dir + "/so");
        String token = getIntent().getStringExtra("token");
        // The partner's volume_id travels with the token so the validation step knows which issue
        // to open.
        if (token != null) configLoader.validateToken(token, getIntent().getStringExtra("volume_id"), getPackageName());
        else openHome();
    }

    public void onConfigError() {
        showMessage("Unable to load epaper");
    }

    public void onDeprecated() {
        showMessage("This version of the e-paper library is no longer supported. Please update the app.");
    }

    /** A valid partner token opens its issue; otherwise the home opens. */
    public void onTokenValidated(JSONObject json) {
        if (json != null && json.optBoolean("status")) {
            // The partner's issue opens as a full pdf, not a preview. Finishing keeps the back
            // button from returning to this loading screen.
            new ViewerHelper(this).gotoViewer(getIntent().getStringExtra("volume_id"), false, "pdf");
            finish();
        } else {
            showMessage("Unable to validate your access");
            // The message is set, but openHome finishes this screen straight away, so the home is
            // what the user is left on.
            openHome();
        }
    }

    public void onValidationUnavailable() {
        openHome();
    }

    private void openHome() {
        startActivity(new Intent(this, HomeCollectionActivity.class));
        // finish removes the loading screen from the back stack, so back from the home leaves the
        // library.
        finish();
    }

    private void showMessage(String message) {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        TextView text = findViewById(R.id.no_data_text);
        text.setText(message);
        text.setVisibility(View.VISIBLE);
    }
}
