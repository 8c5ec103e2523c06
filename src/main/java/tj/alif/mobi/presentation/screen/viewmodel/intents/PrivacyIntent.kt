/*
 * Privacy screen actions: three carry a Boolean toggle state, and OpenPin carries no data.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

sealed interface PrivacyIntent {

    class ChangeCardBalanceState(val state :Boolean) : PrivacyIntent

    class ChangeDepositBalanceState(val state :Boolean) : PrivacyIntent

    class ChangeBiometricState(val state :Boolean) : PrivacyIntent

    object OpenPin : PrivacyIntent

}
