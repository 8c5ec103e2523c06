/*
 * A string callback that drops its argument and does nothing.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object ReSchedulePaymentIgnoreArg : (String) -> Unit {
    override fun invoke(ignored: String) {}
}
