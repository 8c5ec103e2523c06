/*
 * Turns each emitted database sections model into a Success resource; when the model is null, it
 * requests sections from the config API and emits either the response's UI payload or an Error
 * carrying the HTTP message and code.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.transfer.UiSectionsModel
import tj.alif.mobi.core.network.Networking

private class UiAppDataCollector(
    private val impl: ConfigRepositoryImpl,
    private val collector: FlowCollector<Resource<UiSectionsModel>>
)
    : FlowCollector<tj.alif.mobi.core.database.entity.UiSectionsModel?>{
    override suspend fun emit(model: tj.alif.mobi.core.database.entity.UiSectionsModel?) {
        if (model != null){
            // The database entity is converted to the external model type with asExternal.
            collector.emit(Resource.Success(model.asExternal()))
        } else {
            // await suspends until the deferred response arrives; only the four listed sections
            // are requested.
            impl.configApi.getAppDataAsync(
                sections = "providers,cards,favorites,paymentMethods",
                uiVersion = Networking.UI_VERSION
            ).await().let { response ->
                if (response.isSuccessful){
                    // A successful response lacking a body, payload or ui emits nothing.
                    response.body()?.payload?.ui?.let {
                        collector.emit(Resource.Success(it))
                    }
                } else {
                    collector.emit(Resource.Error<UiSectionsModel>(response.message(), response.code()))
                }
            }
        }
    }

}
