/*
 * Emits the string resource that names the current default night mode: light, dark or follow
 * system.
 */
package tj.alif.mobi.data

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.profile.R

private suspend fun FlowCollector<Int>.emitThemeTextId() {
    // Any other mode matches no branch, so nothing is emitted.
    when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> {
            emit(R.string.theme_light)
        }

        AppCompatDelegate.MODE_NIGHT_YES -> {
            emit(R.string.theme_dark)
        }

        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
            emit(R.string.theme_system)
        }
    }
}
