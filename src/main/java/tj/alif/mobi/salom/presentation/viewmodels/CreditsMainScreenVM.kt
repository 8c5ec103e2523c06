/*
 * Builds the credits screen state from four remote sources: credit info, tips limit, activation
 * status and limits service. Each source is a Flow of Resource. loadData combines them and then
 * does one of three things: maps all successes into a CreditsMainScreenModel, shows loading, or
 * shows the first error in a fixed order. A separate collector on onHowToPayClose changes only the
 * how-to-pay flag. Every write from loadData also reads that flow, so a dismissal survives later
 * emissions.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.credit.OneDayCredits
import tj.alif.mobi.core.model.credit.TipsLimit
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.model.enums.toProductType
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.domain.GetIsSalomActiveUseCase
import tj.alif.mobi.salom.domain.LimitsServiceUseCase
import tj.alif.mobi.salom.presentation.uistates.CreditLimitInfo
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel
import tj.alif.mobi.salom.presentation.uistates.CreditsMainScreenModel
import tj.alif.mobi.salom.presentation.uistates.UiTipsLimit

@HiltViewModel
class CreditsMainScreenVM @Inject constructor(
    private val userCreditsRepository: SalomRepository,
    private val getIsSalomActiveUseCase: GetIsSalomActiveUseCase,
    private val limitsServiceUseCase: LimitsServiceUseCase,
    private val configRepository: ConfigRepository,
    private val defPrefs: SharedPreferences,
) : ViewModel() {

    val language = configRepository.getSelectedLanguage()

    /**
     * Starts as loading so the screen shows a spinner before any source emits; loadData and the
     * dismissal collector both replace this value.
     */
    private val _uiState = mutableStateOf(CreditsMainScreenModel(isLoading = true))
    val uiState: State<CreditsMainScreenModel> = _uiState

    /**
     * False keeps the how-to-pay block visible; once the UI sets true, every later state write
     * hides it, since each one uses !onHowToPayClose.value.
     */
    val onHowToPayClose = MutableStateFlow(false)

    companion object {
        // Keyed by language code; looking up any other code returns null from the map.
        val FAQ_HOW_TO_PAY_WEB_LINKS = mapOf(
            "ru" to "https://cards.bank.example/pay-in-installments?language=ru",
            "en" to "https://cards.bank.example/pay-in-installments?language=en",
            "tg" to "https://cards.bank.example/pay-in-installments?language=tg",
            "uz" to "https://cards.bank.example/pay-in-installments?language=uz"
        )
    }

    init {
        initCall()
    }

    /**
     * combine emits only after each of the four flows has emitted once, then again whenever any of
     * them emits, always with the latest value of each; collect() with no action just keeps the
     * pipeline running for the life of viewModelScope.
     */
    private fun loadData() {
        viewModelScope.launch {
            combine(
                userCreditsRepository.getUserCreditsInfo(),
                userCreditsRepository.getUserTipsLimit(),
                getIsSalomActiveUseCase(),
                limitsServiceUseCase()
            ) { userCreditsRes, tipsRes, activeRes, limitsRes ->
                if (userCreditsRes is Resource.Success &&
                    tipsRes is Resource.Success &&
                    activeRes is Resource.Success &&
                    limitsRes is Resource.Success
                ) {
                    // If all four succeed but credit info or tips has a null model, no branch
                    // writes, so the previous state stays.
                    if (userCreditsRes.model != null && tipsRes.model != null) {
                        // A null from the mapper means there is no credit line, and it becomes an
                        // error model; showHowToPay is then reapplied so fresh data does not bring
                        // the block back.
                        _uiState.value = (dataToUiModelMapper(
                            userCreditsInfo = userCreditsRes.model!!,
                            userTipsLimit = tipsRes.model!!,
                            salomActivationStatus = activeRes.model!!,
                            salomLimitsService = limitsRes.model!!
                        ) ?: CreditsMainScreenModel(error = "No Credit line")).copy(showHowToPay = !onHowToPayClose.value)
                    }
                } else {
                    // Loading is shown while the credits are loading, or while all other sources are loading
                    if (userCreditsRes is Resource.Loading || tipsRes is Resource.Loading && activeRes is Resource.Loading && limitsRes is Resource.Loading) {
                        // Example: credits Success, tips Loading, active Success skips this
                        // branch, and with no Error present no branch below writes either, so the
                        // state is left as it was.
                        _uiState.value = CreditsMainScreenModel(isLoading = true, showHowToPay = !onHowToPayClose.value)
                    } else {
                        // Errors are checked in a fixed order (limits, credits, tips, activation),
                        // so only the first failing source's message is shown; a null or blank
                        // message becomes "Server error".
                        if (limitsRes is Resource.Error) {
                            Log.e("salomLimitsService", limitsRes.message.toString())
                            _uiState.value = CreditsMainScreenModel(isLoading = false, error = limitsRes.message.orEmpty().ifBlank { "Server error" }, showHowToPay = !onHowToPayClose.value)
                        } else if (userCreditsRes is Resource.Error) {
                            Log.e("userCredit", userCreditsRes.message.toString())
                            _uiState.value = CreditsMainScreenModel(isLoading = false, error = userCreditsRes.message.orEmpty().ifBlank { "Server error" }, showHowToPay = !onHowToPayClose.value)
                        } else if (tipsRes is Resource.Error) {
                            Log.e("tipsLimit", tipsRes.message.toString())
                            _uiState.value = CreditsMainScreenModel(isLoading = false, error = tipsRes.message.orEmpty().ifBlank { "Server error" }, showHowToPay = !onHowToPayClose.value)
                        } else if (activeRes is Resource.Error) {
                            Log.e("isSalomActive", activeRes.message.toString())
                            _uiState.value = CreditsMainScreenModel(isLoading = false, error = activeRes.message.orEmpty().ifBlank { "Server error" }, showHowToPay = !onHowToPayClose.value)
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Each call launches another dismissal collector and another combine without cancelling the
     * earlier ones, and all of them write to _uiState.
     */
    fun initCall() {
        viewModelScope.launch {
            // Starting value false means the FAQ is shown on start until true is emitted. Each
            // emission copies the current state, so only showHowToPay changes.
            onHowToPayClose.collectLatest { isDismissed ->
                _uiState.value = uiState.value.copy(showHowToPay = !isDismissed)
            }
        }

        // The collector copies the current state and changes only showHowToPay, while loadData
        // replaces the whole model, so whichever writes last sets everything but that flag.
        loadData()
    }

    // Returns null when the user has no credit line
    private fun dataToUiModelMapper(
        userCreditsInfo: UserCreditsInfo,
        userTipsLimit: TipsLimit,
        salomActivationStatus: GetIsSalomActiveUseCase.ActivationModel,
        salomLimitsService: LimitsService
    ): CreditsMainScreenModel? {
        // Only the first credit line is used; an empty list returns null, which loadData turns
        // into the "No Credit line" error.
        val creditLine = userCreditsInfo.creditLines.firstOrNull() ?: return null
        // Taken once so every item in this pass compares against the same day; a payment due one
        // day after now gets tomorrow true and today false.
        val now = LocalDate.now()
        val tomorrow = now.plusDays(1)

        // Amounts are passed as text, and used is total minus available: an express limit of 5000
        // with 3200 still available shows 1800 used. The tips block follows the same rule, and
        // increasingLimitInProgress is always false here.
        val creditLimitItem = CreditLimitInfo(
            salomNumber = creditLine.number,
            totalLimitAmount = creditLine.expressLimit.toString(),
            availableAmount = creditLine.actualExpressLimit.toString(),
            usedAmount = (creditLine.expressLimit - creditLine.actualExpressLimit).toString(),
            increasingLimitInProgress = false,
            tipsLimit = UiTipsLimit(
                totalLimitAmount = userTipsLimit.initialTipsAmount.toString(),
                availableAmount = userTipsLimit.actualTipsAmount.toString(),
                usedAmount = (userTipsLimit.initialTipsAmount - userTipsLimit.actualTipsAmount).toString()
            ),
            salomIsBlocked = salomActivationStatus.isBlocked,
            salomIsActive = salomActivationStatus.isActive,
            hasNoLimit = !salomLimitsService.hasLimit,
            salomLimitsService = salomLimitsService
        )

        val creditsPayments = mutableListOf<CreditPaymentUiModel>()

        // A null credits list adds nothing; TIPS credits become TipsCredit and every other product
        // type becomes SimpleCredit.
        creditLine.credits?.forEach { credit ->
            if (credit.productType.toProductType() == ProductType.TIPS) {
                // Overdue is true only when activeOverdueDays is present and above zero; null
                // counts as not overdue.
                creditsPayments.add(
                    CreditPaymentUiModel.TipsCredit(
                        amount = credit.nextPaymentAmount.toString(),
                        date = credit.nextPaymentDate,
                        tomorrow = credit.nextPaymentDate.isEqual(tomorrow),
                        today = credit.nextPaymentDate.isEqual(now),
                        overdue = credit.activeOverdueDays?.let { value -> value > 0 } ?: false,
                        id = credit.id,
                        currency = credit.currency
                    )
                )
            } else {
                // Title prefers partnerName, then the first goods entry, then a fixed string
                // resource.
                val titleText = when {
                    credit.partnerName.isNotNullOrEmpty() -> credit.partnerName!!.asUiText()
                    credit.goods.firstOrNull().isNotNullOrEmpty() -> credit.goods.first().asUiText()
                    else -> UiText.StringResource(R.string.credits_payments_item_title_salom)
                }
                creditsPayments.add(
                    CreditPaymentUiModel.SimpleCredit(
                        amount = credit.nextPaymentAmount.toString(),
                        date = credit.nextPaymentDate,
                        tomorrow = credit.nextPaymentDate.isEqual(tomorrow),
                        today = credit.nextPaymentDate.isEqual(now),
                        overdue = credit.activeOverdueDays?.let { value -> value > 0 } ?: false,
                        title = titleText,
                        id = credit.id,
                        currency = credit.currency
                    )
                )
            }
        }

        // Each one-day group becomes a single item that is overdue if any credit in it is overdue,
        // with the credit count and the first credit's currency; first() needs the group to hold
        // at least one credit.
        creditLine.oneDays.forEach { oneDay: OneDayCredits ->
            creditsPayments.add(
                CreditPaymentUiModel.OneDaysCreditsUiModel(
                    amount = oneDay.nextPaymentAmount.toString(),
                    date = oneDay.nextPaymentDate,
                    tomorrow = oneDay.nextPaymentDate.isEqual(tomorrow),
                    today = oneDay.nextPaymentDate.isEqual(now),
                    overdue = oneDay.credits.any { credit ->
                        credit.activeOverdueDays?.let { it > 0 } ?: false
                    },
                    creditsCount = oneDay.credits.count(),
                    currency = oneDay.credits.first().currency
                )
            )
        }

        // Credits outside any line are listed only when a credit line exists, since the method
        // returns early otherwise. Their title checks goods before partnerName, the reverse of
        // line credits, and falls back to a financing string with the credit number.
        userCreditsInfo.creditsWithoutCreditLine.forEach { credit ->
            creditsPayments.add(
                CreditPaymentUiModel.SimpleCredit(
                    amount = credit.nextPaymentAmount.toString(),
                    date = credit.nextPaymentDate,
                    tomorrow = credit.nextPaymentDate.isEqual(tomorrow),
                    today = credit.nextPaymentDate.isEqual(now),
                    overdue = credit.activeOverdueDays?.let { it > 0 } ?: false,
                    title = when {
                        credit.goods.firstOrNull().isNotNullOrEmpty() -> credit.goods.first().asUiText()
                        credit.partnerName.isNotNullOrEmpty() -> credit.partnerName!!.asUiText()
                        else -> UiText.StringResource(R.string.financing_num, credit.number)
                    },
                    currency = credit.currency,
                    id = credit.id
                )
            )
        }

        // compareBy orders false before true, so overdue items come first, each group by ascending
        // date; an overdue item due later still precedes a non-overdue item due sooner.
        // hasNotAnyCredits is true when the summed balance is zero or below, including an empty
        // balance list, whose sum is 0.0.
        return CreditsMainScreenModel(
            totalLoanBalance = userCreditsInfo.totalLoanBalance,
            totalMonthlyPayment = userCreditsInfo.totalMonthlyPayment,
            creditPayments = creditsPayments.sortedWith(compareBy({ !it.overdue }, { it.date })),
            salomLimitInfo = creditLimitItem,
            isLoading = false,
            error = "",
            hasNotAnyCredits = userCreditsInfo.totalLoanBalance.sumOf { it.amount.toDouble() } <= .0
        )
    }

}
