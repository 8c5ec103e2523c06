/*
 * Closed set of destinations the installment flow can ask to open: home, map or chat.
 */
package tj.alif.mobi.feature.tj.identification.presentation.navigation

sealed class InstallmentNavigationState {
    object NavigateToHome : InstallmentNavigationState()
    object NavigateToMap : InstallmentNavigationState()
    object NavigateToChat : InstallmentNavigationState()
}
