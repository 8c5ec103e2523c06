/*
 * Turns one credit's details, payment history and penalties from the repository into display state
 * for a tabbed credit screen. init starts three independent collectors, one per section, and each
 * maps the repository's Resource stages (loading, error, success, empty) into its own
 * CreditDetailUiState holder. The payments collector is combined with the credit info flow,
 * because payment rows take their currency from the mapped credit info. A fourth collector watches
 * activeTabState and requests the payments or penalties again when tab 1 or 2 becomes active while
 * that section holds an error. The selected payment's receipt data is kept in a separate state for
 * the bottom sheet.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.CreditDetailInfo
import tj.alif.mobi.core.model.credit.Payment
import tj.alif.mobi.core.model.credit.Penalty
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.model.enums.toProductType
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.data.utils.Utils
import tj.alif.mobi.salom.presentation.components.OverDueCredit
import tj.alif.mobi.salom.presentation.components.OverdueLabelModel
import tj.alif.mobi.salom.presentation.screens.creditdetail.ElectronicCheckData
import tj.alif.mobi.salom.presentation.uistates.CreditDetailUiState
import tj.alif.mobi.salom.presentation.uistates.CreditInfoUiModel
import tj.alif.mobi.salom.presentation.uistates.PaymentsUiModel
import tj.alif.mobi.salom.presentation.uistates.PenaltyItem
import tj.alif.mobi.salom.presentation.uistates.PenaltyUiModel
import tj.alif.mobi.salom.presentation.uistates.ScheduleItem
import tj.alif.mobi.salom.presentation.uistates.ScheduleUiModel

/**
 * Every section state starts as CreditDetailUiState(true), the same form the Loading branches
 * write, so the screen shows loaders until init has been called and the repository answers.
 */
@HiltViewModel
class CreditDetailViewModel @Inject constructor(private val repository: SalomRepository) : ViewModel() {

    /**
     * Credit info is a StateFlow rather than Compose State because requestCreditPayments combines
     * it with the payments flow, so payment rows are rebuilt whenever credit info changes.
     */
    private val _creditInfoUiState: MutableStateFlow<CreditDetailUiState<CreditInfoUiModel>> =
        MutableStateFlow(CreditDetailUiState(true))
    val creditInfoUiState: StateFlow<CreditDetailUiState<CreditInfoUiModel>> = _creditInfoUiState

    /**
     * Payments and penalties are Compose State objects that are written only by their request
     * functions and by the tab retry in init.
     */
    private val _paymentsUiState: MutableState<CreditDetailUiState<List<PaymentsUiModel>>> =
        mutableStateOf(CreditDetailUiState(true))
    val paymentsUiState: State<CreditDetailUiState<List<PaymentsUiModel>>> = _paymentsUiState

    private val _penaltyUiModel: MutableState<CreditDetailUiState<PenaltyUiModel>> =
        mutableStateOf(CreditDetailUiState(true))
    val penaltyUiModel: State<CreditDetailUiState<PenaltyUiModel>> = _penaltyUiModel

