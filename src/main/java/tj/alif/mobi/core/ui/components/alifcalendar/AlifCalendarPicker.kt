package tj.alif.mobi.core.ui.components.alifcalendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A vertical list of months, each a title and its days in week rows (Monday first). The first
 * picked day is the start (reported to the start listener); a later day then closes the range
 * (reported to the range listener); a day before the start, or any day after a closed range,
 * starts over. Days outside the range set by [setRangeDate] can't be picked.
 */
class AlifCalendarPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val calendarAdapter = CalendarAdapter { item, _ -> onDayClicked(item) }
    private val gridLayoutManager = GridLayoutManager(context, DAYS_IN_WEEK)

    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var selectedStart: Date? = null
    private var selectedEnd: Date? = null

    private var onStartSelectedListener: ((Date, String) -> Unit)? = null
    private var onRangeSelectedListener: ((Date, Date, String, String) -> Unit)? = null

    init {
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (calendarAdapter.items[position] is CalendarEntity.Month) DAYS_IN_WEEK else 1
        }
        layoutManager = gridLayoutManager
        adapter = calendarAdapter
        // Selection changes rebind single days; change animations would make them flicker.
        itemAnimator = null
    }

    /**
     * Shows every month from [startDate]'s to [endDate]'s; days before [startDate] or after
     * [endDate] are disabled. A selection that still lies inside the range is kept.
     */
    fun setRangeDate(startDate: Date, endDate: Date) {
        val min = startDate.startOfDay()
        val max = endDate.startOfDay()
        minDate = min
        maxDate = max
        if (selectedStart?.let { it.before(min) || it.after(max) } == true ||
            selectedEnd?.let { it.before(min) || it.after(max) } == true
        ) {
            selectedStart = null
            selectedEnd = null
        }

        val locale = context.locale()
        val monthFormat = SimpleDateFormat("LLLL yyyy", locale)
        val items = ArrayList<CalendarEntity>()
        val month = Calendar.getInstance().apply {
            time = min
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val lastMonth = Calendar.getInstance().apply {
            time = max
            set(Calendar.DAY_OF_MONTH, 1)
        }
        while (!month.after(lastMonth)) {
            items.add(CalendarEntity.Month(monthFormat.format(month.time)))
            // Monday opens each week row.
            val emptySlots = (month.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + DAYS_IN_WEEK) % DAYS_IN_WEEK
            repeat(emptySlots) { items.add(CalendarEntity.Empty) }

            val day = month.clone() as Calendar
            val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (dayOfMonth in 1..daysInMonth) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = day.time
                items.add(
                    CalendarEntity.Day(
                        label = dayOfMonth.toString(),
                        prettyLabel = date.toPrettyDateString(locale),
                        date = date,
                        state = if (date.before(min) || date.after(max)) DateState.DISABLED else DateState.ENABLED,
                        selection = selectionOf(date),
                        isRange = date == selectedStart && selectedEnd != null
                    )
                )
            }
            month.add(Calendar.MONTH, 1)
        }
        calendarAdapter.items = items
    }

    /** Scrolls so that the month of [date] is at the top; a date outside the range goes to its nearest end. */
    fun scrollToDate(date: Date) {
        val day = date.startOfDay()
        val items = calendarAdapter.items
        if (items.isEmpty()) return
        val dayPosition = items.indexOfFirst { it is CalendarEntity.Day && it.date == day }
        val position = when {
            dayPosition >= 0 -> dayPosition
            minDate?.let { day.before(it) } == true -> 0
            else -> items.lastIndex
        }
        val monthPosition = (position downTo 0).firstOrNull { items[it] is CalendarEntity.Month } ?: 0
        gridLayoutManager.scrollToPositionWithOffset(monthPosition, 0)
    }

    /** Drops the picked start day, and with it any range, so the next pick starts over. */
    fun resetStartDate() {
        selectedStart = null
        selectedEnd = null
        refreshSelection()
    }

    /** Called with the start day and its label, e.g. "12 Jan 2024", when a start day is picked. */
    fun setOnStartSelectedListener(listener: (Date, String) -> Unit) {
        onStartSelectedListener = listener
    }

    /** Called with the start and end days and their labels when a range is closed. */
    fun setOnRangeSelectedListener(listener: (Date, Date, String, String) -> Unit) {
        onRangeSelectedListener = listener
    }

    private fun onDayClicked(item: CalendarEntity) {
        if (item !is CalendarEntity.Day || item.state == DateState.DISABLED) return
        val start = selectedStart
        when {
            start == null || selectedEnd != null || item.date.before(start) -> {
                selectedStart = item.date
                selectedEnd = null
                refreshSelection()
                onStartSelectedListener?.invoke(item.date, item.prettyLabel)
            }
            item.date == start -> Unit
            else -> {
                selectedEnd = item.date
                refreshSelection()
                onRangeSelectedListener?.invoke(
                    start,
                    item.date,
                    start.toPrettyDateString(context.locale()),
                    item.prettyLabel
                )
            }
        }
    }

    private fun selectionOf(date: Date): SelectionType {
        val start = selectedStart ?: return SelectionType.NONE
        val end = selectedEnd
        return when {
            date == start -> SelectionType.START
            end == null -> SelectionType.NONE
            date == end -> SelectionType.END
            date.after(start) && date.before(end) -> SelectionType.BETWEEN
            else -> SelectionType.NONE
        }
    }

    /** Marks each day anew and rebinds only the days whose marks changed. */
    private fun refreshSelection() {
        calendarAdapter.items.forEachIndexed { position, item ->
            if (item is CalendarEntity.Day) {
                val selection = selectionOf(item.date)
                val isRange = selection == SelectionType.START && selectedEnd != null
                if (item.selection != selection || item.isRange != isRange) {
                    item.selection = selection
                    item.isRange = isRange
                    calendarAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
