/*
 * Draws a stories tile as a text view: while loading it paints a sweeping shimmer band, otherwise
 * a cached bitmap of the story icon (or a striped placeholder) with a dark fade and an optional
 * dot, with the caption drawn on top by the base class. Any drawable set as background is moved
 * into storiesIcon. Changes to the icon, the size or the loading state rebuild the cached bitmap
 * through updateIcon. A repeating ValueAnimator feeds a progress value into updateShader each
 * frame. Attach, detach and visibility changes start and stop it, and update frames cancel it once
 * loading ends.
 */
package tj.alif.mobi.stories

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper

class StoriesCustomView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet), ValueAnimator.AnimatorUpdateListener {

    companion object

    /**
     * Setting the icon rebuilds the cached bitmap, but only once the view has a nonzero size;
     * before layout only the invalidate has an effect.
     */
    var storiesIcon: Drawable? = null
        set(value) {
            field = value
            updateIcon()
            invalidate()
        }
    /**
     * Cached tile image, null until updateIcon first runs with a nonzero width and height.
     */
    private var drawedIcon: Bitmap? = null
    private var isLoading = false

    /**
     * This runs before the properties declared below are initialized; initView reaches updateIcon
     * only while the width is still zero, so drawIcon and its paints are not touched yet.
     */
    init {
        initView()
    }

