/*
 * Gives the app's transfer features one access point to the transfer, payment and
 * frequent-transfer APIs, a local table of top transfers and a first-transaction flag in
 * SharedPreferences. Suspend calls and flows run their work on Dispatchers.IO. Top transfers move
 * from the network into the DAO in getTopTransfers and come back out through
 * getCachedTopTransfersFlow, converted in both directions by Gson round trips. Paged recent and
 * top lists are built by Pager around paging sources that share transferApi.
 */
package tj.alif.mobi.domain.data.transfer

import android.content.SharedPreferences

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.GsonBuilder
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isFirstTransaction
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.TopTransfersDao
import tj.alif.mobi.core.database.entity.TopTransfersEntity
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.payment.TransferC2CModel
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.core.network.retrofit.TransferApi
import tj.alif.mobi.domain.pagingsource.RecentPagingSource
import tj.alif.mobi.domain.pagingsource.TopTransferPagingSource

class TransferRepositoryImpl @Inject constructor(
    private val transferApi: TransferApi,
    private val topTransfersDao: TopTransfersDao,
    private val paymentApi: PaymentApi,
    private val preferences: SharedPreferences,
    private val frequentTransfersApi: FrequentTransfersApi,

    ) : TransferRepository {
    /**
     * Removes the entry on the server only and returns the parsed body, or null if there is none.
     * The cached row is left in topTransfersDao until deleteCachedTopTransfer is called with the
     * same id.
     */
    override suspend fun deleteTopTransfer(id: String): FrequentTransfersModel? {
        return withContext(Dispatchers.IO) {
            transferApi.deleteTopTransfer(id).await().body()
        }
    }

    /**
     * Writes the flag through PreferenceHelper's isFirstTransaction extension.
     * isFirstTransactionAdjust reads the same flag back.
     */
    override suspend fun changeFirstTransactionAdjust(value: Boolean) {
        return withContext(Dispatchers.IO) {
            preferences.isFirstTransaction = value
        }
    }

    override suspend fun isFirstTransactionAdjust(): Boolean {
        return withContext(Dispatchers.IO) {
            val result = preferences.isFirstTransaction
            result
        }
    }

    override fun getRequisiteFrequents(params: JSONObject): Flow<ResultData<FrequentRequisiteData>> =
        flow {
            val response =
                frequentTransfersApi.getFrequentTransferV2Async(params.toJsonRequestBody())
                    .await()
                    .body()

            // The check uses the code field inside the response body, not the HTTP status. A null
            // body, any other code or a missing payload emits an error, and a null body gives a
            // Throwable with a null message.
            if (response?.code == 200 && response.payload != null) {
                emit(ResultData.success(response.payload!!))
            } else {
                emit(ResultData.error(Throwable(response?.message)))
            }
        }
            .catch { emit(ResultData.error(it)) }
            .flowOn(Dispatchers.IO)

    override fun getTopTransfers(params: FrequentTransferRequest): Flow<List<FrequentTransfersPayload>> {
        return flow {
            val model = transferApi.getTopTransfers(params).await().body()

            // A success emits the payload. A null body, a code other than 200 or a null payload
            // emits an empty list, which looks the same as having no top transfers.
            if (model != null && model.code == 200 && model.payload != null) {
                // The payload is stored before it is emitted, so getCachedTopTransfersFlow can
                // pick up the new rows.
                topTransfersDao.insertAll(model.payload!!.map { it.toTopTransfersEntity() })
                emit(model.payload!!)
            } else {
                emit(emptyList())
            }
        }.catch {  }.flowOn(Dispatchers.IO)
    }

    override fun getCachedTopTransfersFlow(params: FrequentTransferRequest): Flow<List<FrequentTransfersPayload>> {
        // Only rows matching destAccountType are returned, and each emitted list is converted
        // entity by entity.
        return topTransfersDao.getTopTransfersFlow(params.destAccountType).map { entity ->
            entity.map { it.toFrequentTransfersPayload() }
        }
    }

    override fun getRecentTransfers(request: FrequentTransferRequest): Flow<PagingData<FrequentTransfersPayload>> {
        // The factory lambda builds a new RecentPagingSource each time Paging asks for one, for
        // example after invalidation. With pageSize 1, PagingConfig's default initial load size is
        // three times that, so 3.
        return Pager(
            config = PagingConfig(
                pageSize = 1
            ),
            pagingSourceFactory = { RecentPagingSource(transferApi, request) }
        ).flow.flowOn(Dispatchers.IO)
    }

    override suspend fun transferP2P(
        method: String,
        params: JSONObject
    ): TransferRespModel? {
        return withContext(Dispatchers.IO) {
            paymentApi.paymentAsync(method, params.toJsonRequestBody())
                .await()
                .body()
        }
    }

    override suspend fun transferTopUp(params: JSONObject): TransferRespModel? {
        return withContext(Dispatchers.IO) {
            paymentApi.paymentTopUpAsync(params.toJsonRequestBody()).await().body()
        }
    }

    override suspend fun transferC2C(body: JSONObject): TransferC2CModel? {
        return withContext(Dispatchers.IO) {
            paymentApi.transferC2CAsync(body.toJsonRequestBody()).await().body()
        }
    }


    /**
     * Works the same way as getRecentTransfers, but uses TopTransferPagingSource and reads from
     * the network rather than the cached table.
     */
    override fun getTopTransfersWithPaging(params: FrequentTransferRequest): Flow<PagingData<FrequentTransfersPayload>> {
        return Pager(
            config = PagingConfig(
                pageSize = 1
            ),
            pagingSourceFactory = { TopTransferPagingSource(transferApi, params) }
        ).flow.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteCachedTopTransfer(id: String) {
        withContext(Dispatchers.IO) {
            topTransfersDao.deleteTopTransferById(id)
        }

    }


    // Converts between the cached entity and the payload model through a Gson round trip
    private fun TopTransfersEntity.toFrequentTransfersPayload(): FrequentTransfersPayload {
        // The Gson round trip matches fields by JSON name. Fields found in only one type are
        // dropped or left at Gson's default, which can be null even for a non-null Kotlin type.
        return GsonBuilder().create().run {
            fromJson(toJson(this@toFrequentTransfersPayload), FrequentTransfersPayload::class.java)
        }.copy()
    }

    /**
     * Used by getTopTransfers before insertAll. A new Gson instance is built on every call, so
     * mapping a list creates one instance per item.
     */
    private fun FrequentTransfersPayload.toTopTransfersEntity(): TopTransfersEntity {
        return GsonBuilder().create().run {
            fromJson(toJson(this@toTopTransfersEntity), TopTransfersEntity::class.java)
        }.copy()
    }

}