    /**
     * Public and writable so the screen can push the selected tab index; only indices 1 (payments)
     * and 2 (penalties) trigger a retry.
     */
    val activeTabState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Builds the whole info tab from one CreditDetailInfo: labels chosen by product type,
     * formatted dates and period, the interest figure, an optional overdue banner and the payment
     * schedule.
     */
    private fun mapCreditDetailInfoToUiModel(dataModel: CreditDetailInfo): CreditDetailUiState<CreditInfoUiModel> {
        // Product type checks ignore case by lowercasing both sides with Locale.ROOT, so "tips"
        // and "TIPS" both pick the first branch. The Triple is destructured in order into
        // subtitle, title and interest title.
        val (creditName, creditNameValue, creditAdditionalInfoTitle) = when {
            dataModel.productType.lowercase(Locale.ROOT) == ProductType.TIPS.name.lowercase(Locale.ROOT) -> Triple(
                UiText.StringResource(R.string.cash_loan),
                UiText.StringResource(R.string.credit_with_num, dataModel.creditNumber),
                UiText.StringResource(R.string.credits_detail_interest_tips_title)
            )
            // Auto credit puts the numero sign before the credit number, and its title falls back
            // to the autocredit string when there are no goods.
            dataModel.productType.lowercase(Locale.ROOT) == ProductType.AUTO_CREDIT.name.lowercase(Locale.ROOT) -> Triple(
                UiText.StringResource(R.string.financing_num, "\u2116 ${dataModel.creditNumber}"),
                dataModel.goods.firstOrNull()?.asUiText() ?: UiText.StringResource(
                    R.string.autocredit
                ),
                UiText.StringResource(R.string.credits_detail_interest_aurocredit_title)
            )
            // STANDART and SME share a branch whose title is the first goods name, with no
            // fallback, so an empty goods list leaves the title null.
            dataModel.productType.lowercase(Locale.ROOT) == ProductType.STANDART.name.lowercase(
                Locale.ROOT
            ) || dataModel.productType.lowercase(Locale.ROOT) == ProductType.SME.name.lowercase(
                Locale.ROOT
            ) -> Triple(
                UiText.StringResource(R.string.financing_num, dataModel.creditNumber),
                dataModel.goods.firstOrNull()?.asUiText(),
                UiText.StringResource(R.string.credits_detail_interest_aurocredit_title)
            )
            else -> {
                // ifBlank { null } turns a blank partner name into null so the elvis chain moves
                // on to the first goods name, and then to empty text when there are no goods
                // either.
                val creditNameValueUi = dataModel.partnerName.ifBlank { null }?.asUiText()
                    ?: dataModel.goods.firstOrNull()?.asUiText() ?: "".asUiText()
                Triple(
                    UiText.StringResource(
                        R.string.tranche_installments,
                        dataModel.creditNumber
                    ),
                    creditNameValueUi,
                    UiText.StringResource(R.string.commission)
                )
            }
        }

        // Day number, then month text from Utils.getMonthUiText (passed the month number as a
        // string, e.g. "3"), then a space and the year, all wrapped in the must_be_paid_before
        // message.
        val nextPaymentDate =
            UiText.StringResource(
                R.string.must_be_paid_before,
                dataModel.nextPaymentDate.dayOfMonth.asUiText()
                    .plus(
                        Utils.getMonthUiText(
                            dataModel.nextPaymentDate.month.value.toString()
                        )
                    )
                    .plus(" " + dataModel.nextPaymentDate.year)
            )

        // Reads as "day month year", with spaces added explicitly around the month text.
        val creditIssuedDate = UiText.DynamicString(
            dataModel.issuedDate.dayOfMonth.toString() + " "
        ).plus(
            Utils.getMonthUiText(dataModel.issuedDate.month.value.toString())
        ).plus(" ").plus(dataModel.issuedDate.year)

        // Unlike the product type checks, periodType must match exactly in lowercase. For example,
        // period 12 with "months" gives "12 " plus the short months text, and an unknown type
        // gives empty text.
        val creditPeriodValue = when (dataModel.periodType) {
            "months" -> UiText.DynamicString(dataModel.period.toString() + " ").plus(
                UiText.StringResource(R.string.months_short)
            )
            "days" -> UiText.DynamicString(dataModel.period.toString() + " ").plus(
                UiText.StringResource(R.string.days_short)
            )
            else -> "".asUiText()
        }

        // These schedule types show the daily interest instead of the stored commission
        val comission =
            if (dataModel.scheduleCalculationType.lowercase(Locale.ROOT) == ProductType.SME.name.lowercase(
                    Locale.ROOT
                )
                || dataModel.scheduleCalculationType.lowercase(Locale.ROOT) == ProductType.AUTO_CREDIT.name.lowercase(
                    Locale.ROOT
                )
                || dataModel.scheduleCalculationType.lowercase(Locale.ROOT) == ProductType.STANDARD.name.lowercase(
                    Locale.ROOT
                )
            ) {
                // Daily interest is yearly percent over 100, times principal, over 365. For
                // example, 24.0 and 36500.0 give 0.24 × 36500 / 365 = 24.0. The condition here
                // uses scheduleCalculationType and ProductType.STANDARD, not productType.
                dataModel.yearlyInterest / 100 * dataModel.principalAmount / 365
            } else {
                dataModel.commissionAmount
            }

        // The overdue banner exists only while activeOverdueDays is positive. Its total adds the
        // next payment and the penalty, so 500 + 20 is shown as 520 in the credit's currency.
        val overdueCredit: OverdueLabelModel? = if (dataModel.activeOverdueDays > 0) {
            val total =
                Utils.formattedAmountWithCurrency(
                    dataModel.nextPaymentAmount + dataModel.penaltyAmount,
                    dataModel.currencyCode
                )
            // The single overdue row gets an empty title.
            val paymentType = "".asUiText()

            val penaltyAmountFormatted = Utils.formattedAmountWithCurrency(
                dataModel.penaltyAmount,
                dataModel.currencyCode
            )
            val nextPaymentAmountFormatted =
                Utils.formattedAmountWithCurrency(
                    dataModel.nextPaymentAmount,
                    dataModel.currencyCode
                )

            // The banner always holds exactly one row, pairing the next payment with the whole
            // penalty amount.
            OverdueLabelModel(
                title = UiText.StringResource(
                    R.string.detail_credit_info_u_have_overdue_msg,
                    dataModel.activeOverdueDays
                ),
                overdueList = listOf(
                    OverDueCredit(
                        title = paymentType,
                        paymentAmount = nextPaymentAmountFormatted,
                        penalty = penaltyAmountFormatted
                    )
                ),
                totalPaymentAmount = total
            )
        } else null

        // A schedule entry counts as paid once paidAmount reaches or exceeds amount, so overpaid
        // entries count too. Comparing this count with the full size gives text such as 3 of 12.
        val scheduleList = dataModel.schedule.filter { scheduleItem ->
            scheduleItem.paidAmount >= scheduleItem.amount
        }
        val totalPaidSchedule = scheduleList.size
        val totalSchedule = dataModel.schedule.size

        // Each schedule entry becomes a row whose date shows day and month, with the year kept as
        // a separate field.
        val scheduleUiModelList = dataModel.schedule.map {
            ScheduleItem(
                date = it.date.dayOfMonth.toString().asUiText()
                    .plus(
                        Utils.getMonthUiText(
                            it.date.month.value.toString()
                        )
                    ),
                year = it.date.year.toString(),
                amount =
                Utils.formattedAmountWithCurrency(it.amount, dataModel.currencyCode),
                isPaid = it.paidAmount >= it.amount,
                overdueDays = if (it.isOverdue) {
                    // LocalDate.from drops any time part, so the day count runs from the due date
                    // to today. It is computed only for entries flagged isOverdue, and every other
                    // entry gets 0.
                    ChronoUnit.DAYS.between(LocalDate.from(it.date), LocalDate.now()).toInt()
                } else 0,
                partiallyPaid = if (it.paidAmount > 0) {
                    // Any positive paid amount is shown here, including entries that are fully
                    // paid.
                    Utils.formattedAmountWithCurrency(it.paidAmount, dataModel.currencyCode)
                } else null
            )
        }

        val scheduleUiModel = ScheduleUiModel(
            paidCountText = UiText.StringResource(
                R.string.credits_schedule_total_paid_count_text,
                totalPaidSchedule,
                totalSchedule
            ),
            items = scheduleUiModelList
        )

        // paidProgress is paid / (remaining + paid), e.g. 3000 paid and 7000 remaining gives 0.3.
        // The raw next payment amount is kept beside its formatted text, and currency is stored so
        // that the payment mapping can reuse it.
        val testData = CreditInfoUiModel(
            requiredPaymentDateMsg = nextPaymentDate,
            creditNumber = dataModel.creditNumber,
            paymentAmount = Utils.formattedAmountWithCurrency(
                dataModel.nextPaymentAmount,
                dataModel.currencyCode
            ),
            nextPaymentAmountForPayment = dataModel.nextPaymentAmount,
            loanAmount = Utils.formattedAmountWithCurrency(
                dataModel.loanAmount,
                dataModel.currencyCode
            ),
            subtitle = creditName,
            title = creditNameValue,
            issuedDate = creditIssuedDate,
            period = creditPeriodValue,
            interest = Utils.formattedAmountWithCurrency(
                comission,
                dataModel.currencyCode
            ),
            currency = dataModel.currencyCode,
            paidProgress = (dataModel.paidAmount / (dataModel.remainAmount + dataModel.paidAmount)).toFloat(),
            paidAmount = Utils.formattedAmountWithCurrency(
                dataModel.paidAmount,
                dataModel.currencyCode
            ),
            remainedAmount = Utils.formattedAmountWithCurrency(
                dataModel.remainAmount,
                dataModel.currencyCode
            ),
            schedule = scheduleUiModel,
            interestTitle = creditAdditionalInfoTitle,
            yearlyInterest =
            Utils.currencyFormatter(dataModel.yearlyInterest) + "%",
            overdueLabel = overdueCredit,
            productType = dataModel.productType.toProductType()
        )


        // A state built with only a model, in the same form every mapper returns on success.
        return CreditDetailUiState(model = testData)
    }

