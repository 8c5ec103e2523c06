package tj.alif.mobi.core.ui.components.alifcalendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One cell of the picker: a month title, a day or an empty slot before a month's first day.
 * The listener receives the bound entity and the holder's adapter position.
 */
abstract class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(item: CalendarEntity, actionListener: (CalendarEntity, Int) -> Unit)
}
