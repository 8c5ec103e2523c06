/*
 * Draws up to three tappable icon-and-label buttons side by side under a payment result, deciding
 * whether each appears from the visibility flags and, for two of them, from the transaction
 * status. The class holds all its inputs as constructor values and has a single composable invoke
 * that renders the row. Favourite and repeat taps go straight to the supplied callbacks. A receipt
 * tap goes to a ReceiptClickAction built from the shared percent holder, the UI-state holder and
 * the capture controller. Every button uses the same interaction source and draws a 48 dp rounded
 * background behind a 24 dp tinted icon, with its label below.
 */
package tj.alif.mobi.core.ui.components.success

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import dev.shreyaspatil.capturable.controller.CaptureController
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Row of action buttons on the payment result screen: add to favourites,
 * receipt and repeat.
 */
internal class PaymentResultAnimatedContent(
    private val paymentButtonsVisibility: PaymentButtonsVisibility,
    private val paymentConfirmModel: PaymentConfirmModel,
    private val interactionSource: MutableInteractionSource,
    private val addToFavClicked: () -> Unit,
    private val repeatClicked: () -> Unit,
    private val context: Context,
    private val mainPercent: MutableState<Float>,
    private val uiState: MutableState<PaymentResultUiState>,
    private val captureController: CaptureController,
) {
    /**
     * Because invoke is an operator, callers render the row by calling an instance like a function
     * with the animated-visibility scope. The body passes mainPercent and uiState on without
     * reading them, so changing their values does not by itself redraw this row.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // SpaceAround spreads whichever buttons are present evenly. One button sits centred, and
        // with none the row still takes up its 32 dp top padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            // The favourite button needs both its flag and a successful payment. For example,
            // addToFavState true with any non-SUCCESS status hides it.
            if (
                paymentButtonsVisibility.addToFavState &&
                paymentConfirmModel.status == TransactionStatus.SUCCESS
            ) {
                // indication = null removes the press ripple. The same interactionSource is passed
                // to all three buttons, so a press on any of them is reported through that one
                // shared source.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = addToFavClicked,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Box layers its children in order: the rounded background is drawn first,
                    // then the icon on top, both centred.
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The background is loaded through ContextCompat from the constructor's
                        // context and wrapped in a remembered painter. The same drawable backs all
                        // three buttons.
                        Image(
                            painter = rememberDrawablePainter(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded_surface400_bg,
                                ),
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                        )
                        // A 24 dp icon centred in the 48 dp box leaves a 12 dp ring of background
                        // on each side. The tint recolours the icon with the theme's primary500
                        // whatever its colours in the file.
                        Image(
                            painter = painterResource(id = R.drawable.ic_star),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                AlifTheme.colors.primary500,
                            ),
                        )
                    }
                    // This label is resolved with stringResource against the composition's local
                    // resources. The other two labels call getString on the constructor's context
                    // instead.
                    Text(
                        text = stringResource(id = R.string.success_page_add_favorite),
                        modifier = Modifier.padding(top = 8.dp),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // The receipt button uses the same pair of checks as favourite: its own flag and a
            // SUCCESS status.
            if (
                paymentButtonsVisibility.receiptState &&
                paymentConfirmModel.status == TransactionStatus.SUCCESS
            ) {
                // A fresh ReceiptClickAction is built from the two state holders and the capture
                // controller each time this block recomposes. Since it is passed as onClick, it is
                // called with no arguments when the button is tapped.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = ReceiptClickAction(mainPercent, uiState, captureController),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = rememberDrawablePainter(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded_surface400_bg,
                                ),
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_reg_neiden),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                AlifTheme.colors.primary500,
                            ),
                        )
                    }
                    Text(
                        text = context.getString(R.string.success_page_receipt),
                        modifier = Modifier.padding(top = 8.dp),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Repeat depends only on its flag and ignores the status. With all three flags on and
            // a failed payment, this is the only button that shows, and SpaceAround centres it.
            if (
                paymentButtonsVisibility.repeatState
            ) {
                // This button shares the interaction source and has no ripple, like the other two.
                // A tap calls repeatClicked directly, with nothing built in between.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = repeatClicked,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = rememberDrawablePainter(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded_surface400_bg,
                                ),
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                        )
                        // The refresh icon gets the same 48/24 dp layering and primary500 tint as
                        // the other buttons, so all three icons match.
                        Image(
                            painter = painterResource(id = R.drawable.ic_refresh_cw),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                AlifTheme.colors.primary500,
                            ),
                        )
                    }
                    // The label sits 8 dp below the icon box in the theme's basic500 colour.
                    // Centred alignment keeps a label that wraps to several lines lined up under
                    // its icon.
                    Text(
                        text = context.getString(R.string.repeat),
                        modifier = Modifier.padding(top = 8.dp),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
