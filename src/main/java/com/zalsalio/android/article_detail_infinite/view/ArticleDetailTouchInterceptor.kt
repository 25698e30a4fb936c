/*
 * Remembers where each gesture starts and, on every move, compares horizontal and vertical travel
 * to decide whether the parent may still intercept; events are never consumed here.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

// Stops the parent from taking over the gesture once the drag is mostly horizontal.
class ArticleDetailTouchInterceptor : View.OnTouchListener {
    private var startX = 0f
    private var startY = 0f
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                // Each new gesture re-allows parent interception, undoing the previous drag's
                // lock.
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = abs(event.x - startX)
                val diffY = abs(event.y - startY)
                // Ties stay with the parent: 30 px across and 10 down locks it out, while 20 and
                // 20 does not.
                if (diffX > diffY) {
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }
}
