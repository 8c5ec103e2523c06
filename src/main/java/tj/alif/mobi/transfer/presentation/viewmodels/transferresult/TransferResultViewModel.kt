/*
 * Backs a transfer result screen with one state flow. At creation, the state is filled from the
 * screen's navigation arguments plus a first-transaction flag read through the transfer use case.
 * After that, screen intents mostly copy click and dialog flags into the state. The add-favorite
 * intent stores a title and then builds a favorite from fields already in the state, so it relies
 * on that initial fill having finished.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferresult

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.transfer.presentation.destinations.TransferResultScreenDestination

@HiltViewModel
class TransferResultViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesUzUseCase,
    private val transferUseCase: TransferUseCase
) : ViewModel() {

    /**
     * Single source of screen state, exposed read-only as uiState; each change goes through update
     * with a copy, so concurrent writers do not lose each other's fields.
     */
    private val _uiState = MutableStateFlow(PaymentResultUIState())
    val uiState: StateFlow<PaymentResultUIState> = _uiState

    init {
        val navArg = TransferResultScreenDestination.argsFrom(savedStateHandle)
        // Until this coroutine runs its update, the state keeps its default values;
        // isSupportAddFav is always forced to false here.
        viewModelScope.launch {
            val isFirstTransaction = transferUseCase.isFirstTransaction()
            _uiState.update {
                it.copy(
                    description = navArg.description,
                    amount = navArg.amount,
                    date = navArg.date,
                    type = navArg.type,
                    isSupportAddFav = false,
                    destAddressMethod = navArg.destAddressMethod,
                    destMethod = navArg.destPaymentMethod,
                    cardNumber = navArg.cardNumber,
                    isWallet = navArg.isWallet,
                    typeTransfer = navArg.typeTransfer,
                    operationType = navArg.operationType,
                    isFirstTransaction = isFirstTransaction,
                    isPhone = navArg.isPhone,
                    phoneNumber = navArg.phoneNumber,
                )
            }
        }
    }

    /**
     * Each flag intent writes its value straight into the matching state field for the screen to
     * react to; unlisted intents fall into the empty else and are ignored.
     */
    fun onEventDispatcher(intent: PaymentResultIntent) {
        when (intent) {
            is PaymentResultIntent.ReceiptClick -> {
                _uiState.update { it.copy(receiptClickState = intent.value) }
            }

            is PaymentResultIntent.RepeatClick -> {
                _uiState.update { it.copy(repeatClickState = intent.value) }
            }

            is PaymentResultIntent.NavigateHome -> {
                _uiState.update { it.copy(navigateHomeState = intent.value) }
            }

            is PaymentResultIntent.AddFavoriteClick -> {
                _uiState.update { it.copy(addFavoriteClickState = intent.value) }
            }

            is PaymentResultIntent.ChangeSuccessDialog -> {
                _uiState.update { it.copy(favoriteSuccess = intent.value) }
            }

            is PaymentResultIntent.NavigateFavorite -> {
                _uiState.update { it.copy(navigateFavoriteState = intent.value) }
            }

            is PaymentResultIntent.AddFavorites -> {
                // The title must be stored before createFavorite runs, because createFavorite
                // reads it back from the state.
                _uiState.update { it.copy(title = intent.title) }
                createFavorite()
            }

            is PaymentResultIntent.SetFirstTransaction -> {
                viewModelScope.launch {
                    // This only persists the flag; isFirstTransaction in the state is not changed.
                    transferUseCase.setFirstTransaction(intent.value)
                }
            }
            else -> {}
        }
    }

    private fun createFavorite() {
        val paymentMethodData: PaymentMethodData? = _uiState.value.destMethod
        val isPhone = _uiState.value.isPhone
        val destAddressMethod = uiState.value.destAddressMethod
        // For a phone transfer, the phone number becomes the payee account and the card number
        // becomes the payee account name. Otherwise the card number is the account and the
        // destination method's masked number, or an empty string, is the name.
        val number = if (isPhone) _uiState.value.phoneNumber else _uiState.value.cardNumber
        val token =
            if (isPhone) _uiState.value.cardNumber else paymentMethodData?.maskedNumber ?: ""
        val gateway = paymentMethodData?.gate.orEmpty()
        // The displayed amount text is reduced to a number, then converted from somoni to diram
        // units.
        val amount = Utils.somoniToDiram(Utils.clearCurrencyToNumber(uiState.value.amount))

        val favoriteData = FavoriteData(
            title = uiState.value.title,
            method = "card",
            payeeAccountName = token,
            amount = amount,
            operationType = uiState.value.operationType.name.lowercase(),
            gate = gateway,
            payeeAccount = number,
            destAddressMethod = destAddressMethod
        )
        // The success flag is cleared first, so a later success always turns it from false to
        // true.
        _uiState.update { it.copy(loading = true, favoriteSuccess = false) }
        // Each call starts a new collection in viewModelScope, so repeated add-favorite intents
        // run separate requests side by side.
        favoritesUseCase.createFavorite(favoriteData).onEach {
            // Any emitted result ends loading; only a success sets the success flag.
            _uiState.update { r -> r.copy(loading = false, favoriteSuccess = it is ResultData.Success) }
            // The value of this when is discarded; a result only changes the loading and success
            // flags above.
            when (it) {
                is ResultData.Success -> it.data

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }
}
