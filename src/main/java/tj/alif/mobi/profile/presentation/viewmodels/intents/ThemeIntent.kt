/*
 * Theme view model events: Back and ChangeMode, which carries the mode as an Int.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

sealed interface ThemeIntent {
    class ChangeMode(val mode: Int) : ThemeIntent
    object Back : ThemeIntent


}
