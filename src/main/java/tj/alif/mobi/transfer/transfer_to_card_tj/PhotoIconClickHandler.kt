/*
 * Wraps a photo-icon click callback in a lambda that forwards each call.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

internal fun PhotoIconClickHandler(
    photoIconClicked: () -> Unit
) : () -> Unit = {
    photoIconClicked()
}
