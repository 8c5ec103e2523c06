/*
 * Suspend edit block that writes the given string under the stories hash key, overwriting whatever
 * value was stored there before.
 */
package tj.alif.mobi.domain.data.config

import androidx.datastore.preferences.core.MutablePreferences
import tj.alif.mobi.core.localstorage.PrefrencesKeys

class StoryTimeEdit(
    private val storyTime: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefrencesKeys.STORIES_HASH] = storyTime
    }
}
