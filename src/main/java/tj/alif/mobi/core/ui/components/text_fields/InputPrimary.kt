/*
 * Draws a single-line text input with a transparent background and a hidden Material indicator. A
 * 1 dp divider under the field replaces the indicator, and its colour follows focus and the status
 * string in InputResponseData. Two overloads share the same layout: one takes a TextFieldValue and
 * keeps its own selection state, the other takes a plain String and adds a placeholder. In both,
 * edits go out through textChanged and come back in through the caller's value, so the caller must
 * store the new text and recompose for typing to show. Focus changes go to hasFocused and also
 * into local state that drives the divider colour, and a status of "isError" or "isSuccess" adds a
 * message row under the line.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * TextFieldValue variant: the caller owns the text and this composable owns the cursor and
 * selection. It also sets the colours of the selection handle and highlight, but only for this
 * field.
 */
@Composable
fun InputPrimary(
    modifier: Modifier = Modifier,
    label: String,
    textValue: TextFieldValue,
    textChanged: (value: TextFieldValue) -> Unit,
    hasFocused: ((value: Boolean) -> Unit)? = {},
    hasFocus: Boolean = false,
    endIconClicked: () -> Unit,
    @DrawableRes trailingIcon: Int? = null,
    responseData: InputResponseData? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    readOnly: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Seeded from hasFocus only on the first composition; remember has no key, so later hasFocus
    // values are ignored and onFocusChanged alone updates it afterwards.
    val isFocused = remember { mutableStateOf(hasFocus) }

    // The handle uses primary500 and the selection highlight uses primary400; they are provided
    // below through LocalTextSelectionColors, so they apply only inside that provider.
    val buildTextSelectionColors = TextSelectionColors(
        AlifTheme.colors.primary500,
        AlifTheme.colors.primary400
    )

    // Nothing is drawn when trailingIcon is null. Otherwise the given drawable shows only when the
    // field is readOnly and has text, and ic_eye_open shows in every other case; a click goes to
    // endIconClicked whichever icon is shown.
    val trailingIconView = @Composable {
        trailingIcon?.let {
            // The offset moves the button 20 dp to the right when drawn but does not change the
            // space it takes in the field's layout.
            IconButton(
                onClick = endIconClicked,
                modifier = Modifier.offset(20.dp, 0.dp)
            ) {
                // For example, readOnly with text "12" shows trailingIcon, readOnly with empty
                // text shows the eye icon, and an editable field always shows the eye icon.
                Icon(
                    painter = painterResource(if (readOnly && textValue.text.isNotEmpty()) trailingIcon else R.drawable.ic_eye_open),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }

    // The field keeps its own cursor, as with a String value, so a caller that stores only the
    // text (selection 0) does not move it; the caller is told the real selection.
    val textFieldValueValue = remember { mutableStateOf(TextFieldValue()) }

    // Takes the full width and wraps its height around the field, the underline and the optional
    // message, stacked from the bottom and aligned to the start.
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        CompositionLocalProvider(LocalTextSelectionColors provides buildTextSelectionColors) {
            // The value merges the caller's text with the selection kept here, and TextFieldValue
            // clamps that selection to the new text's length, so a shorter caller text leaves no
            // out-of-range cursor. onValueChange passes on only edits that change the text, so
            // moving the cursor or selecting never calls textChanged.
            TextField(
                value = textFieldValueValue.value.copy(text = textValue.text),
                onValueChange = {
                    textFieldValueValue.value = it
                    if (it.text != textValue.text) textChanged(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .offset((-15).dp, 0.dp)
                    .onFocusChanged {
                        //если не передан коллбек
                        hasFocused?.invoke(it.hasFocus)
                        // Updated on every focus change, so the divider below recolours without
                        // the caller feeding hasFocus back in.
                        isFocused.value = it.hasFocus
                    },
                readOnly = readOnly,
                textStyle = AlifTheme.typography.title2,
                label = {
                    Text(
                        label, color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                },
                trailingIcon = { trailingIconView() },
                singleLine = true,
                maxLines = 1,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = colorResource(R.color.transparent),
                    unfocusedIndicatorColor = colorResource(R.color.transparent),
                    errorIndicatorColor = colorResource(R.color.transparent),
                    focusedLabelColor = AlifTheme.colors.basic300,
                    unfocusedLabelColor = AlifTheme.colors.basic300,
                    disabledLabelColor = AlifTheme.colors.basic300,
                    errorLabelColor = AlifTheme.colors.basic300,
                ),
                interactionSource = interactionSource
            )
        }
        //нижняя линия
        Divider(
            modifier = Modifier.offset(0.dp, (-5).dp),
            color = when {
                // An error outranks focus, and focus gives primary500 only without an error.
                // Focused with "isSuccess" gives primary500, focused with "isError" gives error,
                // and unfocused with null responseData gives surface300.
                isFocused.value && responseData?.status != "isError" -> AlifTheme.colors.primary500
                responseData?.status == "isError" -> AlifTheme.colors.error
                else -> AlifTheme.colors.surface300
            },
            thickness = 1.dp
        )
        //сообщение об ошибке или успехе под полем ввода
        if (responseData?.status == "isError") {
            // The error message is drawn in the error colour, 4 dp below the underline, with no
            // icon.
            Text(
                text = responseData.message.toString(),
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        } else if (responseData?.status == "isSuccess") {
            // Null responseData, or any status other than these two strings, shows no message row
            // at all.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed check icon is followed by a 5 dp gap, then the message in primary500
                // centred vertically against the icon.
                Image(
                    painter = painterResource(R.drawable.ic_card_mobi_check_success),
                    contentDescription = "",
                )
                Spacer(Modifier.padding(start = 5.dp))
                Text(
                    text = responseData.message.toString(),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}

/**
 * String variant: same layout and colours, but without a local selection state or custom selection
 * colours, and with an optional placeholder. hasFocused here is not nullable and defaults to a
 * no-op.
 */
@Composable
fun InputPrimary(
    modifier: Modifier = Modifier,
    label: String,
    textValue: String,
    textChanged: (value: String) -> Unit,
    hasFocused: ((value: Boolean) -> Unit) = {},
    hasFocus: Boolean = false, //указываем сфокусировано или нет на вью
    endIconClicked: () -> Unit,
    @DrawableRes trailingIcon: Int? = null,
    responseData: InputResponseData? = null, //сообщение об ошибка или успехе
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    readOnly: Boolean = false,
    placeholder: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Seeded from hasFocus once, in the same way as the other overload; later parameter changes do
    // not reach it.
    val isFocused = remember { mutableStateOf(hasFocus) }

    // Same icon rule as the other overload, but the emptiness check is made on the String itself.
    val trailingIconView = @Composable {
        trailingIcon?.let {
            IconButton(
                onClick = endIconClicked,
                modifier = Modifier.offset(20.dp, 0.dp)
            ) {
                Icon(
                    painter = painterResource(if (readOnly && textValue.isNotEmpty()) trailingIcon else R.drawable.ic_eye_open),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }

    // Holds the same column of field, underline and optional message as the TextFieldValue
    // overload.
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The field always shows textValue, so if the caller does not store the string passed to
        // textChanged, the edit is undone on the next recomposition.
        TextField(
            value = textValue,
            onValueChange = {
                textChanged(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .offset((-15).dp, 0.dp)
                .onFocusChanged {
                    // The caller's callback runs first, then the local focus flag that the divider
                    // reads is updated.
                    hasFocused.invoke(it.hasFocus)
                    isFocused.value = it.hasFocus
                },
            readOnly = readOnly,
            textStyle = AlifTheme.typography.title2,
            label = {
                Text(
                    label, color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            },
            placeholder = {
                if (placeholder.isNotEmpty()) {
                    // Drawn only for a non-empty placeholder, in the label colour and body2 style
                    // with centred text.
                    Text(
                        text = placeholder,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                        textAlign = TextAlign.Center
                    )
                }
            },
            trailingIcon = { trailingIconView() },
            singleLine = true,
            maxLines = 1,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.textFieldColors(
                //разные типы текста
                textColor = AlifTheme.colors.basic500,
                backgroundColor = colorResource(R.color.transparent),
                //цвет курсора
                cursorColor = AlifTheme.colors.primary500,
                errorCursorColor = AlifTheme.colors.error,
                // бордер линия все вариации
                focusedIndicatorColor = colorResource(R.color.transparent),
                unfocusedIndicatorColor = colorResource(R.color.transparent),
                errorIndicatorColor = colorResource(R.color.transparent),
                //цвет для лейблов
                focusedLabelColor = AlifTheme.colors.basic300,
                unfocusedLabelColor = AlifTheme.colors.basic300,
                disabledLabelColor = AlifTheme.colors.basic300,
                errorLabelColor = AlifTheme.colors.basic300,
            ),
            interactionSource = interactionSource
        )
        //нижняя линия
        Divider(
            modifier = Modifier.offset(0.dp, (-5).dp),
            color = when {
                // Same priority as above: error first, then focus, then the neutral surface300
                // line.
                isFocused.value && responseData?.status != "isError" -> AlifTheme.colors.primary500
                responseData?.status == "isError" -> AlifTheme.colors.error
                else -> AlifTheme.colors.surface300
            },
            thickness = 1.dp
        )
        //сообщение об ошибке или успехе под полем ввода
        if (responseData?.status == "isError") {
            // The error message is placed 4 dp under the underline in the error colour.
            Text(
                text = responseData.message.toString(),
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        } else if (responseData?.status == "isSuccess") {
            // The success row places an icon and the message side by side, 4 dp under the
            // underline.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_card_mobi_check_success),
                    contentDescription = "",
                )
                // The padding on an empty Spacer only adds a 5 dp horizontal gap between icon and
                // text.
                Spacer(Modifier.padding(start = 5.dp))
                Text(
                    text = responseData.message.toString(),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
