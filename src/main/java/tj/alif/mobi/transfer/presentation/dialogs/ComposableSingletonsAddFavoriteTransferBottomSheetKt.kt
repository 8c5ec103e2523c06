/*
 * Holds one shared composable that draws the clear-text icon from the core UI drawables, tinted
 * with the theme's basic500 color and given no content description.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$AddFavoriteTransferBottomSheetKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_clear_text_field),
      contentDescription = null,
      tint = AlifTheme.colors.basic500
    )
  }
}
