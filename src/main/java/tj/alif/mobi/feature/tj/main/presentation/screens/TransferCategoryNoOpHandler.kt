/*
 * A shared callback for transfer categories that accepts any category and does nothing with it.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal object TransferCategoryNoOpHandler : (UiTransferCategoryModel) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") category: UiTransferCategoryModel,
    ) = Unit
}
