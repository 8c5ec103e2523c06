/*
 * Renders a dashed-outline card that summarises a payment: currency rate, commission, amount and a
 * total. On first composition, and whenever either account ID changes, it sends a LoadPaymentData
 * intent to the view model, and the raw loading state comes back through infoBlockState. Each
 * recomposition passes that raw state, the accounts and the amount to updateInfoBlock. The
 * formatted result is then read from paymentInfoBlockData to build the rows. The view model does
 * the fetching and the formatting, while this function forwards inputs and draws the returned
 * strings.
 */
package tj.alif.paymentmethods.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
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
import tj.alif.paymentmethods.R
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoIntent
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

/**
 * The model defaults to the Hilt view model of the nearest ViewModelStoreOwner, so two blocks
 * under the same owner share one instance and its state unless a model is passed in.
 */
@Composable
fun PaymentInfoBlock(
    totalAmount: Double,
    sourceAccount: PaymentMethodProps,
    destinationAccount: PaymentMethodProps,
    operationType: String,
    model: PaymentInfoViewModel = hiltViewModel()
) {

    // The effect restarts only when an account ID changes. A new operationType or totalAmount
    // alone does not reload data, though totalAmount still reaches updateInfoBlock below.
    LaunchedEffect(sourceAccount.accountId, destinationAccount.accountId) {
        model.onEventDispatcher(
            PaymentInfoIntent.LoadPaymentData(
                operationType = operationType,
                sourceAccount = sourceAccount,
                destinationAccount = destinationAccount
            )
        )
    }

    // The context is used here only as an argument to updateInfoBlock.
    val context = LocalContext.current

    // The no-argument collectAsState exists only for StateFlow, so the state starts from the
    // flow's current value. Reading value during composition makes this function recompose on each
    // new value.
    val state = model.infoBlockState.collectAsState()
    val rawState = state.value

    // Holds the formatted strings shown by the rows; it is read inside the Card so that updates
    // recompose the rows.
    val dataState = model.paymentInfoBlockData.collectAsState()

    // Runs on every recomposition, including while loading, so the rate and commissions passed
    // here may still be null.
    model.updateInfoBlock(
        context,
        sourceAccount,
        destinationAccount,
        totalAmount,
        rawState.currencyRate,
        rawState.commissions
    )

    // This call runs only after loading has finished and at least one of rate or commissions is
    // non-null. With both null after loading, it is skipped.
    if (!rawState.isLoading && (rawState.currencyRate != null || rawState.commissions != null)) {
        // инициализируем данные в блоке, когда изменяется валюта, сумма или(и) счет отправления
        model.updateInfoBlock(
            context,
            sourceAccount,
            destinationAccount,
            totalAmount,
            rawState.currencyRate,
            rawState.commissions
        )
    }

    // Sizes are in pixels: a 2px line drawn as 10px dashes with 10px gaps, starting at phase 0.
    // Each 20px of outline holds one dash, so a 300px edge shows 15 dashes.
    val strokeStyle = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )

    val dashColor = AlifTheme.colors.surface300

    // The transparent background and zero elevation leave the outline drawn in drawBehind as the
    // card's only visible frame. The stroke is centred on the card bounds, so half of its width
    // falls outside them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // аналог border, но с радиусом
                val radiusPx = 6.dp.toPx()
                // With no size given, the rectangle covers the whole draw area. The 6dp radius is
                // converted to pixels on each draw, so it follows screen density.
                drawRoundRect(
                    color = dashColor,
                    cornerRadius = CornerRadius(radiusPx),
                    style = strokeStyle
                )
            },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        // The 15dp padding keeps the rows clear of the dashed outline.
        Column(
            modifier = Modifier.padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each optional row appears only when its string is non-null, so the block can shrink
            // to the total row alone.
            dataState.value.let { dsa ->
                if (dsa.currencyRate != null) {
                    // Each row holds a label, then a DashedLines leader with weight 1f that takes
                    // all the width left over, then the value pushed to the right edge. Bottom
                    // alignment lines up the two text styles at their lower edges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = stringResource(id = R.string.payment_method_currency_rate),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic300,
                        )

                        DashedLines(
                            modifier = Modifier
                                .weight(1f)
                        )

                        Text(
                            text = dsa.currencyRate,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                    }

                    // A Spacer has no size of its own, so the 10dp bottom padding gives it a 10dp
                    // height. It sits inside the if, so no gap is left when the row is hidden.
                    Spacer(Modifier.padding(bottom = 10.dp))
                }

                // This row uses the same label, leader and value layout as the rate row.
                if (dsa.commission != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = stringResource(id = R.string.commission),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic300
                        )

                        DashedLines(
                            modifier = Modifier
                                .weight(1f)
                        )

                        Text(
                            text = dsa.commission,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                    }

                    Spacer(Modifier.padding(bottom = 10.dp))
                }

                // The amount row follows the same non-null rule and spacing as the rows above.
                if (dsa.amount != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = stringResource(id = R.string.payment_total),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic300
                        )

                        DashedLines(
                            modifier = Modifier.weight(1f)
                        )

                        Text(
                            text = dsa.amount,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                    }

                    Spacer(Modifier.padding(bottom = 10.dp))
                }

                // This row is always drawn and has no trailing spacer. It uses body1 for both
                // label and value, where the rows above use body3 for labels and body2 for values.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.total),
                        style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.basic500
                    )

                    DashedLines(
                        modifier = Modifier.weight(1f)
                    )

                    // No formatting is applied here: the value's default toString is shown as it
                    // is.
                    Text(
                        text = dsa.totalAmount.toString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                }
            }
        }
    }
}
