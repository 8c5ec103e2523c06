package tj.alif.mobi.core.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's older icon set, as the screens draw it: only the icons they use. */
object AlifIconsOld {
    object MainThemeIcons {
        object Outlined {
            val Trash: ImageVector get() = Icons.Outlined.Delete
        }
    }
}
