/*
 * Turns a stream of preference snapshots into a stream of notification flags. Collecting it
 * collects the source through a wrapping collector, which reads the notification key from each
 * snapshot and emits false when that key is unset.
 */
package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            NotificationCollector(
                collector
            )
        )
    }

    private class NotificationCollector<T>(private val collector: FlowCollector<Boolean>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is always Preferences here, since only source emits into this collector.
            val preferences = value as Preferences
            collector.emit(preferences[PreferencesKeys.NOTIFICATION] ?: false)
        }
    }
}
