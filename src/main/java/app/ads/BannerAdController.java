/*
 * Decides whether a banner is shown and, if so, hands the container, context and requested size to
 * a new loader that builds and attaches the ad view.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import app.data.AppConfig;

public class BannerAdController {
    private final Context context ;
    private final BannerAdController controller;
    private final LinearLayout container;

    public BannerAdController(LinearLayout container, Context context){
        this.context = context;
        this.controller = this;
        this.container = container;
    }

    public void loadBanner(AdSize adSize) {

        // Loads only when ads are enabled and the banner unit id is neither null nor empty.
        // Otherwise nothing happens and the container's visibility is left as it was.
        if(AppConfig.getInstance().isAdsEnabled() && (AppConfig.getInstance().getEpaperBannerAdsId()!=null))
            if(!AppConfig.getInstance().getEpaperBannerAdsId().equalsIgnoreCase("")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(context, controller, container, adSize);
                bannerAdLoader.loadBannerAd();
            }
    }
}
