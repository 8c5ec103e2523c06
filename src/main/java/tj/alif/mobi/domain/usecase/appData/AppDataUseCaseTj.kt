/*
 * Loads app-wide data and a transfer category by type. Here invoke is an operator, so the instance
 * can be called like a function.
 */
package tj.alif.mobi.domain.usecase.appData

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

interface AppDataUseCaseTj {
    operator fun invoke(): Flow<AppDataModel?>
    /**
     * This is both suspend and Flow-returning, so a caller must already be in a coroutine just to
     * obtain the Flow.
     */
    suspend fun getTransferCategory(catType: TransferCategory): Flow<Resource<UiTransferCategoryModel>>
}
