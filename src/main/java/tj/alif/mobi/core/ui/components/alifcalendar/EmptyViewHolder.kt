/*
 * Reuses DayViewHolder's layout and binding logic unchanged, as a separate view holder type.
 */
package tj.alif.mobi.core.ui.components.alifcalendar

import tj.alif.mobi.core.ui.databinding.CalendarDayBinding

class EmptyViewHolder(private val emptyBinding: CalendarDayBinding) : DayViewHolder(emptyBinding)
