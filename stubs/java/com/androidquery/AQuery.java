// Stand-in for AQuery (not served by any registry here): loads an image URL into the chosen ImageView through Picasso.
package com.androidquery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AQuery {

    private View view;

    public AQuery(Context context) {
    }

    public AQuery(View view) {
        this.view = view;
    }

    /** Chooses the view the next call works on. */
    public AQuery id(View view) {
        this.view = view;
        return this;
    }

    public AQuery image(String url, boolean memCache, boolean fileCache) {
        if (view instanceof ImageView && url != null && !url.isEmpty()) {
            Picasso.get().load(url).into((ImageView) view);
        }
        return this;
    }

    /** The caching, size, fallback, preset and animation hints are left to Picasso's defaults. */
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId,
                        Bitmap preset, int animId) {
        return image(url, memCache, fileCache);
    }
}
