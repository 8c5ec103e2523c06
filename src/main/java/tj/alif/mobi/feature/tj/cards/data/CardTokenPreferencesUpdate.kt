/*
 * Stores the given card token under the active-card-token preferences key during an edit.
 */
package tj.alif.mobi.feature.tj.cards.data

import androidx.datastore.preferences.core.MutablePreferences
import tj.alif.mobi.core.localstorage.PrefrencesKeys

internal fun MutablePreferences.updateCardToken(cardToken: String) {
        this[PrefrencesKeys.ACTIVE_CARD_TOKEN] = cardToken
}
