// Stand-in for Google Mobile Ads (not served by any registry here): an Ad Manager banner view that stays empty and reports no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context, null);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code asks for one size at a time; the first is kept. */
    public void setAdSizes(AdSize... adSizes) {
        if (adSizes.length > 0) {
            setAdSize(adSizes[0]);
        }
    }
}
