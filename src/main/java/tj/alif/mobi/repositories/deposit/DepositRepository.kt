/*
 * Wraps DepositApi calls in LiveData: each method returns an empty holder at once while a
 * GlobalScope coroutine awaits the request, then posts the response body or, on an exception, a
 * Deposit built from -1, the message and an empty list.
 */
package tj.alif.mobi.repositories.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

import tj.alif.mobi.deposit.Deposit

class DepositRepository @Inject constructor(
        private val depositApi: DepositApi

) {


    fun getDeposit(): LiveData<Deposit> {
        val orderInfoData = MutableLiveData<Deposit>()

        GlobalScope.launch {
            try {
                val currentOrderInfo =
                        depositApi.getDepositAsync().await()
                // body() is null for non-2xx responses, so those post null; only thrown exceptions
                // reach the catch.
                orderInfoData.postValue(currentOrderInfo.body())
            } catch (e: Exception) {
                // Observers read the code, so a failed request posts an error, not null.
                orderInfoData.postValue(Deposit(-1, e.message.orEmpty(), emptyList()))
            }
        }
        return orderInfoData
    }


    fun renameDeposit(params: JSONObject): MutableLiveData<Deposit> {
        val data = MutableLiveData<Deposit>()
        // The JSON is serialized here, before the coroutine starts, so later changes to params are
        // not sent.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), params.toString())

        GlobalScope.launch {
            try {
                val currentOrderInfo =
                        depositApi.renameDepositAsync(body).await()
                data.postValue(currentOrderInfo.body())
            } catch (e: Exception) {
                data.postValue(Deposit(-1, e.message.orEmpty(), emptyList()))
            }
        }
        return data
    }


}
