/*
 * Draws the back arrow from the ic_back drawable, with the same image and description as
 * CreditBackIcon.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.feature.uz.installment.R

/**
 * Back icon of the credit detail toolbar.
 */
@Composable
internal fun CreditDetailBackIcon() {
  // The description is a fixed literal, not a string resource, so it is not localized.
  Image(
    painter = painterResource(R.drawable.ic_back),
    contentDescription = "backIcon",
  )
}
