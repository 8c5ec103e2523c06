/*
 * Defines the three user actions that the Atto transfer screen passes to its view model's
 * dispatcher.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.atto

sealed interface AttoTransferIntent {
    data class ChangeCardNumber(val value: String):AttoTransferIntent
    data class ChangeFocusable(val value: Boolean):AttoTransferIntent
    data class ChangeShowKeyboard(var value: Boolean):AttoTransferIntent
}
