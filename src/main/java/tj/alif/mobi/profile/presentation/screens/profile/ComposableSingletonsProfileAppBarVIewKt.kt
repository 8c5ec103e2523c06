/*
 * Holds one reusable composable lambda, lambda-1, that draws a filled back-arrow icon tinted with
 * the theme's basic500 color and labelled "Arrow Back" for accessibility.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$ProfileAppBarVIewKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Arrow Back",
            tint =
            AlifTheme.colors.basic500)
      }
}
