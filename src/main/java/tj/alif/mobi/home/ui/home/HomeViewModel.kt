/*
 * Backs the home screen: it pulls profile, cards, balances, cashback, favourites, prayer and
 * Ramadan times, transfer methods and app configuration from the injected repositories and use
 * cases, and hands results to the UI as LiveData or Flow. Most request methods build a fresh
 * MutableLiveData, start a coroutine in viewModelScope, and return that LiveData at once; the
 * coroutine or a helper it calls fills it later. Several helpers receive this view model itself,
 * so they can reach its repositories and fields. Work started here is cancelled when the view
 * model is cleared.
 */
package tj.alif.mobi.home.ui.home

import android.content.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.cashback.TopCashBackModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel
import tj.alif.mobi.core.model.identification.IdentificationStatusModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.praytime.PrayTimeModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.updateAppData
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.cashback.CashBackRepository
import tj.alif.mobi.repositories.favorite.FavoriteRepository
import tj.alif.mobi.repositories.identification.IdentificationRepository
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.repositories.profile.ProfileRepository

/**
 * Each getter that returns a new LiveData gives every call its own instance, so an observer of an
 * earlier call never sees the results of a later call.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val configRepository: ConfigRepository,
    internal val paymentRepository: PaymentRepository,
    private val remoteIdentification: IdentificationRepository,
    internal val cardRepository: CardRepository,
    private val favoriteRepository: FavoriteRepository,
    internal val cashBackRepository: CashBackRepository,
    private val profileRepository: ProfileRepository,
    private val newProfileRepository: IProfileRepository,
    private val ramadanTimeUseCase: RamadanTimeUseCase,
    private val myIdUseCase: MyIdUseCase,
    private val prefs: SharedPreferences,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val categoryUseCase: GetCategoriesUseCase,
    private val configUseCase: ConfigUseCase,
    private val prayTimeRepository: PrayTimeRepository,
    private val authRepository: AuthRepository

) : ViewModel() {

    /**
     * Stays null until the first coroutine in init has loaded the profile, so anything that reads
     * it earlier sees null.
     */
    var profile: ProfileModel? = null
    /**
     * Amounts are kept as text and start at "0.0" before any value is assigned.
     */
    var bonus: String = "0.0"
    var balance: String = "0.0"
    private var push = MutableLiveData<Boolean>()
    var accounts: List<CardPayload?>? = listOf()
    var hasRamadanTime: Boolean = false

    /**
     * The token comes from a Firebase Task, so the listener runs later. A failed task or a null
     * token sends nothing. Otherwise the send runs on the IO dispatcher.
     */
    private fun sendFirebaseToken() {
        FirebaseMessaging.getInstance().apply {
            token.addOnCompleteListener {
                if (!it.isSuccessful) return@addOnCompleteListener
                val token = it.result
                if (token != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Resolves to a sendFirebaseToken that takes the token, not to this
                        // no-argument method.
                        sendFirebaseToken(token)
                    }
                }
            }
        }
    }

    fun changePrayTimeState(key: String) {
        viewModelScope.launch {
            prayTimeRepository.changePushState(key)
        }
    }

    fun clearCache() {
        viewModelScope.launch {
            configRepository.deleteAll()
        }
    }

    /**
     * The helper gets the target LiveData, this view model and the accounts. The caller must
     * observe the returned LiveData to get the reply.
     */
    fun editCardsAndAccounts(accounts: List<Account>): LiveData<InfoModel> = MutableLiveData<InfoModel>().also {
        viewModelScope.launch { editCardsAndAccounts(it, this@HomeViewModel, accounts) }
    }

    /**
     * The repository call happens on first access only. Later reads return the same LiveData.
     */
    val identificationStatus: LiveData<IdentificationStatusModel> by lazy {
        remoteIdentification.checkIdentificationStatus()
    }

    private val statusIdent by lazy { StatusIdentCallback }

    /**
     * A null id is sent as an empty string, and the repository Flow is turned into LiveData.
     */
    suspend fun getBalanceCard(
        id: String?
    ): LiveData<Resource<Balance?>> = cardRepository.getCardBalance(id.orEmpty()).asLiveData()

    fun getCardBalance(id: String): LiveData<Balance> = MutableLiveData<Balance>().also {
        viewModelScope.launch { getCardBalance(it, this@HomeViewModel, id) }
    }

    val appDataBodyItems = MutableLiveData<List<MainScreenItem>>()
    val appDataTopItem = MutableLiveData<MainScreenItem>()
    val appData = MutableLiveData<AppDataModel>()

    private val _ramadanTimeLiveData = MutableLiveData<List<RamadanTimeData>>()

    val ramadanTimeLiveData: LiveData<List<RamadanTimeData>> = _ramadanTimeLiveData

    /**
     * Read once, when the view model is built. Later changes in the use case are not picked up
     * here.
     */
    private var isRamadanTimeShowed = ramadanTimeUseCase.isRamadanTimeShowed

    suspend fun getCardsAndAccounts(): LiveData<Resource<out List<CardPayload>?>> =
        cardRepository.getCardsAndAccounts().asLiveData()

    /**
     * Every state the category Flow emits is passed with the target LiveData to the helper.
     * Collection stops when viewModelScope is cancelled.
     */
    fun getCategories(parentId: Int): LiveData<CategoryPayload> = MutableLiveData<CategoryPayload>().also {
        categoryUseCase.invoke(parentId).onEach { state -> getCategories(state, it) }
            .launchIn(viewModelScope)
    }

    fun getFavBalance(): Flow<Resource.Success<FavoritesBalanceModel>> =
        favoriteRepository.getFavBalance()

    fun getFavBalanceById(ids: String): Flow<Resource.Success<FavoritesBalanceModel>> =
        favoriteRepository.getFavBalanceById(ids)

    fun getMainScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector is given this view model, so it can update the main-screen state for
            // each emission. The collection runs on IO.
            configRepository.getMainScreenConfig().collect(HomeViewModelMainScreenCollector(this@HomeViewModel))
        }
    }

    /**
     * Always asks for the mini apps of the fixed "Home" section.
     */
    fun getMiniAppBySection(): Flow<Resource<List<MiniAppPayload>>> =
        configRepository.getMiniAppBySection("Home")

    suspend fun getPrayTime(
        city: String?,
        date: String?,
        today: Boolean
    ): LiveData<Resource<PrayTimeModel>> {
        // With Android's JSONObject, putting a null value removes the key. A null city therefore
        // sends no cityId and sets autoDetect to true, while a city such as "5" sends cityId "5"
        // and no autoDetect.
        val param = JSONObject().apply {
            put("cityId", city)
            put("date", date)
            // Without a chosen city the server detects the location itself
            if (city.isNullOrEmpty()) {
                put("autoDetect", true)
            }
        }
        // The date goes to the repository separately, with null turned into an empty string.
        return prayTimeRepository.getPrayTime(
            param,
            date.orEmpty(),
            today
        ).asLiveData()
    }

    /**
     * Same pattern as getCategories: each emitted state is passed to the helper, which decides
     * what reaches the returned LiveData.
     */
    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> = MutableLiveData<ProviderPayloadModel>().also {
        providersByIdUseCase.invoke(id)
            .onEach { state -> getProviderById(state, it) }
            .launchIn(viewModelScope)
    }

    suspend fun getStatusCard(
        id: String?
    ): LiveData<Resource<MutableList<CardsStatus>?>> = cardRepository.getCardStatus(id.orEmpty()).asLiveData()

    fun getTopCashBack(): LiveData<TopCashBackModel> = MutableLiveData<TopCashBackModel>().also {
        viewModelScope.launch { getTopCashBack(it, this@HomeViewModel) }
    }

    /**
     * Runs on IO. The helper gets the target LiveData and this view model.
     */
    fun getTransferMethod(): LiveData<UiTransferCategoryModel> =
        MutableLiveData<UiTransferCategoryModel>().also {
            viewModelScope.launch(Dispatchers.IO) { getTransferMethod(it, this@HomeViewModel) }
        }

    fun getUIModel(iban: String): LiveData<UiTransferCategoryModel> =
        MutableLiveData<UiTransferCategoryModel>().also {
            viewModelScope.launch {
                // The collector holds the IBAN and the target LiveData, so it can pick the
                // matching transfer category from the country list.
                configRepository.getTransferCountries().collect(IbanCategoryCollector(iban, it))
            }
        }

    fun identification(params: JSONObject): LiveData<InfoModel> = MutableLiveData<InfoModel>().also {
        viewModelScope.launch { loadIdentification(it, params) }
    }

    fun isUserVerified(): LiveData<Boolean> =
        MutableLiveData<Boolean>().also {
            viewModelScope.launch {
                // Limits profile ids 1 and 4 count as verified. Any other id, including a missing
                // payload or profile, posts false.
                when (profileRepository.getProfile()?.payload?.limitsProfileId) {
                    1, 4 -> it.postValue(true)
                    else -> it.postValue(false)
                }
            }
        }

    /**
     * Trades an old short token for a country-prefixed one (params carry the wallet phone). Always
     * posts once: a request that gets no reply posts a code-0 model, so the caller goes on.
     */
    fun migrate(params: JSONObject): LiveData<AuthModel> = MutableLiveData<AuthModel>().also {
        // Exactly one value is posted: the repository reply, or the code-0 model if that reply is
        // null.
        viewModelScope.launch {
            it.postValue(
                authRepository.migrate(params)
                    ?: AuthModel(code = 0, message = "No reply", payload = null)
            )
        }
    }

    /**
     * Pass-through: the stored tooltip visibility lives in the config repository.
     */
    fun nasiyaTooltipShowHide(): Boolean = configRepository.nasiyaTooltipShowHide()

    fun saveConfig(params: JSONObject): LiveData<SettingsModel> = MutableLiveData<SettingsModel>()
        .also { viewModelScope.launch { loadSaveConfig(it, params) } }

    fun setNasiyaTooltipVisibilty(visibility: Boolean) {
        configRepository.setNasiyaTooltipVisibility(visibility)
    }

    /**
     * Starts the config sync, then asks for the push token. The token is sent on its own later,
     * whatever the sync does.
     */
    fun sync() {
        configRepository.syncConfig()
        sendFirebaseToken()
    }

    fun updateFavorites(favorites: List<FavoritePayLoad?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Null entries are dropped, so a list of only nulls stores an empty list.
            configRepository.updateFavorites(favorites.filterNotNull())
        }
    }

    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }

    /**
     * The three coroutines run at the same time, with no set order between them. The profile is
     * fetched separately in the first and third.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            profile = profileRepository.getProfile()
        }

        viewModelScope.launch {
            // The days must be loaded before isRamadanTime is asked. Until then hasRamadanTime
            // stays false.
            ramadanTimeUseCase.loadRamadanDays()
            hasRamadanTime = ramadanTimeUseCase.isRamadanTime()
        }

        viewModelScope.launch {
            // Example: a payload with limitsProfileId 4 and firstName "Ali" stores "Ali" as the
            // splash title. Limit 2 leaves the stored title as it is.
            val profileData = profileRepository.getProfile()

            // Only profiles with limits 1 or 4 get their name on the splash screen
            if (profileData.payload?.limitsProfileId == 1 || profileData.payload?.limitsProfileId == 4) {
                val name = profileData.payload?.firstName
                prefs.splashTitleName = name
            }
        }


    }

    /**
     * App data is loaded only when none has been posted yet or the shared updateAppData flag asks
     * for a refresh. The null check runs on the caller's thread.
     */
    fun getAppData(countryCode: String) {
        if (appData.value == null || updateAppData) {
            viewModelScope.launch(Dispatchers.IO) {
                // The app data is posted before the profile flows run, so observers may get it
                // before the UI-more and profile data are loaded.
                appData.postValue(configRepository.getAppData(countryCode))
                // collect() drains each flow to completion, so the flag is reset only after both
                // loads finish.
                newProfileRepository.loadUiMore().collect()
                newProfileRepository.loadProfile().collect()
                // Reset after a successful pass. A later call with app data already posted then
                // skips the reload.
                updateAppData = false
            }
        }
    }

    /**
     * Runs on IO. The helper gets the target LiveData, this view model and the request parameters.
     */
    fun getBalance(paramObject: JSONObject): LiveData<PaymentMethodModel> =
        MutableLiveData<PaymentMethodModel>()
            .also {
                viewModelScope.launch(Dispatchers.IO) {
                    getBalance(it, this@HomeViewModel, paramObject)
                }
            }


    /**
     * The mutable holder stays private, and the UI sees only the read-only LiveData view.
     */
    private val _isShowTopUpPrompt = MutableLiveData<Unit>()
    val isShowTopUpPrompt: LiveData<Unit> = _isShowTopUpPrompt

}