    /**
     * The mapped credit info is used here only for its currency code, which formats each amount
     * and commission.
     */
    private fun mapCreditPaymentsToUiModel(
        paymentDataModel: List<Payment>,
        infoDataModel: CreditInfoUiModel
    ): CreditDetailUiState<List<PaymentsUiModel>> {
        // Each payment becomes a list row (day and month, plus the year separately) and carries
        // the receipt data that onShowBottomSheet later receives.
        val data = paymentDataModel.map { paymentItem ->
            val healthTipsDate = paymentItem.date.dayOfMonth.toString().asUiText()
                .plus(
                    Utils.getMonthUiText(paymentItem.date.month.value.toString())
                )
                .plus(" " + paymentItem.date.year)
            // A time of exactly 00:00 is treated as "no time", so only dd.MM.yyyy is shown. Any
            // other time adds HH:mm, and seconds are never shown.
            val healthTipsRealDate = paymentItem.date.let {
                val pattern =
                    if (it.hour == 0 && it.minute == 0) "dd.MM.yyyy" else "dd.MM.yyyy HH:mm"
                it.format(DateTimeFormatter.ofPattern(pattern))
            }
            val amount = Utils.formattedAmountWithCurrency(
                paymentItem.amount,
                infoDataModel.currency
            )
            val comission = Utils.formattedAmountWithCurrency(
                paymentItem.commission,
                infoDataModel.currency
            )
            // Status strings must match exactly. Any other value leaves the receipt status null.
            val description = when (paymentItem.status) {
                "pending" -> UiText.StringResource(R.string.credits_payments_history_pending_status)
                "performed" -> UiText.StringResource(R.string.success)
                "cancelled" -> UiText.StringResource(R.string.cancelled)
                else -> null
            }
            // The payment id is what the receipt shows as its transaction number.
            val rrn = paymentItem.id

            // Receipts built from payments never carry an interest value.
            PaymentsUiModel(
                date = paymentItem.date.dayOfMonth.toString().asUiText()
                    .plus(
                        Utils.getMonthUiText(paymentItem.date.month.value.toString())
                    ),
                year = paymentItem.date.year.toString(),
                amount = amount,
                bottomSheetData = ElectronicCheckData(
                    title = healthTipsDate,
                    creditNum = paymentItem.creditNumber,
                    paymentAmount = amount,
                    commission = comission,
                    transactionNum = rrn,
                    date = healthTipsRealDate,
                    status = description,
                    interest = null
                )
            )
        }

        return CreditDetailUiState(
            model = data
        )
    }

