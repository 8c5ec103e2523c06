/*
 * Shows a fixed, full-width note on a rounded surface400 panel, with the
 * requisites_confirm_paymentInfo string centered inside. It takes no parameters.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ConfirmationWarningItem() {
   // Clip comes before background so the fill follows the 12 dp corners. Padding comes last, so it
   // insets the text inside the filled area.
   Box(
       modifier = Modifier
           .clip(RoundedCornerShape(12.dp))
           .background(AlifTheme.colors.surface400)
           .fillMaxWidth()
           .padding(12.dp),
       contentAlignment = Alignment.Center
   ) {
       // The text is read from resources during composition, so it follows the current locale.
       Text(
           text = stringResource(tj.alif.mobi.requisite.R.string.requisites_confirm_paymentInfo),
           color = AlifTheme.colors.basic500,
           style = AlifTheme.typography.body3
       )
   }
}
