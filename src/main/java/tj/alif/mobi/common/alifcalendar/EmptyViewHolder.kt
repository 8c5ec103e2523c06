/*
 * Subclasses DayViewHolder with no added fields or behavior, giving a distinct holder type.
 */
package tj.alif.mobi.common.alifcalendar

import android.view.View

class EmptyViewHolder(view: View) : DayViewHolder(view)
