/*
 * Draws the back arrow from ic_back, the same as CreditDetailBackIcon.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.feature.uz.installment.R

/**
 * Back icon of the credit screen toolbar.
 */
@Composable
internal fun CreditBackIcon() {
  // The description is a literal, not a string resource, so it is not translated.
  Image(
    painter = painterResource(R.drawable.ic_back),
    contentDescription = "backIcon",
  )
}
