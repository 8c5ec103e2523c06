/*
 * Lists the payment screen's navigation actions as two data classes that carry a value and two
 * singleton objects.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents

import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

/**
 * The interface is not sealed, so a when over PaymentIntent needs an else branch.
 */
interface PaymentIntent{
    data class NavigateToTransfer(val uiData: UiTransferCategoryModel): PaymentIntent
    object NavigateToAutoPayments: PaymentIntent
    object NavigateToFavorites: PaymentIntent
    data class NavigateToProvider(val provider: CategoriesPayload): PaymentIntent
}
