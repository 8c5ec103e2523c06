/*
 * Connects the my-home feature to a local DAO, a remote API and a payment API. The read methods
 * map DAO flows into domain models. Create, delete and rename call the server first and change the
 * local table only when the response code is 200, then emit a ResultData. pay builds a JSON
 * payment request from a chosen method and a PayDto and emits the raw response body. Each flow's
 * upstream work runs on Dispatchers.IO.
 */
package tj.alif.mobi.myhome.data.repositories.impl

import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.showMyHomeOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.domain.data.fav.toListFavoritesData
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.request.CreateMyHomeRequest
import tj.alif.mobi.myhome.data.model.response.MyHomeData
import tj.alif.mobi.myhome.data.remote.MyHomeApi
import tj.alif.mobi.myhome.data.repositories.MyHomeRepository

class MyHomeRepositoryImpl @Inject constructor(
    private val myHomeApi: MyHomeApi,
    private val myHomeDao: MyHouseDao,
    private val favoriteDao: FavoriteDao,
    val paymentApi: PaymentApi,
    private val sharedPreferences: SharedPreferences
) : MyHomeRepository {

    override suspend fun updateOnBoarding() {
        sharedPreferences.showMyHomeOnboarding = false
    }

    override fun getWalletNumber(): String {
        return sharedPreferences.walletNumber ?: ""
    }

    /**
     * Each DAO emission is mapped to domain favorites on the IO dispatcher, so every local change
     * re-emits a new list.
     */
    override fun getHomeFavorites(id: Int): Flow<List<FavoriteData>> {
        return favoriteDao.getHomeFavorites(id).map {
            it.toListFavoritesData()
        }.flowOn(Dispatchers.IO)
    }

    override fun getFavorites(): Flow<List<FavoriteData>> {
        return favoriteDao.loadFavoritesWithOutCategory().map {
            it.toListFavoritesData()
        }.flowOn(Dispatchers.IO)
    }

    override fun getMyHome(id: Int): Flow<MyHomeData> {
        // A missing row still emits a value: id 0, empty title and order 0.
        return  myHomeDao.getMyHome(id).map {
            MyHomeData(
                categoryId = it?.categoryId ?: 0,
                title = it?.title ?: "",
                order = it?.order ?: 0
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The local insert happens only after a 200 with a payload, so this method never caches a
     * category the server did not return.
     */
    override fun createMyHome(homeName: String): Flow<ResultData<MyHomeData>> = flow {
        val result = myHomeApi.createMyHome(CreateMyHomeRequest(homeName))
        // A null body falls into the error branch with a null message. Exceptions thrown by await
        // are not caught here and reach the collector.
        val body = result.await().body()
        // A 200 without a payload is also reported as an error.
        if (body?.code == 200 && body.payload != null) {
            body.payload?.let {
                myHomeDao.insertHouse(
                    FavoriteCategoryEntity(
                        it.categoryId,
                        it.title,
                        it.order
                    )
                )
                emit(ResultData.success(MyHomeData(it.categoryId, it.title, it.order)))
            }
        } else {
            emit(ResultData.error(Throwable(body?.message)))
        }
    }.flowOn(Dispatchers.IO)

    override fun deleteHome(categoryId: Int): Flow<ResultData<String>> = flow {
        val result = myHomeApi.deleteFavCategoryAsync(categoryId.toString())
        val body = result.await().body()
        if (body?.code == 200) {
            // The local row is removed only after the server answers 200.
            myHomeDao.deleteHouse(categoryId.toString())
            emit(ResultData.success(""))
        } else {
            emit(ResultData.error(Throwable(body?.message)))
        }
    }.flowOn(Dispatchers.IO)

    override fun renameMyHome(categoryId: Int, name: String): Flow<ResultData<MyHomeData>> = flow {
        val result = myHomeApi.updateFavCategoryAsync(categoryId.toString(), CreateMyHomeRequest(name))
        val body = result.await().body()
        if (body?.code == 200) {
            val data = body.payload
            // The local title uses the requested name, while the emitted model uses the server
            // payload. It falls back to id 0, an empty title and order 0 when the payload is
            // missing.
            myHomeDao.renameHouse(categoryId.toString(), name)
            emit(
                ResultData.Success(
                    MyHomeData(
                    categoryId = data?.categoryId ?: 0,
                    title = data?.title ?: "",
                    order = data?.order ?: 0
                ))
            )
        } else {
            emit(ResultData.error(Throwable(body?.message)))
        }
    }.flowOn(Dispatchers.IO)


    override fun pay(
        selectedMethod: PaymentMethodData,
        favoritePayLoad: PayDto,
        otp: String
    ): Flow<PaymentModel?> = flow {
        if (otp.isEmpty()) {
            UUID.randomUUID().toString()
        }
        // The keys below form the payment request body. The destination is always typed as
        // "service" and the request type as "payment".
        val jsonObject = JSONObject().apply {
            put("sourceAccount", selectedMethod.accountId)
            put("sourceAccountType", selectedMethod.method)
            put("sourceAccountGate", selectedMethod.gate)
            put("destAccount", favoritePayLoad.payeeAccount)
            put("destAccountType", "service")
            put("destAccountGate", "")
            put("orderId", favoritePayLoad.orderId)
            put("type", "payment")
            put("providerId", favoritePayLoad.serviceId)
            put(
                "amount", favoritePayLoad.amountPay.toTiny()
            )
            // A blank currency falls back to the lowercase enum name, so "" becomes "uzs".
            put("currencyCode", favoritePayLoad.currency.ifEmpty { Currency.UZS.name.lowercase() })
            // generate returns null for a null field list. org.json's put with a null value
            // removes the key, so the request then has no providerFields entry.
            put(
                "providerFields",
                generate(favoritePayLoad.providerFields, favoritePayLoad)
            )
            put("providerFuncPrefix", favoritePayLoad.providerFuncPrefix)
            put("otp", otp)
        }

        val result = paymentApi.paymentAsync(jsonObject.toJsonRequestBody())
        val body = result.await().body()
        // The body is emitted as is. Retrofit gives null for a non-successful response, which is
        // why the flow type is nullable.
        emit(body)
    }.flowOn(Dispatchers.IO)

    /**
     * Each provider field becomes an {id, val} object whose val is always the PayDto's
     * destAccount. For example, fields with ids 1 and 2 and destAccount D give
     * [{id:1,val:D},{id:2,val:D}].
     */
    fun generate(fields: List<ProviderFieldsModel>?, payDto: PayDto): JSONArray? {
        return fields?.let {
            val arr = JSONArray()
            it.forEach { v ->
                val fieldObj = JSONObject()
                fieldObj.put("id", v.id)
                fieldObj.put("val", payDto.destAccount)
                arr.put(fieldObj)
            }
            arr
        }
    }
}
