/*
 * Uz theme view model events: Back, a mode change as Int, and saving a chosen background together
 * with its Int position.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

sealed interface UzThemeIntent {
    object Back : UzThemeIntent
    class ChangeMode(val mode: Int) : UzThemeIntent
    class SaveUIBackground(
        val uiBackground: UIBackgroundResponse,
        val position: Int
    ) : UzThemeIntent


}
