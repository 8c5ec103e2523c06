package tj.alif.mobi.core.ui.components.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.core.ui.theme.AlifTheme

// Content of the AnimatedVisibility block: shows the current date and time.
@Suppress("ktlint")
internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    val date = SimpleDateFormat("dd.MM.yyyy, HH:mm").format(Date())
    Text(text = date, color = AlifTheme.colors.surface100, style = AlifTheme.typography.subtitle2)
}
