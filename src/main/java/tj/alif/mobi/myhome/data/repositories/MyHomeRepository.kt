/*
 * Defines the data-layer contract for homes: creating, renaming, reading and deleting them,
 * listing favorites and a home's favorites, and paying. Create, rename and delete wrap their
 * results in ResultData. getWalletNumber is synchronous, and updateOnBoarding suspends.
 */
package tj.alif.mobi.myhome.data.repositories

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.response.MyHomeData

interface MyHomeRepository {
    suspend fun updateOnBoarding()
    fun getFavorites(): Flow<List<FavoriteData>>

    fun createMyHome(homeName: String): Flow<ResultData<MyHomeData>>

    fun renameMyHome(categoryId: Int, name: String): Flow<ResultData<MyHomeData>>

    fun getMyHome(id: Int): Flow<MyHomeData>

    fun getWalletNumber(): String

    fun deleteHome(categoryId: Int): Flow<ResultData<String>>

    fun getHomeFavorites(id: Int): Flow<List<FavoriteData>>

    /**
     * The flow emits a nullable PaymentModel, so collectors must handle a null emission.
     */
    fun pay(
        selectedMethod: PaymentMethodData,
        favoritePayLoad: PayDto,
        otp: String,
    ): Flow<PaymentModel?>
}
