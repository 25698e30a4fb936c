package app.brinetra;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** After the server has verified a plan purchase: the screen is rebuilt, so it reads the new ownership. */
public class BrinetraPurchaseHandler {

    private final Context context;

    public BrinetraPurchaseHandler(Context context) {
        this.context = context;
    }

    public void handlePurchase(JSONObject verifyResponse, boolean reload) throws JSONException {
        if (!verifyResponse.getBoolean("status")) return;
        if (reload && context instanceof Activity) ((Activity) context).recreate();
    }
}
