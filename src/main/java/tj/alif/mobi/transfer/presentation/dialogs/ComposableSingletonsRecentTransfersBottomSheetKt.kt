/*
 * Holds two list item bodies for the recent-transfers sheet: a shimmer placeholder row and a
 * smaller loading footer.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$RecentTransfersBottomSheetKt` {
  /**
   * Takes the item index that a counted items builder passes but ignores it, so every placeholder
   * row looks the same.
   */
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = { it ->
    RecentTransferShimmer()
  }

  /**
   * Uses the Material 2 CircularProgressIndicator, unlike the other loaders here: a 24 dp spinner
   * with 12 dp of space above and 32 dp below.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
    CircularProgressIndicator(modifier = Modifier.size(24.dp), color =
        AlifTheme.colors.primary500, strokeWidth = 3.dp)
    Spacer(modifier = Modifier.height(32.dp))
  }
}
