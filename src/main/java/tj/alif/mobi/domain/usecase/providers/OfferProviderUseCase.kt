/*
 * Contract that sends a JSON body and reports the outcome as a result flow carrying no data.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.ResultData

interface OfferProviderUseCase {

    operator fun invoke(body: JSONObject): Flow<ResultData<Unit?>>

}
