/*
 * Turns auto-payment repository calls into flows of Resource values for the UI, each emitting one
 * result when collected. Create and edit serialize the model to JSON with Moshi before the
 * repository call. A 200 response is mapped through toAutoPaymentUiData, which copies the payload
 * through Gson and then overrides dates, the icon URL and transaction fields. Create, edit and
 * delete also store the server message as the repository's snackbar message, which
 * getSnackBarSuccessMessage exposes and resetMsg overwrites.
 */
package tj.alif.mobi.favorites.domain

import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.favorites.data.autoPaymentRepository.AutoPaymentRepository
import tj.alif.mobi.favorites.data.response.AutoPaymentPayload
import tj.alif.mobi.favorites.domain.models.AutoPaymentModel
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

class AutoPaymentsUseCaseImpl @Inject constructor(private val autoPaymentRepository: AutoPaymentRepository) :
    AutoPaymentsUseCase {

    override suspend fun createProviderAutoPayment(autoPayment: AutoPaymentModel): Flow<Resource<AutoPaymentUiData>> =
        flow {
            // A new Moshi instance with the Kotlin reflection adapter factory is built on every
            // call.
            val resp = autoPaymentRepository.createAutoPayment(
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    .adapter(AutoPaymentModel::class.java).toJson(autoPayment)
            )
            // A null response also fails this check, because its code reads as null, which is not
            // 200; the error message then falls back to an empty string.
            if ((resp?.code != 200)) {
                emit(Resource.Error(message = resp?.message ?: ""))
            } else {
                // The server message is stored as the snackbar message before the result is
                // emitted.
                autoPaymentRepository.setSnackBarMessage(msg = resp.message)
                // A 200 response with no payload still succeeds, carrying a default
                // AutoPaymentUiData.
                val data = resp.payload?.let {
                    toAutoPaymentUiData(it)
                } ?: AutoPaymentUiData()
                emit(Resource.Success(data))
            }
        }

    override suspend fun deleteAutoPayment(id: Int): Flow<Resource<AutoPaymentUiData>> = flow {
        // Delete, edit and create share the same rules: a non-200 or null response gives Error,
        // and a missing payload gives a default success value.
        val resp = autoPaymentRepository.deleteAutoPayment(id = id)
        if ((resp?.code != 200)) {
            emit(Resource.Error(message = resp?.message ?: ""))
        } else {
            autoPaymentRepository.setSnackBarMessage(msg = resp.message)
            val data = resp.payload?.let {
                toAutoPaymentUiData(it)
            } ?: AutoPaymentUiData()
            emit(Resource.Success(data))
        }
    }

    override suspend fun editAutoPayment(
        id: Int,
        autoPayment: AutoPaymentModel
    ): Flow<Resource<AutoPaymentUiData>> = flow {
        // The id travels with the JSON body, and the body is built the same way as on creation.
        val resp = autoPaymentRepository.editAutoPayment(
            id = id, jsonObject = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(AutoPaymentModel::class.java).toJson(autoPayment)
        )
        if ((resp?.code != 200)) {
            emit(Resource.Error(message = resp?.message ?: ""))
        } else {
            autoPaymentRepository.setSnackBarMessage(msg = resp.message)
            val data = resp.payload?.let {
                toAutoPaymentUiData(it)
            } ?: AutoPaymentUiData()
            emit(Resource.Success(data))
        }
    }

    override suspend fun getAutoPayment(id: Int): Flow<Resource<AutoPaymentUiData>> = flow {
        val resp = autoPaymentRepository.getAutoPayment(id = id)
        if ((resp?.code != 200)) {
            emit(Resource.Error(message = resp?.message ?: ""))
        } else {
            // With a 200 code but a null payload, this flow emits an Error, so collectors always
            // receive a result.
            resp.payload?.let {
                // An overdue next payment date is shown as today
                if (isDateBeforeNow(it.nextPaymentDate)) {
                        // The string is built literally, so the quote marks around Z stay in the
                        // value that formatDate later parses with the yyyy-MM-dd'T'HH:mm:ss
                        // pattern.
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        val data = toAutoPaymentUiData(
                            it.copy(
                                nextPaymentDate = "${
                                    LocalDate.now().format(formatter)
                                }T00:00:00.000000'Z'"
                            )
                        )
                        emit(Resource.Success(data))
                    } else {
                        val data = toAutoPaymentUiData(it)
                        emit(Resource.Success(data))
                    }
            } ?: emit(Resource.Error(message = resp.message ?: ""))
        }
    }

    override suspend fun getAutoPayments(): Flow<Resource<List<AutoPaymentUiData>>> = flow {
        val resp = autoPaymentRepository.getAutoPayments()
        // A 404 is treated as success, so "no auto-payments" shows as an empty list rather than an
        // error. A null response fails both checks and emits Error.
        if ((resp?.code != 200) && (resp?.code != 404)) {
            emit(Resource.Error(message = resp?.message ?: ""))
        } else {
            // A 404 or a 200 without a payload yields an empty list.
            val payload = resp.payload ?: emptyList()
            val data = toAutoPaymentUiDataList(payload)
            emit(Resource.Success(data))
        }
    }

    override fun getSnackBarSuccessMessage(): Flow<String> = autoPaymentRepository.successSnackBarMessage()
    /**
     * Overwrites the stored snackbar message, so observers of getSnackBarSuccessMessage receive
     * the new value.
     */
    override suspend fun resetMsg(msg: String) {
        autoPaymentRepository.setSnackBarMessage(msg = msg)
    }

    /**
     * Parses the server timestamp into a Date, then reformats the Date's toString text, read with
     * the EEE MMM dd HH:mm:ss ZZZZ yyyy pattern, into dd.MM.yyyy, HH:mm.
     */
    private fun formatDate(date: String): String {
        val date1 = Utils.createDate(date, "yyyy-MM-dd'T'HH:mm:ss")
        return Utils.parseHistoryDate(
            date = date1.toString(),
            newFormatPattern = "dd.MM.yyyy, HH:mm",
            oldFormatPattern = "EEE MMM dd HH:mm:ss ZZZZ yyyy"
        )
    }

    /**
     * A date that cannot be parsed counts as not overdue, so getAutoPayment keeps it unchanged.
     */
    private fun isDateBeforeNow(date: String): Boolean {
        val now = Date()
        return Utils.createDate(date = date, pattern = "yyyy-MM-dd'T'HH:mm:ss")?.before(now) ?: false
    }

    /**
     * The Gson round trip copies every field whose JSON name matches. The copy then sets display
     * dates, nested transaction values and the icon URL, built as iconHost + density + "/" + icon:
     * host "H/", density "D" and icon "a.png" give "H/D/a.png". Null providerFields become an
     * empty list.
     */
    private fun toAutoPaymentUiData(payload: AutoPaymentPayload) = GsonBuilder().create().let { gson ->
        gson.fromJson(gson.toJson(payload), AutoPaymentUiData::class.java)
            .copy(
                nextPaymentDate = formatDate(payload.nextPaymentDate),
                createdAt = formatDate(payload.createdAt),
                destAccount = payload.transactionParam.destAccount,
                currency = payload.currency,
                icon = payload.iconHost + Utils.getDensity() + "/" + payload.icon,
                sourceAccount = payload.transactionParam.sourceAccount,
                sourceAccountName = payload.transactionParam.sourceAccountName,
                providerFields = payload.transactionParam.providerFields ?: emptyList(),
                providerId = payload.transactionParam.providerId
            )
    }

    /**
     * Keeps the server order, mapping each payload independently.
     */
    private fun toAutoPaymentUiDataList(payload: List<AutoPaymentPayload>) = payload.map {
        toAutoPaymentUiData(it)
    }

}
