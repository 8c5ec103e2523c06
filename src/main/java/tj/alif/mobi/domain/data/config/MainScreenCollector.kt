/*
 * Adapts a flow of cached UI sections into a flow of main screen resources. Each value is
 * forwarded to the wrapped collector as a Success.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.UiSectionsModel
import tj.alif.mobi.core.model.appdata.MainScreenModel

class MainScreenCollector <T>(
    private val repository: ConfigRepositoryImpl,
    private val collector: FlowCollector<Resource<MainScreenModel?>>
    ): FlowCollector<UiSectionsModel?> {
    override suspend fun emit(value: UiSectionsModel?) {
        // When there is no cached main screen, it is fetched once from the repository, but only if
        // a non-empty auth token is stored. Otherwise nothing is emitted.
        if (value?.mainScreen == null) {
            if (repository.preferences.authToken?.isNotNullOrEmpty() == true) {
                val uiAppData = repository.getUIAppData().first()
                collector.emit(Resource.Success(uiAppData.model?.mainScreen))
            }
            return
        }
        collector.emit(Resource.Success(value.mainScreen?.asExternalModel()))

    }
}
