/*
 * Screen-level state holder for cash withdrawals: it loads accounts, terminals, wallet limits and
 * tariffs, and submits cash-out and withdrawal requests through injected use cases. Each operation
 * collects a use-case flow of Resource values in viewModelScope and maps Loading, Success and
 * Error onto a fresh state object in its own StateFlow, so the UI observes one stream per concern.
 * The load methods skip the request when their state already holds data, so repeat calls after a
 * successful non-empty load cost nothing. Currency rates and profile verification are returned
 * straight to the caller rather than kept in a state flow.
 */
package tj.alif.mobi.cashout.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.cashout.domain.usecases.CashAccountsUseCase
import tj.alif.mobi.cashout.domain.usecases.CashOutUseCase
import tj.alif.mobi.cashout.domain.usecases.CurrencyRateUseCase
import tj.alif.mobi.cashout.domain.usecases.TerminalsUseCase
import tj.alif.mobi.cashout.domain.usecases.WalletLimitUseCase
import tj.alif.mobi.cashout.domain.usecases.WithdrawalsAccountsUseCase
import tj.alif.mobi.cashout.domain.usecases.WithdrawalsCashUseCase
import tj.alif.mobi.cashout.domain.usecases.WithdrawalsCheckUseCase
import tj.alif.mobi.cashout.domain.usecases.WithdrawalsTariffUseCase
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashout.CashAccountsState
import tj.alif.mobi.core.model.cashout.CashOutBody
import tj.alif.mobi.core.model.cashout.CashOutState
import tj.alif.mobi.core.model.cashout.TerminalsState
import tj.alif.mobi.core.model.cashout.WalletLimitState
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsAccountsState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsTariffState
import tj.alif.mobi.repositories.profile.ProfileRepository

/**
 * Silences the static-analysis rule about long parameter lists, which this ten-dependency
 * constructor would trip.
 */
