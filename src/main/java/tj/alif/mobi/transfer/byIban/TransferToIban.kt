/*
 * Renders the transfer-by-IBAN screen: an exchange-rate card, a warning text, an IBAN input field
 * and a forward button, all backed by TransferToIbanViewModel. On first composition it gives the
 * view model the category's validation pattern and requests the rate for TJS and the category's
 * first currency through the category's gate. The view model's rate state then drives the top
 * card, which shows a shimmer while its code is 0 and the formatted rate when it is 200. Typed
 * text and focus changes go back to the view model, whose iban flow and isValid holder feed the
 * field and the button's enabled state. onNavigate is never called here; it is handed to the view
 * model's forward handler.
 */
package tj.alif.mobi.transfer.byIban

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.components.IbanTextField
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * model is nullable; when it is null the regex, source currency and gate all become empty strings,
 * and the rate request is still sent with those empty values.
 */
@Composable
fun TransferToIban(
    title: String,
    viewModel: TransferToIbanViewModel,
    model: UiTransferCategoryModel?,
    onBackPressed: () -> Unit = {},
    onNavigate: (String) -> Unit = {},
) {
    // Delegated read of a Compose State, so this composable recomposes whenever the view model
    // replaces the rate, which switches the when block below between shimmer and card.
    val rate by viewModel.rate

    // The key is the constant true, so this effect runs once each time the screen enters
    // composition; later recompositions from rate or iban changes never send the request again.
    LaunchedEffect(true) {
        viewModel.regex.postValue(model?.regex ?: "")
        // Only the first currency in the payload is used; a missing payload or an empty list gives
        // an empty string.
        val from = model?.payload?.currencies?.firstOrNull() ?: ""
        val gate = model?.gate ?: ""
        // Arguments go in this order: the TJS code, then the source currency from above, then the
        // gate.
        viewModel.getCurrencyRateByGate(Currency.TJS.code, from, gate)
    }

    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = title,
                0.dp,
                onBackClicked = { onBackPressed() }
            )
        },
        backgroundColor = AlifTheme.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp)
                    .background(AlifTheme.colors.background),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Each emission of the iban flow recomposes this column, and the same wrapper is
                // both shown by the field and passed to the forward handler.
                val iban by viewModel.iban.collectAsState()
                // Holds the holder rather than its value, so enabled reads it during composition
                // while the click lambda reads .value again at the moment of the click.
                val isEnabled = viewModel.isValid
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 200: rate loaded, 0: still loading
                    when (rate.code) {
                        200 -> {
                            val ratePayload = rate.payload

                            // clip comes before background so that the surface colour is drawn
                            // with rounded corners; reversing the two would paint a square
                            // background.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(color = AlifTheme.colors.surface400),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Row(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Row(
                                        modifier = Modifier.wrapContentSize(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_ranking),
                                            contentDescription = null,
                                            tint = AlifTheme.colors.primary500
                                        )
                                        Spacer(modifier = Modifier.width(12.dp))
                                        Column(
                                            modifier = Modifier.wrapContentSize(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Row(
                                                modifier = Modifier.wrapContentSize(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                // Builds the line "unitPerTrade RATIOFROM =
                                                // ratePerUnit RATIOTO"; for example, unitPerTrade 1,
                                                // ratioFrom usd and ratioTo tjs give "1 USD = "
                                                // followed by the rate passed through toFixed(4) and
                                                // currencyFormatter with 4 and false, then " TJS".
                                                // The templates turn the values into text before
                                                // uppercase is applied.
                                                val ratio = "${ratePayload.ratioFrom}".uppercase()
                                                val ratio2 = "${ratePayload.ratioTo}".uppercase()
                                                val x =
                                                    Utils.currencyFormatter(
                                                        ratePayload.ratePerUnit.toFixed(4),
                                                        4,
                                                        false
                                                    )
                                                val ratePerUnit = "$x $ratio2"
                                                val unitPerTrade =
                                                    "${ratePayload.unitPerTrade} $ratio"
                                                // The line is split into three Text calls so that
                                                // the " = " separator can use the lighter basic300
                                                // colour while both amounts use basic500.
                                                Text(
                                                    text = unitPerTrade,
                                                    color = AlifTheme.colors.basic500,
                                                    style = AlifTheme.typography.body1
                                                )
                                                Text(
                                                    text = " = ",
                                                    color = AlifTheme.colors.basic300,
                                                    style = AlifTheme.typography.body1
                                                )
                                                Text(
                                                    text = ratePerUnit,
                                                    color = AlifTheme.colors.basic500,
                                                    style = AlifTheme.typography.body1
                                                )
                                            }
                                            // Caption under the rate line, with the resource
                                            // string wrapped in parentheses.
                                            Text(
                                                text = "(${stringResource(id = R.string.currency_rate_now)})",
                                                color = AlifTheme.colors.basic300,
                                                style = AlifTheme.typography.body1
                                            )
                                        }
                                    }

                                    // The SpaceBetween arrangement of the enclosing row pushes
                                    // this icon to the far end; its null contentDescription leaves
                                    // it unlabelled for accessibility services.
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_info_detail_amount),
                                        contentDescription = null,
                                        tint = AlifTheme.colors.basic500
                                    )
                                }
                            }
                        }

                        0 -> {
                            // The fixed 60dp height reserves space for the card while loading. Any
                            // code other than 200 or 0 renders neither branch, so the warning text
                            // moves up to the top.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShimmerAnimation(
                                    type = ShimmerEffectType.RECTANGLE,
                                    modifier = Modifier.padding(0.dp)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    val text = stringResource(id = R.string.transfer_iban_warning)
                    Text(
                        text = text,
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Shows the latest collected wrapper, and every text change is forwarded to
                    // onIbanEntered, which becomes the source of later iban emissions.
                    IbanTextField(
                        inputWrapper = iban,
                        label = stringResource(id = R.string.iban_title),
                        textChanged = { viewModel.onIbanEntered(it) },
                        hasFocus = { if (it) viewModel.onIbanFocused() }
                    )
                }
                // The outer column's SpaceBetween places this button at the bottom. The click
                // passes the validity read at click time, the iban from the latest composition and
                // the caller's onNavigate.
                DefaultButton(
                    text = stringResource(R.string.forward),
                    enabled = isEnabled.value,
                    onClick = { viewModel.onForwardClick(isEnabled.value, iban, onNavigate) }
                )
            }
        }
    )
}
