// Stand-in for Google Mobile Ads (not served by any registry here): a banner view that stays empty and reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context, null);
    }
}
