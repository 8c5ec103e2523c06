/*
 * Keeps composable lambdas in mutable fields of a singleton. Some draw nothing, several draw a
 * back-arrow icon tinted with the theme's basic500 color, and the last puts that icon inside a
 * button. Each field is read when it is used, so reassigning one changes every later use.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$BasicAppBarKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    @JvmField
    var lambda_3: @Composable () -> Unit = {
    }

    @JvmField
    var lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    @JvmField
    var lambda_6: @Composable () -> Unit = {
    }

    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500
        )
    }

    /**
     * The click handler is empty, so the button shows the arrow but does nothing when tapped;
     * lambda_7 is looked up each time this runs.
     */
    @JvmField
    var lambda_8: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = lambda_7
        )
    }
}
