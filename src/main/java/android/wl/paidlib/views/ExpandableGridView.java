package android.wl.paidlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView that, when expanded, takes the height of all its rows (for use inside a scroll view). */
public class ExpandableGridView extends GridView {

    private boolean expanded;

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, expanded ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec);
        if (expanded) getLayoutParams().height = getMeasuredHeight();
    }
}
