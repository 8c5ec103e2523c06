/*
 * A callback object taking no arguments whose invoke does nothing.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object ReSchedulePaymentNoOpZero : () -> Unit {
    override fun invoke() {}
}
