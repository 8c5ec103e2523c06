/*
 * Adapts a collector of UiConfigs so it accepts UiSectionsModel values, forwarding each value's
 * configs, or null when the value is null.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.UiSectionsModel
import tj.alif.mobi.core.model.appdata.UiConfigs

internal class UiConfigsCollector(
    private val downstream: FlowCollector<UiConfigs?>
) : FlowCollector<UiSectionsModel?> {
    override suspend fun emit(value: UiSectionsModel?) {
        downstream.emit(value?.configs)
    }
}
