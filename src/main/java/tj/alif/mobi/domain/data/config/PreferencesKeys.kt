package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Preferences Datastore keys used for storing and retrieving user preferences
 */
internal object PreferencesKeys {
    /**
     * Renaming "notification" loses the value already stored under it.
     */
    val NOTIFICATION = booleanPreferencesKey("notification")
}
