/*
 * Holds one input field's keyboard options, id, value, mask, pattern, labels and error flags as an
 * immutable value; every property has a default, so FieldState() builds a blank field with no
 * error.
 */
package tj.alif.mobi.core.ui.models.providers

import androidx.compose.foundation.text.KeyboardOptions
import tj.alif.mobi.core.ui.utils.UiText

data class FieldState(
    val keyboard: KeyboardOptions = KeyboardOptions.Default,
    val id: String? = null,
    val value: String? = null,
    val mask: String? = null,
    val error: UiText = UiText.DynamicString(""),
    val placeholder: String = "",
    val prefix: String = "",
    val regex: Regex? = null,
    val title: String? = null,
    val isError: Boolean = false,
    val touched: Boolean = false,
)
