/*
 * Lists the navigation requests a transfer screen can emit, each as an object or data class under
 * one interface, so that a handler can branch on their type.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.navigation

import android.os.Bundle
import tj.alif.mobi.core.model.transfer.UiOptionsModel
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel

interface InternationalTransferNavigationIntent {

    /**
     * Objects carry no data, so one shared instance serves every use.
     */
    object NavigateToCurrency : InternationalTransferNavigationIntent

    data class CategoryClicked(val uiOptions: UiOptionsModel) : InternationalTransferNavigationIntent

    data class NavigateFromFioScreen(val verified: Boolean, val model: TransferByFioModel) : InternationalTransferNavigationIntent

    data class NavigateToPayment(val model: InternationalTransferNavModel) : InternationalTransferNavigationIntent

    data class NavigateToSuccess(val bundle: Bundle, val web: String) : InternationalTransferNavigationIntent

    object OnBackPress : InternationalTransferNavigationIntent
}
