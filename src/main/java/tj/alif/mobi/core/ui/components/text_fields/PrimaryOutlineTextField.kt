/*
 * Wraps Material 3's OutlinedTextField in the app's theme colors and typography, so callers supply
 * only the text, label, optional hint, keyboard options and change callback. The field keeps no
 * state: it shows the given value and reports edits through the callback, so the caller must store
 * the new text and pass it back.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PrimaryOutlineTextField(
  modifier: Modifier = Modifier,
  value: String,
  label: String,
  hint: String? = null,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  onValueChanged: (String) -> Unit,
) {
  // Selection handle and highlight colors are set through a composition local because
  // OutlinedTextField takes no parameter for them. The override applies only inside this block.
  CompositionLocalProvider(
    value = LocalTextSelectionColors provides
      TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400,
      ),
  ) {
    // Text color is the same whether focused or not, so only the border changes with focus.
    val colors = OutlinedTextFieldDefaults.colors(
      focusedTextColor = AlifTheme.colors.basic500,
      unfocusedTextColor = AlifTheme.colors.basic500,
      cursorColor = AlifTheme.colors.primary500,
      focusedBorderColor = AlifTheme.colors.primary500,
      unfocusedBorderColor = AlifTheme.colors.surface300,
      focusedPlaceholderColor = AlifTheme.colors.basic300,
      unfocusedPlaceholderColor = AlifTheme.colors.basic300,
    )
    OutlinedTextField(
      value = value,
      onValueChange = onValueChanged,
      modifier = modifier,
      label = {
        Text(
          text = label,
          color = AlifTheme.colors.primary500,
          style = AlifTheme.typography.body4,
        )
      },
      placeholder = {
        hint?.let {
          // When hint is null, the placeholder slot renders nothing.
          Text(
            text = it,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
          )
        }
      },
      keyboardOptions = keyboardOptions,
      colors = colors,
    )
  }
}
