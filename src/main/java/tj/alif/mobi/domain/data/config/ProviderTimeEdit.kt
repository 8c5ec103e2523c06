/*
 * Suspend edit block that writes the given string into the mutable preferences under the provider
 * hash key, replacing any earlier value.
 */
package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.MutablePreferences
import tj.alif.mobi.core.localstorage.PrefrencesKeys

class ProviderTimeEdit(
    private val providerTime: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefrencesKeys.PROVIDER_HASH] = providerTime
    }
}
