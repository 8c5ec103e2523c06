/*
 * An offset handler that ignores every offset it gets.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.ui.geometry.Offset

internal object AddPhoneNumberSheetPressNoOp2 : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
