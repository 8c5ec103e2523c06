/*
 * Binds a month header row by showing a CalendarEntity.Month's label, capitalized, in a TextView.
 */
package tj.alif.mobi.common.alifcalendar

import android.view.View
import android.widget.TextView
import tj.alif.mobi.R

class MonthViewHolder(private val view: View) : CalendarViewHolder(view) {

    /**
     * Looked up on first access, so findViewById runs only once per holder.
     */
    private val name: TextView by lazy {
        view.findViewById(R.id.vMonthName)
    }

    override fun onBind(item: CalendarEntity, actionListener: (CalendarEntity, Position: Int) -> Unit) {
        // Other entity types leave the text unchanged, and actionListener is never called.
        if (item is CalendarEntity.Month){
            name.text = item.label.capitalize()
        }
    }
}
