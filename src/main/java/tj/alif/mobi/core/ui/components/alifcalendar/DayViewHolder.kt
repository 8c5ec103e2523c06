/*
 * Binds one day cell of the calendar list. It sets the label, then uses the day's selection to
 * choose the round selected drawable behind the label and the fill of its left and right half
 * backgrounds, so that neighbouring cells join into one continuous band across a range. A tap on
 * the cell passes the item and its adapter position to the caller's listener. The views are read
 * from the binding lazily, once, on first use.
 */
package tj.alif.mobi.core.ui.components.alifcalendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.databinding.CalendarDayBinding

open class DayViewHolder(private val dayBinding: CalendarDayBinding) :
    CalendarViewHolder(dayBinding.root) {
    private val name: TextView by lazy { dayBinding.vDayName }
    private val halfLeftBg: View by lazy { dayBinding.vHalfLeftBg }
    private val halfRightBg: View by lazy { dayBinding.vHalfRightBg }

    override fun onBind(item: CalendarEntity, actionListener: (CalendarEntity, Int) -> Unit) {
        if (item is CalendarEntity.Day) {
            name.text = item.label
            val currentEntity = item

            // START fills only the right half, and only for a range, so a single picked day shows
            // just the circle. END fills the left half, and BETWEEN fills both halves without a
            // circle.
            when (currentEntity.selection) {
                SelectionType.START -> {
                    name.setTextColor(Color.parseColor("#FFFFFF"))
                    name.select()
                    halfLeftBg.dehighlight()
                    if (currentEntity.isRange) halfRightBg.highlight() else halfRightBg.dehighlight()
                }
                SelectionType.END -> {
                    name.setTextColor(Color.parseColor("#FFFFFF"))
                    name.select()
                    halfLeftBg.highlight()
                    halfRightBg.dehighlight()
                }
                SelectionType.BETWEEN -> {
                    name.deselect()
                    halfRightBg.highlight()
                    halfLeftBg.highlight()
                }
                SelectionType.NONE -> {
                    halfLeftBg.dehighlight()
                    halfRightBg.dehighlight()
                    name.deselect()
                }
                else -> Unit
            }

            if (currentEntity.state != DateState.DISABLED) {
                itemView.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // listener gets the cell's position at the moment of the tap.
                    actionListener(item, adapterPosition)
                }
            } else {
                itemView.setOnClickListener {
                    actionListener(item, adapterPosition)
                }
            }
        }
    }

    /**
     * Both helpers replace the whole view background with a solid colour, and the transparent
     * colour clears the band.
     */
    private fun View.highlight() =
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.Primary400))

    private fun View.dehighlight() =
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))

    /**
     * select puts the selected-day drawable behind the label, and deselect removes any background
     * from it.
     */
    private fun View.select() {
        background = ContextCompat.getDrawable(this.context, R.drawable.selected_day_bg)
    }

    private fun View.deselect() {
        background = null
    }
}
