/*
 * Bundles a category id, title and action type; every field has a default, so any argument may be
 * omitted.
 */
package tj.alif.mobi.uz.payment.presentation.screens.subprovider

import tj.alif.mobi.core.model.enums.ProviderActionType

data class ProviderArgs(
    val categoryId: Int = 0,
    val title: String = "",
    val type: ProviderActionType = ProviderActionType.PAYMENT
)
