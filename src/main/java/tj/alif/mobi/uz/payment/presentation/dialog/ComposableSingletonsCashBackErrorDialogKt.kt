/*
 * Holds fixed composable pieces for a transaction status dialog. lambda_1 and lambda_2 each draw
 * the ic_close_thick icon at 34 dp, tinted with the theme's secondaryError color. lambda_3 renders
 * TransactionStatusDialogContent with set texts and passes lambda_2 as its end icon.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.dialogs.uz.TransactionStatusDialogContent
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ClassName")
object `ComposableSingletons$CashBackErrorDialogKt` {
  /**
   * Because it is a BoxScope extension, the caller composes it inside a Box, which decides where
   * the 34 dp icon sits.
   */
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.ic_close_thick),
      contentDescription = "",
      modifier = Modifier.size(34.dp),
      colorFilter = ColorFilter.tint(AlifTheme.colors.secondaryError),
    )
  }

  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.ic_close_thick),
      contentDescription = "",
      modifier = Modifier.size(34.dp),
      colorFilter = ColorFilter.tint(AlifTheme.colors.secondaryError),
    )
  }

  /**
   * The subtitle container uses the theme's errorPale color, which pairs with the secondaryError
   * tint on the end icon.
   */
  internal val lambda_3: @Composable () -> Unit = {
    TransactionStatusDialogContent(
      title = "Оплата в ожидании",
      subtitle = "Оплата обрабатывается. Деньги и кешбэк скоро поступят.",
      subsubtitle = "Состояние оплаты можно проверить в разделе Истории",
      subtitleContainerColor = AlifTheme.colors.errorPale,
      endIcon = lambda_2,
      onClose = {},
    )
  }
}
