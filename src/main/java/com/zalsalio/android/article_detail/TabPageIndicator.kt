package com.zalsalio.android.article_detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Draws one dot per ViewPager2 page, centred in this view, and overdraws the selected page with a
 * larger dot.
 */
class TabPageIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val indicatorPaint: Paint = Paint()
    private val indicatorRadius = 10f  // Radius of the dots
    private val indicatorSpacing = 20f  // Spacing between dots
    private var tabCount = 0  // Total number of tabs
    private var currentPage = 0  // Current selected page
    private var viewPager: ViewPager2? = null

    init {
        indicatorPaint.color = ContextCompat.getColor(context, android.R.color.holo_blue_light)
        indicatorPaint.isAntiAlias = true
    }

    // Bind ViewPager2 to the indicator
    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        // The page count is read once here; with no adapter it stays 0 and onDraw draws nothing.
        tabCount = viewPager.adapter?.itemCount ?: 0  // Set the number of tabs

        // Add page change listener to update the selected indicator
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()  // Redraw the view to update the indicator
            }
        })
        invalidate()  // Initial draw
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until a pager is bound and the page count is non-zero.
        viewPager?.takeIf {
            tabCount != 0
        } ?: return

        // Calculate the total width of the indicator dots
        val totalWidth = (tabCount * indicatorRadius * 2) + (indicatorSpacing * (tabCount - 1))
        val startX = (width - totalWidth) / 2  // Center the indicator horizontally
        val startY = height / 2f  // Vertically center the indicator

        // Draw each dot
        for (i in 0 until tabCount) {
            // Each dot advances by diameter plus spacing (40px); adding the radius turns a left
            // edge into a centre, so dot 0 sits at startX+10.
            val cx = startX + (i * (indicatorRadius * 2 + indicatorSpacing)) + indicatorRadius
            val cy = startY

            // Draw normal dot
            canvas.drawCircle(cx, cy, indicatorRadius, indicatorPaint)

            // Highlight the current page
            if (i == currentPage) {
                // Drawn after the normal dot, so the 15px-radius highlight fully covers the 10px
                // dot beneath it.
                drawSelectedIndicator(canvas, cx, cy)
            }
        }
    }

    // Draw the selected indicator (larger dot, with a different color)
    private fun drawSelectedIndicator(canvas: Canvas, cx: Float, cy: Float) {
        val selectedRadius = indicatorRadius * 1.5f
        // Copying keeps anti-aliasing while leaving the shared paint's colour untouched.
        val selectedPaint = Paint(indicatorPaint)
        selectedPaint.color = ContextCompat.getColor(context, android.R.color.holo_red_light)  // Different color for the selected dot
        canvas.drawCircle(cx, cy, selectedRadius, selectedPaint)
    }
}
