/*
 * Stores one back-arrow icon composable, tinted with the theme's basic500 color, in a mutable
 * static field.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$ProfileAppBarVIewKt` {
    /**
     * Being a var, it can be reassigned, which changes what later readers draw.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Arrow Back",
            tint = AlifTheme.colors.basic500
        )
    }
}
