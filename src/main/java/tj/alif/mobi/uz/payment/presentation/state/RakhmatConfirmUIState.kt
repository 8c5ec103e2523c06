/*
 * Confirmation state with title, amount text and card data, which defaults to null.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

data class RakhmatConfirmUIState(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null
)
