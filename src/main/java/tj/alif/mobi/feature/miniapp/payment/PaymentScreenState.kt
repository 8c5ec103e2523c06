/*
 * Lists the dialog's states: three draw a screen in the dialog, four hand off to a host screen,
 * and Close only dismisses.
 */
package tj.alif.mobi.feature.miniapp.payment

sealed class PaymentScreenState {
    object Payment : PaymentScreenState()
    object BmlConditionScreen : PaymentScreenState()
    object SalomConditionScreen : PaymentScreenState()
    object NasiaOnboardingScreen : PaymentScreenState()
    object MyIdScreen : PaymentScreenState()
    object AddCard : PaymentScreenState()
    object WebPaymentScreen : PaymentScreenState()
    object Close : PaymentScreenState()
}
