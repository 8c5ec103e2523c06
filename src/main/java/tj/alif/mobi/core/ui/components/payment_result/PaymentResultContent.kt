/*
 * Draws the full-screen payment result page from the current `PaymentResultUIState`. It picks a
 * background gradient and a logo tint from the result type, then hands the rest of the page to the
 * success, failure or pending composable for that type. `uiState.value` is read inside
 * composition, so a change of type recomposes the background, logo and body together. The
 * navigator is passed only to the success body.
 */
package tj.alif.mobi.core.ui.components.payment_result

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun PaymentResultContent(
    uiState: State<PaymentResultUIState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentResultIntent) -> Unit,
) {

    // SUCCESS gives a dark-to-light green pair and ERROR a red pair. PENDING repeats the theme's
    // `backgroundHome` colour, so its vertical gradient is a flat fill. Any other type falls back
    // to the success green.
    val backgroundGradientColors = when (uiState.value.type) {
        PaymentResultType.SUCCESS -> listOf(
            Color(0xFF00834C),
            Color(0xFF00D47C),
        )
        PaymentResultType.ERROR -> listOf(
            Color(0xFFDA5959),
            Color(0xFFF36767),
        )
        PaymentResultType.PENDING -> listOf(
            AlifTheme.colors.backgroundHome,
            AlifTheme.colors.backgroundHome,
        )
        else -> listOf(
            Color(0xFF00834C),
            Color(0xFF00D47C),
        )
    }

    // The gradient sits under the whole column. The top padding of
    // `ConstantsUtils.statusBarPadding` dp starts the logo below that inset while the background
    // still fills the full screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(backgroundGradientColors))
            .padding(top = ConstantsUtils.statusBarPadding.dp),
    ) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            painter = painterResource(R.drawable.ic_alif_products_logo),
            contentDescription = "logo",
            colorFilter = if (uiState.value.type == PaymentResultType.PENDING) {
                null
            } else {
                ColorFilter.tint(AlifTheme.colors.former)
            },
        )

        // A type other than these three leaves the page with only the background and logo.
        when (uiState.value.type) {
            PaymentResultType.SUCCESS -> {
                PaymentSuccessResultContent(uiState, navigator, eventDispatcher)
            }
            PaymentResultType.ERROR -> {
                PaymentFailedResultContent(uiState, eventDispatcher)
            }
            PaymentResultType.PENDING -> {
                PaymentResultPendingContent(uiState, eventDispatcher)
            }
            else -> {}
        }
    }
}
