/*
 * Implements those operations by calling the card and config repositories inside cold flows and
 * wrapping each reply in Resource.Success or Resource.Error; a reply succeeds only with code 200.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest

class InternationalTransferCardUseCaseImpl @Inject constructor(
  private val configRepository: ConfigRepository,
  private val cardRepository: CardRepository,
) :
  InternationalTransferCardUseCase {
  override fun checkCardPin(card: String): Flow<Resource<CheckCardBinPayload>> {
    return flow {
      val model = cardRepository.validationCardBin(card)
      // Success needs both a 200 code and a non-null payload, so a 200 reply without payload still
      // ends as Error.
      if (model?.code == 200 && model.payload != null) {
        emit(Resource.Success(model.payload!!))
      } else {
        emit(Resource.Error(model?.message.toString()))
      }
    }
  }

  override fun getCurrency(request: CurrencyRateRequest): Flow<Resource<CurrencyResponse>> {
    return flow {
      val paramObject = JSONObject()
      paramObject.put("destCurrency", request.destCurrency)
      paramObject.put("destGate", request.destGate)
      paramObject.put("operationType", request.operationType)
      // The source country is read from the global SettingsHelper, not the request, at the moment
      // the flow is collected.
      paramObject.put("sourceCountry", SettingsHelper.countryId)
      paramObject.put("sourceCurrency", request.sourceCurrency)
      paramObject.put("sourceGate", request.sourceGate)
      configRepository.getNewCurrencyRate(paramObject.toString()).collect { response ->
        if (response?.code != 200) {
          emit(
            Resource.Error(
              response?.message ?: "unknown error",
            ),
          )
        } else {
          emit(Resource.Success(response))
        }
      }
    }
  }
}
