/*
 * Actions from a theme screen: go back, save a chosen background with its list position, or switch
 * mode by an Int.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

interface UzThemeIntent {
    object Back : UzThemeIntent

    class SaveUIBackground(
        val uiBackground: UIBackgroundResponse,
        val position: Int,
    ): UzThemeIntent

    class ChangeMode(val mode: Int): UzThemeIntent
}
