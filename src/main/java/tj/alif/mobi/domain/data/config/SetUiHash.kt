/*
 * Writes a fixed string under the UI hash key of the preferences.
 */
package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.MutablePreferences

import tj.alif.mobi.core.localstorage.PrefrencesKeys

private suspend fun MutablePreferences.setUiHash() {
    this[PrefrencesKeys.APP_DATA_UI_HASH] = "123"
}
