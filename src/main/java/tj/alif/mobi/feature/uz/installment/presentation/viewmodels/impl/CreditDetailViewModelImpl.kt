/*
 * Builds the state of a credit detail screen from navigation arguments and downloads a document
 * for that credit on request. The init block reads the credit from saved state, keeps its paid
 * schedule entries, builds the display rows and picks a payment route from the test group. Every
 * result goes into the single uiState flow through update. The DownloadAct intent picks one of two
 * download flows by credit type, and both write the same loadDownAct and inputStream fields.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditInfoItem
import tj.alif.mobi.feature.uz.installment.destinations.CreditDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CreditDetailViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditDetailIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

@HiltViewModel
class CreditDetailViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val creditsUseCase: CreditsUseCase,
    private val testGroupUseCase: TestGroupUseCase
): ViewModel(), CreditDetailViewModel {
    override val uiState = MutableStateFlow(CreditDetailUiState())

    init {
        // The credit comes from the destination arguments stored in the SavedStateHandle, so
        // nothing is fetched here and the data is what was passed when navigating.
        val data = CreditDetailScreenDestination.argsFrom(savedStateHandle)
        //Если оплачено то показывем параметр
        val payedCupAmountHistory = data.scheduleCupPayments.filter { data -> data.paid }
        // Runs before creditData is put into the state, which is why it takes the credit as a
        // parameter instead of reading uiState.
        generateMoreInformation(data)
        uiState.update {
            it.copy(
                creditData = data,
                creditHistory = payedCupAmountHistory
            )
        }

        val testA = testGroupUseCase.getTestGroup()
        // The route depends only on whether the test group string equals TestGroup.A.name: "A"
        // gives payment_screen and any other value gives payment_account_screen.
        val paymentAccountScreen = if (testA == TestGroup.A.name) "payment_screen" else "payment_account_screen"
        uiState.update { ui ->
            ui.copy(
                paymentRoute = paymentAccountScreen
            )
        }
    }

    /**
     * Does nothing when no credit is in the state. Otherwise it collects the download for the
     * credit id in viewModelScope, so the collection is cancelled when the ViewModel is cleared.
     */
    private fun downloadBml() {
        uiState.value.creditData?.let {
            val debtId = it.id
            creditsUseCase.downloadActs(debtId)
                .onStart {
                    uiState.update { ui ->
                        ui.copy(loadDownAct = true)
                    }
                }
                .onEach { event ->
                    when (event) {
                        is ResultData.Success -> {
                            val downloadedAct = event.data
                            uiState.update { ui ->
                                ui.copy(
                                    loadDownAct = false,
                                    inputStream = downloadedAct
                                )
                            }
                        }
                        else -> {}
                    }
                }
                .onCompletion {
                    // onCompletion also runs on an exception or a cancellation, so the flag is
                    // cleared even when no Success arrived.
                    uiState.update { ui ->
                        ui.copy(loadDownAct = false)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Mirrors downloadBml step for step but calls downloadBnpl, writing the same loading flag and
     * stream field.
     */
    private fun downloadBnpl() {
        uiState.value.creditData?.let {
            val debtId = it.id
            creditsUseCase.downloadBnpl(debtId)
                .onStart {
                    uiState.update { ui ->
                        ui.copy(loadDownAct = true)
                    }
                }
                .onEach { event ->
                    when (event) {
                        is ResultData.Success -> {
                            val downloadedAct = event.data
                            uiState.update { ui ->
                                ui.copy(
                                    loadDownAct = false, inputStream = downloadedAct
                                )
                            }
                        }
                        else -> {}
                    }
                }.onCompletion {
                    uiState.update { ui ->
                        ui.copy(loadDownAct = false)
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Builds up to five rows in a fixed order: contract number, total, period, store and first
     * product.
     */
    private fun generateMoreInformation(creditData: CreditData) {
        val information =
            mutableListOf<CreditInfoItem>()
        information.add(
            CreditInfoItem(
                title = R.string.payment,
                value = creditData.contractNumber ?: "",
                canCopy = true
            )
        )
        information.add(
            CreditInfoItem(
                title = R.string.nasia_payment_total,
                value = creditData.totalAmount.toString().toCurrencyFormat(digits = 0, withRound = true) ?: "",
                valueFromRes = R.string.currency_uzs,
                mixResource = true
            )
        )
        information.add(
            CreditInfoItem(
                title = R.string.nasia_period,
                value = creditData.duration.toString(),
                valueFromRes = R.string.month,
                mixResource = true
            )
        )
        information.add(
            CreditInfoItem(
                title = R.string.nasia_market,
                value = creditData.infoCredit?.storeName ?: ""
            )
        )
        // Only the first application item's name is used. An empty item list or a missing
        // infoCredit gives an empty value.
        information.add(
            CreditInfoItem(
            title = R.string.nasia_product,
            value = creditData.infoCredit?.applicationItems?.firstOrNull()?.goodName ?: ""
        ))

        // Rows with mixResource (total and period) are always kept. The other rows are kept only
        // when isNotNullOrEmpty holds for their value, so with a null infoCredit the store and
        // product rows are dropped.
        uiState.update { ui ->
            ui.copy(moreInfoData = information.filter { info -> info.mixResource || info.value.isNotNullOrEmpty() })
        }
    }

    override fun eventDispatcher(intent: CreditDetailIntent) {
        when (intent) {
            CreditDetailIntent.DownloadAct -> {
                // Only the exact type "BML" takes the first branch. Any other type, and a missing
                // credit, go to downloadBnpl, which does nothing when creditData is null.
                if (uiState.value.creditData?.type == "BML") {
                    downloadBml()
                } else {
                    downloadBnpl()
                }
            }
        }
    }
}
