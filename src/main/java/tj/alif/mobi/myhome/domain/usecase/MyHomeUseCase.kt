/*
 * Domain contract for home operations. It mirrors MyHomeRepository method for method, except that
 * renameHome stands in for renameMyHome and some parameter names differ.
 */
package tj.alif.mobi.myhome.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.response.MyHomeData

interface MyHomeUseCase {

    suspend fun updateOnBoarding()
    fun getFavorites(): Flow<List<FavoriteData>>

    fun createMyHome(title: String): Flow<ResultData<MyHomeData>>

    fun renameHome(categoryID: Int, name: String): Flow<ResultData<MyHomeData>>

    fun getMyHome(categoryID: Int): Flow<MyHomeData>

    fun getWalletNumber(): String

    /**
     * Unlike create and rename, deletion yields a ResultData of String rather than of MyHomeData.
     */
    fun deleteHome(categoryID: Int): Flow<ResultData<String>>

    fun getHomeFavorites(id: Int): Flow<List<FavoriteData>>

    fun pay(
        selectedMethod: PaymentMethodData,
        favoritePayLoad: PayDto,
        otp: String,
    ): Flow<PaymentModel?>
}
