package com.zalsalio.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the ad container once an ad loads and hides it with GONE on failure, so a failed slot
 * takes no space. The fragment reference is stored but not read in this class.
 */
class ArticleDetailAdContainerListener extends AdListener {

        final ArticleDetailFragment fragment;
        final RelativeLayout container;

        ArticleDetailAdContainerListener(ArticleDetailFragment fragment, RelativeLayout container) {
            super();
            this.fragment = fragment;
            this.container = container;
        }

        @Override
        public void onAdLoaded() {
            // Until one of these two callbacks runs, the container keeps whatever visibility it
            // already had.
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
