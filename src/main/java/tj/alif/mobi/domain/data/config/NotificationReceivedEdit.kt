/*
 * Edit block that stores the given flag under the notification key, which NotificationFlow reads
 * back as its output.
 */
package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.MutablePreferences

class NotificationReceivedEdit(
    private val received: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferencesKeys.NOTIFICATION] = received
    }
}
