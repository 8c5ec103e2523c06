/*
 * Re-emits a language change on EventBus with mainScreen set to false.
 */
package tj.alif.mobi.home.presentation.screens

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.ui.common.ChangeLanguageState

internal suspend fun emitChangedLanguage(changedLanguage: ChangeLanguageState) {
    EventBus.changedLanguage.emit(changedLanguage.copy(mainScreen = false))
}
