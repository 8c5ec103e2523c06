/*
 * Serves bank screen data as flows by passing calls straight to two injected use cases: mini-apps
 * and cards from BankUseCase, deposits and accounts from DepositsListUseCase. It keeps no state of
 * its own, and callers collect the returned flows.
 */
package tj.alif.mobi.feature.tj.bank.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.feature.tj.bank.domain.usecase.BankUseCase
import tj.alif.mobi.feature.tj.deposits.domain.list.DepositsListUseCase

@HiltViewModel
class BankViewModel @Inject constructor(
    private val bankUseCase: BankUseCase,
    private val depositsListUseCase: DepositsListUseCase
) : ViewModel() {

    /**
     * Unlike the other getters, this is suspend, so even getting the flow needs a coroutine.
     */
    suspend fun bankMiniApp(): Flow<List<MiniAppPayload>> {
        return bankUseCase.bankMiniApp()
    }

    fun getCards(): Flow<Resource<List<CardPayload>>> {
        return bankUseCase.loadCards()
    }

    fun getDeposits(): Flow<Resource<DepositsAndAccountsListData>> {
        // Calls the use case's invoke operator.
        return depositsListUseCase()
    }
}
