/*
 * Renders a labelled card-number input and masks the digits on screen through cardMaskFilter,
 * while the caller keeps the raw digits. Typed text loses its whitespace and is cut to 19
 * characters before cardNumberChanged receives it. The caller's state therefore holds no spaces,
 * and the display adds the groups of four and a grey placeholder. A local focus flag and the
 * optional cardResponse decide the underline colour, the trailing icon and the status line below
 * the field.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AlifCardTextField(
    cardNumber: String,
    cardNumberChanged: (String) -> Unit,
    @DrawableRes icon: Int? = null,
    iconClicked: () -> Unit,
    label: String,
    cardResponse: InputResponseData? = null,
    modifier: Modifier,
) {
    val theme = AlifTheme
    // Remembered only for this composition. onFocusChanged on the TextField sets it, and the
    // Divider reads it, where focus takes priority over the error colour.
    val isFocused = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            modifier = Modifier.offset(y = 5.dp),
            color = theme.colors.basic300,
            style = theme.typography.body2,
        )
        TextField(
            value = cardNumber,
            onValueChange = { cardNumberChanged(it.replace("\\s+".toRegex(), "").take(19)) },
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-15).dp)
                .onFocusChanged { isFocused.value = it.hasFocus },
            readOnly = false,
            textStyle = theme.typography.title2,
            trailingIcon = if (icon == null && cardResponse?.iconUrl == null) null else {
                {
                    IconButton(
                        onClick = { if (cardResponse?.iconUrl == null) iconClicked() },
                        modifier = Modifier.offset(x = 20.dp)
                    ) {
                        // A remote image from cardResponse takes precedence over the local
                        // drawable.
                        if (cardResponse?.iconUrl != null) {
                            GlideImage(
                                imageModel = cardResponse.iconUrl,
                                modifier = Modifier
                                    .width(35.dp)
                                    .height(13.dp),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            icon?.let {

                                Icon(
                                    painterResource(id = it),
                                    contentDescription = "",
                                    tint = theme.colors.primary500
                                )
                            }
                        }
                    }
                }
            },
            visualTransformation = CardMaskVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TextFieldDefaults.textFieldColors(
                textColor = theme.colors.basic500,
                backgroundColor = colorResource(id = R.color.transparent),
                cursorColor = theme.colors.primary500,
                errorCursorColor = theme.colors.error,
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                errorIndicatorColor = colorResource(id = R.color.transparent)
            ),
            singleLine = true
        )
        Divider(
            color = when {
                // Focus is checked first, so the error underline only shows while the field is
                // unfocused. The error message below still shows either way.
                isFocused.value -> theme.colors.primary500
                cardResponse?.status == "isError" -> theme.colors.error
                else -> theme.colors.surface300
            },
            thickness = 1.dp,
            modifier = Modifier.offset(y = (-5).dp)
        )

        // Status is compared against the exact strings "isError" and "isSuccess". Any other value,
        // or a null cardResponse, shows nothing under the divider.
        if (cardResponse?.status == "isError") {
            Text(
                text = cardResponse.message.toString(),
                modifier = Modifier.padding(top = 4.dp),
                color = theme.colors.error,
                style = theme.typography.body3
            )
        } else if (cardResponse?.status == "isSuccess")
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_card_mobi_check_success),
                    contentDescription = "",
                )
                Spacer(modifier = Modifier.padding(start = 5.dp))
                Text(
                    text = cardResponse.message.toString(),
                    color = theme.colors.primary500,
                    style = theme.typography.body3
                )
            }
    }
}

/**
 * The display template is 22 characters long: four groups of four separated by spaces, then three
 * trailing spaces. A full 19-character input plus its three inserted spaces fills it exactly.
 */
private val mask = "xxxx xxxx xxxx xxxx   "

/**
 * Builds the displayed text and the cursor mapping for the card field. The displayed text is
 * always padded to 22 characters with grey placeholder taken from mask.
 */
fun cardMaskFilter(text: AnnotatedString): TransformedText {

    // Characters beyond the 19th are dropped here too, which keeps the built text within the 22
    // characters of mask.
    val trimmed = if (text.text.length >= 19) text.text.substring(0..18) else text.text
    val annotatedString = buildAnnotatedString {
        for (i in trimmed.indices) {
            append(trimmed[i])
            // A space follows only the 4th, 8th and 12th characters, so characters 17 to 19 trail
            // the last group without a separator.
            if (i == 3 || i == 7 || i == 11) {
                append(" ")
            }
        }
        pushStyle(SpanStyle(color = Color.LightGray))
        // Appends the part of mask that the built text does not yet cover. For example, "1234"
        // builds "1234 " (5 characters) and gets the last 17 mask characters "xxxx xxxx xxxx   ",
        // while 16 digits build 19 characters and get three spaces.
        append(mask.takeLast(mask.length - this.length))
    }
    val creditCardOffsetTranslator = object : OffsetMapping {
        // Each completed group shifts the offset by one more. For example, original 4 becomes 5
        // and original 12 becomes 15, and anything above 19 is pinned to 22.
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 3) return offset
            if (offset <= 7) return offset + 1
            if (offset <= 11) return offset + 2
            if (offset <= 19) return offset + 3
            return 22
        }

        // This is the inverse of the mapping above, clamped to text.length so a tap on the grey
        // placeholder puts the cursor after the last typed character. For example, transformed 12
        // with six typed characters gives 6 rather than 10.
        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 4) return offset.coerceAtMost(text.length)
            if (offset <= 9) return (offset - 1).coerceAtMost(text.length)
            if (offset <= 14) return (offset - 2).coerceAtMost(text.length)
            if (offset <= 22) return (offset - 3).coerceAtMost(text.length)
            return 19.coerceAtMost(text.length)
        }
    }
    return TransformedText(annotatedString, creditCardOffsetTranslator)
}
