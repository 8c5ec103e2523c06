package tj.alif.mobi.core.ui.components.alifcalendar

/**
 * DISABLED days lie outside the range given to AlifCalendarPicker.setRangeDate and can't be picked.
 */
enum class DateState {
    ENABLED, DISABLED
}
