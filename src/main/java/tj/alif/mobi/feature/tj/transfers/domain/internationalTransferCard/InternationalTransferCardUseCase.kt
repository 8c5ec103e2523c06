/*
 * Declares the card-side operations of an international transfer: checking a card's BIN details
 * and fetching a currency rate, each returned as a Flow of Resource.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest

interface InternationalTransferCardUseCase {

    fun checkCardPin(card: String): Flow<Resource<CheckCardBinPayload>>
    fun getCurrency(request: CurrencyRateRequest): Flow<Resource<CurrencyResponse>>
}
