/*
 * Gives a mini-app screen access to repositories for payments, cards, profile, tokens, currency
 * rates, contacts and mini-app lookup; most methods pass straight through to one repository call.
 * Two methods do more: merchantCondition turns a store's installment conditions for an amount into
 * a JSON array of display rows, and downloadMiniApp maps download progress into viewState, which
 * the UI observes. identification and downloadMiniApp run in viewModelScope, so their work stops
 * when the ViewModel is cleared.
 */
package tj.alif.mobi.feature.miniapp

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.filedownload.FileDownloadScreenState
import tj.alif.mobi.core.model.filedownload.FileDownloadState
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.contact.ContactRepository
import tj.alif.mobi.domain.data.filedownload.FileDownloadRepository
import tj.alif.mobi.domain.data.superapp.SuperAppRepository

@HiltViewModel
class MiniAppViewModel @Inject constructor(
    private val superAppRepository: SuperAppRepository,
    private val configRepository: ConfigRepository,
    private val fileDownloadRepository: FileDownloadRepository,
    private val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Starts as Idle, and only downloadMiniApp writes to it after that.
     */
    private val _viewState = MutableStateFlow<FileDownloadScreenState>(FileDownloadScreenState.Idle)
    val viewState = _viewState.asStateFlow()

    // Builds one display row per installment condition of the store for the given amount
    suspend fun merchantCondition(context: Context, amount: Double, storeId: String) = flow {
        // The result may be null; the safe call in the check below covers that case.
        val merchantConditions = superAppRepository.salomCondition(storeId)

        val jsonArray = JSONArray()

        // Rows are built only when the code is 200 and there is a payload; in every other case an
        // empty array is still emitted, so a collector always receives exactly one value.
        if (merchantConditions?.code == 200 && merchantConditions.payload != null) {
            // Daily conditions come before regular ones in the output order, and a null list is
            // skipped.
            var items: List<ConditionMain> = listOf()
            merchantConditions.payload?.dailyConditions?.let { items += it }
            merchantConditions.payload?.conditions?.let { items += it }

            items.forEach {
                // Example: amount 1000 with clientCommission 5 gives commission 50, mSum 1050 and,
                // for duration 6, monthSum 175.
                val commission = (amount * it.clientCommission) / 100

                val mSum = amount + commission

                val monthSum = mSum / it.duration

                val jsonObject = JSONObject()
                jsonObject.put("id", it.id)
                // Only "in_months" gets the month label; any other durationType gets the days
                // label.
                jsonObject.put(
                    "durationLabel", context.getString(
                        if (it.durationType == "in_months") R.string.salom_conditions_in_month_short
                        else R.string.salom_conditions_in_days
                    )
                )
                jsonObject.put("duration", it.duration)
                jsonObject.put("comLabel", context.getString(R.string.commission))
                // Shows the percentage together with the computed commission amount, formatted
                // through the overload that takes a context and "tjs".
                jsonObject.put("commission", "${it.clientCommission}% (${Utils.currencyFormatter(context, commission.toString(), "tjs")})")
                // Only "in_days" shows a maturity date from Utils.plusDate(duration); every other
                // type, including "in_months", shows the per-month payment monthSum.
                if (it.durationType == "in_days") {
                    jsonObject.put("paymentDueLabel", context.getString(R.string.salom_conditions_maturity_date))
                    jsonObject.put("paymentDue", Utils.plusDate(it.duration))
                } else {
                    jsonObject.put("paymentDueLabel", context.getString(R.string.salom_conditions_pay_month))
                    jsonObject.put(
                        "paymentDue", context.getString(
                            R.string.history_payment_somoni_short,
                            Utils.currencyFormatter(monthSum.toString())
                        )
                    )
                }
                // The total is the amount plus commission for the whole term, not a per-period
                // value.
                jsonObject.put("totalLabel", context.getString(R.string.salom_conditions_total_amount))
                jsonObject.put(
                    "total", context.getString(
                        R.string.history_payment_somoni_short,
                        Utils.currencyFormatter(mSum.toString())
                    )
                )
                jsonArray.put(jsonObject)
            }
        }

        // The flow is cold, so salomCondition is called again each time the flow is collected.
        emit(jsonArray)
    }

    suspend fun cardPanAndExp(id: String, gate: String) =
        superAppRepository.cardPanAndExp(id, gate)

    suspend fun paymentMethods(methodsFilter:String) =
        superAppRepository.paymentMethods(methodsFilter)

    suspend fun getCommissions() = configRepository.getCommissions()

    suspend fun payment(params: JSONObject) = superAppRepository.payment(params)

    fun getUserJwtToken(id: String) = superAppRepository.getUserJwtToken(id)

    suspend fun findMiniApp(key: String) = superAppRepository.getMiniAppByKey(key)

    /**
     * The repository result is discarded; callers get no success or failure signal.
     */
    fun identification(params: JSONObject) {
        viewModelScope.launch {
            configRepository.identification(params)
        }
    }

    fun getProfile() = superAppRepository.getProfile()

    fun getCurrencyRateByGate(
        destCurrency: String,
        destGate: String,
        sourceCurrency: String,
        sourceGate: String,
        type: String
    ): Flow<CurrencyResponse?> {

        val json = JSONObject()

        json.put("destCurrency", destCurrency)
        json.put("destGate", destGate)
        json.put("operationType", type)
        // The source country comes from SettingsHelper at call time, not from the caller.
        json.put("sourceCountry", SettingsHelper.countryId)
        json.put("sourceCurrency", sourceCurrency)
        json.put("sourceGate", sourceGate)

        // The request is passed to the repository as a serialized JSON string.
        return configRepository.getNewCurrencyRate(json.toString())
    }

    fun downloadMiniApp(url: String, destination: File) {
        viewModelScope.launch {
            // Each repository state maps one-to-one to a screen state; if this method is called
            // again while a download is running, both collections write to the same viewState.
            fileDownloadRepository.downloadFile(url, destination).collect {
                _viewState.emit(
                    when (it) {
                        is FileDownloadState.Downloading -> FileDownloadScreenState.Downloading(it.progress)
                        is FileDownloadState.Failed -> FileDownloadScreenState.Failed(it.error)
                        FileDownloadState.Finished -> FileDownloadScreenState.Downloaded
                    }
                )
            }
        }
    }

    fun getNasiaToken() = superAppRepository.getNasiaToken()

    fun contacts() = contactRepository.getOnlyContacts()
}
