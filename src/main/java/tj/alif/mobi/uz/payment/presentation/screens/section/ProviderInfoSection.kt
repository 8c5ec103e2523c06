/*
 * Draws the provider header shown above the payment form: a round provider icon loaded from the
 * state's icon source, with the provider name centred beneath it. Both values are read from
 * uiState.value during composition. Any state change that alters them therefore recomposes the
 * header.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

@Composable
fun ProviderInfoSection(uiState: State<PaymentAccountUiState>) {
    // Fills the width with 16 dp side padding and centres every child horizontally, so the icon
    // and name line up on one axis.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(16.dp))

        // Coil loads the icon asynchronously and shows a progress indicator in its place until
        // loading finishes. The image is clipped to a 90 dp circle. A null content description
        // means screen readers skip it as decorative.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uiState.value.providerIcon)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape),
            loading = {
                CircularProgressIndicator()
            }
        )
        Spacer(Modifier.height(12.dp))
        // Centre alignment keeps a name that wraps onto several lines balanced under the circular
        // icon.
        Text(
            text = uiState.value.providerName,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center,
        )
    }
}
