/*
 * Renders a card holding a pair of labels and a single-line text field, with a slider drawn over
 * the card's lower edge. The caller owns both the text and the slider value: edits and drags are
 * only reported through textChanged and sliderOnValueChange, and the shown values come back in
 * through textValue and sliderValue on the next recomposition. Focus changes are forwarded through
 * hasFocused and also kept in local state. The text cursor is always pinned to the end of the
 * text. The slider's vertical placement is a fixed offset that depends on whether the right-hand
 * icon is shown.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.components.AlifRadioButtonDefaults
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The caller's modifier is applied to the text field, not to the outer Box. With the defaults,
 * enabled is false, so the field is disabled unless the caller passes true. The slider range
 * defaults to the zero-width range 0f..0f.
 */
@Composable
fun InputWithSlider(
    modifier: Modifier = Modifier,
    labelLeft: String,
    labelRight: String,
    labelRightIconEnabled: Boolean = false,
    labelRightIcon: Painter = painterResource(R.drawable.info_outline),
    labelRightIconClick: () -> Unit = {},
    placeHolderText: String = "",
    textValue: TextFieldValue,
    textChanged: (TextFieldValue) -> Unit,
    sliderValue: Float = 0f,
    sliderOnValueChange: (Float) -> Unit = {},
    sliderSteps: Int = 0,
    sliderValueRange: ClosedFloatingPointRange<Float> = 0f..0f,
    sliderColor: Color = AlifTheme.colors.primary500,
    enabled: Boolean = false,

    hasFocus: Boolean = false,
    hasFocused: (Boolean) -> Unit = {},

    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // This is seeded from hasFocus only on the first composition. Because remember has no keys,
    // later changes to hasFocus do not reset it, and only onFocusChanged updates it after that.
    val isFocused = remember { mutableStateOf(hasFocus) }
    // The slider is placed after the Card in this TopStart Box, so it draws on top of the card
    // instead of below it.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 16dp outer padding insets the card inside the Box. Enabled and disabled colors are
        // all surface400, so the card looks the same in both states.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            colors = CardColors(
                containerColor = AlifTheme.colors.surface400,
                contentColor = AlifTheme.colors.surface400,
                disabledContainerColor = AlifTheme.colors.surface400,
                disabledContentColor = AlifTheme.colors.surface400
            ),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // SpaceBetween pushes the left label to the start and the label-plus-icon group to
                // the end of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = labelLeft,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body4
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    end = 6.dp
                                ),
                            text = labelRight,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body4
                        )

                        // When the icon is hidden, the header row is shorter, which is why the
                        // slider offset below changes with this same flag.
                        if (labelRightIconEnabled) {
                            Image(
                                painter = labelRightIcon,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { labelRightIconClick() },
                                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
                            )
                        }
                    }

                }

                // Both the shown value and every reported edit force the selection to a collapsed
                // cursor at the end. For example, "120" is shown with its cursor at 3. Typing "5"
                // reports "1205" with the cursor still at 3, the old length. When the caller
                // passes it back, the value copy moves the cursor to 4.
                OutlinedTextField(
                    modifier = modifier
                        .fillMaxWidth()
                        .offset(x = (-15).dp)
                        .onFocusChanged {
                            // The caller is notified before the local flag is updated, and both
                            // receive the same hasFocus value.
                            hasFocused(it.hasFocus)
                            isFocused.value = it.hasFocus
                        },
                    value = textValue.copy(
                        selection = TextRange(textValue.text.length)// disables changing cursor position in TextField for Android
                    ),
                    onValueChange = { newTextValue ->
                        textChanged(
                            newTextValue.copy(
                                selection = TextRange(textValue.text.length)
                            )
                        )
                    },
                    placeholder = {
                        Text(
                            text = placeHolderText,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.title2Medium,
                        )
                    },
                    textStyle = AlifTheme.typography.title2Medium,
                    enabled = enabled,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = AlifTheme.colors.basic500,
                        unfocusedTextColor = AlifTheme.colors.basic500,
                        disabledTextColor = AlifTheme.colors.basic500,
                        cursorColor = AlifTheme.colors.primary500,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                        disabledBorderColor = Color.Transparent,
                        errorBorderColor = Color.Transparent,
                    ),
                    singleLine = true,
                    maxLines = 1,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions
                )
            }
        }

        // places the slider over the lower part of the card
        val sliderState = remember(sliderSteps, sliderValueRange) { SliderState(sliderValue, sliderSteps, sliderValueRange) }
        // The state is keyed only on steps and range, so a new sliderValue alone would not
        // recreate it. Writing the value on every recomposition keeps the thumb matching the
        // caller's value.
        sliderState.value = sliderValue
        // The 32dp horizontal padding equals the card's 16dp plus the column's 16dp, so the slider
        // spans the same width as the card content. Drags are only forwarded, and the thumb
        // follows them only once the caller passes the new value back through sliderValue. The
        // thumb is an always-checked radio button with a no-op click, tinted sliderColor in every
        // state.
        Slider(
            modifier = Modifier.padding(horizontal = 32.dp)
                .offset(y = if (labelRightIconEnabled) 100.dp else 95.dp),
            state = sliderState,
            onValueChange = {
                sliderOnValueChange(it)
            },
            thumb = {
                AlifRadioButton(
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    checked = true,
                    onClick = {},
                    colors = AlifRadioButtonDefaults.colors(
                        selectedColor = sliderColor,
                        unselectedColor = sliderColor,
                        disabledColor = sliderColor,
                    ),
                )
            },
            track = {
                SliderDefaults.Track(sliderState = it)
            }
        )
    }
}
