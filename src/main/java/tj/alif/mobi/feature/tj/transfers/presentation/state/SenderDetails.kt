/*
 * Describes one sender field: label, field type, required flag, and mutable type and value.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

data class SenderDetails(
    val label: String = "",
    val fieldType: String = "",
    val isRequired: Boolean = false,
    var type: String = "",
    var value: String = "",
)
