/*
 * Backs the transaction history detail screen. UI intents go through eventDispatcher, which
 * updates several StateFlows: dialog and text-field flags, the loaded detail, the sent-message
 * result, the receipt properties and the add-to-favorite result. Detail, receipt, message and
 * favorite requests are use-case flows collected in viewModelScope, and each emission is mapped
 * onto its state. Only the detail load keeps its Job, so a reload or dismissal can cancel it.
 * Provider, transfer-method and IBAN lookups bypass the intents and return LiveData instead.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.feature.history.domain.usecase.HistoryUseCase
import tj.alif.mobi.feature.history.domain.utils.SendMessageRequest
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.AddToFavState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.DetailUiState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.HistoryDetailState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.SendMessageState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.TransactionReceiptState
import tj.alif.mobi.feature.tj.history.R

@HiltViewModel
class HistoryDetailViewModel @Inject constructor(
    private val historyUseCase: HistoryUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val configRepository: ConfigRepository,
    private val favoritesUseCase: FavoritesUseCase
) : ViewModel() {
    /**
     * One shared instance: every getProviderById call returns this same LiveData, so observers
     * receive results from any call, not just their own.
     */
    val provider = MutableLiveData<ProviderPayloadModel?>()

    /**
     * Holds the SMS and add-to-favorite text fields and the dialog-open flags; only
     * eventDispatcher changes it.
     */
    private var _uiState = MutableStateFlow(DetailUiState())
    val uiState = _uiState.asStateFlow()

    private val _detailState = MutableStateFlow(HistoryDetailState())
    val detailState = _detailState.asStateFlow()

    private val _sendMessageState = MutableStateFlow(SendMessageState())
    val sendMessageState = _sendMessageState.asStateFlow()

    private val _transactionReceiptState = MutableStateFlow(TransactionReceiptState())
    val transactionReceiptState = _transactionReceiptState.asStateFlow()

    private val _addToFavState = MutableStateFlow(AddToFavState())
    val addToFavState = _addToFavState.asStateFlow()

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    /**
     * The running detail collection; keeping it lets a newer load or a dismissal stop a late
     * response for another transaction from overwriting detailState.
     */
    private var historyDetailJob: Job? = null

    /**
     * Single entry point for screen intents; branches use update with copy, so fields they don't
     * name keep their values.
     */
    fun eventDispatcher(intent: EventIntent) {
        when (intent) {
            is EventIntent.HistoryDetailDismissed -> {
                // Cancelled before the reset so an in-flight detail response cannot repopulate
                // history after the sheet closes.
                historyDetailJob?.cancel()
                _detailState.update { it.copy(history = null, isLoading = false) }
                _uiState.update { it.copy(smsField = TextFieldValue("")) }
                _sendMessageState.update { it.copy(messageResponse = null) }
            }

            is EventIntent.LoadHistoryDetail -> {
                // Clears the previous transaction so it isn't shown while the new one loads;
                // getHistoryDetail sets isLoading once the flow emits Loading.
                _detailState.update { it.copy(history = null) }
                getHistoryDetail(intent.transID)
            }

            is EventIntent.LoadReceiptProps -> getReceiptProps()
            is EventIntent.SmsFieldChanged -> {
                _uiState.update { it.copy(smsField = intent.smsField) }
            }

            is EventIntent.AddToFavFieldChanged -> {
                _uiState.update { it.copy(addToFavField = intent.addToFavField) }
            }

            is EventIntent.SendMessage -> sendMessage(intent.sendMessageRequest)
            is EventIntent.OpenSmsDialog -> _uiState.update { it.copy(openSmsDialog = intent.dialogState) }
            is EventIntent.OpenAddToFavDialog -> _uiState.update { it.copy(openAddToFavDialog = intent.dialogState) }
            is EventIntent.OpenAddToFavSuccessDialog -> {
                _uiState.update { it.copy(openAddToFavSuccessDialog = intent.dialogState) }
                // Closing the success dialog also resets isSuccess, so a leftover true does not
                // carry into the next add-to-favorite attempt.
                if (!intent.dialogState) {
                    _addToFavState.update { it.copy(isSuccess = false) }
                }
            }

            is EventIntent.OpenErrorHappenDialog -> {
                _uiState.update { it.copy(openErrorHappenDialog = intent.dialogState) }
                // The dialog state is a pair whose first value is the open flag; on close both
                // error sources are cleared so the same message isn't raised again.
                if (!intent.dialogState.first) {
                    _sendMessageState.update { it.copy(error = null) }
                    _addToFavState.update { it.copy(error = null) }
                }
            }


            is EventIntent.GetProviderById -> {
               getProviderById(intent.providerId)
            }

            is EventIntent.CreateFavorite -> createFavorite(intent.favorite)
            // The list screen's intents are handled by HistoryListViewModel.
            else -> {}
        }
    }

    /**
     * Each call starts an independent collection that nothing cancels, so repeated calls run side
     * by side and all write to addToFavState.
     */
    private fun createFavorite(favorite: FavoriteData) {
        favoritesUseCase.createFavorite(favorite)
            .onEach { response ->
                when (response) {
                    is Resource.Error -> {
                        _addToFavState.update { it.copy(isLoading = false, error = response.message, isSuccess = false) }
                    }

                    is Resource.Loading -> {
                        _addToFavState.update { it.copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        _addToFavState.update { it.copy(isLoading = false, isSuccess = true) }
                        // Notifies other observers of the shared bus that a favorite was added;
                        // setting value directly relies on this collector running on
                        // viewModelScope's main dispatcher.
                        LiveBus.addFavoriteEventLiveData.value = Unit
                        // Only favorites marked needUpdate set the global flag, stored as the
                        // enum's name string.
                        if (favorite.needUpdate) {
                            Utils.isFavBalanceUpdated = UpdateFavBalance.NEED_UPDATE.name
                        }
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    private fun getHistoryDetail(transID: String) {
        historyDetailJob?.cancel()
        // Success with a null model leaves history null and error null, so the screen sees neither
        // data nor an error.
        historyDetailJob = historyUseCase.historyDetail(transID).onEach { response ->
            when (response) {
                is Resource.Error -> _detailState.update { it.copy(isLoading = false, history = null, error = response.message) }
                is Resource.Loading -> _detailState.update { it.copy(isLoading = true) }
                is Resource.Success -> _detailState.update { it.copy(isLoading = false, history = response.model?.payload, error = null) }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emission replaces the whole state instead of copying it; the arguments are the loading
     * flag, the error message and the payload, so Loading also drops a previously loaded receipt.
     */
    private fun getReceiptProps() {
        historyUseCase.historyReceipt().onEach { response ->
            when (response) {
                is Resource.Error -> {
                    _transactionReceiptState.value = TransactionReceiptState(false, response.message)
                }

                is Resource.Loading -> {
                    _transactionReceiptState.value = TransactionReceiptState(true)
                }

                is Resource.Success -> {
                    _transactionReceiptState.value = TransactionReceiptState(false, null, response.model?.payload)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Strings are resolved through the given context, so the canned replies follow that context's
     * locale.
     */
    fun getShortAnswersForSms(context: Context): List<String> {
        return listOf(
            context.getString(R.string.history_send_message_welcome),
            context.getString(R.string.history_send_message_thanks),
            context.getString(R.string.history_send_message_emoji)
        )
    }

    /**
     * Progress is turned on before collecting and turned off on every emission, whatever its type.
     */
    fun getProviderById(id: Int): LiveData<ProviderPayloadModel?> {
        _progressLiveData.postValue(true)
        providersByIdUseCase(id).onEach { response ->
            _progressLiveData.postValue(false)
            // Variants other than Success and Error only clear the progress flag.
            if (response is ResultData.Success) {
                provider.postValue(response.data)
            }
            if (response is ResultData.Error) {
                _errorLiveData.postValue(response.error.message)
            }
        }.launchIn(viewModelScope)
        return provider
    }

    /**
     * Returns a fresh LiveData per call; the repository is read on the IO dispatcher and the
     * result is delivered with postValue.
     */
    fun getTransferMethod(): LiveData<UiTransferCategoryModel> {
        val resultLiveData = MutableLiveData<UiTransferCategoryModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val method = configRepository.getTransferToCardMethod()
            resultLiveData.postValue(method)
        }
        return resultLiveData
    }

    /**
     * Collects the country list for as long as that flow emits, rescanning on each Success. Every
     * country whose code is a prefix of the IBAN is checked, e.g. code "TJ" matches "TJ12…", and
     * each option of the BYIBAN type in it is posted. With several matches, postValue may deliver
     * only the last one.
     */
    fun getUIModel(iban: String): LiveData<UiTransferCategoryModel> {
        val result = MutableLiveData<UiTransferCategoryModel>()

        viewModelScope.launch {
            configRepository.getTransferCountries().collect { response ->
                when (response) {
                    is Resource.Success -> {
                        // A null model counts as an empty list, so nothing is posted and observers
                        // get no value.
                        val countries = response.model ?: listOf()
                        run {
                            countries.forEach { country ->
                                if (iban.startsWith(country.code)) {
                                    country.options?.forEach { model ->
                                        if (model.type == TransferCategory.BYIBAN.type) {
                                            result.postValue(model)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        return result
    }

    /**
     * Public and also reached through the SendMessage intent. Loading is ignored, so no progress
     * state is exposed. Success clears the error and Error clears the previous response, so the
     * two fields never both hold values.
     */
    fun sendMessage(sendMessageRequest: SendMessageRequest) {
        historyUseCase.sendMessage(sendMessageRequest).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _sendMessageState.update { it.copy(error = result.message, messageResponse = null) }
                }

                is Resource.Loading -> {}

                is Resource.Success -> {
                    _sendMessageState.update { it.copy(error = null, messageResponse = result.model) }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

}
