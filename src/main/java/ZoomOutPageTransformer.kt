import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * Shrinks and fades pages as they move away from the center.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    /**
     * position is the page's offset from the center in page widths: 0 is centered, -1 and 1 are
     * one full page to the left or right.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = Math.max(MIN_SCALE, 1 - abs(position))
                // Each margin is half the size lost to scaling, e.g. scale 0.85 on a 1000 px wide
                // page gives horzMargin 75 px. Scale hits MIN_SCALE once |position| reaches 0.15.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                // At position 0.1 the scale is 0.9, so alpha is 0.5 + (0.05 / 0.15) * 0.5, about
                // 0.67. From |position| 0.15 on, alpha stays at MIN_ALPHA.
                view.scaleY = scaleFactor

                // Fade the page relative to its size
                view.alpha = (MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
