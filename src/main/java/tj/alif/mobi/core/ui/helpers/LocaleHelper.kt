package tj.alif.mobi.core.ui.helpers

import android.content.Context
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage

/**
 * The app's language is the selectedLanguage preference: the one the screens are shown in and the
 * one every request sends in its Language header.
 */
object LocaleHelper {
    fun getLanguage(context: Context): String =
        PreferenceHelper.defaultPreference(context).selectedLanguage

    fun persist(context: Context, language: String) {
        PreferenceHelper.defaultPreference(context).selectedLanguage = language
    }
}
