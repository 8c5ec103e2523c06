/*
 * Events for the profile menu view model: logout and its dialog, bottom sheets, language change,
 * identification, opening sub-screens and loading the current theme.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

sealed interface ProfileMenuIntent {

    object LogOut : ProfileMenuIntent
    /**
     * Each flag defaults to false, so callers name only the sheets they mean; for example
     * OpenBottomSheet(language = true) leaves status, limit and widget false.
     */
    class OpenBottomSheet(
        val language: Boolean = false,
        val status: Boolean = false,
        val limit: Boolean = false,
        val widget: Boolean = false
    ) : ProfileMenuIntent

    object OpenLogOutDialog : ProfileMenuIntent
    object CloseLogOutDialog : ProfileMenuIntent
    object ChangeIdentificationState : ProfileMenuIntent
    object CloseLanguage : ProfileMenuIntent
    object CloseAlifMember : ProfileMenuIntent
    class ChangeLanguage(val lang: String) : ProfileMenuIntent
    object OpenProfile : ProfileMenuIntent
    object OpenNotifications : ProfileMenuIntent
    object OpenPrivacy : ProfileMenuIntent
    object OpenUzTheme : ProfileMenuIntent
    object OpenProfileDocuments : ProfileMenuIntent
    class IdentificationMyId(val code: String) : ProfileMenuIntent
    object OpenMyIdIdentification : ProfileMenuIntent
    object CloseMyIdIdentification : ProfileMenuIntent
    object LoadCurrentTheme : ProfileMenuIntent
}
