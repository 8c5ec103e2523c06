/*
 * Draws the overflow icon from ic_more_android, the same as CreditDetailMoreIcon.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.feature.uz.installment.R

/**
 * "More" icon of the credit screen toolbar.
 */
@Composable
internal fun CreditMoreIcon() {
  // The description is hard-coded rather than taken from string resources, so it stays the same in
  // every locale.
  Image(
    painter = painterResource(R.drawable.ic_more_android),
    contentDescription = "moreIcon",
  )
}
