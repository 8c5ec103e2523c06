/*
 * Defines the closed set of actions a profile menu screen can send to its view model. Most actions
 * are parameterless objects for navigation and dialog toggles, and a few classes carry data: an
 * app version, a bottom sheet choice and a language change. Because the interface is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

import android.content.Context
import tj.alif.mobi.core.model.common.LanguageData

sealed interface ProfileMenuIntent {

    object OpenHomeFragment: ProfileMenuIntent

    object OpenProfile: ProfileMenuIntent

    object OpenMapFragment: ProfileMenuIntent

    object OpenNotifications: ProfileMenuIntent

    object OpenTheme: ProfileMenuIntent

    object OpenPrivacy: ProfileMenuIntent

    object OpenIdentificationFragment: ProfileMenuIntent

    object OpenFaqFragment: ProfileMenuIntent

    object OpenPinFragment: ProfileMenuIntent

    object OpenLimitsFragment: ProfileMenuIntent

    object OpenMyQrFragment: ProfileMenuIntent

    object OpenMyIdIdentification: ProfileMenuIntent

    object OpenProfileDocuments: ProfileMenuIntent

    data class GetAppVersion(val appVersion: String): ProfileMenuIntent

    /**
     * All three flags default to false, so a caller sets only the sheet it wants, though nothing
     * here stops more than one being true.
     */
    class OpenBottomSheet(
        val language: Boolean = false,
        val status: Boolean = false,
        val limit: Boolean = false,
    ): ProfileMenuIntent

    class ChangeLanguage(val lang: LanguageData, val context: Context): ProfileMenuIntent

    object OpenLogOutDialog: ProfileMenuIntent

    object CloseLogOutDialog: ProfileMenuIntent

    object LogOut: ProfileMenuIntent

    object LoadCurrentTheme: ProfileMenuIntent
}
