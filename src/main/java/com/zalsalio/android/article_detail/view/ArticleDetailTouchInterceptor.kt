/*
 * Lets a view keep horizontal drags from its parent: a press records the landing point, and each
 * move compares horizontal and vertical travel from it to decide whether the parent may still
 * intercept.
 */
package com.zalsalio.android.article_detail.view

import android.view.MotionEvent
import android.view.View

class ArticleDetailTouchInterceptor : View.OnTouchListener {
    private var startX = 0f
    private var startY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - startX)
                val dy = Math.abs(event.y - startY)

                // Horizontal drags keep the parent from stealing the gesture
                if (dx > dy) {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning false lets the view's own handling proceed.
        return false
    }
}
