/*
 * Decides, during each touch gesture, whether an enclosing ViewPager2 may take the gesture from
 * this layout's first child. onInterceptTouchEvent runs that decision and then returns
 * FrameLayout's own result, so its only effect is on the parent's disallow-intercept flag. The
 * flag is claimed on ACTION_DOWN, whose coordinates are kept in initialX and initialY. It is
 * decided again on ACTION_MOVE once weighted movement exceeds touchSlop.
 */
package com.zalsalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float initialX = 0.0F;
    private float initialY = 0.0F;

    public NestedScrollableHost(Context context) {
        super(context);
        init();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private ViewPager2 parentViewPager() {
        View v = getParent() instanceof View ? (View) getParent() : null;
        // Climbs the View ancestors until a ViewPager2 is found; a parent that is not a View ends
        // the climb and yields null.
        while (v != null && !(v instanceof ViewPager2)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return (ViewPager2) v;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void init() {
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean canChildScroll(int orientation, Float delta) {
        // The sign of the negated delta is the scroll direction: a finger moving by +30 px gives
        // -1, asking whether the child can scroll back toward its start.
        int direction = (int) Math.signum(-delta);
        View child = child();
        if (child == null) return false;

        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(direction);
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        float xDiff;
        float yDiff;
        ViewPager2 parentVP = parentViewPager();
        if (parentVP == null) return;

        int eventAction = ev.getAction();
        int orientation = parentVP.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1F) && !canChildScroll(orientation, 1F)) {
            // Probing with -1 and 1 checks both directions along the pager's axis; if neither
            // works, the gesture is left to normal dispatch.
            return;
        }

        // The gesture is claimed until movement shows its axis.
        if (eventAction == MotionEvent.ACTION_DOWN) {
            this.initialX = ev.getX();
            this.initialY = ev.getY();
            // The request goes to the direct parent, and a ViewGroup passes it on to its own
            // ancestors, so the pager is reached too.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - this.initialX;
            float dy = ev.getY() - this.initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // movement along the pager's axis counts half
            xDiff = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
            // With a horizontal pager and a slop of 16, dx 40 and dy 30 give xDiff 20 and yDiff
            // 30, so the slop is passed and y dominates.
            yDiff = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);

            if (xDiff > this.touchSlop || yDiff > this.touchSlop) {
                // True when the dominant weighted axis crosses the pager's axis; in the example
                // above, true equals true, so parents may intercept.
                if (isVpHorizontal == (yDiff > xDiff)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, isVpHorizontal ? dx : dy));
                }
            }
        }
    }
}
