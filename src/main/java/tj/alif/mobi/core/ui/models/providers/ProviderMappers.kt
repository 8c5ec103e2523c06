/*
 * Turns provider field definitions into FieldState values and filled states back into id and value
 * pairs; the list functions map element by element, keeping order and length.
 */
package tj.alif.mobi.core.ui.models.providers

import androidx.compose.foundation.text.KeyboardOptions
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * A missing keyboard name reaches UiUtils.getKeyboardType as an empty string; error, placeholder
 * and touch flags keep FieldState's defaults.
 */
fun ProviderFields.toFieldState() : FieldState {
    return FieldState(
        keyboard = KeyboardOptions.Default.copy(
            keyboardType = UiUtils.getKeyboardType(this.keyboard.orEmpty())
        ),
        id = this.id,
        value = this.value,
        mask = this.mask,
        prefix = this.prefix.orEmpty(),
        regex = if (this.regex.isNotNullOrEmpty()) {
            // Only reached for a non-empty pattern; an invalid one makes Regex throw here.
            Regex(this.regex!!)
        } else {
            null
        },
        title = this.title
    )
}

fun List<ProviderFields>.toFieldStates(): List<FieldState> {
    return this.map {
        it.toFieldState()
    }
}

fun List<FieldState>.toProviderFieldsModelList() : List<ProviderFieldsModel> {
    return this.map {
        // A null id or value becomes an empty string rather than the text "null".
        ProviderFieldsModel(it.id.orEmpty(), it.value.orEmpty())
    }
}
