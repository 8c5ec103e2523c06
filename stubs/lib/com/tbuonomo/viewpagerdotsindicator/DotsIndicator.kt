// Stand-in for com.tbuonomo:dotsindicator's DotsIndicator view (served by no registry here): draws one dot
// a page of the ViewPager2 it is attached to, the current page's dot wider and in the selected colour.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Unlike the library's view, this stub reads no XML attributes, so dot colours and sizes set in a
 * layout are ignored, and tapping a dot does not change the page.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    var dotsSize: Float = 16 * density
    var dotsSpacing: Float = 8 * density
    var dotsWidthFactor: Float = 2.5f
    var dotsColor: Int = Color.GRAY
    var selectedDotColor: Int = Color.DKGRAY

    private var count = 0
    private var position = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var pager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@DotsIndicator.position = position + positionOffset
            invalidate()
        }
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
    }

    /** Follows [viewPager2]'s pages from now on. */
    fun attachTo(viewPager2: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(pageCallback)
        viewPager2.adapter?.registerAdapterDataObserver(adapterObserver)
        refresh()
    }

    private fun refresh() {
        count = pager?.adapter?.itemCount ?: 0
        position = (pager?.currentItem ?: 0).toFloat()
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (count * dotsSize + (count - 1).coerceAtLeast(0) * dotsSpacing + (dotsWidthFactor - 1) * dotsSize).toInt()
        setMeasuredDimension(resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotsSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        for (i in 0 until count) {
            // A dot grows towards dotsWidthFactor as it becomes the current page.
            val closeness = (1f - kotlin.math.abs(position - i)).coerceIn(0f, 1f)
            val width = dotsSize + (dotsWidthFactor - 1) * dotsSize * closeness
            paint.color = if (closeness >= 0.5f) selectedDotColor else dotsColor
            rect.set(x, top, x + width, top + dotsSize)
            canvas.drawRoundRect(rect, dotsSize / 2, dotsSize / 2, paint)
            x += width + dotsSpacing
        }
    }
}
