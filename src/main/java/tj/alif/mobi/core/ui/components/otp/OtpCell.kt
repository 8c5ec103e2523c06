/*
 * Shows a one-time code as a row of separate cells over a single text field that holds the whole
 * code. OtpTextField keeps no text state of its own: the caller passes otpText in, gets each
 * accepted edit through onOtpTextChange, and must pass that value back before the cells change.
 * CharView picks the character for each cell by its position.
 */
package tj.alif.mobi.core.ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
private fun CharView(
    index: Int,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle
) {
    // Positions at or past the text length show an empty string. For example, text "12" with six
    // cells fills cells 0 and 1 and leaves cells 2 to 5 blank.
    Text(
        text = when {
            index == text.length -> ""
            index > text.length -> ""
            else -> text[index].toString()
        },
        modifier = modifier,
        color = AlifTheme.colors.basic500,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    cellModifier: Modifier = Modifier
        .width(40.dp)
        .height(62.dp),
    cellBackGroundColor: Color,
    otpText: String,
    otpCount: Int = 6,
    textStyle: TextStyle,
    cornerRadius: Int = 6,
    cursorBrush: Brush = SolidColor(Color.Black),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Phone
    ),
    onOtpTextChange: (String, Boolean) -> Unit
) {

    // Keyed on Unit, so this length check runs once, when the field first enters composition.
    LaunchedEffect(key1 = Unit) {
        if (otpText.length > otpCount) {
            throw IllegalArgumentException("Otp text value must not have more than otpCount: $otpCount characters")
        }
    }

    // The value is rebuilt on every recomposition with the selection at the end of the text, so
    // typing always appends after the last character.
    BasicTextField(
        modifier = modifier,
        value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
        onValueChange = {
            if (it.text.length <= otpCount) {
                // The flag is true only when the length equals otpCount, for example on the sixth
                // digit by default. An edit longer than otpCount is dropped without a callback.
                onOtpTextChange.invoke(it.text, it.text.length == otpCount)
            }
        },
        keyboardOptions = keyboardOptions,
        cursorBrush = cursorBrush,
        decorationBox = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The decorationBox never calls its inner text field, so the characters appear
                // only through these cells.
                repeat(otpCount) { index ->
                    Card(
                        modifier = cellModifier,
                        shape = RoundedCornerShape(cornerRadius),
                        backgroundColor = cellBackGroundColor,
                        elevation = 0.dp,
                    ) {
                        CharView(
                            index = index,
                            text = otpText,
                            modifier = cellModifier.wrapContentHeight(Alignment.CenterVertically),
                            textStyle = textStyle
                        )
                    }
                    // The spacer follows every cell, including the last, which leaves a trailing
                    // 10dp gap in the row.
                    Spacer(Modifier.width(10.dp))
                }
            }
        }
    )
}
