/*
 * Supplies lambda_1, the content of a loading dialog. It is a 100 dp box with 16 dp rounded
 * corners (8 * 2), filled with the theme background and centering a progress bar.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ClassName")
object `ComposableSingletons$LoadingDialogKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Box(
      modifier = Modifier
        .size(100.dp)
        .background(
          color = AlifTheme.colors.background,
          shape = RoundedCornerShape((8 * 2).dp)
        ),
      contentAlignment = Alignment.Center,
    ) {
      // At 50 dp, the bar fills half the 100 dp box, and Alignment.Center leaves a 25 dp margin on
      // each side.
      AlifBasicProgressBar(Modifier.size(50.dp))
    }
  }
}
