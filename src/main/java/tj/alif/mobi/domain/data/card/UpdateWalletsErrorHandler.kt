package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardPayload

// Errors while updating wallets are ignored.
@Suppress("UNUSED_PARAMETER")
private suspend fun FlowCollector<ResultData<List<CardPayload>>>.handleUpdateWalletsError(exception: Throwable) {
}
