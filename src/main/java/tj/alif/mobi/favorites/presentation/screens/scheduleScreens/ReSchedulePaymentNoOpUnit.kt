/*
 * A callback object taking no arguments whose invoke does nothing.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object ReSchedulePaymentNoOpUnit : () -> Unit {
    override fun invoke() {}
}
