/*
 * Declares the history data contract: suspend calls that fetch a receipt, one transaction's
 * details or a filtered list, or send a message, each with a nullable result, plus a stored
 * snackbar message.
 */
package tj.alif.mobi.feature.history.data.remote

import android.content.SharedPreferences

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.history.ReceiptModel

interface HistoryRepository {

    suspend fun getHistoryReceipt() : ReceiptModel?

    suspend fun getHistoryDetailById(transID: String) : HistoryDetailsModel?

    suspend fun getHistoryListByParams(params: JSONObject) : HistoryModel?

    suspend fun sendMessageFromHistory(params: JSONObject) : HistoryMessageModel?

    suspend fun getSharedPreferences(): SharedPreferences

    /**
     * Stores the message that successSnackBarMessage later emits; it is not a suspend function, so
     * it can be called outside a coroutine.
     */
    fun setSnackBarMessage(msg:String)

    /**
     * Gives the stored snackbar message as a stream rather than as a single read.
     */
    fun successSnackBarMessage():Flow<String>

}
