// Stand-in for Google Mobile Ads (not served by any registry here): an interstitial that never fills; load() reports failure.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class AdManagerInterstitialAd {

    private static final int NO_FILL = 3;

    private AdManagerInterstitialAd() {
    }

    /** No ad is served here: the callback gets onAdFailedToLoad on the main looper. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill for " + adUnitId)));
    }

    /** No instance is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
