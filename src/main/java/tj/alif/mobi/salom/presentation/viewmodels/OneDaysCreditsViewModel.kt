/*
 * Turns the stream of one-day credit results for a date into one Compose state for the detail
 * screen, merged with a prompt-closed flag that the UI sets from outside. init starts two
 * collectors in viewModelScope. One copies each onOneDaysPromptClose value into the current state.
 * The other replaces the whole state on every use-case emission and carries the latest flag over.
 * Successful data goes through mapDomainDataToUiData, which builds per-credit rows, summary totals
 * and an optional overdue block in one pass over the credits.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.OneDayCredits
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.utils.Utils
import tj.alif.mobi.salom.domain.OneDayCreditsUseCase
import tj.alif.mobi.salom.presentation.components.OverDueCredit
import tj.alif.mobi.salom.presentation.components.OverdueLabelModel
import tj.alif.mobi.salom.presentation.uistates.OneDayCreditUiModel
import tj.alif.mobi.salom.presentation.uistates.OneDaysDetailUiModel
import tj.alif.mobi.salom.presentation.uistates.OneDaysInfoModel

@HiltViewModel
class OneDaysCreditsViewModel @Inject constructor(private val oneDayCreditsUseCase: OneDayCreditsUseCase) : ViewModel() {
    /**
     * Starts in loading so the screen shows progress before init's collectors emit anything.
     */
    private val _uiState = mutableStateOf(OneDaysDetailUiModel(isLoading = true))
    val uiState: State<OneDaysDetailUiModel> = _uiState
    /**
     * Written by the UI; init mirrors every value into uiState.oneDaysPromptClosed, so the flag
     * survives the full-state replacements made by the use-case collector.
     */
    val onOneDaysPromptClose = MutableStateFlow(false)

    /**
     * Each call launches two new collectors in viewModelScope; they run until the ViewModel is
     * cleared.
     */
    fun init(date: LocalDate) {
        viewModelScope.launch {
            // Copies the current state, so only the flag changes and any loaded data stays.
            onOneDaysPromptClose.collectLatest {
                _uiState.value = _uiState.value.copy(oneDaysPromptClosed = it)
            }
        }
        viewModelScope.launch {
            oneDayCreditsUseCase(date).collectLatest {
                when (it) {
                    is Resource.Loading -> {
                        // Each use-case emission replaces the whole state, keeping the prompt-closed flag.
                        _uiState.value = OneDaysDetailUiModel(isLoading = true, oneDaysPromptClosed = onOneDaysPromptClose.value)
                    }

                    is Resource.Empty -> {
                        _uiState.value = OneDaysDetailUiModel(
                            error = "No Data",
                            oneDaysPromptClosed = onOneDaysPromptClose.value
                        )
                    }

                    is Resource.Success -> {
                        // A Success must carry a model here, since the !! throws on null.
                        _uiState.value = mapDomainDataToUiData(it.model!!).copy(oneDaysPromptClosed = onOneDaysPromptClose.value)
                    }

                    else -> {
                        // Any other Resource shows its message, or the fixed text when the message
                        // is null.
                        _uiState.value = OneDaysDetailUiModel(
                            error = it.message ?: "Server error",
                            oneDaysPromptClosed = onOneDaysPromptClose.value
                        )
                    }
                }
            }
        }
    }

    /**
     * For credits with more than zero overdue days, the loop sets isContainsOverDueCredits, adds
     * to overdueList and adds to possibleOnlinePaymentAmount. currency ends up as the last
     * credit's currency, and stays empty when there are no credits.
     */
    private fun mapDomainDataToUiData(oneDaysCredits: OneDayCredits): OneDaysDetailUiModel {
        var isContainsOverDueCredits = false
        val creditList = mutableListOf<OneDayCreditUiModel>()
        val overdueList = mutableListOf<OverDueCredit>()
        var currency = ""
        var possibleOnlinePaymentAmount = 0.0
        oneDaysCredits.credits.forEach {
            var overdueText: UiText? = null
            currency = it.currency
            // Null overdue days count as not overdue.
            val isOverDue = it.activeOverdueDays?.let { it > 0 } ?: false
            if (isOverDue) {
                isContainsOverDueCredits = true
            }
            // The partner name is the title when present; otherwise the generic string resource is
            // used.
            val creditTypeText = if (it.partnerName.isNotNullOrEmpty()) {
                UiText.DynamicString(it.partnerName!!)
            } else {
                UiText.StringResource(R.string.credits_payments_item_title_salom)
            }


            if (isOverDue) {
                overdueText = UiText.StringResource(
                    R.string.credits_one_days_item_overdue_title,
                    it.activeOverdueDays ?: 0
                ).plus(
                    Utils.formattedAmountWithCurrency(
                        it.penalty ?: 0.0,
                        it.currency
                    )
                )
            }

            // Share of the loan already paid; falls back to 0 when the ratio can't be computed
            val percentLoan = try {
                (it.paidAmount?.div(it.loanAmount) ?: 0.0).run {
                    // For example, paidAmount 300 and loanAmount 1000 give 0.3f; a null paidAmount
                    // gives 0f, and a NaN result such as 0/0 also becomes 0f.
                    if (isNaN()) 0f else toFloat()
                }
            } catch (e: Exception) {
                0f
            }


            // Unit suffix appended after the credit period in the subtitle; unknown period types
            // add an empty string.
            val period = when (it.periodType) {
                "months" -> UiText.StringResource(R.string.months_short)
                "days" -> UiText.StringResource(R.string.days_short)
                else -> UiText.DynamicString("")
            }
            val model = OneDayCreditUiModel(
                id = it.id,
                title = creditTypeText,
                subTitle = UiText.StringResource(
                    R.string.credits_one_days_item_subtitle,
                    it.number,
                    it.period
                ).plus(
                    period
                ),
                nextPaymentAmount = Utils.formattedAmountWithCurrency(it.nextPaymentAmount, it.currency),
                paidAmount = Utils.formattedAmountWithCurrency(it.paidAmount ?: 0.0, it.currency),
                remainingAmount = Utils.formattedAmountWithCurrency(it.balance ?: 0.0, it.currency),
                isPaid = it.isPaid ?: false,
                activeOverdueDays = it.activeOverdueDays ?: 0,
                overdueText = overdueText,
                paidProgress = percentLoan
            )
            if (isOverDue) {
                overdueList.add(
                    OverDueCredit(
                        UiText.StringResource(
                            R.string.credits_overdue_label_credit_title,
                            it.number,
                            it.activeOverdueDays ?: 0
                        ),
                        Utils.formattedAmountWithCurrency(
                            it.penalty ?: 0.0,
                            it.currency
                        ),
                        Utils.formattedAmountWithCurrency(it.nextPaymentAmount, it.currency)
                    )
                )
                // Sums the next payment plus penalty of overdue credits only: overdue credits with
                // 100 + 20 and 50 + no penalty give 170, shown as the overdue block's total.
                possibleOnlinePaymentAmount += it.nextPaymentAmount + (it.penalty ?: 0.0)
            }

            creditList.add(model)
        }

        // Overall share paid out of paid plus remaining: totalPaidAmount 200 and totalLoanBalance
        // 600 give 200 / 800 = 0.25f; 0/0 becomes 0f.
        val percentLoan = try {
            (oneDaysCredits.totalPaidAmount.div(oneDaysCredits.totalLoanBalance + oneDaysCredits.totalPaidAmount))
                .run { if (isNaN()) 0f else toFloat() }
        } catch (e: Exception) {
            0f
        }

        // Keeps the first credit's number up to its first dot and appends ".00", so "1234.5"
        // becomes "1234.00"; a number without a dot is kept whole before the suffix.
        val firstCredit = oneDaysCredits.credits.firstOrNull()?.number?.substringBefore(".") + ".00"
        // tomorrow compares against the device's current date plus one day; overdueCount counts
        // credits with more than zero overdue days, treating null as zero.
        val infoModel = OneDaysInfoModel(
            nextPaymentDate = oneDaysCredits.nextPaymentDate,
            nextPaymentAmount = Utils.formattedAmountWithCurrency(
                oneDaysCredits.nextPaymentAmount,
                currency
            ),
            nextPaymentAmountForPayment = oneDaysCredits.nextPaymentAmount,
            paidAmount = Utils.formattedAmountWithCurrency(
                oneDaysCredits.totalPaidAmount,
                currency
            ),
            remainingAmount = Utils.formattedAmountWithCurrency(
                oneDaysCredits.totalLoanBalance,
                currency
            ),
            tomorrow = oneDaysCredits.nextPaymentDate.isEqual(LocalDate.now().plusDays(1L)),
            overdueCount = oneDaysCredits.credits.count { (it.activeOverdueDays ?: 0) > 0 },
            paidProgress = percentLoan,
            creditNumber = firstCredit
        )
        // The overdue label exists only when at least one credit is overdue; otherwise it is null.
        val overdueModel = if (isContainsOverDueCredits) {
            OverdueLabelModel(
                title = UiText.StringResource(R.string.credits_overdue_label_title),
                overdueList = overdueList,
                totalPaymentAmount = Utils.formattedAmountWithCurrency(
                    possibleOnlinePaymentAmount,
                    currency
                )
            )
        } else {
            null
        }

        if (creditList.size > 1) {
            // Puts the most overdue credits first; the sort is stable, so credits with equal
            // overdue days keep the order the server sent.
            creditList.sortByDescending { it.activeOverdueDays }
        }
        // Returned with the default prompt-closed value; the Success branch in init copies the
        // current flag in.
        return OneDaysDetailUiModel(
            info = infoModel,
            overdueLabelModel = overdueModel,
            credits = creditList,
            isLoading = false,
            error = ""
        )
    }
}
