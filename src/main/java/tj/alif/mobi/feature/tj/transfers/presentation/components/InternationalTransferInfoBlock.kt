/*
 * Renders a card with a dashed outline that sums up an international transfer: the currency rate,
 * the commission, the amount and a total. A LaunchedEffect sends a LoadPaymentData intent to the
 * injected view model, whose infoBlockState holds a loading flag, the rate and the commissions. On
 * each recomposition, those values go back through updateInfoBlock together with the passed
 * accounts and total, and the view model's paymentInfoBlockData supplies the text shown. The three
 * optional rows appear only when their field is non-null, but the total row is always drawn. Each
 * value slot shows a small spinner instead of text while isLoading is true.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferInfoBlockIntent
import tj.alif.paymentmethods.R

/**
 * totalAmount reaches only updateInfoBlock. The total on screen comes from
 * paymentInfoBlockUI.totalAmount, not from this parameter.
 */
@Composable
fun InternationalTransferInfoBlock(
    totalAmount: Double,
    sourceAccount: PaymentMethodProps,
    destinationAccount: PaymentMethodProps,
    operationType : String,
    currencyChanges: Boolean = false,
    viewModel: InternationalTransferInfoBlockViewModel = hiltViewModel()
) {
    // The effect is keyed only on currencyChanges. The load runs on first composition and again
    // each time that flag changes value, for example from false to true. A change to operationType
    // or to either account alone does not restart it.
    LaunchedEffect(currencyChanges ) {
        viewModel.onEventDispatcher(
            InternationalTransferInfoBlockIntent.LoadPaymentData(
                operationType,
                sourceAccount,
                destinationAccount
            )
        )
    }

    val context = LocalContext.current
    // collectAsState subscribes to the flow, so each new emission recomposes this function, and
    // .value reads the current snapshot.
    val paymentInfoBlockUI = viewModel.paymentInfoBlockData.collectAsState().value
    val state = viewModel.infoBlockState.collectAsState().value
    // This call sits in the composable body, not in an effect, so it runs on every recomposition.
    // It hands the latest rate and commissions from infoBlockState to the view model, along with
    // the inputs.
    viewModel.updateInfoBlock(
        context,
        sourceAccount,
        destinationAccount,
        totalAmount,
        state.currencyRate,
        state.commissions
    )
    // A second call with the same arguments is made only when at least one of currencyRate or
    // commissions is non-null.
    if (state.currencyRate != null || state.commissions != null) {
        viewModel.updateInfoBlock(
            context,
            sourceAccount,
            destinationAccount,
            totalAmount,
            state.currencyRate,
            state.commissions
        )
    }

    // The dash pattern is 10 px drawn, then a 10 px gap, starting at phase 0, with a 2 px line.
    // These are raw pixels, not dp.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )
    // The theme colour is captured during composition so the draw lambda below can use it.
    val surface300 = AlifTheme.colors.surface300
    // With a transparent background and zero elevation, only the dashed outline drawn behind the
    // content gives the card a visible frame.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // 6.dp is turned into pixels with the draw scope's density, so the corner radius
                // scales with the screen, while the 2 px stroke width does not.
                drawRoundRect(
                    color = surface300,
                    cornerRadius = CornerRadius(6.dp.toPx()), style = stroke
                )
            },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(15.dp)) {
            // This row is shown only once a rate string exists. The label uses the muted basic300
            // colour and the value uses basic500.
            if (paymentInfoBlockUI.currencyRate != null) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.payment_method_currency_rate),
                        Modifier,
                        AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )

                    // weight(1F) gives the dashed filler all the leftover width, which pushes the
                    // value to the right edge.
                    DashedLines(Modifier.weight(1F), 2.dp, 3.dp)

                    // While loading, an 18 dp spinner takes the value's place, so the row stays
                    // visible instead of disappearing.
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            color = AlifTheme.colors.primary500,
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = paymentInfoBlockUI.currencyRate,
                            Modifier,
                            AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,

                            )
                    }
                }
                // Padding on an empty Spacer gives a 10 dp vertical gap. It is emitted only
                // together with the row above it.
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
            }
            // The commission row follows the same pattern as the rate row and has its own null
            // check.
            if (paymentInfoBlockUI.commission != null) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.commission),
                        Modifier,
                        AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )
                    DashedLines(Modifier.weight(1F), 2.dp, 3.dp)
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            color = AlifTheme.colors.primary500,
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = paymentInfoBlockUI.commission,
                            Modifier,
                            AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,

                            )
                    }
                }
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
            }
            // This amount row uses the payment_total label. It is separate from the total row
            // below, which is always shown.
            if (paymentInfoBlockUI.amount != null) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.payment_total),
                        Modifier,
                        AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )
                    DashedLines(Modifier.weight(1F), 2.dp, 3.dp)
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            color = AlifTheme.colors.primary500,
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = paymentInfoBlockUI.amount,
                            Modifier,
                            AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,

                        )
                    }
                }
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
            }
            // This row is rendered even when every optional row above is hidden. It uses body1 for
            // both label and value, so it stands out from the body3 and body2 rows.
            Row(
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.total),
                    Modifier,
                    AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1,
                )

                DashedLines(Modifier.weight(1F), 2.dp, 3.dp)

                if (state.isLoading) {
                    CircularProgressIndicator(
                        color = AlifTheme.colors.primary500,
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    // totalAmount is converted with toString(), unlike the other rows, whose
                    // values are passed in as ready-made strings.
                    Text(
                        text = paymentInfoBlockUI.totalAmount.toString(),
                        Modifier,
                        AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1,
                    )
                }
            }
        }
    }
}
