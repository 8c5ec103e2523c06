package tj.alif.mobi.core.ui.components.alifcalendar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.databinding.CalendarDayBinding
import tj.alif.mobi.core.ui.databinding.CalendarMonthBinding

/**
 * Shows AlifCalendarPicker's flat list: month titles, empty slots and days. Clicks on days go to
 * [onItemClick] with the adapter position.
 */
internal class CalendarAdapter(
    private val onItemClick: (CalendarEntity, Int) -> Unit
) : RecyclerView.Adapter<CalendarViewHolder>() {

    var items: List<CalendarEntity> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CalendarEntity.Month -> VIEW_TYPE_MONTH
        is CalendarEntity.Day -> VIEW_TYPE_DAY
        CalendarEntity.Empty -> VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MONTH -> MonthViewHolder(CalendarMonthBinding.inflate(inflater))
            VIEW_TYPE_DAY -> DayViewHolder(CalendarDayBinding.inflate(inflater))
            else -> EmptyViewHolder(CalendarDayBinding.inflate(inflater))
        }
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val item = items[position]
        if (item is CalendarEntity.Day) {
            // The holder whitens the label of START and END days only; every other day gets its
            // colour back here, greyed out when it can't be picked.
            val color = if (item.state == DateState.DISABLED) R.color.Basic200 else R.color.black
            holder.itemView.findViewById<TextView>(R.id.vDayName)
                ?.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        }
        holder.onBind(item, onItemClick)
    }

    companion object {
        const val VIEW_TYPE_MONTH = 0
        const val VIEW_TYPE_DAY = 1
        const val VIEW_TYPE_EMPTY = 2
    }
}
