/*
 * Renders a single-line card input whose text is owned by the caller, while the cursor and
 * selection are kept locally. The caller's textValue is copied into a remembered TextFieldValue on
 * every recomposition, and each edit is stored there before being reported through onValueChanged.
 * The rounded outline drawn by the Row changes color with the focus and isError flags. When the
 * text is empty, a placeholder shows the label text; once text exists, the field's own label slot
 * shows it instead.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * focus only affects the border color and whether the keyboard effect requests focus; the real
 * focus state is reported back through onFocusChanged.
 */
@Composable
fun AddCardEditTextField(
	modifier: Modifier = Modifier,
	textValue: String,
	labelText: String = "",
	focus: Boolean = false,
	showKeyboard: Boolean,
	keyboardOptions: KeyboardOptions = KeyboardOptions(),
	hasTrailingIcon: Boolean = false,
	showCounter: Boolean = false,
	isError: Boolean = false,
	onFocusChanged: (Boolean) -> Unit,
	onValueChanged: (text: String) -> Unit,
	clearText: () -> Unit,
	visualTransformation: VisualTransformation = VisualTransformation.None
) {

	val textSelectionColors = TextSelectionColors(
		handleColor = AlifTheme.colors.primary500,
		backgroundColor = AlifTheme.colors.primary400
	)

	val keyboardController = LocalSoftwareKeyboardController.current
	val focusRequester = remember { FocusRequester() }
	// An error overrides focus, so a focused field with isError set still gets the error color.
	val borderColor: Color = when {
		focus && !isError -> AlifTheme.colors.primary500
		isError -> AlifTheme.colors.error
		else -> AlifTheme.colors.surface300
	}

	val isLabelVisible = remember { mutableStateOf(true) }
	// This is reassigned on every recomposition, so it always matches the current text, whatever
	// value was remembered.
	isLabelVisible.value = textValue.isNotEmpty()

	// Runs on first composition and again whenever showKeyboard changes, but only grabs focus and
	// opens the keyboard if focus is true at that moment.
	LaunchedEffect(showKeyboard) {
		if (focus) {
			focusRequester.requestFocus()
			keyboardController?.show()
		}
	}

	val textState = remember { mutableStateOf(TextFieldValue("")) }
	// Only the text is replaced, so the cursor and selection from earlier edits survive the caller
	// sending the text back down.
	textState.value = textState.value.copy(text = textValue)

	// The text field's own borders are transparent, so this border is the only visible outline.
	Row(
		modifier
			.fillMaxWidth()
			.border(1.dp, borderColor, shape = RoundedCornerShape(16.dp))
			.background(AlifTheme.colors.background, RoundedCornerShape(16.dp)),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Applies the theme colors to the selection handles and highlight inside the text field
		// only.
		CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {

			Box(
				modifier = Modifier
					.weight(1f)
					.padding(top = if (textValue.isNotEmpty()) 2.dp else 0.dp),
				contentAlignment = Alignment.Center
			) {
				// The local value is updated before the callback so the new cursor position is
				// kept even if the caller echoes the same text.
				OutlinedTextField(
					textStyle = AlifTheme.typography.title2,
					value = textState.value,
					onValueChange = {
						textState.value = it
						onValueChanged(it.text)
					},
					modifier = Modifier
						.fillMaxWidth()
						.focusRequester(focusRequester)
						.onFocusChanged { focusState ->
							onFocusChanged(focusState.hasFocus)
						}
						.onFocusEvent { focusState ->
							// Move the cursor to the end of the text when the field gains focus
							if (focusState.isFocused && textState.value.selection.collapsed) {
								// A ranged selection is left untouched; with "4111" and a
								// collapsed cursor at 1, the cursor moves to 4.
								textState.value = textState.value.copy(
									selection = TextRange(
										index = textState.value.text.length
									)
								)
							}


						},
					label = {
						if (isLabelVisible.value) {
							// Drawn only when text is non-empty, so it acts as a label above the
							// entered value.
							Text(
								modifier = Modifier.padding(top = 10.dp),
								text = labelText,
								color = AlifTheme.colors.basic300,
								style = AlifTheme.typography.body4
							)
						}
					},
					visualTransformation = visualTransformation,
					keyboardOptions = keyboardOptions,
					colors = OutlinedTextFieldDefaults.colors(
						focusedTextColor = AlifTheme.colors.basic500,
						unfocusedTextColor = AlifTheme.colors.basic500,
						cursorColor = AlifTheme.colors.primary500,
						focusedBorderColor = Color.Transparent,
						unfocusedBorderColor = Color.Transparent,
						focusedLeadingIconColor = AlifTheme.colors.basic500,
						focusedLabelColor = AlifTheme.colors.basic300,
						unfocusedLabelColor = AlifTheme.colors.basic300
					),
					singleLine = true,
					maxLines = 1
				)

				// When the text is empty, this overlay acts as the placeholder, inset 16dp and
				// drawn over the field.
				if (!isLabelVisible.value) {
					Text(
						modifier = Modifier
							.fillMaxWidth()
							.padding(start = 16.dp),
						textAlign = TextAlign.Start,
						color = AlifTheme.colors.basic300,
						text = labelText,
						style = AlifTheme.typography.subtitle3
					)

				}

				if (showCounter) {
					// Shows 30 minus the current length; 12 characters show "18". The field itself
					// does not cap input, so 32 characters show "-2".
					Text(
						text = (30 - textValue.length).toString(),
						modifier = Modifier
							.fillMaxWidth()
							.padding(start = 0.dp, top = 33.dp, end = 8.dp, bottom = 8.dp),
						color = AlifTheme.colors.basic300,
						textAlign = TextAlign.End,
						style = AlifTheme.typography.tiny3
					)
				}
			}

		}

		// Hidden while the text is empty. clearText only notifies the caller, and the field
		// empties once the caller passes back an empty textValue.
		if (textValue.isNotEmpty() && hasTrailingIcon) {
			Icon(
				painter = painterResource(R.drawable.ic_clear),
				contentDescription = "",
				modifier = Modifier
					.size(24.dp)
					.clickable(onClick = clearText)
					.padding(4.dp),
				tint = AlifTheme.colors.basic500
			)
		}

		// Keeps a fixed 16dp gap at the end of the row, whether or not the icon is shown.
		Spacer(Modifier.width(16.dp))
	}
}
