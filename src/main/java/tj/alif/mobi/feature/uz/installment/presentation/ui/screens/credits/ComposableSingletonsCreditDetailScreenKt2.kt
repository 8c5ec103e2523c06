/*
 * Draws the overflow icon from the ic_more_android drawable, the same one CreditMoreIcon uses.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.feature.uz.installment.R

/**
 * "More" icon of the credit detail toolbar.
 */
@Composable
internal fun CreditDetailMoreIcon() {
  // The description is a literal, so accessibility services get the same text in every language.
  Image(
    painter = painterResource(R.drawable.ic_more_android),
    contentDescription = "moreIcon",
  )
}
