/*
 * Declares the contract for fetching, creating, editing and deleting auto payments by id. It also
 * holds a stored success message that callers write with one method and observe as a stream with
 * the other.
 */
package tj.alif.mobi.favorites.data.autoPaymentRepository

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.favorites.data.response.AutoPaymentPayload
import tj.alif.mobi.favorites.data.response.AutoPaymentsResp

interface AutoPaymentRepository {

    suspend  fun getAutoPayments() : AutoPaymentsResp<List<AutoPaymentPayload>>?
    suspend fun getAutoPayment(id : Int): AutoPaymentsResp<AutoPaymentPayload>?
    suspend fun createAutoPayment(jsonObject : String): AutoPaymentsResp<AutoPaymentPayload>?
    suspend fun deleteAutoPayment(id : Int): AutoPaymentsResp<AutoPaymentPayload>?
    suspend fun editAutoPayment(id : Int, jsonObject: String): AutoPaymentsResp<AutoPaymentPayload>?



    //Such message read from data storage
    suspend fun setSnackBarMessage(msg : String)
    /**
     * Emits the stored message and updates after each set.
     */
    fun successSnackBarMessage() : Flow<String>


}
