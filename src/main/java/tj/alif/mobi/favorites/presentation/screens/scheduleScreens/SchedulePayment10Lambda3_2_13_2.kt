/*
 * A no-argument callback that does nothing when invoked.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object SchedulePayment10Lambda3_2_13_2 : Function0<Unit> {
    override fun invoke() {}
}
