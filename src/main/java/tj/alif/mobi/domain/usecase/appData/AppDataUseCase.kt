/*
 * Loads app-wide data, returns already cached transfer categories, and switches the pray-time
 * widget on or off.
 */
package tj.alif.mobi.domain.usecase.appData

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

interface AppDataUseCase {
    /**
     * Declared without the operator modifier, so callers must write invoke() by name.
     */
    fun invoke(): Flow<AppDataModel>
    fun getCachedTransferCategory(): Flow<List<UiTransferBodiesModel>>
    suspend fun updatePrayTimeWidget(status: Boolean)
}
