// Stand-in for the Ogury ads SDK (not served by any registry here): a thumbnail ad that never fills; load() reports an error.
package com.ogury.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;
import com.ogury.ed.OguryThumbnailAdListener;
import com.ogury.ed.OguryThumbnailGravity;

public class OguryThumbnailAdForGam {

    private final String adUnitId;
    private OguryThumbnailAdListener listener;

    public OguryThumbnailAdForGam(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(OguryThumbnailAdListener listener) {
        this.listener = listener;
    }

    public void setPosition(OguryThumbnailGravity gravity, int xOffset, int yOffset) {
    }

    /** No ad is served here: the listener set at delivery time gets onAdError on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdError(new OguryError("No ad to show for " + adUnitId));
            }
        });
    }

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity) {
    }
}
