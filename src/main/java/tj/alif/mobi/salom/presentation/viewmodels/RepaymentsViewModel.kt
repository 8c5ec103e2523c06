/*
 * Holds the repayments screen state: a list of active credits, a paged history of closed credits
 * and a selected tab index, each kept as Compose state. On creation it subscribes to the
 * active-credits flow and replaces the whole active state on every emission. It also requests the
 * first history page through a paginator, whose callbacks write loading flags, errors, appended
 * items and the next page key into the history state. Two private mapping extensions turn domain
 * credits into display models, building every label as a chain of UiText pieces.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.ActiveCredits
import tj.alif.mobi.core.model.credit.UserCreditsHistory
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.model.enums.toProductType
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.utils.CreditsPaginatorImpl
import tj.alif.mobi.salom.data.utils.Utils
import tj.alif.mobi.salom.domain.GetActiveCreditsUseCase
import tj.alif.mobi.salom.domain.GetCreditsHistoryUseCase
import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.ClosedRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.RepaymentsScreenUiState

@HiltViewModel
class RepaymentsViewModel @Inject constructor(
    private val getActiveCreditsUseCase: GetActiveCreditsUseCase,
    private val getCreditsHistoryUseCase: GetCreditsHistoryUseCase,
) : ViewModel() {
    /**
     * Each state pair keeps the writable MutableState private and exposes the same object as a
     * read-only State, so only this class changes the lists.
     */
    private val _activeCreditsUIState: MutableState<RepaymentsScreenUiState<List<ActiveRepaymentItemUiModel>>> =
        mutableStateOf(RepaymentsScreenUiState())
    val activeCreditsUiState: State<RepaymentsScreenUiState<List<ActiveRepaymentItemUiModel>>> = _activeCreditsUIState

    private val _creditsHistoryUiState: MutableState<RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>> =
        mutableStateOf(RepaymentsScreenUiState())
    val creditsHistoryUiState: State<RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>> = _creditsHistoryUiState

    /**
     * Index of the selected tab, starting at 0; it is public and mutable, and nothing in this
     * class reads or changes it.
     */
    val tabsState = mutableStateOf(0)

    /**
     * The paginator reads and writes its page key through the history state: the first key is the
     * page of a fresh RepaymentsScreenUiState, and getNextKey reads the stored page at call time
     * and adds 1. onLoadUpdated clears the error only when a load starts, so a message set by
     * onError survives the end of that load. onSuccess appends the new items to the existing list,
     * stores newKey as the page and sets endReached once a page comes back empty.
     */
    private val paginator = CreditsPaginatorImpl<Int, ClosedRepaymentItemUiModel>(
        initialKey = creditsHistoryUiState.value.page,
        onLoadUpdated = { isLoading: Boolean ->
            _creditsHistoryUiState.value =
                _creditsHistoryUiState.value.copy(isLoading = isLoading, error = if(isLoading) null else _creditsHistoryUiState.value.error)
        },
        onRequest = { nextPage ->
            getCreditsHistoryUseCase(nextPage, 10).map {
                // Each request asks for 10 records of the given page and converts them to
                // closed-item models before they reach onSuccess.
                it.mapUserCreditsHistoryToClosedPaymentsScreenModel()
            }
        },
        getNextKey = {
            creditsHistoryUiState.value.page + 1
        },
        onError = {
            _creditsHistoryUiState.value = _creditsHistoryUiState.value.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            _creditsHistoryUiState.value = _creditsHistoryUiState.value.copy(
                data = (_creditsHistoryUiState.value.data.orEmpty() + items),
                endReached = items.isEmpty(),
                error = null,
                page = newKey
            )
        }
    )

    /**
     * The active-credit subscription and the first history page are both started as soon as the
     * ViewModel is created.
     */
    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives.
            // Every branch builds a new state instead of copying, so a Loading emission drops the
            // previous list and an Error emission shows only the message.
            getActiveCreditsUseCase().collectLatest { activeCreditsResource ->
                when (activeCreditsResource) {
                    is Resource.Loading -> _activeCreditsUIState.value = RepaymentsScreenUiState(isLoading = true)
                    is Resource.Error -> {
                        _activeCreditsUIState.value =
                            RepaymentsScreenUiState(error = activeCreditsResource.message)
                    }

                    is Resource.Success -> {
                        // The mapped list replaces the state outright, which also clears any
                        // earlier loading flag or error.
                        _activeCreditsUIState.value = RepaymentsScreenUiState(
                            data = activeCreditsResource.model!!.mapActiveCreditsToUiModel()
                        )
                    }
                    else -> {}
                }
            }
        }
        // Loads the first page of closed credits.
        loadNextClosedCredits()
    }

    /**
     * Builds one item per regular credit, then one merged item per non-empty group of one-day
     * credits, and finally sorts the combined list.
     */
    private fun ActiveCredits.mapActiveCreditsToUiModel(): List<ActiveRepaymentItemUiModel> {
        val states = this.credits.map { activeloan ->
            val isOverdue =
                activeloan.activeOverdueDays != null && activeloan.activeOverdueDays!! > 0
            // TIPS shows the cash-loan label with "№" and the number. AUTO_CREDIT shows its first
            // goods entry, or an empty string. Any other type uses the partner name when it is
            // present, otherwise all goods joined by commas, so ["Phone", "Case"] gives
            // "Phone,Case".
            val activeCreditTitle =
                when (activeloan.productType.toProductType()) {
                    ProductType.TIPS -> {
                        UiText.StringResource(R.string.cash_loan).plus(
                            UiText.DynamicString(" №${activeloan.number}")
                        )
                    }

                    ProductType.AUTO_CREDIT -> {
                        UiText.DynamicString(activeloan.goods.firstOrNull() ?: "")
                    }

                    else -> {
                        UiText.DynamicString(
                            activeloan.partnerName?.takeIf { it.isNotNullOrEmpty() } ?: activeloan.goods.joinToString(
                                ","
                            )
                        )
                    }
                }
            // TIPS has no subtitle. For other types, a numbered label is followed by " • ", the
            // period and a unit, for example "… • 12 " plus the short months text. An unrecognised
            // periodType adds an empty unit.
            val activeCreditSubTitle =
                if (activeloan.productType.toProductType() == ProductType.TIPS) null else {
                    val periodType = when (activeloan.periodType) {
                        "months" -> UiText.StringResource(R.string.months_short)
                        "days" -> UiText.StringResource(R.string.days_short)
                        else -> UiText.DynamicString("")
                    }
                    when (activeloan.productType.toProductType()) {
                        ProductType.AUTO_CREDIT,
                        ProductType.SME,
                        ProductType.STANDART -> {
                            UiText.StringResource(
                                R.string.financing_num,
                                activeloan.number
                            )
                        }

                        else -> {
                            UiText.StringResource(R.string.credits_list_of_active_credits_subtitle).plus(
                                UiText.DynamicString(activeloan.number)
                            )
                        }
                    }.plus(UiText.DynamicString(" • ${activeloan.period} ")).plus(periodType)
                }

            // The overdue line is the overdue title formatted with the day count, followed by the
            // formatted penalty. A null penalty is shown as 0.0.
            val creditOverdueInfo = if (isOverdue) {
                Utils.formattedAmountWithCurrency(
                    activeloan.penalty ?: 0.0,
                    activeloan.currency
                ).let { formattedAmount ->
                    UiText.StringResource(
                        R.string.credits_one_days_item_overdue_title,
                        activeloan.activeOverdueDays ?: 0
                    ).plus(formattedAmount)
                }
            } else null

            // Progress is paid / (paid + balance), so paid 300 and balance 700 give 0.3. When
            // paidAmount is null, both the numerator and the denominator become 0.0, and the
            // resulting NaN is replaced by 0f. A zero paid amount with a zero balance gives 0f the
            // same way.
            val creditProgress = try {
                ((activeloan.paidAmount ?: 0.0) / ((activeloan.paidAmount
                    ?.plus(activeloan.balance ?: 0.0)) ?: 0.0)).takeIf {
                    val x = it.isNaN()
                    !x
                }?.toFloat() ?: 0.0f
            }catch (e: Exception) {
                0.0f
            }

            // The remaining amount shown is the outstanding balance, with null treated as 0.0.
            val activeCreditAmountText = Utils.formattedAmountWithCurrency(
                activeloan.balance ?: 0.0,
                activeloan.currency
            )
            // Produces the date as the day, a space, the short month name, a space and the year,
            // built from nextPaymentDate.
            val nextPaymentInfoText =
                "${activeloan.nextPaymentDate.dayOfMonth} ".asUiText()
                    .plus(Utils.getShortMonthUiText(activeloan.nextPaymentDate.monthValue))
                    .plus(" ")
                    .plus(activeloan.nextPaymentDate.year)

            // Button text reads as the payment label, the formatted next payment amount, " / " and
            // the date text.
            val nextPaymentInfoTextFull =
                UiText.StringResource(R.string.payment).plus(" ")
                    .plus(
                        Utils.formattedAmountWithCurrency(
                            activeloan.nextPaymentAmount,
                            activeloan.currency
                        )
                    )
                    .plus(" / ")
                    .plus(
                        nextPaymentInfoText
                    )
            // Single credits carry no installment count and are flagged isOneDays = false, which
            // sets them apart from the merged one-day items.
            ActiveRepaymentItemUiModel(
                id = activeloan.id,
                creditNum = activeloan.number,
                title = activeCreditTitle,
                subtitle = activeCreditSubTitle,
                overdueText = creditOverdueInfo,
                paymentCountText = null,
                paidProgress = creditProgress,
                paidAmount = Utils.formattedAmountWithCurrency(
                    activeloan.paidAmount ?: 0.0,
                    activeloan.currency
                ),
                remainAmount = activeCreditAmountText,
                btnText = nextPaymentInfoTextFull,
                paymentAmount = activeloan.nextPaymentAmount,
                isOverdue = isOverdue,
                date = activeloan.nextPaymentDate,
                isOneDays = false
            )
        }.toMutableList()
        // Однодневные кредиты каждой группы объединяются в один элемент списка
        this.oneDays.forEach { creditsList ->
            if (creditsList.credits.isNotEmpty()) {
                // A group counts as overdue if any one of its credits has positive overdue days.
                val isOverdue =
                    creditsList.credits.any { it.activeOverdueDays != null && it.activeOverdueDays!! > 0 }
                // Penalties and overdue days are summed across the group, so members that are 3
                // and 2 days overdue show 5 days. The currency comes from the first credit, which
                // the isNotEmpty check guarantees exists.
                val creditOverdueInfo = if (isOverdue) {
                    Utils.formattedAmountWithCurrency(
                        creditsList.credits.sumOf { it.penalty ?: 0.0 },
                        creditsList.credits.first().currency
                    ).let { formattedAmount ->
                        UiText.StringResource(
                            R.string.credits_one_days_item_overdue_title,
                            creditsList.credits.sumOf { it.activeOverdueDays ?: 0 }
                        ).plus(formattedAmount)
                    }
                } else null

                // Uses the group totals: paid 200 against a balance of 800 gives 0.2, and a 0/0
                // result falls back to 0f.
                val creditProgress = try {
                    (creditsList.totalPaidAmount / (creditsList.totalLoanBalance + creditsList.totalPaidAmount)).takeIf {
                        val x = it.isNaN()
                        !x
                    }?.toFloat() ?: 0.0f
                }catch (e: Exception) {
                    0.0f
                }

                // Adding and then subtracting totalPaidAmount leaves totalLoanBalance, up to
                // floating-point rounding.
                val activeCreditAmountText = Utils.formattedAmountWithCurrency(
                    creditsList.totalLoanBalance + creditsList.totalPaidAmount - creditsList.totalPaidAmount,
                    creditsList.credits.first().currency
                )
                // Same date format as for single credits, but the year is appended in the same
                // string as its leading space.
                val nextPaymentInfoText =
                    "${creditsList.nextPaymentDate.dayOfMonth} ".asUiText()
                        .plus(Utils.getShortMonthUiText(creditsList.nextPaymentDate.monthValue))
                        .plus(" ${creditsList.nextPaymentDate.year}")

                val nextPaymentInfoTextFull =
                    UiText.StringResource(R.string.payment).plus(" ")
                        .plus(
                            Utils.formattedAmountWithCurrency(
                                creditsList.nextPaymentAmount,
                                creditsList.credits.first().currency
                            )
                        )
                        .plus(" / ")
                        .plus(
                            nextPaymentInfoText
                        )
                // Every merged item gets id "00". Its creditNum keeps the first credit's number up
                // to the first dot and appends ".00", so "1234.5" becomes "1234.00". The
                // installment text shows how many credits are in the group.
                ActiveRepaymentItemUiModel(
                    id = "00",
                    creditNum = "${creditsList.credits.first().number?.substringBefore(".")}.00",
                    title = UiText.StringResource(R.string.credits_one_days_credits),
                    subtitle = null,
                    overdueText = creditOverdueInfo,
                    paymentCountText = UiText.StringResource(R.string.credits_installments).plus(" ${creditsList.credits.size}"),
                    paidProgress = creditProgress,
                    paidAmount = Utils.formattedAmountWithCurrency(
                        creditsList.totalPaidAmount,
                        creditsList.credits.first().currency
                    ),
                    remainAmount = activeCreditAmountText,
                    btnText = nextPaymentInfoTextFull,
                    paymentAmount = creditsList.nextPaymentAmount,
                    isOverdue = isOverdue,
                    date = creditsList.nextPaymentDate,
                    isOneDays = true
                ).let { states.add(it) }
            }
        }
        // Sorting by isOverdue descending puts overdue items first, and each block is then ordered
        // by the earliest payment date.
        return states.sortedWith(
            compareByDescending<ActiveRepaymentItemUiModel> { it.isOverdue }.thenBy { it.date }
        )
    }

    /**
     * Maps each history record to a closed item, in the same order as the input.
     */
    private fun List<UserCreditsHistory>.mapUserCreditsHistoryToClosedPaymentsScreenModel(): List<ClosedRepaymentItemUiModel> {
        return this.map { creditModel ->
            val itemTitle = when (creditModel.productType.toProductType()) {
                // Uses the same TIPS label as active credits: the cash-loan text followed by "№"
                // and the number.
                ProductType.TIPS -> UiText.StringResource(R.string.cash_loan)
                    .plus(UiText.DynamicString(" №${creditModel.number}"))

                // Auto credits are titled by their first goods entry, or an empty string when
                // there is none.
                ProductType.AUTO_CREDIT -> {
                    UiText.DynamicString(creditModel.goods.firstOrNull() ?: "")
                }

                else -> {
                    // Сначала partnerName, затем первый товар, иначе пустая строка
                    (creditModel.partnerName?.takeIf { it.isNotBlank() } ?: creditModel.goods.firstOrNull() ?: "").asUiText()
                }
            }

            // Recognises only "months" and "days"; any other value gives an empty unit.
            val periodType = when (creditModel.periodType) {
                "months" -> UiText.StringResource(R.string.months_short)
                "days" -> UiText.StringResource(R.string.days_short)
                else -> UiText.DynamicString("")
            }

            // Only TIPS has no subtitle. AUTO_CREDIT uses its own numbered label, and every other
            // type uses the general label. Both end with " • ", the period and the unit.
            val itemSubtitle = when (creditModel.productType.toProductType()) {
                ProductType.AUTO_CREDIT -> {
                    UiText.StringResource(R.string.autocredit_with_num).plus(
                        UiText.DynamicString("${creditModel.number} • ${creditModel.period} ")
                    ).plus(periodType)
                }
                ProductType.TIPS -> null
                else -> {
                    UiText.StringResource(R.string.credits_list_of_active_credits_subtitle).plus(
                        UiText.DynamicString("${creditModel.number} • ${creditModel.period} ")
                    ).plus(periodType)
                }
            }

            // The amount shown is the original loan amount with currencyCode. The month line is
            // the full month name of the record date followed by its year.
            ClosedRepaymentItemUiModel(
                title = itemTitle,
                subtitle = itemSubtitle,
                amount = Utils.formattedAmountWithCurrency(
                    creditModel.loanAmount,
                    creditModel.currencyCode
                ),
                month = Utils.getMonthNameUiText(creditModel.date.monthValue).plus(
                    " ${creditModel.date.year}"
                )
            )
        }
    }

    /**
     * Each call launches the paginator in viewModelScope, so a load still running is cancelled
     * when the ViewModel is cleared.
     */
    fun loadNextClosedCredits() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }
}