@Suppress("LongParameterList")
@HiltViewModel
class CashOutViewModel @Inject constructor(
    private val cashAccountsUseCase: CashAccountsUseCase,
    private val terminalsUseCase: TerminalsUseCase,
    private val walletLimitUseCase: WalletLimitUseCase,
    private val cashOutUseCase: CashOutUseCase,
    private val currencyRateUseCase: CurrencyRateUseCase,
    private val withdrawalsAccountsUseCase: WithdrawalsAccountsUseCase,
    private val withdrawalsCashUseCase: WithdrawalsCashUseCase,
    private val withdrawalsCheckUseCase: WithdrawalsCheckUseCase,
    private val withdrawalsTariffUseCase: WithdrawalsTariffUseCase,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Public mutable field that callers set and read directly; it starts at 0 and no method in
     * this class touches it.
     */
    var selectedItemPosition:Int = 0
    /**
     * Each private MutableStateFlow is written only inside this class, and the read-only StateFlow
     * beside it is what the UI collects.
     */
    private val _state = MutableStateFlow(CashAccountsState())
    val state: StateFlow<CashAccountsState> = _state

    private val _withdrawalsAccountState = MutableStateFlow(WithdrawalsAccountsState())
    val withdrawalsAccountState: StateFlow<WithdrawalsAccountsState> = _withdrawalsAccountState

    private val _withdrawalsTariffState = MutableStateFlow(WithdrawalsTariffState())
    val withdrawalsTariffState: StateFlow<WithdrawalsTariffState> = _withdrawalsTariffState

    private val _terminalsState = MutableStateFlow(TerminalsState())
    val terminalsState: StateFlow<TerminalsState> = _terminalsState

    private val _limitState = MutableStateFlow(WalletLimitState())
    val limitState: StateFlow<WalletLimitState> = _limitState

    private val _cashOutState = MutableStateFlow(CashOutState())
    val cashOutState: StateFlow<CashOutState> = _cashOutState

    private val _withdrawalsCheckState= MutableStateFlow(WithdrawalsCheckState())
    val withdrawalsCheckState: StateFlow<WithdrawalsCheckState> = _withdrawalsCheckState

    private val _withdrawalsCashState= MutableStateFlow(WithdrawalsCashState())
    val withdrawalsCashState: StateFlow<WithdrawalsCashState> = _withdrawalsCashState

    /**
     * Each call starts a new collection in viewModelScope, and nothing deduplicates concurrent
     * calls. Every emission replaces the whole state, so flags from an earlier emission never
     * carry over.
     */
    fun cashOut(body: CashOutBody) {
        cashOutUseCase(body).onEach {
            when (it) {
                is Resource.Loading -> _cashOutState.value = CashOutState(isLoading = true)
                is Resource.Success -> _cashOutState.value = CashOutState(success = true)

                is Resource.Error -> {
                    // The error message is matched as an exact string to tell the terminal
                    // daily-limit case apart from other errors, which show their message as text.
                    if (it.message == "TerminalCashoutDailyLimitReached") {
                        _cashOutState.value = CashOutState(terminalLimit = true)
                        _cashOutState.value.terminalLimit = false
                    } else {
                        _cashOutState.value = CashOutState(
                            error = it.message!!
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the use-case flow uncollected and keeps nothing in state, so the caller must collect
     * it and handle each Resource itself.
     */
    fun getCurrencyRate(from: String, to: String): Flow<Resource<CurrencyRates?>> {
        return currencyRateUseCase(from, to)
    }

    fun getLimit() {
        // The guard only passes once a limit is stored. While a load is in flight or after an
        // error, limit is null, so a second call starts another request.
        if (_limitState.value.limit != null) return
        walletLimitUseCase().onEach {
            when (it) {
                is Resource.Loading -> _limitState.value = WalletLimitState(isLoading = true)
                is Resource.Success -> _limitState.value = WalletLimitState(limit = it.model)
                is Resource.Error -> _limitState.value = WalletLimitState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getPaymentMethods() {
        // The guard tests for a non-empty list, not for a finished load. A successful load that
        // returns no accounts leaves the list empty, so the next call fetches again.
        if (_state.value.accounts.isNotEmpty()) return

        cashAccountsUseCase().onEach {
            when (it) {
                is Resource.Loading -> _state.value = CashAccountsState(isLoading = true)
                is Resource.Success -> _state.value = CashAccountsState(accounts = it.model!!)
                is Resource.Error -> _state.value = CashAccountsState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getTerminals() {
        // A null model becomes an empty list through orEmpty, which keeps the guard open so a
        // later call retries the fetch.
        if (_terminalsState.value.accounts.isNotEmpty()) return

        terminalsUseCase().onEach {
            when (it) {
                is Resource.Loading -> _terminalsState.value = TerminalsState(isLoading = true)
                is Resource.Success -> _terminalsState.value = TerminalsState(accounts = it.model.orEmpty())
                is Resource.Error -> _terminalsState.value = TerminalsState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds a new LiveData on every call, and it has no value until the profile loads. A missing
     * payload or limitsProfileId posts 0, so observers always get an Int.
     */
    fun isUserVerified(): LiveData<Int> {
        val liveData = MutableLiveData<Int>()
        viewModelScope.launch {
            val profileModel = profileRepository.getProfile()
            liveData.postValue(profileModel.payload?.limitsProfileId ?: 0)
        }
        return liveData
    }

    /**
     * Success is decided by the code inside the response model, not just by Resource.Success.
     */
    fun withdrawalsCash(withdrawalsCashBody: WithdrawalsCashBody){
        withdrawalsCashUseCase(withdrawalsCashBody).onEach {
            when(it){
                is Resource.Loading -> _withdrawalsCashState.value = WithdrawalsCashState(isLoading = true)
                is Resource.Success ->{
                    // Code 200 marks success and 1623 sets the cash-register-closed flag. With any
                    // other code, or a null model, the state stays at the Loading value set
                    // before.
                    if(it.model?.code == 200){
                        _withdrawalsCashState.value = WithdrawalsCashState(success = true)
                    }else if(it.model?.code == 1623){
                        _withdrawalsCashState.value = WithdrawalsCashState(cashRegisterClose = true)
                    }
                }
                is Resource.Error -> _withdrawalsCashState.value = WithdrawalsCashState(
                    error = it.message!!
                )
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the load methods, this has no cache guard, so every call sends a fresh check request.
     */
    fun withdrawalsCheck(withdrawalsCheckBody: WithdrawalsCheckBody){
        withdrawalsCheckUseCase(withdrawalsCheckBody).onEach {
            when(it){
                is Resource.Loading -> _withdrawalsCheckState.value = WithdrawalsCheckState(isLoading = true)
                is Resource.Success -> _withdrawalsCheckState.value = WithdrawalsCheckState(success = it.model?.payload!!)
                is Resource.Error -> _withdrawalsCheckState.value = WithdrawalsCheckState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun withdrawalsPaymentMethods(){
        // Same caching rule as the other loaders: only a non-empty account list stops a new
        // request, so errors and empty results are fetched again.
        if (_withdrawalsAccountState.value.accounts.isNotEmpty()) return
        withdrawalsAccountsUseCase().onEach {
            when(it){
                is Resource.Loading -> _withdrawalsAccountState.value =  WithdrawalsAccountsState(isLoading = true)
                is Resource.Success -> _withdrawalsAccountState.value = WithdrawalsAccountsState(accounts = it.model!!)
                is Resource.Error -> _withdrawalsAccountState.value = WithdrawalsAccountsState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Tariffs follow the same guard: the fetch is skipped only when a non-empty tariff is already
     * stored, and Loading or Error states reset tariff to its default.
     */
    fun withdrawalsTariff(){
        if (_withdrawalsTariffState.value.tariff.isNotEmpty()) return
        withdrawalsTariffUseCase().onEach {
            when(it){
                is Resource.Loading -> _withdrawalsTariffState.value = WithdrawalsTariffState(isLoading = true)
                is Resource.Success -> _withdrawalsTariffState.value = WithdrawalsTariffState(tariff = it.model!!)
                is Resource.Error -> _withdrawalsTariffState.value = WithdrawalsTariffState(error = it.message!!)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    companion object
}
