/*
 * Sends a card token to the Google Pay add endpoint for the given path and waits for the reply. On
 * success it emits the response with the payload's holder name and phone filled in from the stored
 * profile, otherwise an Error. Only the "card" path also sets the preference flag that marks the
 * cards as needing an update.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.gpay.GPayCardModel
import tj.alif.mobi.core.model.card.gpay.GPayCardPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody

internal suspend fun CardsRepositoryImpl.addToGooglePayFlow(
    collector: FlowCollector<Resource<GPayCardModel>>,
    path: String,
    cardToken: String
) {
    // The "card" path sends the active card's token; any other path stores and sends the given one
    val data = JSONObject().apply {
        put("cardToken", if (path == "card") getActiveCardToken().first().toString() else cardToken.also { setCardToken(it) })
    }
    val response = cardApi.addGPayCardAsync(
        data.toJsonRequestBody(),
        path
    ).await()
    // A successful status with a null body also goes to the Error branch.
    if (response.isSuccessful && response.body() != null) {
        val profile = profileDao.getProfile()
        // Only the payload is rebuilt; a null payload stays null.
        val responseCopy = response.body()!!.let { body ->
            body.copy(payload = body.payload?.let { payload: GPayCardPayload ->
                payload.copy(
                    fullName = "${profile?.firstName ?: ""} ${profile?.lastName ?: ""}",
                    phone = (profile?.phone ?: "").replace("+", "")
                )
            })
        }
        if (path == "card")
            with(PreferenceHelper) { prefs.updateCards = true }
        collector.emit(Resource.Success(responseCopy))
    } else {
        // The code is always 400 here, whatever status the server returned.
        collector.emit(Resource.Error(response.message(), 400))
    }
}
