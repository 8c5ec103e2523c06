/*
 * Binds a month header row. It shows the month label with its first letter capitalized, and it
 * ignores non-Month items and the action listener.
 */
package tj.alif.mobi.core.ui.components.alifcalendar

import android.widget.TextView
import tj.alif.mobi.core.ui.databinding.CalendarMonthBinding

class MonthViewHolder(private val monthBinding: CalendarMonthBinding) :
    CalendarViewHolder(monthBinding.root) {
    private val name: TextView by lazy { monthBinding.vMonthName }

    override fun onBind(item: CalendarEntity, actionListener: (CalendarEntity, Int) -> Unit) {
        if (item is CalendarEntity.Month) {
            name.text = item.label.capitalize()
        }
    }
}
