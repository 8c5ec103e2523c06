/*
 * Keeps two reusable lazy-list item bodies: a loading block and a plain 20 dp gap. Neither takes
 * arguments, and they read only theme colors and fixed sizes.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$CardByPhoneBottomSheetKt` {
  /**
   * The 32 dp spinner with a 3 dp stroke sits between two 45 dp spacers, so it has equal room
   * above and below.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(45.dp))
    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AlifTheme.colors.primary500,
        strokeWidth = 3.dp)
    Spacer(modifier = Modifier.height(45.dp))
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
  }
}
