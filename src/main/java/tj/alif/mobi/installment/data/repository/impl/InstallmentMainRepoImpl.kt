/*
 * Repository behind the installment screens that turns each remote call into a cold Flow of
 * Resource states: Loading first, then Success, Empty or Error, chosen by the code field inside
 * the response body. FAQ and merchant-category results are also written to their DAOs, and the
 * cached variants read those DAOs back. The installment-app regions model is cached as Moshi JSON
 * in SharedPreferences. Thrown exceptions become Error through each flow's catch, and plain
 * getters read preference values synchronously.
 */
package tj.alif.mobi.installment.data.repository.impl

import javax.inject.Inject

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import okhttp3.RequestBody
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentApp
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentWelcomePopupStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaIconsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.installment.FaqDao
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload
import tj.alif.mobi.core.model.installment.request.AuthorizeRequest
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.InstallmentMainApi
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository

class InstallmentMainRepoImpl @Inject constructor(
    private val configApi: ConfigApi,
    private val installmentMainApi: InstallmentMainApi,
    private val preference: SharedPreferences,
    private val merchantCategoryInstallmentDao: MerchantCategoryInstallmentDao,
    private val faqDao: FaqDao,
) : InstallmentMainRepository {

    /**
     * On body code 200 the FAQ table is replaced before Success is emitted, so getCachedFaqs
     * collectors receive the new list. A null payload skips the reset and leaves the old rows.
     * Loading comes from onStart, so it reaches the collector before the request is sent.
     */
    override fun getInstallmentFaqs(): Flow<Resource<FaqModel>> = flow {
        // await suspends until the deferred response arrives; a network or parsing failure is
        // thrown here and ends up in catch below.
        val response = configApi.getFaqAsync("0/nasia").await()
        val body = response.body()
        // Falls back to an empty string when there is no body, which Retrofit returns for
        // unsuccessful HTTP statuses.
        val message = response.body()?.message ?: ""

        // The branch follows the body's own code, not the HTTP status; a missing body makes this
        // null and lands in else with the empty message.
        when (body?.code) {
            200 -> {
                body.payload?.let { faqList ->
                    faqDao.reset(
                        faqList.map { it.asInternalModel() }
                    )
                }
                emit(Resource.Success(body))
            }
            400 -> {
                emit(Resource.Error(body.message))
            }
            else -> {
                emit(Resource.Error(message))
            }
        }
    }.onStart {

        emit(Resource.Loading())

    }.catch { exception ->

        exception.networkErrorPrint()
        // Only failures thrown upstream of this operator are caught; the message shown is the
        // second part of the exception's struct pair.
        emit(Resource.Error(exception.struct.second))

    }.flowOn(Dispatchers.IO)

    /**
     * Wraps every DAO emission in a Success holding a FaqModel built here with code 200 and an
     * empty message, so cached and remote results share one shape. Loading and Error are never
     * emitted.
     */
    override fun getCachedFaqs(): Flow<Resource<FaqModel>> {
        return faqDao.getFaqs().map {
            val faqs = it.map { entity -> entity.toData() }
            Resource.Success(FaqModel(200, "", payload = faqs))
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Same request as getInstallmentFaqs but nothing is written to the database. Loading is
     * emitted inside the flow body rather than in onStart, which gives collectors the same
     * ordering.
     */
    override fun getNasiyaFaqs(): Flow<Resource<FaqModel>> = flow {

        emit(Resource.Loading())

        val response = configApi.getFaqAsync("0/nasia").await()
        val body = response.body()
        val message = response.body()?.message ?: ""


        when (body?.code) {
            200 -> {
                emit(Resource.Success(body))
            }
            400 -> {
                emit(Resource.Error(body.message))
            }
            else -> {
                emit(Resource.Error(message))
            }
        }
    }.catch { exception ->

        exception.networkErrorPrint()
        emit(Resource.Error(exception.struct.second))

    }.flowOn(Dispatchers.IO)

    /**
     * Success carries the constant 1 because only the outcome matters to callers. An Error keeps
     * the body's code so callers can branch on it.
     */
    override fun changePhoneNumberAuthorize(): Flow<Resource<Int>> {
        return flow {

            emit(Resource.Loading())
            val response = installmentMainApi.changePhoneAuthorizeAsync().await()
            val message = response.body()?.message ?: ""
            // -1 marks a response with no body at all.
            val code = response.body()?.code ?: -1

            if (response.body()?.code == 200) {
                emit(Resource.Success(1))
            } else {
                emit(Resource.Error(message, code))
            }

        }.catch { exception ->
            exception.networkErrorPrint()
            // Both parts of the struct pair are forwarded: second as the message, first as the
            // code.
            emit(Resource.Error(exception.struct.second, exception.struct.first))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Wraps the passport id in an AuthorizeRequest and maps the result exactly like
     * changePhoneNumberAuthorize.
     */
    override fun sendPassportToAuthorize(passportId: String): Flow<Resource<Int>> {
        return flow {

            emit(Resource.Loading())
            val response =
                installmentMainApi.checkAuthorizeAsync(AuthorizeRequest(passportId)).await()
            val message = response.body()?.message ?: ""
            val code = response.body()?.code ?: -1

            if (response.body()?.code == 200) {
                emit(Resource.Success(1))
            } else {
                emit(Resource.Error(message, code))
            }

        }.catch { exception ->
            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second, exception.struct.first))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A 200 with a non-empty list replaces the category table and then emits the list. A null or
     * empty list, or code 400, emits Empty and leaves the cached rows untouched.
     */
    override fun getCategories(): Flow<Resource<List<MerchantCategory>>> = flow {

        val response = installmentMainApi.getCategoriesAsync().await()
        val body = response.body()

        when (body?.code) {

            200 -> {
                // isNullOrEmpty covers both cases: data = [] makes takeIf return null, so the
                // elvis branch emits Empty.
                body.payload?.data.takeIf {
                    !it.isNullOrEmpty()
                }?.let {
                    merchantCategoryInstallmentDao.reset(it.map { category ->
                        category.asInternalModel()
                    })
                    emit(Resource.Success(it))
                } ?: emit(Resource.Empty())
            }

            400 -> {
                emit(Resource.Empty())
            }
            else -> {
                // toString on a null message or a null body gives the text "null", which is then
                // shown as the error.
                emit(Resource.Error(body?.message.toString()))
            }
        }
    }.onStart {
        emit(Resource.Loading())
    }.catch { exception ->

        exception.networkErrorPrint()
        emit(Resource.Error(exception.struct.second))

    }.flowOn(Dispatchers.IO)

    /**
     * No Resource wrapper here: each DAO emission is mapped straight to model objects, and an
     * empty table gives an empty list.
     */
    override fun getCachedCategories(): Flow<List<MerchantCategory>> {
        return merchantCategoryInstallmentDao.getMerchantCategories().map {
            it.map { entity ->
                entity.toData()
            }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Success is emitted only with a non-null payload. Both a 200 without a payload and a 400 give
     * Empty, so the UI treats them alike.
     */
    override fun getLimits(): Flow<Resource<InstallmentLimitPayload>> = flow {

        val response = installmentMainApi.getLimitsAsync().await()
        val body = response.body()
        val message = response.body()?.message ?: ""

        when (body?.code) {
            200 -> {
                body.payload?.let {
                    emit(Resource.Success(it))
                } ?: emit(Resource.Empty())
            }
            400 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(message))
            }
        }
    }.onStart {
        emit(Resource.Loading())
    }.catch { exception ->

        exception.networkErrorPrint()
        emit(Resource.Error(exception.struct.second))

    }

    /**
     * Same mapping as getLimits. Here the fallback message comes from toString, so a missing body
     * yields "null" rather than an empty string.
     */
    override fun getProfile(): Flow<Resource<InstallmentProfilePayload>>  = flow {

        val response = installmentMainApi.getProfileAsync().await()
        val body = response.body()
        val message = response.body()?.message.toString()

        when (body?.code) {
            200 -> {
                body.payload?.let {
                    emit(Resource.Success(it))
                } ?: emit(Resource.Empty())
            }
            400 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(message))
            }
        }
    }.onStart {
        emit(Resource.Loading())
    }.catch { exception ->

        exception.networkErrorPrint()
        emit(Resource.Error(exception.struct.second))

    }

    /**
     * flowOn sits before catch, so the request runs on IO, while the Error from catch is emitted
     * in the collector's context.
     */
    override fun getApplications(): Flow<Resource<InstallmentApplicationModel>> = flow {

            emit(Resource.Loading())
            val response = installmentMainApi.getApplicationsAsync().await()
            val body = response.body()
            val message = response.body()?.message.toString()

            when (body?.code) {
                200 -> {
                    emit(Resource.Success(body))

                }
                400 -> {
                     emit(Resource.Error(body.message))
                }
                else -> {
                    emit(Resource.Error(message))
                }
            }
        } .flowOn(Dispatchers.IO)
        .catch { exception ->

            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second))
        }

    /**
     * Acts as a read-through cache: once a non-empty JSON string is stored, the network is no
     * longer called. Nothing here ever clears that string.
     */
    override fun getInstallmentApp(): Flow<Resource<InstallmentRegionsModel>> {
        return flow {

            emit(Resource.Loading())
            // One adapter both reads and writes the cached JSON, so the stored format always
            // matches what this method parses. It is rebuilt on each collection.
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(InstallmentRegionsModel::class.java)


            if (!preference.installmentApp.isNullOrEmpty()) {
                // The elvis default only satisfies the nullable type, since the check above has
                // already seen a non-empty value. Malformed JSON throws and is handled by catch.
                val data = adapter.fromJson(preference.installmentApp ?: "")
                data?.let {
                    emit(Resource.Success(it))
                } ?: run {
                    // A parse that yields null produces an Error with empty text.
                    emit(Resource.Error(""))
                }

            } else {
                val response = installmentMainApi.getInstallmentAppAsync().await()

                val body = response.body()
                val message = response.body()?.message.toString()

                when (body?.code) {
                    200 -> {

                        // The body is stored before it is emitted, so the next call is served from
                        // preferences even if this collector stops right after Success.
                        preference.installmentApp = adapter.toJson(body)
                        emit(Resource.Success(body))

                    }
                    400 -> {
                        emit(Resource.Error(body.message))
                    }
                    else -> {
                        emit(Resource.Error(message))
                    }
                }
            }
        }.catch { exception ->
            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Synchronous read with no Flow, so callers get the stored flag immediately.
     */
    override fun getSuccessPopUpState(): Boolean {
        return preference.installmentWelcomePopupStatus
    }

    /**
     * An empty list is reported as Empty, the same as a null payload or code 400.
     */
    override fun getInstallments(): Flow<Resource<List<Installment>>> = flow {
        val response = installmentMainApi.getCreditsAsync().await()
        val body = response.body()
        val message = response.body()?.message.toString()

        when (body?.code) {
            200 -> {

                body.payload?.data  ?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    emit(Resource.Success(it))
                } ?: run {
                    emit(Resource.Empty())
                }

            }
            400 -> {
                emit(Resource.Empty())
            }
            else -> {
                emit(Resource.Error(message))
            }
        }
    }.onStart {
        emit(Resource.Loading())
    }.catch { exception ->

        exception.networkErrorPrint()
        emit(Resource.Error(exception.struct.second))

    }

    override fun getSelectedLanguage(): String {
        return preference.selectedLanguage
    }

    /**
     * toString turns a missing preference value into the text "null".
     */
    override fun getCardBaseUrl(): String {
        return preference.cardsBaseUrl.toString()
    }

    override fun getInstallmentBaseUrl(): String {
        return preference.nasiyaIconsBaseUrl.toString()
    }


    /**
     * Codes 404 and 1589 are reported as Error whose text is the code itself, so callers can match
     * on it. Other codes carry the body message.
     */
    override fun getActiveInvoiceQRPayment(invoiceBody: RequestBody): Flow<Resource<InvoiceQRPaymentPayload>> =
        flow {
            emit(Resource.Loading())

            // Only the body is kept; when it is null, model?.code is null and the else branch
            // emits "null".
            val model =
                installmentMainApi.getActiveInvoiceQRPaymentAsync(invoiceBody).await().body()
            when (model?.code) {
                200 -> {
                                       // With a 200, a present payload gives Success and a missing
                                       // one gives Empty.
                                       if (model.payload != null)
                    emit(Resource.Success(model.payload!!))
                    else emit(Resource.Empty())
                }
                400 -> {
                                       emit(Resource.Empty())
                }
                404 -> {
                      emit(Resource.Error("404"))
                }
                1589 -> {
                    emit(Resource.Error("1589"))
                }
                else -> {
                    emit(Resource.Error(model?.message.toString()))

                }
            }
        }.catch { exception ->
            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second))
        }.flowOn(Dispatchers.IO)

    /**
     * 422 and 500 surface the server's own message. Unlisted codes use the toString fallback,
     * which becomes "null" when there is no body.
     */
    override fun getInvoiceCalculateQRPayment(calculateBody: RequestBody): Flow<Resource<List<InvoiceCalculatorData>>> =
        flow {
            emit(Resource.Loading())

            val response =
                installmentMainApi.getInvoiceCalculateQRPaymentAsync(calculateBody).await()
            val body = response.body()
            val message = response.body()?.message.toString()

            when (body?.code) {
                200 -> {
                  body.payload?.let {
                        emit(Resource.Success(it))
                    } ?: run {
                        emit(Resource.Empty())
                    }
                }
                400 -> {
                    emit(Resource.Empty())
                }
                422 -> {
                    emit(Resource.Error(body.message))
                }
                500 -> {
                    emit(Resource.Error(body.message))
                }
                else -> {
                    emit(Resource.Error(message))
                }
            }
        }.catch { exception ->
            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second))
        }.flowOn(Dispatchers.IO)

    /**
     * Only the code is inspected and the payload is ignored: 200 means true. 1589 is passed on as
     * its literal text, matching getActiveInvoiceQRPayment.
     */
    override fun createCreditInvoiceQRPayment(payBody: RequestBody): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())

            val response =
                installmentMainApi.createCreditInvoiceQRPaymentAsync(payBody).await()
            val body =
                response.body()
            val message = response.body()?.message.toString()

            when (body?.code) {
                200 -> {
                    emit(Resource.Success(true))
                }
                400 -> {
                    emit(Resource.Empty())
                }
                1589 -> {
                    emit(Resource.Error("1589"))
                }
                else -> {
                    emit(Resource.Error(message))
                }
            }
        }.catch { exception ->
            exception.networkErrorPrint()
            emit(Resource.Error(exception.struct.second))
        }.flowOn(Dispatchers.IO)

    // Conversions between network models and database entities go through a JSON round trip.
    private fun MerchantCategory.asInternalModel(): MerchantCategoryInstallmentEntity {
        // Fields are matched by their JSON names, so a field renamed on one side only is silently
        // left unset on the other. A new Gson instance is built on every call, which happens once
        // per list item.
        val gson: Gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), MerchantCategoryInstallmentEntity::class.java).copy()
    }

    /**
     * Reverse of the conversion above, used when category rows are read from the DAO.
     */
    private fun MerchantCategoryInstallmentEntity.toData(): MerchantCategory {
        val gson: Gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), MerchantCategory::class.java).copy()
    }

    /**
     * Used to build the rows that faqDao.reset stores after a 200 response.
     */
    private fun FaqPayload.asInternalModel(): FaqEntity {
        val gson: Gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), FaqEntity::class.java).copy()
    }

    /**
     * Turns stored FAQ rows back into payload objects for getCachedFaqs, using the same name-based
     * field matching.
     */
    private fun FaqEntity.toData(): FaqPayload {
        val gson: Gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), FaqPayload::class.java).copy()
    }
}
