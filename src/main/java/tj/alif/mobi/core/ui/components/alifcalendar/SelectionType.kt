/*
 * A day's place within a selection, which DayViewHolder turns into circle and band backgrounds.
 */
package tj.alif.mobi.core.ui.components.alifcalendar

enum class SelectionType {
    START, BETWEEN, END, NONE
}
