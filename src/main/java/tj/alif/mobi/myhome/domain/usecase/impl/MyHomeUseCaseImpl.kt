/*
 * Passes each home operation straight through to MyHomeRepository. Most flow-returning calls add
 * flowOn(Dispatchers.IO), so the repository work runs on the IO dispatcher while collectors keep
 * their own context.
 */
package tj.alif.mobi.myhome.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.repositories.MyHomeRepository
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase

class MyHomeUseCaseImpl @Inject constructor(
    private val homeRepository: MyHomeRepository
) : MyHomeUseCase {
    /**
     * This is returned as the repository gives it, with no dispatcher change.
     */
    override fun getWalletNumber() = homeRepository.getWalletNumber()
    override fun createMyHome(title: String) = homeRepository.createMyHome(title).flowOn(Dispatchers.IO)
    override fun deleteHome(categoryID: Int) = homeRepository.deleteHome(categoryID).flowOn(Dispatchers.IO)
    override fun renameHome(categoryID: Int, name: String) = homeRepository.renameMyHome(categoryID, name).flowOn(Dispatchers.IO)
    override fun getHomeFavorites(id: Int) = homeRepository.getHomeFavorites(id).flowOn(Dispatchers.IO)
    override fun getFavorites() = homeRepository.getFavorites().flowOn(Dispatchers.IO)
    override fun getMyHome(categoryID: Int) = homeRepository.getMyHome(categoryID).flowOn(Dispatchers.IO)
    /**
     * This runs in the caller's coroutine context, so any move off the main thread is left to the
     * repository.
     */
    override suspend fun updateOnBoarding() {
        homeRepository.updateOnBoarding()
    }
    override fun pay(selectedMethod: PaymentMethodData, favoritePayLoad: PayDto, otp: String)
    = homeRepository.pay(selectedMethod, favoritePayLoad, otp).flowOn(Dispatchers.IO)
}
