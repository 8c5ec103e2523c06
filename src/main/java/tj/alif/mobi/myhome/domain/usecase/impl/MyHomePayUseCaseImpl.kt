/*
 * Fills in missing payment limits for a home's saved favorites, exposes the user's payment methods
 * in display order, and passes payments on to the home use case. loadLimits suspends and handles
 * one favorite at a time, asking the provider repository for limits and writing them back through
 * the favorites repository. loadPaymentMethods and pay return flows that the caller collects.
 */
package tj.alif.mobi.myhome.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.toPaymentMethodData
import tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase

class MyHomePayUseCaseImpl @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val favoritesUzRepository: FavoritesUzRepository,
    private val repository: PaymentRepository,
    private val homeUseCase: MyHomeUseCase
) : MyHomePayUseCase {

    override suspend fun loadLimits(homeId: Int) {
        favoritesUzRepository.getHomesFavorites(homeId).forEach { fav ->
            if (fav.minLimit.isNullOrEmpty()){
                // Requests run one after another, so N favorites missing limits mean N sequential
                // calls.
                val response = providerRepository.getProvidersByIdAsync(fav.serviceId.toInt())
                response.body()?.let { data ->
                    if (data.code != 200) return@let

                    // Only the first limiting entry is stored, and a missing cashback rate is
                    // saved as an empty string.
                    data.payload?.provider?.limiting?.firstOrNull()?.let {
                        favoritesUzRepository.updateFavoriteLimit(
                            fav.uuid,
                            it.min.toString(),
                            it.max.toString(),
                            data.payload?.provider?.cashBackRate ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Each emitted list is converted to PaymentMethodData and then sorted ascending by
     * positionOrder, so orders 3, 1, 2 come out as 1, 2, 3.
     */
    override fun loadPaymentMethods() = repository.updatePaymentMethods()
        .map {
            it.map { item ->
                item.toPaymentMethodData()
            }
        }
        .map {
            it.sortedBy {
                it.positionOrder
            }
        }



    /**
     * This is a second flowOn(IO) on a flow that MyHomeUseCaseImpl already shifts to IO, so the
     * upstream work still runs on IO.
     */
    override fun pay(selectedMethod: PaymentMethodData, favoritePayLoad: PayDto, otp: String) = homeUseCase.pay(selectedMethod, favoritePayLoad, otp).flowOn(Dispatchers.IO)
}
