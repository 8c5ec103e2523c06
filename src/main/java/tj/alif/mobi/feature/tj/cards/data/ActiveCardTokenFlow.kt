/*
 * Maps a stream of DataStore preferences to the active card token. Collecting wraps the downstream
 * collector so that each preferences snapshot becomes exactly one string emission, in upstream
 * order.
 */
package tj.alif.mobi.feature.tj.cards.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.localstorage.PrefrencesKeys

private class ActiveCardTokenFlow(private val upstream: Flow<@JvmSuppressWildcards Preferences>) :
    Flow<String> {

    /**
     * Nothing is read until collection starts, and each collect call starts a new upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ActiveCardTokenCollector(collector))
    }

    private class ActiveCardTokenCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing token is emitted as the string "null"
            val token = value[PrefrencesKeys.ACTIVE_CARD_TOKEN].toString()
            collector.emit(token)
        }
    }
}
