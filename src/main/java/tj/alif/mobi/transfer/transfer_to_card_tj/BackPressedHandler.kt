/*
 * Wraps a back-press callback in a lambda that forwards each call.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

internal fun BackPressedHandler(
    backPressed: () -> Unit
) : () -> Unit = { backPressed() }
