/*
 * Builds one banner view for the configured unit id and attaches it to a container that is hidden
 * from construction onward. The container is revealed only when the ad reports it has loaded, so a
 * load that never succeeds leaves the slot gone. A successful load also records a display
 * analytics event.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.wl.paidlib.helper.Helper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.data.AppConfig;

public class BannerAdLoader {
    private final Context context;
    private AdSize adSize;
    private final BannerAdController owner;
    private final LinearLayout container;


    public BannerAdLoader(Context context, BannerAdController controller, LinearLayout container, AdSize adSize) {
        this.context = context;
        this.adSize = adSize;
        this.owner = controller;
        this.container = container;
        // Hidden here so an empty slot is not shown while the ad is still loading.
        this.container.setVisibility(View.GONE);
    }

    public void loadBannerAd() {

        Log.d("arl: MyBannerAd: ","getBannerAd");

        AdView mAdView = new AdView(this.context);
        mAdView.setAdSize(this.adSize);
        mAdView.setAdUnitId(AppConfig.getInstance().getEpaperBannerAdsId());

        AdListener mAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("arl: MyBannerAd: ","onAdLoaded");
                BannerAdLoader.this.container.setVisibility(View.VISIBLE);

                try {
                    // Analytics errors are caught and printed, so they cannot escape the ad
                    // callback after the container has already been made visible.
                    Helper.AnalyticsEvent("Ads-Google", "displayed", "BannerAd", 0);
                }catch (Exception e){e.printStackTrace();}

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        } ;

        mAdView.setAdListener(mAdListener);
        Log.d("arl: MyBannerAd: ","ad Live");
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d("arl: MyBannerAd: ","ad ending");
        mAdView.loadAd(adRequest);

        // The view is added right after loadAd, while it is still loading. The container's
        // visibility, not the view's, decides whether it is seen.
        this.container.addView(mAdView);
    }
}
