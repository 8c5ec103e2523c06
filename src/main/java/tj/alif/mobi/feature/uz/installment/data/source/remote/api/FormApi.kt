/*
 * Declares Retrofit endpoints for the installment questionnaire, bank cards and activity areas.
 * The questionnaire is read and saved on the same path, with GET to read and POST to save. A
 * separate POST with no body then requests review. Cards are listed with a GET and attached
 * through two POSTs, each with its own request body.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tj.alif.mobi.core.model.identification.InstallmentAttachCardModel
import tj.alif.mobi.core.model.identification.InstallmentCardModel
import tj.alif.mobi.core.model.identification.InstallmentQuestionnaireModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.requests.CardOtpRequest
import tj.alif.mobi.feature.uz.installment.data.models.requests.CardRequest
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.ActivityAreaBaseResponse

interface FormApi {
    @GET("nasia/v2/proxy/profile/questionnaires/full")
    fun getQuestionnaireAsync(): Deferred<Response<InstallmentQuestionnaireModel>>

    @POST("nasia/v2/proxy/profile/questionnaires/full")
    fun sendQuestionnaireToAsync(@Body questionnaireBody: Questionnaire): Deferred<Response<InstallmentQuestionnaireModel>>

    /**
     * Takes no body and returns only a MessageData.
     */
    @POST("nasia/v2/proxy/profile/request-review")
    fun sendQuestionnaireInReviewAsync(): Deferred<Response<MessageData>>

    /**
     * Posts the CardOtpRequest to cards/attach, while attachCardAsync posts the CardRequest to
     * cards/request-attach.
     */
    @POST("nasia/v2/proxy/profile/cards/attach")
    fun sendOtpAsync(@Body cardOtpRequest: CardOtpRequest): Deferred<Response<MessageData>>

    @POST("nasia/v2/proxy/profile/cards/request-attach")
    fun attachCardAsync(@Body cardRequest: CardRequest): Deferred<Response<InstallmentAttachCardModel>>

    @GET("nasia/v2/proxy/profile/cards")
    fun getCardsAsync(): Deferred<Response<InstallmentCardModel>>

    /**
     * Wrapped in BaseResponse, unlike the questionnaire and card calls in this interface.
     */
    @GET("nasia/v2/proxy/profile/questionnaires/activity-areas")
    fun getActivityAreas(): Deferred<Response<BaseResponse<ActivityAreaBaseResponse>>>
}
