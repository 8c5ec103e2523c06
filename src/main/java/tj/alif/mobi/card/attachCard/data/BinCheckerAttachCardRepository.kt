/*
 * Turns two CardApi calls into cold flows that each emit one Resource and run the request only
 * when collected. Success needs a successful HTTP response with a body, and also a body code of
 * 200 with a payload. Any other outcome becomes an Error.
 */
package tj.alif.mobi.card.attachCard.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.AddCardPayload
import tj.alif.mobi.core.model.card.BinInfoModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi

class BinCheckerAttachCardRepository(
    private val cardApi: CardApi
){
    fun getAttachCardLink(params: JSONObject):Flow<Resource<AddCardPayload>> =
        flow {
            val response =
                cardApi.addInternationalCardAsync(
                    params.toJsonRequestBody()
                ).await()

            if (response.isSuccessful && response.body() != null) {
                val res = response.body()!!
                // The body carries its own status, so a successful HTTP reply can still yield an
                // Error with the body's message.
                if (res.code == 200 && res.payload != null) {
                    emit(Resource.Success(res.payload!!))
                } else emit(Resource.Error(res.message))
            } else {
                // Falls back to a fixed text when the response gives no message.
                emit(Resource.Error(response.message() ?: "Server error"))
            }
        }

    fun getBinInfo(cardNum: String): Flow<Resource<BinInfoModel>> = flow {

        val response = cardApi.addCardBinAsync(cardNum).await()
        if (response.isSuccessful && response.body() != null) {
            val res = response.body()!!
            if (res.code == 200 && res.payload != null){
                res.payload!!.let {
                    // Copies only these four payload fields into the model that collectors
                    // receive.
                    val model = BinInfoModel(
                        it.cardType, it.brand, it.gate, it.countryIso2
                    )
                    emit(Resource.Success(model))
                }
            } else emit(Resource.Error(res.message))
        }else{
            emit(Resource.Error(response.message() ?: "Server error"))
        }

    }
}
