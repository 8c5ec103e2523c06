/*
 * Adapts a collector of UiConfigs into one of UiSectionsModel, forwarding each emitted model's
 * configs, or null when the model is null.
 */
package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.UiSectionsModel
import tj.alif.mobi.core.model.appdata.UiConfigs

internal class UiConfigsCollector(private val flow: FlowCollector<UiConfigs?>) :
    FlowCollector<UiSectionsModel?> {
    override suspend fun emit(value: UiSectionsModel?) {
        flow.emit(value?.configs)
    }
}
