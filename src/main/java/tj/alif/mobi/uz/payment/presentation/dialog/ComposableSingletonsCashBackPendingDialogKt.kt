/*
 * Provides one fixed composable, lambda_1, that draws the ic_clock_fill_yello drawable at 34 dp
 * inside a BoxScope, with no color filter, so the drawable keeps its own colors.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.uz.payment.R

@Suppress("ClassName")
object `ComposableSingletons$CashBackPendingDialogKt` {
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.ic_clock_fill_yello),
      contentDescription = "",
      modifier = Modifier.size(34.dp),
    )
  }
}
