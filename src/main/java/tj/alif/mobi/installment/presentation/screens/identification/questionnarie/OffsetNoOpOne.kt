/*
 * Offset callback that accepts a position and does nothing with it.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.ui.geometry.Offset

private object OffsetNoOpOne : (Offset) -> Unit {
    override fun invoke(value: Offset) {}
}
