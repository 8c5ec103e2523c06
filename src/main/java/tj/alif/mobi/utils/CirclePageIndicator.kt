/*
 * Draws one circle per adapter page of an attached ViewPager and highlights the selected page.
 * setViewPager subscribes this view to page changes and records the current item. onMeasure sizes
 * the view from the page count, onDraw centres the row, and onPageSelected moves the highlight.
 * Until setViewPager runs, or while the pager has no adapter, the count is 0 and nothing is drawn.
 */
package tj.alif.mobi.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import tj.alif.mobi.R

/**
 * A row of dots under a ViewPager, one per page; the dot of the current page is filled with the
 * primary colour, the others with a light grey.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var currentPage = 0
    /**
     * Radius and gap are dp values turned into pixels once; at density 2 the radius is 8px and the
     * gap is 16px.
     */
    private val radius = 4f * resources.displayMetrics.density
    private val gap = 8f * resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.Primary500)
    }
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFFD0D0D0.toInt()
    }

    fun setViewPager(view: ViewPager) {
        // Detaches from any earlier pager first, so its page changes stop moving these dots.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = view
        view.addOnPageChangeListener(this)
        currentPage = view.currentItem
        // The new pager may have a different page count and so a different width, hence a new
        // layout as well as a redraw.
        requestLayout()
        invalidate()
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // Example at density 1 with 3 pages and no padding: 3*2*4 + 2*8 = 40px. coerceAtLeast
        // keeps zero pages from giving a negative gap.
        val desiredWidth = (paddingLeft + paddingRight + count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt()
        // One diameter plus 1px: 9px at density 1.
        val desiredHeight = (paddingTop + paddingBottom + 2 * radius + 1).toInt()
        // resolveSize lets an exact or at-most size from the parent override the desired size.
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        val totalWidth = count * 2 * radius + (count - 1) * gap
        // The row is centred in the full view width, and cx starts at the first dot's centre, one
        // radius in from the row's left end.
        var cx = (width - totalWidth) / 2f + radius
        val cy = height / 2f
        for (page in 0 until count) {
            // A currentPage outside 0 until count leaves every dot grey.
            canvas.drawCircle(cx, cy, radius, if (page == currentPage) fillPaint else pagePaint)
            cx += 2 * radius + gap
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only selection is tracked and scroll offsets are ignored, so the highlight jumps between
     * dots rather than sliding.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
