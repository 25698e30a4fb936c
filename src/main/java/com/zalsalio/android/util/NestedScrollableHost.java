/*
 * Keeps a scrollable child and an enclosing ViewPager2 from fighting over the same drag. On each
 * intercepted touch event the host finds the nearest ViewPager2 ancestor and checks whether its
 * first child can scroll along the pager's axis. On ACTION_DOWN it stops ancestors from
 * intercepting and records where the touch began. On ACTION_MOVE it compares the weighted drag
 * against touchSlop, then either hands the gesture back to the parent or keeps it for the child.
 * The host never intercepts events itself; it only switches the parent's permission.
 */
package com.zalsalio.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * This layout is to allow for nesting views that can scroll (ie. RecyclerViews, ViewPager2s, etc.)
 * of the same orientation without gesture conflicts. It momentarily disables parent scrolling when
 * a scroll starts in this view, but if the scroll is at 0 and swiped further in that direction, it
 * gives the scroll back to the parent. It only acts when an ancestor is a ViewPager2.
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled touch slop read from ViewConfiguration by init(), which every constructor calls; no
     * decision is made until a drag exceeds it.
     */
    private int touchSlop;
    /**
     * Position of the down event, so each move can be measured from where the touch started.
     */
    private float initialX;
    private float initialY;

    public NestedScrollableHost(Context context) {
        super(context);
        touchSlop = 0;
        initialX = 0.0F;
        initialY = 0.0F;
        init();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 0;
        initialX = 0.0F;
        initialY = 0.0F;
        init();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = 0;
        initialX = 0.0F;
        initialY = 0.0F;
        init();
    }

    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null once a parent
     * that is not a View is reached.
     */
    private ViewPager2 parentViewPager() {
        View parent;
        for(parent = this.getParent() instanceof View ? (View)this.getParent() : null; parent != null && !(parent instanceof ViewPager2); parent = parent.getParent() instanceof View ? (View)parent.getParent() : null) {
            ;
        }

        return (ViewPager2)parent;
    }

    /**
     * Only the first child is tested, and with no children the host acts as if nothing can scroll.
     */
    private View child() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    private void init() {
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    /**
     * The scroll direction is the negated sign of delta, so a delta of 20 checks direction -1. An
     * orientation other than the two ViewPager2 constants yields false.
     */
    private boolean canChildScroll(int orientation, Float delta) {
        int direction = (int) Math.signum(-delta);
        View view = this.child();
        if (view == null) {
            return false;
        } else if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return view.canScrollHorizontally(direction);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return view.canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = this.parentViewPager();
        if (parentViewPager == null) {
            return;
        }
        int orientation = parentViewPager.getOrientation();
        // Passing -1 and 1 tests both directions, so the parent is left alone when the child
        // cannot scroll either way.
        if (!this.canChildScroll(orientation, -1.0F) && !this.canChildScroll(orientation, 1.0F)) {
            return;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.initialX = ev.getX();
            this.initialY = ev.getY();
            // This request is passed on through every ancestor, so the pager cannot take the
            // gesture before its direction is known.
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - this.initialX;
            float dy = ev.getY() - this.initialY;
            boolean isHorizontal;
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                isHorizontal = true;
            } else {
                isHorizontal = false;
            }

            // Movement across the pager's orientation is weighted by half
            float scaledDx = Math.abs(dx);
            float dyScale = 1.0F;
            float scaledDy;
            if (isHorizontal) {
                scaledDy = 0.5F;
            } else {
                scaledDy = 1.0F;
            }

            // The drag component along the pager's axis is halved and the cross component is kept
            // whole.
            scaledDx *= scaledDy;
            scaledDy = Math.abs(dy);
            if (!isHorizontal) {
                dyScale = 0.5F;
            }

            scaledDy *= dyScale;
            int slop = this.touchSlop;
            // Worked case with a horizontal pager and a slop of 8: dx 20 and dy 6 give scaledDx 10
            // and scaledDy 6. Since 10 exceeds 8, a decision is made.
            if (scaledDx > (float)slop || scaledDy > (float)slop) {
                // A drag that is mainly across the pager's axis returns control to the parent. For
                // example, dx 10 and dy 30 on a horizontal pager give scaledDx 5 and scaledDy 30.
                // Otherwise the child keeps the gesture only while it can still scroll in the
                // drag's direction.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(this.canChildScroll(orientation, isHorizontal ? dx : dy));
                }
            }
        }
    }

}