    private fun mapPenaltyToUiModel(dataModel: List<Penalty>): CreditDetailUiState<PenaltyUiModel> {
        // The debt is everything charged minus everything paid, across all penalties. An empty
        // list sums to 0, so totalPenaltyAmount is null and the currency fallback to "" is never formatted.
        val penaltyDebt = dataModel.sumOf { it.penalty } - dataModel.sumOf { it.paidPenalty }
        // Each penalty becomes a row showing its date range, day count, charged and paid amounts,
        // formatted in that penalty's own currency.
        val penaltyitems = dataModel.map {
            // The start date is written as day.month.year, with the day unpadded, the month padded
            // to two digits with %02d (so 3 becomes 03) and 2000 subtracted from the year.
            val from =
                UiText.StringResource(
                    R.string.from_to,
                    listOf(
                        it.startDate.dayOfMonth.toString(),
                        "%02d".format(it.startDate.monthValue),
                        (it.startDate.year - 2000).toString()
                    ).joinToString(separator = ".")
                )
            // A closed penalty shows its end date in the same short form. An open one shows a
            // space followed by the today string.
            val to = if (it.endDate != null) {
                " ${it.endDate?.dayOfMonth}.${"%02d".format(it.endDate?.monthValue)}.${it.endDate?.year?.minus(2000)}".asUiText()
            } else {
                " ".asUiText().plus(UiText.StringResource(R.string.today))
            }
            // An open penalty counts whole days from its start to today. A closed one counts from
            // start to end, so day 1 to day 4 gives 3.
            val days = if (it.endDate == null) {
                ChronoUnit.DAYS.between(LocalDate.from(it.startDate), LocalDate.now()).toInt()
            } else {
                it.endDate?.let { end ->
                    ChronoUnit.DAYS.between(LocalDate.from(it.startDate), LocalDate.from(end)).toInt()
                }
            }
            // A row is marked paid once paidPenalty covers penalty, which includes overpayment.
            PenaltyItem(
                fromToDates = from.plus(to),
                dayCount = days!!,
                amount = Utils.formattedAmountWithCurrency(
                    it.penalty,
                    it.currencyCode
                ),
                paidAmount = Utils.formattedAmountWithCurrency(
                    it.paidPenalty,
                    it.currencyCode
                ),
                isPaid = it.penalty <= it.paidPenalty
            )
        }

        // The total takes the currency of the first penalty only, and it is shown only while the
        // summed debt is positive.
        return CreditDetailUiState(
            model = PenaltyUiModel(
                totalPenaltyAmount = if (penaltyDebt > 0) Utils.formattedAmountWithCurrency(
                    penaltyDebt,
                    dataModel.firstOrNull()?.currencyCode ?: ""
                ) else null,
                items = penaltyitems
            )
        )
    }

