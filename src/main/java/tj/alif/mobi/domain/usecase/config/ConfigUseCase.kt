/*
 * Declares the domain contract for fetching one transfer category from the app's UI configuration.
 */
package tj.alif.mobi.domain.usecase.config

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

interface ConfigUseCase {
    /**
     * The returned flow reports loading, error and success states.
     */
    fun getTransferCategory(catType: TransferCategory): Flow<Resource<UiTransferCategoryModel>>
}
