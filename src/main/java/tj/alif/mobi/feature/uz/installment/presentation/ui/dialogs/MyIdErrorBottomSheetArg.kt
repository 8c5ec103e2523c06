/*
 * Holds an attempt count and an error message as one immutable value.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

data class MyIdErrorBottomSheetArg(
    val myIdTryCount: Int,
    val errorMessage: String,
)
