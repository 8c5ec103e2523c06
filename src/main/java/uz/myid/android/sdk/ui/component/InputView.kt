/*
 * Builds a labelled text field as a vertical stack: a title, a row holding the edit field and a
 * trailing button, and a helper text below. Callers configure it after construction through the
 * setters. setDateInput or setNumberFormat attach a mask watcher that passes value changes to the
 * given callback and also becomes the field's focus listener. buildBorderDrawable takes its stroke
 * colour from createTintList, so one active flag drives both the border's width and its colour.
 */
package uz.myid.android.sdk.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import uz.myid.android.sdk.AffinityCalculationStrategy
import uz.myid.android.sdk.AlphanumericInputFilter
import uz.myid.android.sdk.AuthFieldChangeHandler
import uz.myid.android.sdk.HelperViewFactory
import uz.myid.android.sdk.InputEditText
import uz.myid.android.sdk.InputFieldFactory
import uz.myid.android.sdk.InputLayoutProvider
import uz.myid.android.sdk.MaskTextWatcher
import uz.myid.android.sdk.NumberValueCallback
import uz.myid.android.sdk.R
import uz.myid.android.sdk.ScannerButtonFactory
import uz.myid.android.sdk.TitleViewFactory
import uz.myid.android.sdk.TrailingClickCallback
import uz.myid.android.sdk.ValueChangeAdapter
import uz.myid.android.sdk.ValueChangeListener
import uz.myid.android.sdk.createRoundedBackground
import uz.myid.android.sdk.dpToPx
import uz.myid.android.sdk.resolveColor
import uz.myid.android.sdk.setDebouncedClickListener
import uz.myid.android.sdk.setVisible
import uz.myid.android.sdk.show

internal class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Each child view is built by its factory on first access, which happens in init below, so all
     * five exist once construction ends.
     */
    internal val tvTitle: TextView by lazy(TitleViewFactory(this))
    private val editText: InputEditText by lazy(InputFieldFactory(this))
    private val tvHelper: TextView by lazy(HelperViewFactory(this))
    private val btnTrailing: ImageButton by lazy(ScannerButtonFactory(this))
    internal val inputLayout: LinearLayout by lazy(InputLayoutProvider(this))

    init {
        orientation = VERTICAL
        // Clearing first means the layout holds only the three views added below, top to bottom in
        // the order added.
        removeAllViews()
        inputLayout.addView(editText)
        inputLayout.addView(btnTrailing)
        addView(tvTitle)
        addView(inputLayout)
        addView(tvHelper)
    }

    /**
     * Assigning replaces any earlier focus listener, including the mask watcher set by
     * setDateInput or setNumberFormat, and calling either of those afterwards replaces this
     * callback in turn.
     */
    fun setFocusListener(callback: (Boolean) -> Unit) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            callback(hasFocus)
        }
    }

    fun setText(text: String) {
        editText.setText(Editable.Factory.getInstance().newEditable(text))
    }

    /**
     * A ColorStateList uses the first row whose states match, and the empty set matches anything,
     * so that row is the fallback. With isActive false, an idle field is gray and a focused one is
     * primary. With isActive true, every row gives primary.
     */
    fun createTintList(isActive: Boolean): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf()
        )

        val colors = intArrayOf(
            resolveColor(context, R.color.myidColorPrimary), // focused
            resolveColor(context, R.color.myidColorPrimary), // hovered
            if (isActive) resolveColor(context, R.color.myidColorPrimary)
            else resolveColor(context, R.color.myidColorGray)  // default
        )

        return ColorStateList(states, colors)
    }

    fun setDateInput(callback: AuthFieldChangeHandler) {
        val watcher = MaskTextWatcher(
            "[00]{.}[00]{.}[0000]",
            emptyList(),
            emptyList(),
            AffinityCalculationStrategy.WHOLE_STRING,
            true,
            false,
            editText,
            null,
            ValueChangeAdapter(callback),
            false
        )
        // addTextChangedListener adds to the field's watchers, so calling this again leaves the
        // earlier watcher attached as well.
        editText.addTextChangedListener(watcher)
        editText.onFocusChangeListener = watcher
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The key listener accepts digits and the dot separator used in the mask.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.")

    }

    /**
     * Numeric yoki alphanumeric qiymat uchun mask o'rnatadi.
     *
     * Alphanumeric rejimida raqamli mask ham qabul qilinadi.
     */
    fun setNumberFormat(isNumeric: Boolean, callback: NumberValueCallback) {
        val primaryMask: String
        val mayTakes: List<String>

        if (isNumeric) {
            primaryMask = "[000][000][000][000][00]"
            mayTakes = emptyList()
        } else {
            primaryMask = "[AA][0000000]"
            mayTakes = listOf("[000][000][000][000][00]")
        }

        val watcher = MaskTextWatcher(
            primaryMask,
            mayTakes,
            emptyList(),
            AffinityCalculationStrategy.WHOLE_STRING,
            true,
            false,
            editText,
            null,
            ValueChangeListener(callback),
            false
        )
        editText.addTextChangedListener(watcher)
        editText.onFocusChangeListener = watcher

        // Numeric mode limits the keys to digits. Otherwise, assigning filters replaces any
        // existing filters with the single alphanumeric one, and imeOptions is set to the
        // force-ASCII flag alone, which drops any other IME options.
        if (isNumeric) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            editText.filters = arrayOf(AlphanumericInputFilter())
            editText.imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII
        }
    }

    /**
     * The button is shown only once a handler exists, and its clicks reach the callback through a
     * debounced listener.
     */
    fun setTrailingClickListener(callback: TrailingClickCallback) {
        show(btnTrailing)
        btnTrailing.setDebouncedClickListener { callback.onTrailingClick() }
    }

    fun setHelperText(text: String, visible: Boolean) {
        setVisible(tvHelper, visible)
        tvHelper.text = text
    }

    fun setTitleAndHint(title: String, hint: String) {
        tvTitle.text = title
        editText.hint = hint
    }

    /**
     * The stroke is 2 dp when active and 1 dp otherwise, converted to pixels. Because its colour
     * comes from createTintList, an inactive border still turns primary on focus or hover.
     */
    internal fun buildBorderDrawable(isActive: Boolean): GradientDrawable {
        val bg = createRoundedBackground(context, 8)
        val strokeWidth = dpToPx(context, if (isActive) 2 else 1)
        bg.setStroke(strokeWidth, createTintList(isActive))
        return bg
    }
}
