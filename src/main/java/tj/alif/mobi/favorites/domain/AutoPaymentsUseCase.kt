/*
 * Domain contract for auto payments: each suspend operation returns a Flow of Resource wrapping
 * AutoPaymentUiData, and a separate String Flow carries snackbar success text that resetMsg
 * replaces.
 */
package tj.alif.mobi.favorites.domain

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.favorites.domain.models.AutoPaymentModel
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData

interface AutoPaymentsUseCase {

    suspend fun createProviderAutoPayment(autoPayment: AutoPaymentModel): Flow<Resource<AutoPaymentUiData>>

    suspend fun editAutoPayment(
        id: Int, autoPayment: AutoPaymentModel
    ): Flow<Resource<AutoPaymentUiData>>

    suspend fun getAutoPayment(id: Int): Flow<Resource<AutoPaymentUiData>>

    suspend fun getAutoPayments(): Flow<Resource<List<AutoPaymentUiData>>>

    suspend fun deleteAutoPayment(id: Int): Flow<Resource<AutoPaymentUiData>>

    /**
     * Not suspending, since it only returns the Flow; values arrive as it is collected.
     */
    fun getSnackBarSuccessMessage(): Flow<String>

    suspend fun resetMsg(msg: String)

}
