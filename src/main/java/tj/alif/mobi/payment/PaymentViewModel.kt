/*
 * Drives a provider payment screen. It keeps the entered account, prefix, amount, OTP and provider
 * field values in shared state, builds JSON bodies from them for account checks, tax lookups and
 * payments, and passes those bodies to the repositories. Most request methods return a fresh
 * LiveData that a viewModelScope coroutine fills once the repository answers. The order id for a
 * payment is kept across calls only while `otp` is non-empty, so an OTP retry reuses it. It also
 * reads the device's contact phone numbers, checks permissions, and saves a condition model to
 * DataStore.
 */
package tj.alif.mobi.payment

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.payment.TrancheModel
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.payment.usecase.PaymentUseCase
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.domain.SalomConverter
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel

/**
 * Hilt supplies every constructor dependency, and `dataStore` is used only by saveSalomContidion.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val salomRepository: SalomRepository,
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val dataStore: DataStore<Preferences>,
) : ViewModel() {
    /**
     * The raw account text as typed, which may contain spaces; payment and paymentCheck strip them
     * before sending.
     */
    val account = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val amountFormatted = MutableLiveData("")
    /**
     * Entries of the form {"id", "val"} for multi-field providers; once non-empty,
     * generateProviderFields returns this array instead of building one from `account`.
     */
    val fieldsJson = MutableLiveData<JSONArray>(JSONArray())
    /**
     * Put in front of the account in `destAccount`, in the generated field value and in
     * `providerFuncPrefix`.
     */
    var selectedPrefix: String = ""

    /**
     * generateProviderFields appends to this list on every build, and payment replaces it with
     * exactly the fields it sent.
     */
    private var _providerFields = mutableListOf<ProviderFieldsModel>()

    private val _frequentsPayment = MutableLiveData<ScreenState>()
    val frequentsPayment: LiveData<ScreenState> = _frequentsPayment

    var cashBackAmount: String = ""
    /**
     * While this stays empty, each payment call starts a new order id; once set, the previous
     * `payID` is sent again.
     */
    var otp = ""
    private var payID = ""

    private var _bonusPercentage = MutableLiveData<ArrayList<PaymentConfirmationData>>()
    val bonusPercentage: LiveData<ArrayList<PaymentConfirmationData>> = _bonusPercentage

    /**
     * The first read starts getUserLimits in viewModelScope, and later reads get that same
     * LiveData back.
     */
    val invoiceLimits: LiveData<TransactionLimitModel> by lazy {
        configRepository.getUserLimits(viewModelScope)
    }

    /**
     * With fieldsJson filled, it syncs `account` from getDestAccount and returns fieldsJson as it
     * is. Otherwise it builds a single entry from the first provider field's id and the prefixed
     * account, for example prefix "99" and account "901" give val "99901", and appends that entry
     * to `_providerFields`.
     */
    private fun generateProviderFields(providerData: ProvidersPayload): JSONArray {
        if (fieldsJson.value!!.length() > 0) {
            account.value = getDestAccount()
            return fieldsJson.value!!
        }

        val mainJs = JSONObject()

        val fields = JSONArray()
        mainJs.put("id", providerData.fields?.get(0)?.id)
        mainJs.put("val", "${selectedPrefix}${account.value?.replaceSpace()}")
        _providerFields.add(
            ProviderFieldsModel(
                providerData.fields?.get(0)?.id.toString(),
                "$selectedPrefix${account.value?.replaceSpace()}"
            )
        )
        fields.put(mainJs)

        return fields
    }

    /**
     * Each entry must have a "val" key, otherwise get throws JSONException. A missing "id" becomes "null".
     */
    private fun getFields(arr: JSONArray): List<ProviderFieldsModel> {
        val list = mutableListOf<ProviderFieldsModel>()
        for (i in 0 until arr.length()) {
            val jsonObj = arr.getJSONObject(i)
            list.add(
                ProviderFieldsModel(
                    jsonObj.opt("id").toString(),
                    jsonObj.get("val").toString()
                )
            )
        }
        return list
    }

    /**
     * Each call returns a new LiveData that emits once, after the repository replies, so callers
     * must observe the instance that was returned.
     */
    fun checkInvoice(invoice: String): LiveData<SimpleModel> {
        val observable = MutableLiveData<SimpleModel>()
        viewModelScope.launch {
            val response = paymentRepository.checkInvoice(invoice)
            observable.postValue(response)
        }
        return observable
    }

    /**
     * Compares only how many entries exist, for example 2 filled entries against 3 provider fields
     * gives false, and does not check their contents.
     */
    fun fieldsValidated(providerDataSize: Int): Boolean {
        return if (fieldsJson.value!!.length() == providerDataSize) {
            true
        } else {
            false
        }
    }

    fun getAppData(): LiveData<AppDataModel> {
        val appData = MutableLiveData<AppDataModel>()
        viewModelScope.launch {
            val response = configRepository.getAppData("")
            appData.postValue(response)
        }
        return appData
    }

    /**
     * Returns the val of the first entry whose id is non-empty, for example
     * [{id:"",val:"a"},{id:"5",val:"b"}] gives "b". It returns "" when there is no such entry.
     */
    fun getDestAccount(): String {
        val fields = fieldsJson.value ?: return ""
        for (i in 0 until fields.length()) {
            val itemSrc = fields.getJSONObject(i)
            if ((itemSrc.get("id").toString()).isNotEmpty()) return itemSrc.get("val").toString()
        }
        return ""
    }


    /**
     * Collects on IO and uses postValue because of that; every call starts another collector in
     * viewModelScope.
     */
    fun getFrequentPayments(body: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            paymentRepository.getPaymentFrequents(body.toJsonRequestBody()).collect { state ->
                _frequentsPayment.postValue(state)
            }
        }
    }

    fun getLimits(): LiveData<LimitsModel> {
        val limits = MutableLiveData<LimitsModel>()
        viewModelScope.launch(Dispatchers.IO) {
            limits.postValue(configRepository.getLimitsCommission())
        }
        return limits
    }

    /**
     * Sets `.value` directly because the flow runs in viewModelScope, which dispatches on the main
     * thread.
     */
    fun getLimitsProfiles() {
        paymentUseCase.getProfileLimits().onEach {
            _bonusPercentage.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * The lookup starts from an empty list on every call.
     */
    fun getParentCategoriesId(id: Int): List<Int> {
        return providersByIdUseCase.getParentCategoriesId(id, arrayListOf())
    }

    /**
     * Reads `_providerFields` each time, so it reflects the list that payment swapped in.
     */
    val providerFields: List<ProviderFieldsModel>
        get() {
            return _providerFields
        }


    /**
     * Sends a request only when SettingsHelper.countryCode equals CountryCode.TJ.name; otherwise
     * it does nothing.
     */
    fun getSalom() {
        if (SettingsHelper.countryCode == CountryCode.TJ.name) viewModelScope.launch {
            salomRepository.infoCardSalom()
        }
    }

    fun getTranches(creditLine: String): LiveData<TrancheModel> {
        val body = JSONObject()
        body.put("creditLine", creditLine)
        val observer = MutableLiveData<TrancheModel>()
        viewModelScope.launch {
            val response = paymentRepository.getTranches(body)
            observer.postValue(response)
        }
        return observer
    }

    fun identification(params: JSONObject): LiveData<InfoModel> {
        val observer = MutableLiveData<InfoModel>()
        viewModelScope.launch {
            val response = configRepository.identification(params)
            observer.postValue(response)
        }
        return observer
    }

    /**
     * Removes spaces, then requires the whole string to match. For example, "901 234 567" against
     * \d{9} is true.
     */
    fun isAccountValid(account: String?, regex: Regex): Boolean {
        return account != null && account.isNotEmpty() &&
                regex.matches(account.replace(" ", ""))
    }

    /**
     * Uses the first provider field's preset value both as `destAccount` and as the value of the
     * only entry in providerFields.
     */
    fun loadTaxItems(
        serviceId: Int,
        providerData: ProvidersPayload
    ): LiveData<ProviderCheckModel> {
        val observed = MutableLiveData<ProviderCheckModel>()
        val body = JSONObject()
        val tax = providerData.fields?.get(0)?.value
        val mainjs = JSONObject()
        mainjs.put("id", providerData.fields?.get(0)?.id)
        mainjs.put("val", tax)
        val fields = JSONArray()
        fields.put(mainjs)

        body.put("destAccount", tax)
        body.put("providerId", serviceId)
        body.put("providerFields", fields)
        viewModelScope.launch {
            if (tax != "null") {
                val response = paymentRepository.checkAccount(body)
                observed.postValue(response)
            }
        }
        return observed
    }

    /**
     * `amount` must already hold a value, because `amount.value!!` throws on null.
     */
    fun payment(
        selectedMethod: PaymentMethodProps,
        providerData: ProvidersPayload
    ): LiveData<PaymentModel> {
        // The order id is kept while an OTP is set
        if (otp.isEmpty()) payID = UUID.randomUUID().toString()
        val amountDiram = Utils.somoniToDiram(amount.value!!)
        val body = JSONObject()
        body.put("sourceAccount", selectedMethod.accountId)
        body.put("sourceAccountType", selectedMethod.method)
        body.put("sourceAccountGate", selectedMethod.gate)
        // Takes the destination from fieldsJson when the provider has objectInfo or more than one
        // field. Otherwise it uses the prefix plus the account without spaces, for example "99"
        // and "901 23" give "9990123".
        val destAccount = if (providerData.info?.objectInfo == true) {
            getDestAccount()
        } else {
            if ((providerData.fields?.size ?: 0) > 1) {
                getDestAccount()
            } else {
                "$selectedPrefix${account.value?.replace(" ", "")}"
            }
        }
        body.put("destAccount", destAccount)
        body.put("destAccountType", "service")
        body.put("destAccountGate", "")
        body.put("orderId", payID)
        body.put("type", "payment")
        body.put("providerId", providerData.id)
        body.put("amount", amountDiram)
        body.put("currencyCode", providerData.currency)
        // `_providerFields` is rebuilt from the array actually sent, which drops entries that
        // earlier paymentCheck calls had appended.
        val providerFields = generateProviderFields(providerData)
        body.put("providerFields", providerFields)
        _providerFields = mutableListOf()
        _providerFields.addAll(getFields(providerFields))
        body.put("providerFuncPrefix", selectedPrefix)
        body.put("otp", otp)
        val result = MutableLiveData<PaymentModel>()
        viewModelScope.launch {
            when {
                // Provider id 17 goes to payInvoiceAsync, and every other id goes to payment. Both
                // post their response to the same LiveData.
                providerData.id != 17 -> {
                    val response = paymentRepository.payment(body)
                    result.postValue(response)
                }

                else -> {
                    val response = paymentRepository.payInvoiceAsync(body)
                    result.postValue(response)
                }
            }

            // The cached card used for the payment is marked for refresh
            appDataCache?.payload?.cards?.find { it.id == selectedMethod.accountId }
                ?.apply {
                    this.needUpdate = true
                }
        }
        // The tracking event fires when the request is started, before any response arrives.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.PAYMENT)
        return result
    }

    fun paymentCheck(
        serviceId: Int,
        providerData: ProvidersPayload
    ): LiveData<ProviderCheckModel> {
        val observed = MutableLiveData<ProviderCheckModel>()
        val body = JSONObject()
        // This local variable hides the `account` LiveData for the rest of the method. The
        // validated string includes the prefix.
        val account = "$selectedPrefix${account.value?.replace(" ", "")}"
        val regex = Regex(providerData.fields?.firstOrNull()?.regex ?: "")
        // Only single-field providers are checked against the regex here. A failure posts code 400
        // without any network call.
        if (providerData.fields?.size == 1 && !isAccountValid(account, regex)) {
            observed.postValue(ProviderCheckModel(400, "", null))
            return observed
        }
        body.put("destAccount", account)
        body.put("providerId", serviceId)
        body.put("providerFields", generateProviderFields(providerData))
        viewModelScope.launch {
            if (account != "null") {
                val response = paymentRepository.checkAccount(body)
                observed.postValue(response)
            }
        }
        return observed
    }

    /**
     * Saves a one-element list as JSON under SALOM_CONDITIONS, replacing whatever was stored
     * before.
     */
    fun saveSalomContidion(salom: SalomConditionScreenModel) {
        val converter = SalomConverter()
        val list = listOf(salom)
        viewModelScope.launch {
            dataStore.edit {
                it[PrefrencesKeys.SALOM_CONDITIONS] = converter.listToJson(list)
            }
        }
    }

    /** The phone numbers of the device's contacts, once getAllNumbers has read them. */
    val contactNumbers = MutableLiveData<List<String>>()

    /**
     * Checks against the application context, so it needs no Activity.
     */
    fun checkContactPermission(): Boolean = ContextCompat.checkSelfPermission(
        AlifMobiApplication.applicationContext(), Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Needs the READ_CONTACTS permission, so callers should check checkContactPermission first.
     * `use` closes the cursor, a null number becomes "", and a null cursor posts an empty list.
     */
    fun getAllNumbers(resolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) {
            val numbers = mutableListOf<String>()
            resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
                while (it.moveToNext()) numbers += it.getString(0).orEmpty()
            }
            contactNumbers.postValue(numbers)
        }
    }

    /**
     * Starts the check and upload in viewModelScope without waiting for a result.
     */
    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }
}
