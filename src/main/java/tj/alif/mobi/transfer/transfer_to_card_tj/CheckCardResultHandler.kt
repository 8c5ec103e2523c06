/*
 * Builds a check-result handler that ignores the CheckCardBinPayload and just calls
 * onResultCallBack.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import tj.alif.mobi.core.model.card.CheckCardBinPayload

internal fun CheckCardResultHandler(
    onResultCallBack: () -> Unit
): (CheckCardBinPayload) -> Unit = {
    onResultCallBack()
}
