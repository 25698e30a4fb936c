package com.zalsalio.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Toggles the given ad container on load results. Loading makes it VISIBLE; failure makes it GONE,
 * so an empty slot takes no space. The stored fragment is never read here, and the overlay, click
 * and close callbacks do nothing.
 */
class ArticleDetailAdListener extends AdListener {

                final ArticleDetailFragment fragment;
                final RelativeLayout container;

                ArticleDetailAdListener(ArticleDetailFragment fragment, RelativeLayout container) {
                    super();
                    this.fragment = fragment;
                    this.container = container;
                }

                @Override
                public void onAdLoaded() {
                    // The container keeps its previous visibility until a load result arrives.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
}
