/*
 * Renders one card of a pay-all list: a payee icon or round remote image, the title and account,
 * an optional balance, and an amount field with an optional chip that fills in a saved amount. The
 * entered amount lives in a remembered TextFieldValue owned by this item and seeded from
 * payDto.userAmount. Accepted edits, the clear action and chip taps each update that state and
 * pass the plain text up through onValueChanged. A hint alert is shown while the field is empty,
 * and the dto's limit data goes to AmountInput.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.common.InputFilterRegex
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto

@Composable
fun PayAllListItem(
    payDto: PayDto,
    onValueChanged: (String) -> Unit,
) {
    // remember has no keys, so userAmount is read only on first composition; a later userAmount in
    // a new payDto for the same call site does not reset the field.
    val payValue = remember { mutableStateOf(TextFieldValue(payDto.userAmount)) }
    // The height is fixed at 210dp, so the alert appearing above the input takes space inside the
    // card instead of growing it; clip rounds the background to 10dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(210.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // These 16dp spacers at the start and end of the row act as horizontal margins, since
            // the row itself has no padding.
            Spacer(modifier = Modifier.width(16.dp))
            // Without an image URL, a local drawable is picked by operationType: "topup" gives the
            // e-wallet icon, "transferToCard" the card-transfer icon, and any other value a
            // placeholder. The drawn icon is 40dp, against 48dp for a loaded image.
            if (payDto.image.isEmpty()) {
                Icon(
                    painter = painterResource(
                        when (payDto.operationType) {
                            "topup" -> tj.alif.mobi.core.ui.R.drawable.ic_e_wallets
                            "transferToCard" -> tj.alif.mobi.core.ui.R.drawable.ic_cards_transfer
                            else -> tj.alif.mobi.core.ui.R.drawable.ic_empty_image
                        }
                    ), contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = AlifTheme.colors.primary500
                )
            } else {
                // Coil loads payDto.image, crops it to a circle and crossfades it in once loaded.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .transformations(CircleCropTransformation())
                        .data(payDto.image).crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // As the only weighted child, this column takes all width left after the fixed
            // spacers, the icon and the balance column, which pushes the balance to the trailing
            // edge.
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = payDto.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = payDto.payeeAccount,
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
            }
            // The balance block is composed only for a non-empty balance string, shown through
            // toCurrencyFormat with the currency label appended.
            if (payDto.balance.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.fav_balance),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3,
                        textAlign = TextAlign.End
                    )
                    Text(
                        text = payDto.balance.toCurrencyFormat() + " " + stringResource(id = R.string.currency_uzs),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        // The alert shows only while the field text is empty, so typing one character hides it
        // with an animation, and clearing brings it back.
        AnimatedVisibility(visible = payValue.value.text.isEmpty()) {
            AlifAlertView(messageResId = R.string.pay_all_service_msg, showIcon = false)
        }
        // This outer Box stacks the input row and the chip box in the same space; the chip box is
        // drawn later, so it sits on top of the input.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    AmountInput(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(id = R.string.myHome_enter_amount),
                        textValue = payValue.value,
                        textChanged = { newText ->
                            with(InputFilterRegex) {
                                // An edit is kept only if decimalInput matches somewhere in the
                                // new text and the text has at most 10 characters. An 11-character
                                // entry is dropped: state stays as it was, so the field keeps
                                // showing its old value and the parent is not notified.
                                if (decimalInput.containsMatchIn(newText.text) && newText.text.length <= 10) {
                                    payValue.value =
                                        filteredDecimalText(newText)
                                    // The parent gets newText.text as typed, not the value
                                    // returned by filteredDecimalText that the field displays.
                                    onValueChanged(newText.text)
                                }
                            }
                        },
                        sumResponseData = payDto.validateLimitData,
                        clearTextClicked = {
                            onValueChanged("")
                            payValue.value = TextFieldValue()
                        },
                        currency = stringResource(id = R.string.currency_uzs)
                    )
                }
            }
            // The condition reads the dto, not the local field state, so typing alone does not
            // hide the chip; it needs an empty userAmount and a favAmount that is neither null nor
            // empty.
            if (payDto.userAmount.isEmpty() && payDto.favAmount.isNotNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 16.dp, top = 12.dp, bottom = 0.dp),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    // The whole pill, both the amount and the currency label, is one clickable
                    // area with a 20dp rounded background.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .background(
                                color = AlifTheme.colors.primary400,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .clickable {
                                // A tap sends favAmount to the parent and puts it in the field
                                // with the cursor at its end. For "150000", TextRange(6) puts the
                                // caret after the last digit. The regex and length check in
                                // textChanged are not applied here.
                                onValueChanged(payDto.favAmount)
                                payValue.value =
                                    TextFieldValue(
                                        text = payDto.favAmount,
                                        selection = TextRange(payDto.favAmount.length)
                                    )
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The amount is formatted for display only; the raw favAmount is what the
                        // tap inserts.
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(8.dp),
                            text = payDto.favAmount.toCurrencyFormat(),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3
                        )
                        // The label has no start padding because the amount Text's 8dp padding
                        // already separates them.
                        Text(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 8.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            ),
                            text = stringResource(id = R.string.currency_uzs),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3
                        )
                    }
                }
            }
        }
        // This bottom spacer counts toward the fixed 210dp height rather than adding to it.
        Spacer(modifier = Modifier.height(12.dp))
    }

}
