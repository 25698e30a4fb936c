/*
 * A TextView that, when its XML sets the typeface attribute to an asset path such as
 * "fonts/x.ttf", loads that font from the app's assets.
 */
package android.wl.paidlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.wl.paidlib.R;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose font is an asset named by the typeface attribute ("fonts/x.ttf"). */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        String font = a.getString(R.styleable.MyTextView_typeface);
        // The attribute array is recycled once the path is read. Without the attribute the view
        // keeps its default font.
        a.recycle();
        if (font != null) setTypeface(Typeface.createFromAsset(context.getAssets(), font));
    }
}
