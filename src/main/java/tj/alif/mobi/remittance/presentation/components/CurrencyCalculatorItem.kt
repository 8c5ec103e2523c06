/*
 * Renders one amount-entry card for a currency calculator: a rounded surface card with an editable
 * amount field on the left, a flag icon and uppercase currency code on the right, and an optional
 * error line beneath. The caller owns all state. The amount is passed in and every edit goes back
 * through amountChange, so the field shows only what the caller stores. A non-empty errorMessage
 * both switches the input text to the error color and adds the message below the row.
 */
package tj.alif.mobi.remittance.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.text_fields.InputRemittance
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The function keeps no state of its own. Focus and keyboard visibility come from hasFocus and
 * showKeyboard, and inputFocused gets an empty lambda, so focus events are ignored here.
 */
@Composable
fun CurrencyCalculatorItem(
    title: String,
    amount: String,
    amountChange: (String) -> Unit,
    errorMessage: String = "",
    hasFocus: Boolean,
    showKeyboard: Boolean,
    secondField: Boolean = false,
    topRadius: Dp = 0.dp,
    bottomRadius: Dp = 0.dp,
    iconFlag: Int,
    currency: String
) {

    // These colors take effect only inside the CompositionLocalProvider below, so only the amount
    // field's selection handles and highlight use the primary palette.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )

    // Clip comes before background so the surface color is cut to the rounded shape. With both
    // radii at 0.dp the card is a plain rectangle; topRadius 12.dp with bottomRadius 0.dp rounds
    // only the upper corners.
    val defaultModifier = Modifier
        .setTag("CurrencyCalculator")
        .clip(
            RoundedCornerShape(
                topStart = topRadius,
                topEnd = topRadius,
                bottomEnd = bottomRadius,
                bottomStart = bottomRadius
            )
        )
        .background(
            AlifTheme.colors.surface500
        )
        .fillMaxWidth()

    // Padding is applied after clip and background, so it insets the content inside the colored
    // card rather than adding space around it.
    Column(
        modifier = defaultModifier.padding(
            horizontal = 20.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the width left after the 16.dp spacer and the
            // currency label, which are measured at their natural size.
            Box(modifier =  Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                CompositionLocalProvider(
                    LocalTextSelectionColors provides customTextSelectionColors
                ) {
                    InputRemittance(
                        textValue = amount,
                        textChanged = amountChange,
                        label = title,
                        focus = hasFocus,
                        showKeyboard = showKeyboard,
                        secondField = secondField,
                        currency = currency,
                        textColor = if (errorMessage.isEmpty()) AlifTheme.colors.basic500
                        else AlifTheme.colors.error,
                        inputFocused = { },
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Row(modifier =  Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // With a null contentDescription, accessibility services skip the flag, and the
                // currency code text beside it carries that meaning.
                Image(modifier = Modifier.size(28.dp), painter = painterResource(iconFlag), contentDescription = null)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = currency.uppercase(), color = AlifTheme.colors.basic500, textAlign = TextAlign.Center, style = AlifTheme.typography.subtitle2)
            }
        }
        // An empty string means no error. The 4.dp spacer is added only together with the message,
        // so without an error the card keeps its height.
        if (errorMessage.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = errorMessage, color = AlifTheme.colors.error, textAlign = TextAlign.Start, style = AlifTheme.typography.body3)
        }
    }
}
