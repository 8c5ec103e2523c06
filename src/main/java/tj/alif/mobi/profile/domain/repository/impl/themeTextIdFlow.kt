/*
 * Emits the string resource id naming the app's current default night mode: dark, light or
 * follow-system.
 */
package tj.alif.mobi.profile.domain.repository.impl

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.R

// Other night modes emit nothing.
internal suspend fun themeTextIdFlow(collector: FlowCollector<Int>) {
    // The mode is read once per call, so a later mode change is reflected only on the next call.
    val mode = AppCompatDelegate.getDefaultNightMode()
    when (mode) {
        AppCompatDelegate.MODE_NIGHT_YES -> collector.emit(R.string.theme_dark)
        AppCompatDelegate.MODE_NIGHT_NO -> collector.emit(R.string.theme_light)
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> collector.emit(R.string.theme_system)
    }
}
