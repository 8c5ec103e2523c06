/*
 * Privacy view model events: three boolean toggles carried by plain classes compared by identity,
 * plus Back and OpenPin singletons.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

// Privacy viewModel intents
sealed interface PrivacyIntent {
    object Back : PrivacyIntent

    class ChangeCardBalanceState(val state: Boolean) : PrivacyIntent
    class ChangeDepositBalanceState(val state: Boolean) : PrivacyIntent
    class ChangeBiometricState(val state: Boolean) : PrivacyIntent
    object OpenPin : PrivacyIntent


}
