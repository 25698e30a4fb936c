// Stand-in for the Ogury ads SDK (not served by any registry here): the thumbnail ad's callbacks.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryThumbnailAdListener {

    void onAdLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdClicked();

    void onAdError(OguryError error);
}