    /**
     * collectLatest overwrites the credit info state on each emission. Error requires a non-null
     * message, Success requires a non-null model, and any Resource type not listed is ignored.
     */
    private suspend fun requestCreditDetailInfo(creditId: String) {
        repository.getCreditDetailInfoModel(creditId).collectLatest {
            when (it) {
                is Resource.Loading -> {
                    _creditInfoUiState.value = CreditDetailUiState(true)
                }
                is Resource.Error -> {
                    _creditInfoUiState.value = CreditDetailUiState(
                        error = UiText.DynamicString(it.message!!)
                    )
                }
                is Resource.Success -> {
                    val mappedData = mapCreditDetailInfoToUiModel(it.model!!)
                    _creditInfoUiState.value = mappedData
                }

                is Resource.Empty -> {
                    _creditInfoUiState.value =
                        CreditDetailUiState(error = UiText.StringResource(R.string.request_data_missing))
                }
                else -> {}
            }
        }
    }

    private suspend fun requestCreditPayments(
        creditId: String,
    ) {
        // combine reruns the block whenever either flow emits. While credit info has no model, a
        // payments Success leaves the state as it was. Once credit info gets a model, the block
        // runs again with the latest payments and the rows appear. The block writes state as a
        // side effect, and the bare collect() only keeps the combined flow running.
        creditInfoUiState.combine(repository.getCreditPayments(creditId)){creditInfoUiModel, payments ->
            when (payments) {
                is Resource.Loading -> {
                    _paymentsUiState.value = CreditDetailUiState(true)
                }
                is Resource.Error -> {
                    _paymentsUiState.value = CreditDetailUiState(
                        error = UiText.DynamicString(payments.message!!)
                    )
                }
                is Resource.Success -> {
                    if(creditInfoUiModel.model != null) {
                        val mappedData = mapCreditPaymentsToUiModel(payments.model!!, creditInfoUiModel.model)
                        _paymentsUiState.value = mappedData
                    }
                }
                is Resource.Empty -> {
                    _paymentsUiState.value =
                        CreditDetailUiState(error = UiText.StringResource(R.string.request_data_missing))
                }
                else -> {}
            }
        }.collect()
    }

