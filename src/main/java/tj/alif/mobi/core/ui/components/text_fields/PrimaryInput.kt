/*
 * Renders a text input whose displayed text, cursor colors, error caption and optional prefix are
 * driven by caller parameters. PrimaryInput keeps its own TextFieldValue so the cursor position
 * survives edits. It pulls outside text changes in and pushes accepted edits out through
 * onTextChanged. It delegates drawing to CustomTextField, which wraps BasicTextField in the
 * Material decoration box. CustomTextField also requests focus on demand, can strip spaces, and
 * swaps its visual transformation on focus changes. PrefixTransformation and PrefixFilter both
 * display a prefix before the real text and map cursor offsets between the two.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun PrimaryInput(
    modifier: Modifier = Modifier,
    text: String = "",
    readOnly: Boolean = false,
    prefix: String = "",
    label: String = "",
    placeholder: String = "",
    hasClear: Boolean = false,
    enabled: Boolean = true,
    hasFocus: Boolean = false,
    inputTextStyle: TextStyle = AlifTheme.typography.title2,
    isSingleLine: Boolean = false,
    isError: Boolean = false,
    errorText: String = "",
    leadingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onTextChanged: (String) -> Unit = {},
) {
    // Remembered without a key, so the text parameter is read here only once; every later outside
    // change reaches this state through the LaunchedEffect below.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(text, selection = TextRange(text.length))) }
    // These colors are provided through CompositionLocalProvider around the field, which is how
    // BasicTextField's selection handles and highlight pick them up.
    val selectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )

    // Runs after composition whenever text changes. A new text from the caller that differs from
    // the local text replaces the local value, including its selection, and moves the cursor to the end.
    LaunchedEffect(text) {
        // When the caller stores the text from onTextChanged and passes it straight back, the
        // texts are equal, so the user's cursor and selection are left alone instead of jumping to
        // the end.
        if (textFieldValue.value.text != text) {
            textFieldValue.value = TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        }
    }

    // Only the focused underline color reacts to isError here; the error message itself is drawn
    // separately below the field.
    val focusIndicatorColor = if (isError) AlifTheme.colors.error else AlifTheme.colors.primary500

    Column {
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            CustomTextField(
                value = textFieldValue.value,
                onValueChange = {
                    if (it.text.length <= maxLength) {
                        // An edit that would exceed maxLength is dropped whole, not truncated:
                        // with maxLength 4 and "1234" shown, pasting "56" leaves "1234" and
                        // onTextChanged is not called.
                        textFieldValue.value = it
                        onTextChanged(it.text)
                    }
                },
                modifier = modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = inputTextStyle,
                label = {
                    Text(
                        text = label,
                    )
                },
                prefix = prefix,
                placeholder = {
                    Text(
                        text = prefix + placeholder,
                        style = inputTextStyle
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = {
                    if (hasClear) {
                        // The icon is only drawn when hasClear is set; otherwise the trailing slot
                        // lambda renders nothing.
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null
                        )
                    }
                },
                singleLine = isSingleLine,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    backgroundColor = Color.Transparent,
                    cursorColor = AlifTheme.colors.primary500,
                    errorCursorColor = AlifTheme.colors.error,
                    focusedIndicatorColor = focusIndicatorColor,
                    unfocusedIndicatorColor = AlifTheme.colors.surface300
                ),
                hasFocus = hasFocus
            )
        }
        // The caption sits in the same Column, directly under the field, and is added only while
        // isError is true.
        if (isError) {
            Text(
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Wraps BasicTextField with the Material TextFieldDecorationBox, a bottom indicator line,
 * focus-driven prefix display and optional space removal; the value is fully controlled by the
 * caller through value and onValueChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    hasFocus: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    prefix: String? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.TextFieldShape,
    replaceSpaces: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    onFocusChanged : (Boolean) -> Unit = {}
) {
    // A color set in textStyle wins; only an unspecified one falls back to colors.textColor, which
    // depends on enabled.
    val textColor = when (textStyle.color) {
        Color.Unspecified -> colors.textColor(enabled).value
        else -> textStyle.color
    }

    val focusRequester = remember { FocusRequester() }
    // Keyed on hasFocus, so focus is requested at first composition when true and again each time
    // it turns from false to true; turning it false does not clear focus.
    LaunchedEffect(hasFocus) {
        if (hasFocus) {
            focusRequester.requestFocus()
        }
    }

    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Initialized once from visualTransformation; after that, only the focus callback below
    // replaces it.
    var visualTransformationState by remember { mutableStateOf(visualTransformation) }

    // Rebuilt only when replaceSpaces or onValueChange change. With replaceSpaces, every space
    // character is removed before the caller sees the value: "12 34" becomes "1234", and the rest
    // of the TextFieldValue is copied as is.
    val onChange: (TextFieldValue) -> Unit = remember(replaceSpaces, onValueChange) {
        {
            onValueChange(if (replaceSpaces) {
                val originalText = it.text
                val modifiedText = originalText.replace(" ", "")
                it.copy(text = modifiedText)
            } else {
                it
            })
        }
    }

    // The prefix is shown while focused; an empty field falls back to the plain transformation
    val defaultModifier = modifier
        .background(colors.backgroundColor(enabled).value, shape)
        .focusRequester(focusRequester)
        .onFocusChanged {
            // The caller's callback runs first, before this field's own transformation is
            // switched.
            onFocusChanged(it.isFocused)
            // While focused, the prefix is shown when one is given. For example, prefix "+1 " and
            // text "555" display "+1 555".
            visualTransformationState = if (it.isFocused) {
                if (prefix.isNullOrEmpty())
                    visualTransformation
                else
                    PrefixTransformation(prefix)
            } else {

                // On blur, an empty field drops back to the plain transformation, while a
                // non-empty one keeps whatever was shown, so "+1 555" stays visible. The value
                // read here is the one from the composition that built this modifier.
                if (value.text.isEmpty())
                    visualTransformation
                else
                    visualTransformationState
            }
        }

    // indicatorLine draws the bottom line and reads focus from interactionSource, so the same
    // source must also be given to BasicTextField.
    val finalModifier = with(TextFieldDefaults) { defaultModifier.indicatorLine(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors
    ) }

    // Keeps the field at least the Material text field minimum size, even when its content is
    // smaller.
    val paddingModifier = finalModifier
        .defaultMinSize(
            minWidth = TextFieldDefaults.MinWidth,
            minHeight = TextFieldDefaults.MinHeight
        )

    // Cursor color follows isError, which defaults to false when the caller does not pass it.
    val cursorColor = colors.cursorColor(isError).value

    BasicTextField(
        value = value,
        onValueChange = onChange,
        modifier = paddingModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformationState,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = if (label != null) {
                    // PrimaryInput always passes a label lambda, so it always takes this branch:
                    // no horizontal padding, 8.dp at the bottom, and the with-label top spacing.
                    TextFieldDefaults.textFieldWithLabelPadding(
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 8.dp
                    )
                } else {
                    // Used only when label is null: the same zero horizontal and 8.dp bottom
                    // padding, but without room for a label.
                    TextFieldDefaults.textFieldWithoutLabelPadding(
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 8.dp
                    )
                }
            )
        }
    )
}

/**
 * Builds prefix + text with an offset mapping. With prefix "+1 " (length 3), original offset 2
 * maps to 5, and transformed offsets 0 to 2 all map back to 0.
 */
fun PrefixFilter(number: AnnotatedString, prefix: String): TransformedText {

    val out = prefix + number.text

    val phoneNumberOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int) = offset + prefix.length

        override fun transformedToOriginal(offset: Int): Int {

            // Offsets inside the prefix map to the start of the real text, so the cursor cannot
            // land inside the prefix.
            if (offset < prefix.length) return 0

            return offset - prefix.length
        }
    }

    return TransformedText(AnnotatedString(out), phoneNumberOffsetTranslator)
}

/** Shows [prefix] before the typed text (a phone's country code, for instance); the cursor skips it. */
class PrefixTransformation(private val prefix: String) : VisualTransformation {
    /**
     * Prepends the prefix to the displayed text only; the value the field reports through
     * onValueChange never contains it.
     */
    override fun filter(text: AnnotatedString): TransformedText = TransformedText(
        AnnotatedString(prefix + text.text),
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + prefix.length
            // The clamp keeps results within the real text. With prefix length 3 and text "555",
            // transformed 1 gives 0 and transformed 7 gives 3.
            override fun transformedToOriginal(offset: Int) = (offset - prefix.length).coerceIn(0, text.length)
        }
    )
}
