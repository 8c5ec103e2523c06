/*
 * Emits transfer countries downstream as Success resources, taking them from the emitted sections
 * model when present and otherwise from the repository's UI app data pair.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.UiSectionsModel
import tj.alif.mobi.core.model.transfer.TransferCountry

class TransferCountriesCollector(
    private val impl: ConfigRepositoryImpl,
    private val collector: FlowCollector<Resource<List<TransferCountry>>>,
) : FlowCollector<UiSectionsModel?> {
    override suspend fun emit(model: UiSectionsModel?) {
        // Reached else when the model is null or has no transfer countries.
        if (model?.asExternalModel()?.transferCountries != null) {
            model.asExternalModel().transferCountries
                ?.let { collector.emit(Resource.Success(it)) }
        } else {
            // The repository is configured with the pair's second value, or an empty string,
            // before the countries are emitted; a null first value emits nothing.
            impl.getUIAppDataPair().first?.let {
                impl.configureTransferCountries(
                    impl.getUIAppDataPair().second ?: "",
                    it.transferCountries
                )
                // Null countries from the pair also emit nothing.
                it.transferCountries?.let { countries -> collector.emit(Resource.Success(countries)) }
            }
        }
    }
}
