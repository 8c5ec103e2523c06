/*
 * Wraps a single image URL string as an immutable value.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

data class ShariaDialogArgs(
    val imgUrl: String,
)
