/*
 * Extends TabLayout. Its constructors, addTab and onMeasure all pass straight to the parent, so it
 * behaves exactly like TabLayout.
 */
package android.wl.paidlib.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds nothing beyond the parent call.
     */
    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
