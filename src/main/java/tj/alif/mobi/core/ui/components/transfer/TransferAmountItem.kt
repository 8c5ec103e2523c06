/*
 * Renders a transfer amount row: an InputRemittance field fixed to the UZS currency code, followed
 * by one trailing icon chosen from the current amount text. The caller owns the amount and focus
 * state, receives each edit through amountChange, and is told about taps on the trailing icon
 * through onClickClear or onMagnetClick. The errorMessage flag only changes the text color.
 */
package tj.alif.mobi.core.ui.components.transfer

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.text_fields.InputRemittance
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TransferAmountItem(
    hasFocus: Boolean,
    showKeyboard: Boolean = true,
    errorMessage: Boolean = false,
    title: String,
    amount: String,
    hasMagnetButton: Boolean = false,
    enabled: Boolean = true,
    amountChange: (String) -> Unit,
    onMagnetClick: () -> Unit = {},
    onClickClear: () -> Unit,
) {

    // These handle and highlight colors come from theme primaries; the provider below scopes them
    // to the input, so other text fields keep their own selection colors.
    val textSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {


            // Weight 1f gives the input all width left over after the trailing icon, keeping the
            // icon at the end of the row.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {

                CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                    // inputFocused is a no-op, so focus changes inside the field are not reported
                    // back, and focus is set only through hasFocus.
                    InputRemittance(
                        textValue = amount,
                        textChanged = amountChange,
                        label = title,
                        textStyle = AlifTheme.typography.display2,
                        focus = hasFocus,
                        showKeyboard = showKeyboard,
                        currency = Currency.UZS.code,
                        inputFocused = { },
                        textColor = if (errorMessage)
                            AlifTheme.colors.error else AlifTheme.colors.basic500,
                        enabled = enabled
                    )
                }

            }

            // The string is compared literally, so "0.00" or "00" still shows the clear icon. Only
            // an empty amount or exactly "0" falls through to the magnet icon, and only when
            // hasMagnetButton is true; otherwise no icon is drawn.
            if (amount.isNotEmpty() && amount != "0") {
                // Size comes before clickable and padding, so the tap area is 24dp and the glyph
                // is drawn inset 4dp inside it.
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    modifier = Modifier
                        .setTag("clearButton")
                        .clip(CircleShape)
                        .size(24.dp)
                        .clickable(onClick = onClickClear)
                        .padding(4.dp),
                    tint = AlifTheme.colors.basic500
                )
            } else if (hasMagnetButton) {
                // Padding comes before size here, so the glyph is 24dp and the clickable area
                // grows to 32dp, larger than the clear icon's.
                Icon(
                    painter = painterResource(R.drawable.ic_magnet),
                    contentDescription = null,
                    modifier = Modifier
                        .setTag("clearButton")
                        .clip(CircleShape)
                        .clickable(onClick = onMagnetClick)
                        .padding(4.dp)
                        .size(24.dp),
                    tint = AlifTheme.colors.primary500
                )
            }
        }
    }
}
