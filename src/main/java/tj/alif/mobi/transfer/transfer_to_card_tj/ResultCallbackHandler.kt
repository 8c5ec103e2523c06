/*
 * Wraps a result callback in a lambda that forwards each call.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

internal fun ResultCallBackHandler(
    onResultCallBack: () -> Unit
) : () -> Unit = { onResultCallBack() }
