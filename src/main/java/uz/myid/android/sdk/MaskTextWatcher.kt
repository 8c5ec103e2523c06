package uz.myid.android.sdk

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** How a mask is picked among the primary and the affine formats for the text typed. */
enum class AffinityCalculationStrategy {
    /** The mask that takes the whole text, the most characters of it, wins. */
    WHOLE_STRING
}

/**
 * Formats a field as it is typed by a mask: `[0]` a digit, `[A]` a letter, `{c}` a fixed character
 * put in by the mask. Among the primary and the affine formats the one that keeps the most of the typed
 * text is used (the primary on a tie). Each change is reported to [valueListener] as (extracted value,
 * formatted value, complete).
 */
internal class MaskTextWatcher(
    primaryFormat: String,
    affineFormats: List<String>,
    @Suppress("UNUSED_PARAMETER") customNotations: List<Any>,
    @Suppress("UNUSED_PARAMETER") affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    @Suppress("UNUSED_PARAMETER") autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ResultListener?,
    @Suppress("UNUSED_PARAMETER") rightToLeft: Boolean
) : TextWatcher, View.OnFocusChangeListener {

    /** One position of a mask: a digit or letter slot, or a fixed character. */
    private class Slot(val kind: Char, val fixed: Char = ' ')

    private val masks = (listOf(primaryFormat) + affineFormats).map(::parse)
    private var editing = false
    private var deleting = false
    private var focusing = false

    private fun parse(format: String): List<Slot> {
        val slots = mutableListOf<Slot>()
        var block = ' '
        for (c in format) when {
            c == '[' || c == '{' -> block = c
            c == ']' || c == '}' -> block = ' '
            block == '[' -> slots += Slot(if (c == '0' || c == '9') '0' else 'A')
            block == '{' -> slots += Slot('f', c)
        }
        return slots
    }

    /** (extracted, formatted, complete, characters of the text kept) of [text] under [mask]. */
    private fun apply(mask: List<Slot>, text: String): Triple<String, String, Boolean> {
        val extracted = StringBuilder()
        val formatted = StringBuilder()
        var i = 0
        var slot = 0
        while (slot < mask.size && i < text.length) {
            val s = mask[slot]
            val c = text[i]
            when {
                s.kind == 'f' -> {
                    formatted.append(s.fixed)
                    if (c == s.fixed) i++
                    slot++
                }
                (s.kind == '0' && c.isDigit()) || (s.kind == 'A' && c.isLetter()) -> {
                    extracted.append(c); formatted.append(c); i++; slot++
                }
                else -> i++ // a character the slot does not take is dropped
            }
        }
        // fixed characters right after the last one typed come at once
        while (autocomplete && slot < mask.size && mask[slot].kind == 'f' && (focusing || formatted.isNotEmpty() && !deleting)) {
            formatted.append(mask[slot].fixed); slot++
        }
        return Triple(extracted.toString(), formatted.toString(), slot == mask.size)
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing) return
        val text = s?.toString().orEmpty()
        val (extracted, formatted, complete) = masks.map { apply(it, text) }
            .maxByOrNull { it.first.length }!!
        editing = true
        if (formatted != text) {
            field.setText(formatted)
            field.setSelection(formatted.length)
        }
        editing = false
        listener?.afterTextChanged(field.text)
        valueListener?.onResult(extracted, formatted, complete)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!editing) deleting = count > after
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // the first focus of an empty field shows the mask's leading fixed characters
        if (hasFocus && autocomplete && field.text.isNullOrEmpty()) {
            focusing = true
            afterTextChanged(field.text)
            focusing = false
        }
    }
}
