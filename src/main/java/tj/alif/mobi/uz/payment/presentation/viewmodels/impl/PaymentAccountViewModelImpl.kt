/*
 * Drives the payment account screen: it reads navigation arguments, loads the provider and the
 * user's frequent payments, and checks each account input against the provider's regex before
 * asking the provider to verify the account remotely. UI intents enter through eventDispatcher and
 * go to accountChanged or updateMultiFieldItem, which update uiState and push text into the
 * account flow. checkAccount collects that flow with a 500 ms debounce and calls
 * checkProviderStatus, which rebuilds fieldList and sends the check request. checkAccount is
 * started only from a successful loadProvider, so provider data is in uiState before any debounced
 * value is handled.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.provider.ProviderCheckParams
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.data.model.ProviderKeyboardType
import tj.alif.mobi.uz.payment.domain.usecase.AccountUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentAccountScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAccountViewModel

@HiltViewModel
class PaymentAccountViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val accountUseCase: AccountUseCase,
    private val providerUseCase: ProviderUseCase,
) : ViewModel(), PaymentAccountViewModel {

    /**
     * Single source of screen state; every change goes through update with copy, so each step
     * below sees the result of the previous one.
     */
    override val uiState = MutableStateFlow(PaymentAccountUiState())

    /**
     * Latest account text, collected by checkAccount. As a StateFlow it keeps only the newest
     * value and drops an emission equal to the current one, so the same text sent twice triggers
     * one check at most.
     */
    private val account = MutableStateFlow("")

    /**
     * Read-only view of _multiFields, so reads always see the current entries, including any
     * replaced a moment earlier.
     */
    private val multiFieldItem: List<MultiFieldItem>
        get() = _multiFields

    /**
     * Compose-observable list with one entry per provider field, filled by loadProvider and edited
     * by index in updateMultiFieldItem.
     */
    private val _multiFields = mutableStateListOf<MultiFieldItem>()

    /**
     * Rebuilt by generateProviderFields right before each remote check; this same list instance is
     * what ProviderCheckParams receives.
     */
    private val fieldList = ArrayList<ProviderFieldsModel>()

    init {
        val args = PaymentAccountScreenDestination.argsFrom(savedStateHandle)

        // The amount is stored before loadProvider runs, so the pay_amount field can be seeded
        // from it later.
        uiState.update {
            it.copy(
                amount = args.amount
            )
        }

        // With an id of zero or less nothing is loaded, checkAccount is never started and the
        // incoming account text is ignored.
        if (args.id > 0) {
            loadProvider(args.id)
            getFrequents(args.id)
            // Runs the usual validation on the account from the arguments, which also seeds the
            // account flow for the later check.
            accountChanged(args.account)
        }
    }

    private fun accountChanged(
        userInput: String
    ) {
        // With no fields loaded yet the pattern is an empty string.
        val pattern = uiState.value.fields?.regex ?: ""

        val isValidAccount = accountUseCase.checkAccountByRegex(userInput, pattern)

        // Account info counts as enabled unless the provider says false, so a missing provider or
        // missing info counts as enabled.
        val isAccountInfoEnabled = uiState.value.provider?.info?.accountInfo != false

        uiState.update { uiState ->
            uiState.takeIf { !isAccountInfoEnabled }?.copy(isValidAccount = isValidAccount) ?: uiState
        }
        uiState.update { uiState ->
            uiState.copy(
                account = userInput
            )
        }
        // The emission runs in a launched coroutine, so it lands after this function returns;
        // checkAccount's debounce then waits 500 ms before handling it.
        viewModelScope.launch(Dispatchers.IO) {
            account.emit(userInput)
        }
        uiState.update { uiState ->
            uiState.copy(
                isValidAccount = isValidAccount
            )
        }

        // In multi-field mode the single account input also drives field 0.
        if (uiState.value.isSupportMultiFields) {
            updateMultiFieldItem(
                userInput = userInput,
                position = 0
            )
        }
    }

    /**
     * For each non-empty value that stays unchanged for 500 ms it re-validates and, when the
     * provider wants account info, runs the remote check. For example, typing "9", "98", "981"
     * within half a second each leaves only "981" to be handled.
     */
    private fun checkAccount() {
        account
            .debounce(500L)
            .filter { account ->
                return@filter account.isNotEmpty()
            }
            .onEach { account ->

                uiState.value.provider?.let {
                    val pattern = uiState.value.fields?.regex ?: ""

                    val isValidAccount = accountUseCase.checkAccountByRegex(account, pattern)

                    // Only single-field providers get the validity and error flags here;
                    // multi-field state is owned by updateMultiFieldItem.
                    uiState.update { uiState ->
                        uiState.takeIf { !it.isSupportMultiFields }
                            ?.copy(
                                isValidAccount = isValidAccount,
                                error = !isValidAccount
                            ) ?: uiState
                    }

                    // A remote check needs a regex match and accountInfo exactly true; multi-field
                    // providers also need every field to be valid.
                    if (isValidAccount && uiState.value.provider?.info?.accountInfo == true) {
                        if (!uiState.value.isSupportMultiFields) {
                            checkProviderStatus()
                        } else if (uiState.value.isSupportMultiFields && uiState.value.allFieldsIsValid) {
                            checkProviderStatus()
                        }
                    } else {
                        // Otherwise a single-field account counts as valid only if it matched and
                        // the text stored in uiState is not empty.
                        uiState.update { uiState ->
                            uiState.takeIf { !uiState.isSupportMultiFields }
                                ?.copy(
                                    isValidAccount = isValidAccount && uiState.account.isNotEmpty()
                                ) ?: uiState
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkProviderStatus() {
        // Validity is cleared and loading set before the request, so the screen shows no valid
        // account while a check is pending.
        uiState.update { uiState ->
            uiState.copy(
                loadingProviderStatue = true,
                isValidAccount = false,
            )
        }

        uiState.value.provider?.let {
            generateProviderFields(it)
        }

        // Spaces are removed and the selected prefix is prepended for multi-prefix providers; for
        // example, prefix "99" and input "123 45" give "9912345".
        val account =
            if (uiState.value.isSupportMultiPrefix) uiState.value.selectedPrefix + uiState.value.account.replace(
                " ",
                ""
            )
            else uiState.value.account.replace(" ", "")

        val params = ProviderCheckParams(
            account,
            uiState.value.provider?.id ?: 0,
            fieldList
        )
        providerUseCase
            .checkProvider(params)
            .onEach { data ->
                uiState.update { uiState -> uiState.copy(loadingProviderStatue = false) }
                when (data) {
                    is ResultData.Success -> {
                        val result = data.data
                        when (result.code) {
                            200 -> {
                                // The info payload is parsed from its string form; a null parse
                                // result leaves the message and invoice amount as empty strings.
                                val infoData = CheckAccountPayload.checkAccountParser(
                                    result.payload?.info.toString()
                                )
                                uiState.update { uiState ->
                                    uiState.copy(
                                        providerErrorMessage = infoData?.message ?: "",
                                        accountExtraInfo = result.payload?.extraInfo ?: emptyList(),
                                        isValidAccount = true,
                                        isCheckAccount = true,
                                        providerInfo = "",
                                        invoiceAmount = infoData?.invoiceAmount ?: ""
                                    )
                                }
                            }

                            // These three codes mark the account invalid and show the message, but
                            // keep isCheckAccount as it was; every other code also resets
                            // isCheckAccount to false.
                            1531, 1566, 1582 -> {
                                uiState.update { uiState ->
                                    uiState.copy(
                                        isValidAccount = false,
                                        providerInfo = result.message,
                                        providerErrorMessage = ""
                                    )
                                }
                            }

                            else -> {
                                uiState.update { uiState ->
                                    uiState.copy(
                                        providerErrorMessage = "",
                                        isCheckAccount = false,
                                        providerInfo = result.message,
                                        isValidAccount = false
                                    )
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * When the provider does not have exactly one field, including null fields, one model per
     * multi-field item is built from its id and text. Otherwise a single model pairs the first
     * field id with the account, with the prefix but with spaces kept.
     */
    private fun generateProviderFields(
        providerData: ProvidersPayload
    ) {
        fieldList.clear()
        if (providerData.fields?.size != 1) {
            uiState.value.multiFieldItem.forEach { item ->
                fieldList.add(
                    ProviderFieldsModel(
                        id = item.id ?: "",
                        value = item.textValue,
                    )
                )
            }
        } else {
            val account =
                if (uiState.value.isSupportMultiPrefix) uiState.value.selectedPrefix + uiState.value.account
                else uiState.value.account

            val fieldId = providerData.fields?.firstOrNull()?.id ?: ""
            val fieldsModel = ProviderFieldsModel(
                id = fieldId,
                value = account
            )
            fieldList.add(fieldsModel)
        }
    }

    private fun getFrequents(providerId: Int) {
        // On success the payload becomes two parallel lists, so index i of accounts and amounts
        // describes the same past payment; a null payload gives empty lists.
        uiState.update { uiState ->
            uiState.copy(
                loadingFrequents = true
            )
        }

        accountUseCase
            .getFrequents(providerId)
            .onEach { data ->
                when (data) {
                    is ResultData.Success -> {
                        val response = data.data
                        val accounts = response.payload?.map { it.destAccount } ?: emptyList()
                        val amounts = response.payload?.map { it.amount } ?: emptyList()
                        uiState.update { uiState ->
                            uiState.copy(
                                loadingFrequents = false,
                                frequentAccounts = accounts,
                                frequentAmounts = amounts
                            )
                        }
                    }

                    is ResultData.Error -> {
                        val error = data.error
                        // An error only clears the loading flag; the earlier frequent lists stay
                        // as they were.
                        uiState.update { uiState ->
                            uiState.copy(
                                loadingFrequents = false
                            )
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadProvider(
        providerId: Int
    ) {
        // On success it turns the provider fields into multi-field items, seeds them from the
        // current account and amount, publishes the provider into uiState and then starts
        // checkAccount.
        providerUseCase.getProviderById(
            id = providerId
        ).onEach { data ->
            when (data) {
                is ResultData.Success -> {
                    val response = data.data

                    val field = response.fields?.firstOrNull()

                    // The selected prefix defaults to the first functional prefix, then the
                    // field's plain prefix, then an empty string.
                    val pattern = field?.functionalPrefix?.firstOrNull() ?: field?.prefix

                    response.fields?.let { fields ->
                        val multiFieldItem = fields.toMultiFields()
                        _multiFields.addAll(multiFieldItem)

                        if (_multiFields.isNotEmpty()) {
                            // Field 0 takes the account text set in init and counts as valid only
                            // if that text is non-empty, before any regex check runs.
                            _multiFields[0] = _multiFields[0].copy(
                                textValue = uiState.value.account,
                                isValidAccount = uiState.value.account.isNotEmpty()
                            )
                        }

                        // The field with id "pay_amount" is seeded with the navigation amount in
                        // the same way.
                        val amountIndex = _multiFields.indexOfFirst { it.id == "pay_amount" }
                        if (amountIndex > -1) {
                            _multiFields[amountIndex] = _multiFields[amountIndex].copy(
                                textValue = uiState.value.amount,
                                isValidAccount = uiState.value.amount.isNotEmpty()
                            )
                        }
                    }

                    // multiFieldItem in this copy is the class property, not the local list, so it
                    // carries the seeded values. Multi-prefix needs more than one functional
                    // prefix and multi-field needs more than one field.
                    uiState.update { uiState ->
                        uiState.copy(
                            providerName = response.title ?: "",
                            providerIcon = response.img ?: "",
                            provider = response,
                            selectedPrefix = pattern ?: "",
                            fields = field,
                            keyboardType = setKeyBoardType(field?.keyboard ?: ""),
                            functionPrefix = data.data.fields?.firstOrNull()?.functionalPrefix
                                ?: emptyList(),
                            isSupportMultiPrefix = (field?.functionalPrefix?.size ?: 0) > 1,
                            isSupportMultiFields = (data.data.fields?.size ?: 0) > 1,
                            multiFieldItem = multiFieldItem,
                            cashBackRate = data.data.cashBackRate ?: "",
                            cashBackLimit = data.data.cashBackLimit ?: ""
                        )
                    }
                    // Started only after the provider is in uiState, so the provider check inside
                    // the collector passes.
                    checkAccount()
                }

                is ResultData.Error -> {
                    val error = data.error
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * PHONE maps to Phone, NUM and NUMBER both map to Number, and any other value, including an
     * empty one, maps to Text.
     */
    private fun setKeyBoardType(type: String): KeyboardType {
        return if (type == ProviderKeyboardType.PHONE.type) KeyboardType.Phone
        else if (type == ProviderKeyboardType.NUM.type) KeyboardType.Number
        else if (type == ProviderKeyboardType.NUMBER.type) KeyboardType.Number
        else KeyboardType.Text
    }

    /**
     * Every item starts invalid, so allFieldsIsValid stays false until each field has been
     * validated by updateMultiFieldItem.
     */
    private fun List<ProviderFields>.toMultiFields(): List<MultiFieldItem> {
        return this.map {
            MultiFieldItem(
                "",
                "",
                it.id,
                it.title,
                it.prefix,
                it.functionalPrefix,
                it.keyboard,
                it.regex,
                it.mask,
                it.value,
                it.selectedPrefix,
                isValidAccount = false
            )
        }
    }

    private fun updateMultiFieldItem(
        userInput: String,
        position: Int
    ) {
        // If the field at this position already holds exactly this text, nothing changes. This
        // means re-sending the same value to the same field is ignored.
        if (multiFieldItem.getOrNull(position)?.textValue == userInput) return

        // The position must be a valid index: the early return above does not cover an
        // out-of-range position, and this lookup would then throw.
        val item = multiFieldItem[position]

        // A field without a regex is checked against an empty pattern.
        val isValidAccount = accountUseCase.checkAccountByRegex(userInput, item.regex ?: "")

        val inputResponseData = InputResponseData(
            status = (if (isValidAccount) InputStatus.isSuccess
            else InputStatus.isError).name
        )

        // The list entry is replaced rather than changed in place, so Compose sees a new item.
        _multiFields[position] = item.copy(
            textValue = userInput,
            inputStatus = inputResponseData,
            isValidAccount = isValidAccount,
            error = !isValidAccount
        )
        // For example, three fields with two valid give totalValid 2, so allFieldsIsValid is false
        // and isValidAccount is cleared below.
        val validAccount = multiFieldItem.filter { it.isValidAccount }
        val totalValid = validAccount.size
        // The screen's account always mirrors field 0.
        uiState.update { uiState ->
            uiState.copy(
                multiFieldItem = multiFieldItem,
                allFieldsIsValid = totalValid == multiFieldItem.size,
                account = multiFieldItem.firstOrNull()?.textValue ?: ""
            )
        }

        // Once all fields are valid the remote check runs at once, without the debounce used for
        // the single account flow.
        if (totalValid == multiFieldItem.size) {
            if (multiFieldItem.firstOrNull()?.textValue != null) {
                checkProviderStatus()
            }
        } else {
            uiState.update { uiState ->
                uiState.copy(
                    isValidAccount = false
                )
            }
        }
    }

    /**
     * Single entry point for UI intents; intents not listed here are ignored.
     */
    override fun eventDispatcher(intent: PaymentAccountIntent) {
        when (intent) {
            is PaymentAccountIntent.AccountChanged -> accountChanged(intent.account)
            is PaymentAccountIntent.ShowKeyBoard -> {
                // Each ShowKeyBoard intent toggles visibility instead of setting it.
                uiState.update { uiState ->
                    uiState.copy(
                        showKeyBoard = !uiState.showKeyBoard
                    )
                }
            }

            is PaymentAccountIntent.MultiFieldAccountChanged -> updateMultiFieldItem(
                userInput = intent.account,
                position = intent.index
            )

            is PaymentAccountIntent.UpdatePrefix -> {
                uiState.update { uiState ->
                    uiState.copy(
                        selectedPrefix = intent.prefix
                    )
                }
                // Re-validates the unchanged text with the new prefix. The account flow will not
                // emit an equal value again, and a multi-field update with the same text returns
                // early, so this path alone does not start a new remote check.
                accountChanged(uiState.value.account)
            }

            else -> {}
        }

    }
}
