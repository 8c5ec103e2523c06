/*
 * Shows a full-width success card with an icon and a centered confirmation message, and closes
 * itself by navigating up one second after it first appears. It holds no state. The timer runs in
 * a LaunchedEffect keyed on Unit, so recompositions do not restart it. If the dialog leaves
 * composition before the delay ends, the coroutine is cancelled and navigateUp is not called.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun OfferProviderSuccessDialog(navigator: DestinationsNavigator) {
    val colors = AlifTheme.colors

    // Close the dialog automatically after a short pause
    LaunchedEffect(Unit) {
        // The delay is in milliseconds and suspends without blocking the UI thread, so the card
        // stays visible and responsive for one second.
        delay(1000)
        navigator.navigateUp()
    }
    // The theme background is drawn in a 16 dp rounded shape, and wrapContentHeight keeps the card
    // only as tall as its spacers, icon and text.
    Column(
        modifier = Modifier
            .background(
                color = colors.background,
                shape = RoundedCornerShape(16.dp)
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        Spacer(modifier = Modifier.height(40.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_success_history_detail),
            contentDescription = "successDialog",
            modifier = Modifier.size(50.dp)
        )
        // The text spans the full width with 32 dp side padding, so long messages wrap and stay
        // centered under the icon.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            text = stringResource(id = R.string.provider_suggestion_sended_title),
            color = colors.basic500,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
