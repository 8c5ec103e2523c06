/*
 * Runs a screen that saves a payment provider and account as a favorite. On creation it reads the
 * navigation args, loads the provider's fields, prefixes, limits and keyboard into uiState, and
 * starts a debounced watcher on the account flow. UI intents arrive through eventDispatcher.
 * Account edits feed that watcher, which checks the account against the regex and, when the
 * provider asks for account info, queries the provider and stores the owner or the error.
 * GenerateFavoriteFields must run before CreateFavorite, because only it builds the favoriteData
 * that CreateFavorite submits.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.data.model.ProviderKeyboardType
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.components.ErrorType
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.destinations.AddToFavoriteScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.AddToFavoriteIntent
import tj.alif.mobi.uz.payment.presentation.state.AddToFavoriteUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.AddToFavoriteViewModel

/**
 * Hilt supplies the SavedStateHandle carrying the destination args. All screen state lives in
 * uiState, which the screen observes.
 */
@HiltViewModel
class AddToFavoriteViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val providerUseCase: ProviderUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val favoritesUzUseCase: FavoritesUzUseCase,
) : ViewModel(), AddToFavoriteViewModel {

    /**
     * Every method writes through update with copy, so each change keeps the fields that other
     * methods set.
     */
    override val uiState = MutableStateFlow(AddToFavoriteUiState())
    /**
     * Holds only the latest account text for checkAccount. It starts empty, which the filter
     * drops, so no check runs at startup. Re-emitting an equal string does not trigger a new
     * check.
     */
    private val account = MutableStateFlow("")

    /**
     * The getter below returns this same list, so uiState.multiFieldItem refers to the live list
     * that updateMultiField edits by index.
     */
    private val _multiFields = mutableStateListOf<MultiFieldItem>()
    private val multiFieldItem: List<MultiFieldItem> get() = _multiFields
    /**
     * A reused buffer for multi-field providerFields. It is cleared on each multi-field build and
     * stored into uiState by reference.
     */
    private val fieldList = arrayListOf<ProviderFieldsModel>()
    /**
     * The running provider-check collection. It is cancelled before a new account is checked, so a
     * slow reply for an older account cannot overwrite the state of a newer one.
     */
    private var checkProviderJob: Job? = null

    /**
     * Both calls below only launch collections, so init does not wait for the provider. Each
     * debounced account value reads the provider and field from uiState at the moment it arrives.
     */
    init {
        val args = AddToFavoriteScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                categoryId = args.categoryId
            )
        }
        getProviderById(args.providerId)
        checkAccount()
    }

    /**
     * Обработка изменения номера счета
     */
    private fun accountChanged(account: String) {
        uiState.update { it.copy(account = account) }
        viewModelScope.launch(Dispatchers.IO) {
            this@AddToFavoriteViewModelImpl.account.emit(account)
        }
    }

    /**
     * Shows Loading, then maps Success to Success and Error to Error with its message, or an empty
     * string when the message is null. Any other ResultData leaves the state unchanged.
     */
    private fun addToPayment(favoriteData: FavoriteData) {
        uiState.update { it.copy(createFavState = AddToFaveResult.Loading) }
        favoritesUzUseCase.createFavorite(favoriteData)
            .onEach { result ->
                if (result is ResultData.Success) {
                    val data = result.data
                    uiState.update { it.copy(createFavState = AddToFaveResult.Success) }
                }
                if (result is ResultData.Error) {
                    val message = result.error.message ?: ""
                    uiState.update { it.copy(createFavState = AddToFaveResult.Error(message)) }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Обработка изменения суммы
     */
    private fun amountChanged() {
        val amount = uiState.value.amount
        val limitInfo = uiState.value.limitInfo
        when {
            /**
             * Проверка с данными поставщика
             */
            limitInfo != null -> when {
                amount > limitInfo.max -> uiState.update {
                    it.copy(
                        isValidAmount = false,
                        errorText = ValidAmount(
                            isValid = false,
                            maxLimit = limitInfo.max,
                            minLimit = limitInfo.min,
                            errorType = ErrorType.LIMIT
                        )
                    )
                }

                amount < limitInfo.min -> uiState.update {
                    it.copy(
                        isValidAmount = false,
                        errorText = ValidAmount(
                            isValid = false,
                            maxLimit = limitInfo.max,
                            minLimit = limitInfo.min,
                            errorType = ErrorType.LIMIT
                        )
                    )
                }

                else -> uiState.update {
                    it.copy(
                        isValidAmount = true,
                        errorText = ValidAmount(isValid = true)
                    )
                }
            }

            /**
             * Проверка стандартная
             */
            else -> {
                uiState.update { it.copy(isValidAmount = amount > 500.0) }
            }
        }
        enableToAdd()
    }

    /**
     * Проверка номера счета на соответствие выбранному поставщику услуг
     */
    private fun checkAccount() {
        account
            .debounce(400)
            .filter { it.isNotEmpty() }
            .onEach { account ->
                checkProviderJob?.cancel()
                // The previous check was just cancelled, so its loading flag is cleared here.
                uiState.update { it.copy(loadingProviderStatus = false) }
                val regex = uiState.value.field?.regex ?: ""
                val isValidAccount = paymentUseCase.checkAccountByRegex(account, regex)
                uiState.update { it.copy(isValidAccount = isValidAccount) }
                if (isValidAccount) {
                    if (uiState.value.provider?.info?.accountInfo == true) {
                        checkProviderStatus()
                    } else {
                        enableToAdd()
                    }
                } else {
                    enableToAdd()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Requires a loaded provider, since the !! throws otherwise. providerFields is rebuilt first
     * so the request carries the current inputs. Spaces are stripped from the account, and the
     * selected prefix is prepended for multi-prefix providers. For example, prefix "90" and "123
     * 45 67" give "901234567".
     */
    private fun checkProviderStatus() {

        uiState.update { it.copy(isCheckAccount = true, loadingProviderStatus = true) }

        generateProviderFields(uiState.value.provider!!)
        val account = if (uiState.value.isSupportMultiPrefix) {
            uiState.value.selectedPrefix +
                    uiState.value.account.replace(" ", "")
        } else {
            uiState.value.account.replace(" ", "")
        }

        val checkProviderParams =
            ProviderCheckParams(
                account = account,
                provider = uiState.value.provider?.id ?: 0,
                fields = uiState.value.providerFields
            )
        checkProviderJob?.cancel()
        // The job is stored so that the next debounced account cancels this collection.
        checkProviderJob = providerUseCase.checkProvider(checkProviderParams)
            .onEach { result ->

                uiState.update { it.copy(loadingProviderStatus = false) }

                if (result is ResultData.Success) {
                    val data = result.data
                    // If payload or info is null, toString passes the text "null" to the parser.
                    when (data.code) {
                        // A successful check stores the parsed owner and uses the owner's message,
                        // or an empty string, as providerErrorMessage.
                        200 -> {
                            val accountOwner = CheckAccountPayload
                                .checkAccountParser(data.payload?.info.toString())
                            uiState.update {
                                it.copy(
                                    accountInfo = accountOwner,
                                    isValidAccount = true,
                                    providerErrorMessage = accountOwner?.message ?: ""
                                )
                            }
                        }

                        // These codes keep the parsed owner but mark the account invalid, set
                        // error, and put the server message into providerInfo.
                        1518, 1582 -> {
                            val accountOwner = CheckAccountPayload
                                .checkAccountParser(data.payload?.info.toString())
                            uiState.update {
                                it.copy(
                                    isValidAccount = false,
                                    accountInfo = accountOwner,
                                    error = true,
                                    providerInfo = data.message
                                )
                            }
                        }

                        // This code writes the server message into both providerErrorMessage and
                        // providerInfo and sets no owner.
                        1531 -> {
                            uiState.update {
                                it.copy(
                                    isValidAccount = false,
                                    providerErrorMessage = data.message,
                                    error = true,
                                    providerInfo = data.message
                                )
                            }
                        }

                        else -> {
                            // Any other code clears the owner and the error message. It leaves the
                            // error flag as it was.
                            uiState.update {
                                it.copy(
                                    isValidAccount = false,
                                    accountInfo = null,
                                    providerErrorMessage = "",
                                    providerInfo = data.message
                                )
                            }
                        }
                    }
                    // Runs on Success here. After an Error, the branch below marks the account
                    // invalid and runs it too.
                    enableToAdd()
                }
                // loadingProviderStatus was already cleared at the top of this collector.
                if (result is ResultData.Error) {
                    val error = result.error
                    uiState.update {
                        it.copy(
                            isValidAccount = false,
                            error = true,
                            providerErrorMessage = error.message ?: ""
                        )
                    }
                    enableToAdd()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Разрешаем добавить в закладки
     */
    private fun enableToAdd() {
        val isValid = uiState.value.isValidAccount
        uiState.update { it.copy(enablePay = isValid) }
    }

    /**
     * Генерация данных для создания закладки
     */
    private fun generateFavoriteFields() {
        uiState.value.provider?.let {
            generateProviderFields(it)
        }
        // The values follow FavoriteData's parameter order.
        val favoriteData = FavoriteData(
            0,
            uiState.value.providerTitle,
            Utils.getCheckoutId(),
            0,
            uiState.value.account,
            "",
            "",
            "payment",
            "",
            "card",
            uiState.value.amount.toString().toTiny(),
            uiState.value.provider?.id!!.toLong(),
            0,
            1,
            "",
            "",
            "",
            uiState.value.provider?.img,
            uiState.value.provider?.currency!!,
            "",
            if (uiState.value.categoryId > 0) {
                " "
            } else {
                uiState.value.selectedPrefix
            },
            false,
            "",
            "",
            uiState.value.providerFields,
            uiState.value.categoryId,
        )
        // Nothing is sent yet. CreateFavorite submits this value.
        uiState.update { it.copy(favoriteData = favoriteData) }
    }

    /**
     * A provider with exactly one field gets a single entry keyed by that field's id, whose value
     * is prefix plus account with spaces kept. For example, "90" and "1234567" give "901234567".
     * Any other field count, including null, builds one entry per multi-field item, and null ids
     * become "".
     */
    private fun generateProviderFields(providerData: ProvidersPayload) {
        if (providerData.fields?.size == 1) {
            val converted = if (uiState.value.isSupportMultiPrefix) {
                uiState.value.selectedPrefix + uiState.value.account
            } else {
                uiState.value.account
            }
            val field = ProviderFieldsModel(
                id = providerData.fields?.firstOrNull()?.id ?: "",
                value = converted
            )
            uiState.update { it.copy(providerFields = arrayListOf(field)) }
        } else {
            fieldList.clear()
            uiState.value.multiFieldItem.forEach { multi ->
                fieldList.add(
                    ProviderFieldsModel(
                        id = multi.id ?: "",
                        value = multi.textValue
                    )
                )
                // The update sits inside the loop, so an empty multiFieldItem writes nothing and
                // providerFields keeps its previous value.
                uiState.update { it.copy(providerFields = fieldList) }
            }
        }
    }

    /**
     * The first field drives the prefix and keyboard. Its first functional prefix wins, and
     * field.prefix is used only when that list is empty. For example, ["90","91"] selects "90" and
     * sets isSupportMultiPrefix, while ["90"] selects "90" without it. Only the first limiting
     * entry becomes limitInfo. Error results change nothing in the state.
     */
    private fun getProviderById(id: Int) {
        providerUseCase.getProviderById(id)
            .onEach { result ->
                if (result is ResultData.Success) {
                    val data = result.data

                    val field = data.fields?.firstOrNull()

                    val prefix = if (field?.functionalPrefix?.isNotEmpty() == true) {
                        field.functionalPrefix?.first()
                    } else {
                        field?.prefix
                    }
                    /**
                     * Преобразование полей для работы с несколькими полями
                     */
                    val multiFieldItems = data.fields?.toMultiFields()
                    if (multiFieldItems != null) {
                        // addAll appends to any items already in the list.
                        _multiFields.addAll(multiFieldItems)
                        uiState.update {
                            it.copy(multiFieldItem = multiFieldItem)
                        }
                    }
                    uiState.update {
                        it.copy(
                            provider = data,
                            keyboardType = setKeyBoardType(field?.keyboard ?: ""),
                            providerTitle = data.title ?: "",
                            field = data.fields?.firstOrNull(),
                            functionPrefix = data.fields?.firstOrNull()?.functionalPrefix ?: mutableListOf(),
                            isSupportMultiPrefix = (field?.functionalPrefix?.size ?: 0) > 1,
                            multiPrefix = (field?.functionalPrefix?.size ?: 0) > 1,
                            selectedPrefix = prefix ?: "",
                            limitInfo = data.limiting?.firstOrNull(),
                            isSupportMultiFields = (data.fields?.size ?: 0) > 1
                        )
                    }
                }

                if (result is ResultData.Error) {
                    val error = result.error
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Unknown or empty keyboard names fall back to Text.
     */
    private fun setKeyBoardType(type: String): KeyboardType {
        return when (type) {
            ProviderKeyboardType.PHONE.type -> KeyboardType.Phone
            ProviderKeyboardType.NUM.type, ProviderKeyboardType.NUMBER.type -> KeyboardType.Number
            else -> KeyboardType.Text
        }
    }

    /**
     * The index must lie within the multi-field list, or the lookup throws. The item is replaced
     * with a validated copy, and the input status is stored by enum name.
     */
    private fun updateMultiField(
        index: Int,
        account: String
    ) {
        val item = multiFieldItem[index]
        val isValidAccount = paymentUseCase.checkAccountByRegex(
            account = account,
            providerRegex = item.regex ?: ""
        )

        val status = if (isValidAccount) {
            InputStatus.isSuccess.name
        } else {
            InputStatus.isError.name
        }

        _multiFields[index] = item.copy(
            textValue = account,
            isValidAccount = isValidAccount,
            error = !isValidAccount,
            inputStatus = InputResponseData(status = status)
        )

        // Проверка — валидны ли все поля?
        val listOfFilled = _multiFields.filter {
            it.isValidAccount
        }
        // With three fields of which two are valid, this is false and the amount extraction below
        // is skipped.
        val multiFillisEquals = listOfFilled.size == _multiFields.size

        // uiState.account always tracks the first field's text, whatever index was edited.
        uiState.update { state ->
            state.copy(
                multiFieldItem = multiFieldItem,
                allFieldsIsValid = multiFillisEquals,
                account = multiFieldItem.firstOrNull()?.textValue ?: ""
            )
        }

        if(multiFillisEquals){
            // This pushes the first field's value into the debounced account check. The next line
            // then restores account to the first field's text.
            this.accountChanged(multiFieldItem.firstOrNull()?.textValue ?: "")
            uiState.update { it.copy(account = multiFieldItem.firstOrNull()?.textValue ?: "") }
            // The amount comes from the field whose id is "pay_amount". Non-numeric text becomes
            // 0.0. amountChanged is not called here, so isValidAmount is not recomputed.
            val amount = _multiFields.indexOfFirst { it.id == "pay_amount" }
            if(amount>-1){
                uiState.update {
                    it.copy(amount = multiFieldItem[amount].textValue.toDoubleOrNull() ?: 0.0)
                }
            }
        }
    }

    /**
     * Routes each UI intent to its handler. Most branches only update uiState.
     */
    override fun eventDispatcher(intent: AddToFavoriteIntent) {
        when (intent) {
            is AddToFavoriteIntent.AccountChanged -> {
                uiState.update { it.copy(account = intent.account) }
                // Emitting into account feeds the debounced checker set up in checkAccount.
                viewModelScope.launch {
                    account.emit(intent.account)
                }
            }

            is AddToFavoriteIntent.AmountChanged -> {
                val amount = if (intent.amount.isEmpty()) 0.00 else intent.amount.toDouble()
                uiState.update {
                    it.copy(
                        amount = amount,
                        formattedAmount = intent.formatted
                    )
                }
                this.amountChanged()
            }

            is AddToFavoriteIntent.CreateFavorite -> {
                // CreateFavorite does nothing until GenerateFavoriteFields has stored
                // favoriteData.
                if (uiState.value.favoriteData != null) {
                    this.addToPayment(uiState.value.favoriteData!!)
                }
            }

            is AddToFavoriteIntent.SetPrefix -> uiState.update {
                // Only stores the prefix. The new prefix is used by the next provider check or
                // field build, not applied immediately.
                it.copy(selectedPrefix = intent.prefix)
            }

            is AddToFavoriteIntent.SetFavoriteTitle -> uiState.update { it.copy(providerTitle = intent.title) }
            is AddToFavoriteIntent.GenerateFavoriteFields -> {
                generateFavoriteFields()
            }

            is AddToFavoriteIntent.MultiFieldAccountChanged -> {
                updateMultiField(intent.index, intent.account)
            }
        }
    }
}
