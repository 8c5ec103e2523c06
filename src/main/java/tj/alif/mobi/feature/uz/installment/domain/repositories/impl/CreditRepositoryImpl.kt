/*
 * Turns the installment credit endpoints into domain values: the two act downloads return the
 * response body as a stream, and the credit, application and penalty lookups are cold flows. Each
 * flow awaits one network call when collected, maps the payload into domain models and emits
 * exactly one list. Missing fields fall back to zero, an empty string or a duration of one. A
 * missing payload emits an empty list instead of failing. Only the application and penalty flows
 * move their work to the IO dispatcher.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.ApplicationsData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.InfoCredit
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.Meta
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.NextPayment
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.PenaltyData
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.CreditApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.CreditRepository

class CreditRepositoryImpl @Inject constructor(
    private val creditApi: CreditApi
) : CreditRepository {

    /**
     * Returns null when the awaited response has no body; otherwise it returns the body's byte
     * stream unread.
     */
    override suspend fun downLoadActBml(creditId: Int): InputStream? {
        return creditApi.downloadActBml(creditId).await().body()?.byteStream()
    }

    /**
     * Works like downLoadActBml, but calls the second act endpoint.
     */
    override suspend fun downLoadActBnpl(creditId: Int): InputStream? {
        return creditApi.downloadActBnpl(creditId).await().body()?.byteStream()
    }

    /**
     * The response code is not checked here. Any body whose payload holds data is mapped, and a
     * missing body, payload or data list emits an empty list.
     */
    override fun getCredits(): Flow<List<CreditData>> =
        flow {
            val result =
                creditApi.getCreditsV2Async().await().body()?.payload?.data?.map {
                    // Arguments are positional. Duration falls back to 1 while the other numbers
                    // fall back to 0, and the meta credit id repeats the credit id. The title uses
                    // creditTitle when present, otherwise it joins the goods' names, for example
                    // items "Phone" and "Case" give "Phone, Case". For the paid count, a schedule
                    // numbered 1 to 3 with payments 1 and 2 paid gives 1.
                    CreditData(
                        it.applicationId?.toLong() ?: 0L,
                        it.closedDate ?: "",
                        it.contractDate ?: "",
                        it.contractNumber ?: "",
                        0,
                        it.duration ?: 1,
                        it.id ?: 0,
                        InfoCredit(
                            applicationItems = ArrayList(it.infoCredit?.application_items ?: emptyList()),
                            storeName = ""
                        ),
                        Meta(
                            balance = it.meta?.balance ?: 0L,
                            completion = it.meta?.completion ?: 0,
                            creditId = it.id ?: 0
                        ),
                        NextPayment(
                            paymentAmount = it.nextPayment?.paymentAmount ?: 0L,
                            paymentDate = it.nextPayment?.paymentDate ?: ""
                        ),
                        it.penaltyPercent ?: 0,
                        it.pf,
                        0,
                        ArrayList(it.scheduleCupPayments ?: emptyList()),
                        it.statusKey ?: "",
                        it.totalAmount ?: 0L,
                        it.totalPaidAmount ?: 0L,
                        true,
                        it.infoCredit?.creditTitle
                            ?: (it.infoCredit?.application_items?.joinToString(", ") { it.goodName ?: "" }
                            ?: ""),
                        // number of paid schedule entries, not counting the first payment
                        it.scheduleCupPayments?.filter { it.paymentNumber != 1 }
                            ?.map { if (it.paid) 1 else 0 }?.sum() ?: 0,
                        it.duration ?: 1,
                        it.nextPayment?.paymentDate ?: "",
                        it.nextPayment?.paymentAmount.toString(),
                        (it.qrCodeUrl ?: ""),
                        it.type ?: ""
                    )
                } ?: emptyList()

            emit(result)
        }

    override fun getApplicationData(): Flow<List<ApplicationsData>> =
        flow {
            // let also runs on a null body. The safe-call code check then fails, so a null body, a
            // non-200 code or an absent data list all leave result null.
            val result = creditApi.getApplicationsAsync().await().body().let {
                if (it?.code == 200) {
                    it.payload?.data
                } else {
                    null
                }
            }

            // Items are copied field for field into the domain model with no defaults, so
            // nullability carries over unchanged.
            if (result != null) {
                emit(result.map {
                    ApplicationsData(
                        amount = it.amount,
                        commission = it.commission,
                        duration = it.duration,
                        id = it.id,
                        items = it.items,
                        status = it.status
                    )
                })
            } else {
                emit(listOf())
            }
        }.flowOn(Dispatchers.IO)

    override fun getInstallmentCreditPenalty(creditId: Int): Flow<List<PenaltyData>> = flow {
        // Only code 200 passes its payload through; a null body or any other code becomes null.
        val result = creditApi.getPenaltyAsync(creditId).await().body().let { penaltyApiModel ->
            when (penaltyApiModel?.code) {
                200 -> penaltyApiModel.payload
                else -> null
            }
        }

        // A null result and an empty payload both fall through to the empty-list emission, so
        // collectors always receive exactly one list.
        if (!result.isNullOrEmpty()) {
            emit(result.map { item ->
                PenaltyData(
                    balance = item.balance,
                    date = item.date,
                    amount = item.amount
                )
            })
        } else {
            emit(emptyList())
        }
    }.flowOn(Dispatchers.IO)
}