    /**
     * Mirrors requestCreditDetailInfo for penalties and does not depend on credit info, since each
     * penalty carries its own currency.
     */
    private suspend fun requestPenalties(creditId: String) {
        repository.getCreditPenalties(creditId).collectLatest {
            when (it) {
                is Resource.Loading -> {
                    _penaltyUiModel.value = CreditDetailUiState(true)
                }
                is Resource.Error -> {
                    _penaltyUiModel.value = CreditDetailUiState(
                        error = UiText.DynamicString(it.message!!)
                    )
                }
                is Resource.Success -> {
                    _penaltyUiModel.value = mapPenaltyToUiModel(it.model!!)
                }
                is Resource.Empty -> {
                    _penaltyUiModel.value =
                        CreditDetailUiState(error = UiText.StringResource(R.string.request_data_missing))
                }
                else -> {}
            }
        }
    }

    /**
     * Set to a payment's receipt data, or back to null, only through onShowBottomSheet.
     */
    private val _bottomSheetData: MutableState<ElectronicCheckData?> = mutableStateOf(null)
    val bottomSheetData: State<ElectronicCheckData?> = _bottomSheetData
    fun onShowBottomSheet(electronicCheckData: ElectronicCheckData?) {
        _bottomSheetData.value = electronicCheckData
    }

    /**
     * Each request runs in its own viewModelScope coroutine, so a slow or failed section does not
     * hold up the others. All of them are cancelled when the ViewModel is cleared.
     */
    fun init(creditId: String) {
        viewModelScope.launch {
            requestCreditDetailInfo(creditId)
        }
        viewModelScope.launch {
            requestCreditPayments(creditId)
        }
        viewModelScope.launch {
            requestPenalties(creditId)
        }
        // Retry a failed tab's request when that tab becomes active
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so selecting the tab that is
            // already active does not retry. At launch the sections are still in their initial
            // state built with true, so the first index read normally finds no error.
            activeTabState.collectLatest {
                if (it == 1 && _paymentsUiState.value.error != null) {
                    // The failed state is cleared before retrying, so the screen shows a loader
                    // instead of the old error. This retry runs inside collectLatest, so the next
                    // tab change cancels it, and a retry cancelled while still loading restores the
                    // failed state so the tab retries again when it becomes active.
                    val failed = _paymentsUiState.value
                    // copy(true, null) passes its arguments by position, building the same loading
                    // form as the initial state from the failed one.
                    val loading = failed.copy(true, null)
                    _paymentsUiState.value = loading
                    try {
                        requestCreditPayments(creditId)
                    } finally {
                        // The failed state is put back only if the request never moved past
                        // loading. A success or a new error that arrived during the retry is kept.
                        if (_paymentsUiState.value.isLoading) _paymentsUiState.value = failed
                    }
                } else if (it == 2 && _penaltyUiModel.value.error != null) {
                    val failed = _penaltyUiModel.value
                    val loading = failed.copy(true, null)
                    _penaltyUiModel.value = loading
                    try {
                        requestPenalties(creditId)
                    } finally {
                        if (_penaltyUiModel.value.isLoading) _penaltyUiModel.value = failed
                    }
                }
            }
        }
    }
}
