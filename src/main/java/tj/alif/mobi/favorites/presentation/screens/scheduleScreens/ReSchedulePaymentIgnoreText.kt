/*
 * Accepts a changed text value and discards it without any effect.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

internal object ReSchedulePaymentIgnoreText : (String) -> Unit {
    override fun invoke(textChanged: String) {}
}