    private var mCustomText = ""
    var showShadow = SettingsHelper.countryCode != CountryCode.UZ.name
    private var isNew = true
    /**
     * Progress runs from -1.5 to 2.5 so the shimmer band starts fully left of the view and ends
     * fully right of it.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(-1.5f, 2.5f).apply {
        duration = 2000
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(this@StoriesCustomView)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // Pause between shimmer passes before starting the next one
            override fun onAnimationRepeat(animation: Animator) {
                // Each pass is cancelled at its repeat and restarted 800 ms later through
                // startAnim, whose guards skip the restart if loading ended or the view was
                // detached meanwhile.
                this@apply.cancel()
                this@StoriesCustomView.postDelayed({
                    startAnim()
                }, 800)
            }
        })
    }
    private val cornerRadius = dpToPixels(18)
    private val centerColor = Color.argb(250, 255, 255, 255)
    private val edgeColor = Color.argb(100, 255, 255, 255)
    private val shaderColors = intArrayOf(edgeColor, centerColor, edgeColor)
    private val coverIconColors = intArrayOf(
        Color.parseColor("#00000000"),
        Color.parseColor("#4D000000")
    )
    /**
     * Fixed at construction from showShadow: with 1f both stops sit at the bottom, so the clamped
     * transparent colour covers the whole tile; with 0.47f the darkening starts just below the
     * middle (y = 47 on a 100 px tile).
     */
    private val coverIconColorsPos = floatArrayOf(if (showShadow) 0.47f else 1f, 1.0f)
    /**
     * Each colour appears twice and neighbouring pairs share a boundary position, so the gradient
     * forms hard-edged diagonal stripes instead of a smooth blend.
     */
    private val storiesIconPlaceholderColors = intArrayOf(
        Color.parseColor("#37A134"),
        Color.parseColor("#37A134"),
        Color.parseColor("#44A741"),
        Color.parseColor("#44A741"),
        Color.parseColor("#50AD4E"),
        Color.parseColor("#50AD4E"),
        Color.parseColor("#5DB35B"),
        Color.parseColor("#5DB35B"),
        Color.parseColor("#6ABA68"),
        Color.parseColor("#6ABA68"),
        Color.parseColor("#76C075"),
        Color.parseColor("#76C075"),
        Color.parseColor("#83C682"),
        Color.parseColor("#83C682"),
        Color.parseColor("#8FCC8F"),
        Color.parseColor("#8FCC8F"),
        Color.parseColor("#9CD29D"),
        Color.parseColor("#9CD29D"),
        Color.parseColor("#A9D8AA"),
        Color.parseColor("#A9D8AA"),
        Color.parseColor("#B5DEB7"),
        Color.parseColor("#B5DEB7"),
        Color.parseColor("#C2E5C4"),
        Color.parseColor("#C2E5C4"),
        Color.parseColor("#CFEBD1"),
        Color.parseColor("#CFEBD1"),
        Color.parseColor("#DBF1DE"),
        Color.parseColor("#DBF1DE"),
        Color.parseColor("#E8F7EB"),
        Color.parseColor("#E8F7EB")
    )
    private val storiesIconPlaceholderColorsPos =
        floatArrayOf(0.0f, 0.07f, 0.07f, 0.13f, 0.13f, 0.2f, 0.2f, 0.27f, 0.27f, 0.33f, 0.33f, 0.4f, 0.4f, 0.47f, 0.47f, 0.53f, 0.53f, 0.6f, 0.6f, 0.67f, 0.67f, 0.73f, 0.73f, 0.8f, 0.8f, 0.87f, 0.87f, 0.93f, 0.93f, 1.0f)
    private val viewRect = Rect()
    /**
     * Starts from the still-empty viewRect; drawIcon rebuilds it, and drawShimmer reuses whatever
     * shape drawIcon last built.
     */
    private val clipPath = Path().apply {
        addRoundRect(RectF(viewRect), cornerRadius, cornerRadius, Path.Direction.CW)
    }
    private val shimmerShaderPaint = Paint().apply {
        isAntiAlias = true
    }
    private val shaderPaint = Paint().apply {
        isAntiAlias = true
    }
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * For example, 18 dp at a density of 2 gives 36 px.
     */
    private fun dpToPixels(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    /**
     * Renders the tile into a new w by h bitmap: the icon or placeholder is clipped to the rounded
     * viewRect, then the dot is drawn outside that clip.
     */
    private fun drawIcon(w: Int, h: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val saveCount = canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(RectF(viewRect), cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        if (storiesIcon != null) {
            storiesIcon?.bounds = viewRect
            storiesIcon?.draw(canvas)
            shaderPaint.shader = LinearGradient(
                w / 2.0f, 0.0f, w / 2.0f, h.toFloat(), coverIconColors, coverIconColorsPos, Shader.TileMode.CLAMP
            )
            canvas.drawRect(viewRect, shaderPaint)
            if (showShadow) canvas.drawColor(Color.parseColor("#1A000000"))
        } else {
            shaderPaint.shader = LinearGradient(
                0f, 0f, w.toFloat(), h.toFloat(), storiesIconPlaceholderColors, storiesIconPlaceholderColorsPos, Shader.TileMode.CLAMP
            )
            canvas.drawRect(viewRect, shaderPaint)
        }
        canvas.restoreToCount(saveCount)
        // The dot is baked into the bitmap, so a setNew change shows only after updateIcon
        // rebuilds it.
        if (isNew) {
            paint.color = Color.parseColor("#A0D6AE")
            canvas.drawCircle(w - dpToPixels(6), dpToPixels(6), dpToPixels(6), paint)
        }
        return bitmap
    }

    private fun drawShimmer(canvas: Canvas) {
        // The clip is not restored, so it also limits what super.onDraw draws in the loading
        // state, where the text is empty anyway.
        canvas.clipPath(clipPath)
        canvas.drawPaint(shimmerShaderPaint)
    }

    private fun initView() {
        setTextAppearance(R.style.tiny1)
        setPadding(dpToPixels(5).toInt(), 0, dpToPixels(5).toInt(), dpToPixels(6).toInt())
        background = null
        setTextColor(currentTextColor)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        storiesIcon = background
    }

    internal fun startAnim() {
        // All three checks are needed because repeat restarts, attach and visibility changes can
        // all call this at any time; isStarted prevents a second start.
        if (!animator.isStarted && isLoading && ViewCompat.isAttachedToWindow(this)) {
            animator.start()
        }
    }

    private fun stopAnim() {
        animator.cancel()
    }

    private fun updateIcon() {
        if (width > 0 && height > 0) {
            // Example: with height 100 px and 2 dp = 4 px, the rect is (0, 4, 96, 100); the bitmap
            // itself is width by width.
            viewRect.set(0, dpToPixels(2).toInt(), (height - dpToPixels(2)).toInt(), height)
            drawedIcon = drawIcon(width, width)
        }
    }

    private fun updateShader(w: Float, progress: Float) {
        // Example: width 200 and progress -1.5 place the band from x = -300 to -100, fully off the
        // left edge. CLAMP fills the rest of the view with the semi-transparent edge colour.
        shimmerShaderPaint.shader = LinearGradient(w * progress, 0f, w * progress + w, height.toFloat() - 100, shaderColors, floatArrayOf(0.0f, 0.5f, 1.0f), Shader.TileMode.CLAMP)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // This is where the animator stops after setLoading(false) or a detach: the next frame
        // cancels it instead of repainting.
        if (ViewCompat.isAttachedToWindow(this) && isLoading) {
            updateShader(width.toFloat(), valueAnimator.animatedValue as Float)
            invalidate()
        } else animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing happens before super.onDraw so the caption is painted over the shimmer or the
        // icon.
        if (isLoading) {
            drawShimmer(canvas)
        } else {
            drawedIcon?.also { bitmap -> canvas.drawBitmap(bitmap, 0f, 0f, paint) }
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateIcon()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            // changedView may be this view or an ancestor; either way the animator follows the
            // visibility that was passed in.
            View.INVISIBLE, View.GONE -> stopAnim()
            View.VISIBLE -> startAnim()
        }
    }

    override fun setBackground(background: Drawable?) {
        // Backgrounds are redirected into storiesIcon and the real background is always cleared,
        // so the tile comes only from drawIcon.
        storiesIcon = background
        super.setBackground(null)
    }

    override fun setBackgroundColor(color: Int) {
        // The requested colour is ignored and the background is forced to transparent.
        super.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setCustomText(customText: String) {
        // The caption is remembered here so setLoading(false) can restore it; text set through
        // plain setText is not kept.
        mCustomText = customText
        super.setText(customText)
    }

    fun setLoading(value: Boolean) {
        isLoading = value
        updateIcon()
        // Loading blanks the caption and ending it restores mCustomText, since the setText
        // override below would otherwise discard text while loading.
        super.setText(if (value) "" else mCustomText)
    }

    fun setNew(value: Boolean) {
        isNew = value
        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (isLoading) "" else text, type)
    }
}
