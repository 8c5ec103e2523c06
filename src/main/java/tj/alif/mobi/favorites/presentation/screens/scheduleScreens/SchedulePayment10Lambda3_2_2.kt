/*
 * A no-argument callback whose invocation has no effect.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object SchedulePayment10Lambda3_2_2 : Function0<Unit> {
    override fun invoke() {}
}
