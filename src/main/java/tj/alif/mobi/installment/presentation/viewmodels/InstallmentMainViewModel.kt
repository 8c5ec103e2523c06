/*
 * Runs the main installment screen, keeping all screen state in one MainUiState flow plus a few
 * resource flows. Creation reads stored settings, watches the cached profile name and FAQs, then
 * starts authorization and the app, category and card loads. Authorization, started by
 * checkAuthorization or changePhone, turns server error codes into profile statuses and on success
 * calls loadAll, which marks the user authorized and loads profile, limits and credits. User
 * intents arrive through onEventDispatcher, which mostly flips navigation or dialog flags and
 * sometimes starts a flow. Stored jobs let a new authorization or profile load cancel the one
 * still running.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.ClientStatus
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileStatus
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.installment.data.repository.InstallmentCreditRepository
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState

/**
 * Hilt builds this view model; the IoDispatcher qualifier picks the injected dispatcher that the
 * fetch methods launch on, while some other paths use Dispatchers.IO directly.
 */
@HiltViewModel
class InstallmentMainViewModel @Inject constructor(
    @IoDispatcher private val IoDispatcher: CoroutineDispatcher,
    private val installmentMainRepository: InstallmentMainRepository,
    private val useCase: InstallmentMainUseCase,
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
    private val installmentCreditRepository: InstallmentCreditRepository
) :
    ViewModel() {
    /**
     * Single source of screen state. Every write goes through update with copy, which retries on
     * concurrent changes, so the many flows that write it never drop each other's fields.
     */
    internal val _uiState: MutableStateFlow<MainUiState> = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState
    /**
     * A new read-only view is built on each access. Values come only from the cached-FAQ flow
     * started in init, because fetchFaqs discards what it collects.
     */
    val faqs: StateFlow<Resource<FaqModel>> get() = _faqs.asStateFlow()

    private val _faqs: MutableStateFlow<Resource<FaqModel>> = MutableStateFlow(Resource.Empty())
    private val _profile: MutableStateFlow<Resource<InstallmentProfilePayload>> =
        MutableStateFlow(Resource.Empty())
    private val profile: StateFlow<Resource<InstallmentProfilePayload>> =
        _profile
    /**
     * Internal, so other code in this module can write it; no method shown here assigns it, and
     * limits exposes it to the UI.
     */
    internal val _limits: MutableStateFlow<Resource<InstallmentLimitPayload>> =
        MutableStateFlow(Resource.Empty())
    /**
     * Internal like _limits and read by the UI through credits; no method in this class emits into
     * it.
     */
    internal val _credits: MutableStateFlow<Resource<List<Installment>>> =
        MutableStateFlow(Resource.Empty())
    /**
     * Filled from the remote category flow, while the merchants list shown in MainUiState comes
     * from the cached categories instead.
     */
    private val _merchantCategory: MutableStateFlow<Resource<List<MerchantCategory>>> =
        MutableStateFlow(Resource.Empty())
    /**
     * Stays null until findInstallmentCard emits a value, and may emit null again later.
     */
    private val _cardPayload: MutableStateFlow<CardPayload?> =
        MutableStateFlow(null)

    /**
     * Read by getInstallmentCreditDetails to decide whether a fetch can be skipped, so its state
     * must match the credit named by detailsCreditId.
     */
    internal val _installmentDetails: MutableStateFlow<Resource<Installment>> =
        MutableStateFlow(Resource.Empty())

    /**
     * Holds the running profile flow so loadProfile can cancel it before starting another, keeping
     * stale emissions out of uiState.
     */
    private var jobProfile: Job? = null
    /**
     * Holds the running authorization flow; checkAuthorization cancels it first so only the latest
     * attempt writes state.
     */
    private var jobAuthorize: Job? = null
    /**
     * Credit id of the most recent details request, compared with the current detail resource to
     * skip a repeated fetch.
     */
    private var detailsCreditId: Int? = null


    val limits: StateFlow<Resource<InstallmentLimitPayload>> get() = _limits


    val credits: StateFlow<Resource<List<Installment>>> get() = _credits.asStateFlow()

    val installmentDetail: StateFlow<Resource<Installment>> get() = _installmentDetails

    val cardPayload: StateFlow<CardPayload?> get() = _cardPayload

    val creditDetails: ArrayList<Installment> = arrayListOf()

    val clientStatus: ArrayList<ClientStatus> = arrayListOf()

    val regionsList: ArrayList<Region> = arrayListOf()

    val fixedReasons: ArrayList<QuestionsPayload> = arrayListOf()


    /**
     * Order matters: stored settings are copied synchronously into the first state before any
     * network flow starts and can overwrite it.
     */
    init {
        useCase.clearStatus()
        _uiState.update {
            it.copy(
                selectedLanguage = installmentMainRepository.getSelectedLanguage(),
                cardBaseUrl = installmentMainRepository.getCardBaseUrl(),
                showPopUpSuccess = installmentMainRepository.getSuccessPopUpState(),
                installmentBaseUrl = installmentMainRepository.getInstallmentBaseUrl()
            )
        }
        // The greeting follows the cached profile as it changes; a null profile shows an empty
        // name rather than a stale one.
        useCase.getCachedProfile().onEach { profile ->
            _uiState.update {
                it.copy(
                    userName = profile?.firstName ?: ""
                )
            }
        }.launchIn(viewModelScope)

        installmentMainRepository.getCachedFaqs().onEach {
            _faqs.emit(it)
        }.launchIn(viewModelScope)
        // Starts authorization with an empty passport id; its success path triggers loadAll, so
        // profile, limits and credits wait for it.
        checkAuthorization()
        fetchFaqs()
        getInstallmentApp()
        getMerchantCategory()
        findCardPayload()
    }


    /**
     * Resets state exactly like checkAuthorization but also sets status LOADING, and does not
     * clear authErrorState. Results run through the same code mapping, and success also ends in
     * loadAll.
     */
    private fun changePhone() {
        _uiState.update {
            it.copy(
                loading = true,
                isAuthorized = false,
                profileStatus = InstallmentProfileStatus.LOADING,
                errorState = false
            )
        }
        installmentMainRepository.changePhoneNumberAuthorize().onEach {
            when (it) {
                is Resource.Loading -> {
                    _uiState.update { state ->
                        state.copy(loading = true)
                    }
                }

                is Resource.Error -> {
                    // Loading is cleared before the code-specific update, so every error ends the
                    // spinner whatever branch follows.
                    _uiState.update { state ->
                        state.copy(loading = false)
                    }
                    // Codes 1200 and 1539 both show the phone-change status and differ only in
                    // isChangePhone; 1574 sets CREATED and leaves message and error flags
                    // untouched; any other code is a general error. For example, code 1539 with a
                    // null message yields CHANGE_PHONE, errorMessage "" and isChangePhone false.
                    when (it.code) {
                        1200 -> {
                            _uiState.update { state ->
                                state.copy(
                                    profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                                    errorMessage = it.message.orEmpty(),
                                    isChangePhone = true
                                )
                            }

                        }

                        1539 -> {
                            _uiState.update { state ->
                                state.copy(
                                    profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                                    errorMessage = it.message.orEmpty(),
                                    isChangePhone = false
                                )
                            }
                        }

                        1574 -> {
                            _uiState.update { state ->
                                state.copy(
                                    profileStatus = InstallmentProfileStatus.CREATED
                                )
                            }
                        }

                        else -> {
                            _uiState.update { state ->
                                state.copy(
                                    errorCode = it.code,
                                    profileStatus = InstallmentProfileStatus.ERROR,
                                    errorMessage = it.message.orEmpty(),
                                    errorState = true
                                )
                            }
                        }
                    }

                }

                is Resource.Success -> {
                    loadAll()
                }

                is Resource.Empty -> {
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Default empty passportId is what every caller here passes. The previous job is cancelled
     * before state is reset, so a late result from an older attempt cannot flip isAuthorized back.
     */
    private fun checkAuthorization(passportId: String = "") {
        jobAuthorize?.cancel()
        _uiState.update {
            it.copy(
                loading = true,
                isAuthorized = false,
                errorState = false,
                authErrorState = false
            )
        }
        jobAuthorize =
            installmentMainRepository.sendPassportToAuthorize(passportId = passportId)
                .onEach {
                    when (it) {
                        is Resource.Loading -> {
                            _uiState.update { state ->
                                state.copy(loading = true)
                            }
                        }

                        is Resource.Error -> {
                            _uiState.update { state ->
                                state.copy(loading = false)
                            }
                            // Same code mapping as changePhone; a change to one branch has to be
                            // repeated in both methods to keep them consistent.
                            when (it.code) {
                                1200 -> {
                                    _uiState.update { state ->
                                        state.copy(
                                            profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                                            errorMessage = it.message.orEmpty(),
                                            isChangePhone = true
                                        )
                                    }

                                }

                                1539 -> {
                                    _uiState.update { state ->
                                        state.copy(
                                            profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                                            errorMessage = it.message.orEmpty(),
                                            isChangePhone = false
                                        )
                                    }

                                }

                                1574 -> {
                                    _uiState.update { state ->
                                        state.copy(
                                            profileStatus = InstallmentProfileStatus.CREATED
                                        )
                                    }
                                }

                                else -> {
                                    _uiState.update { state ->
                                        state.copy(
                                            errorCode = it.code,
                                            profileStatus = InstallmentProfileStatus.ERROR,
                                            errorMessage = it.message.orEmpty(),
                                            errorState = true
                                        )
                                    }
                                }
                            }

                        }

                        is Resource.Success -> {
                            loadAll()

                        }

                        is Resource.Empty -> {
                        }
                        else -> {}
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * flowOn moves the upstream lookup and the emit into _cardPayload onto Dispatchers.IO;
     * collection itself is scoped to the view model and stops when it is cleared.
     */
    private fun findCardPayload() {
        useCase
            .findInstallmentCard()
            .onEach {
                _cardPayload.emit(it)
            }.flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }


    /**
     * Sets the step to LOADING first so the UI shows progress at once, before the identification
     * request produces anything.
     */
    private fun identification(jsonObject: JSONObject) {
        _uiState.update {
            it.copy(
                requirementStep = Requirements.LOADING
            )
        }

        // The emitted value is ignored; each emission only triggers sendToData, collected into
        // IdentificationCollector. Because collect suspends inside onEach, the next emission waits
        // until sendToData finishes.
        myIdUseCase.identificationInInstallment(jsonObject).onEach {
            myIdUseCase.sendToData()
                .collect(IdentificationCollector(this))
        }.launchIn(viewModelScope)
    }

    /**
     * isAuthorized is set before any load starts, so screens gated on it appear while profile,
     * limits and credits are still loading.
     */
    private fun loadAll() {
        _uiState.update {
            it.copy(
                isAuthorized = true,
            )
        }
        loadProfile()
        fetchLimits()
        fetchCredits()
        // Step generation runs on its own coroutine and is not awaited, so it can finish before or
        // after the three loads.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.generateStepIdentification()
        }
    }

    /**
     * Cancels the previous profile collection first, so a refresh replaces rather than duplicates
     * it.
     */
    private fun loadProfile() {
        jobProfile?.cancel()
        // Loading shows the spinner only on the first load: isFirstTime true gives loading true
        // and clears the flag, and later loads get loading false and rely on the refresher
        // instead. Empty and Error stop the refresher; Success leaves refresherState as it was.
        jobProfile = installmentMainRepository.getProfile().onEach { resource ->
            when (resource) {
                is Resource.Loading -> _uiState.update { state ->
                    state.copy(loading = state.isFirstTime, isFirstTime = false)
                }

                is Resource.Empty -> _uiState.update { state ->
                    state.copy(loading = false, refresherState = false, emptyErrorState = true)
                }

                is Resource.Error -> {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            refresherState = false,
                            profileStatus = InstallmentProfileStatus.ERROR,
                            errorMessage = resource.message.orEmpty(),
                            errorState = true,
                            errorCode = resource.code
                        )
                    }

                }

                is Resource.Success -> {
                    _uiState.update {
                        // The statusKey is matched against the InstallmentProfileStatus constant
                        // names. A null model, null key or unknown key falls back to CREATED.
                        it.copy(
                            loading = false,
                            profileStatus = InstallmentProfileStatus.values().firstOrNull { status ->
                                status.name == resource.model?.statusKey
                            } ?: InstallmentProfileStatus.CREATED,
                            profileModel = resource.model
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Collected on the injected dispatcher inside viewModelScope, so it stops when the view model
     * is cleared; InstallmentAppCollector receives this view model to act on.
     */
    fun getInstallmentApp() {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepository.getInstallmentApp().collect(InstallmentAppCollector(this@InstallmentMainViewModel))
        }
    }


    /**
     * Public and also called from loadAll; each call launches a separate collection that hands
     * results to LimitsCollector.
     */
    fun fetchLimits() {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepository.getLimits().collect(LimitsCollector(this@InstallmentMainViewModel))
        }

    }

    /**
     * Called from loadAll on every authorization success and refresh; results go to
     * CreditsCollector with this view model.
     */
    fun fetchCredits() {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepository.getInstallments().collect(CreditsCollector(this@InstallmentMainViewModel))
        }
    }

    /**
     * Starts two independent flows: remote categories feed _merchantCategory, and cached
     * categories feed uiState.merchants, so the visible list follows the cache.
     */
    fun getMerchantCategory() {
        installmentMainRepository.getCategories().onEach {
            _merchantCategory.emit(it)
        }.launchIn(viewModelScope)
        installmentMainRepository.getCachedCategories().onEach {
            _uiState.update { state ->
                state.copy(
                    merchants = it
                )
            }
        }.launchIn(viewModelScope)
    }

    fun getInstallmentCreditDetails(creditId: Int) {
        viewModelScope.launch(IoDispatcher) {
            // Once a details load succeeds, later calls for the same creditId return without
            // fetching.
            val status = installmentDetail.value
            if (status is Resource.Success && detailsCreditId == creditId) {
                return@launch
            }
            // Recorded before fetching. After loading 5 and then 7, asking for 5 again fetches
            // anew because the stored id is 7; a call made while the last load is still loading
            // also fetches again.
            detailsCreditId = creditId

            installmentCreditRepository.getInstallmentCreditDetails(creditId)
                .collect(
                    CreditDetailsCollector(
                        this@InstallmentMainViewModel
                    )
                )
        }

    }

    /**
     * The remote flow is only started; its values are dropped here, and screen data arrives
     * through the cached-FAQ flow subscribed in init.
     */
    fun fetchFaqs() {
        installmentMainRepository.getInstallmentFaqs().launchIn(viewModelScope)
    }

    /**
     * Navigation flags set true here stay set until CloseAllNavigation resets them together, so
     * opening one screen does not close another.
     */
    fun onEventDispatcher(
        intent: MainIntent
    ) {
        when (intent) {
            MainIntent.OpenCredits -> {
                _uiState.update {
                    it.copy(
                        openCreditsState = true
                    )
                }
            }

            MainIntent.OpenApplications -> {
                _uiState.update {
                    it.copy(
                        openApplicationsState = true
                    )
                }
            }

            // Sets refresherState before reloading; loadProfile clears it on Empty or Error, and
            // nothing in this class clears it on Success.
            MainIntent.Update -> {
                _uiState.update {
                    it.copy(
                        refresherState = true
                    )
                }
                loadAll()
            }

            is MainIntent.OpenSelectedMerchant -> {
                _uiState.update { state ->
                    state.copy(
                        selectedTagId = intent.selectedMerchantId,
                        openSelectedMerchantState = true
                    )
                }

            }

            is MainIntent.OpenCreditDetails -> {
                _uiState.update { state ->
                    state.copy(
                        selectedCreditId = intent.creditId,
                        openCreditDetailState = true
                    )
                }
            }

            MainIntent.OpenMyId -> {
                _uiState.update { state ->
                    state.copy(
                        requirementStep = Requirements.MY_ID,
                    )
                }
            }

            is MainIntent.Identification -> {
                val json = intent.jsonObject
                json.run {
                    identification(this)
                }

            }

            // Only hides the dialog; logout itself needs a separate LogOut intent.
            MainIntent.CloseLogOut -> {
                _uiState.update { state ->
                    state.copy(
                        logOutDialogState = false
                    )
                }

            }

            // Persists the dismissal before hiding the popup; the save runs in the background, so
            // the flag is cleared without waiting for it.
            MainIntent.CloseSuccessPopUp -> {
                saveConfigAzo()
                _uiState.update { state ->
                    state.copy(
                        showPopUpSuccess = false
                    )
                }

            }

            // For each value of the filtered logout flow, logOutState is set first and the cache
            // cleared second, in that order on every emission.
            MainIntent.LogOut -> {
                OnEventDispatcherFilter(useCase.logOut()).onEach {
                    _uiState.update { state ->
                        state.copy(
                            logOutState = true
                        )
                    }
                }.onEach {
                    useCase.clearCache()
                }.launchIn(viewModelScope)

            }

            MainIntent.OpenLogOut -> {
                _uiState.update { state ->
                    state.copy(
                        logOutDialogState = true
                    )
                }
            }

            // Reload and Authorize both restart authorization with an empty passport id,
            // cancelling any attempt still running.
            MainIntent.Reload -> {
                checkAuthorization()
            }

            // The first onEach turns an ERROR step into UI state: with a message it becomes
            // CHANGE_PHONE, without one a general error using code 200 and an empty message. The
            // second onEach then copies the step and requirements for every emission, including
            // ERROR, with null requirements stored as an empty list.
            MainIntent.RequestToIdentification -> {
                useCase.findNavigation(needUpdate = true).onEach {
                    if (it.errorMessage.isNotEmpty() && it.currentStep == Requirements.ERROR) {
                        _uiState.update { state ->
                            state.copy(
                                profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                                errorMessage = it.errorMessage,
                                isChangePhone = true
                            )
                        }
                    } else if (it.currentStep == Requirements.ERROR) {
                        _uiState.update { state ->
                            state.copy(
                                loading = false,
                                refresherState = false,
                                profileStatus = InstallmentProfileStatus.ERROR,
                                errorCode = 200,
                                errorMessage = "",
                                errorState = true
                            )
                        }
                    }
                }.onEach {
                    _uiState.update { state ->
                        state.copy(
                            requirementStep = it.currentStep,
                            requirements = it.requirements.orEmpty()
                        )
                    }
                }.launchIn(viewModelScope)
            }

            MainIntent.Authorize -> {
                checkAuthorization()
            }

            // Resets the requirement step to DEFAULT and all four navigation flags in one update,
            // so observers never see some closed and others still open.
            MainIntent.CloseAllNavigation -> {
                _uiState.update { state ->
                    state.copy(
                        requirementStep = Requirements.DEFAULT,
                        openApplicationsState = false,
                        openCreditsState = false,
                        openSelectedMerchantState = false,
                        openCreditDetailState = false
                    )
                }
            }

            // The review request is launched without waiting for its result; the two updates that
            // follow set loading and then the SUCCESS step immediately, whatever the request
            // returns.
            MainIntent.SendToReview -> {
                useCase.sendToReview().launchIn(viewModelScope)
                _uiState.update { state ->
                    state.copy(
                        loading = true,
                    )
                }
                _uiState.update { state ->
                    state.copy(
                        requirementStep = Requirements.SUCCESS
                    )
                }
            }

            MainIntent.ChangePhoneNumber -> {
                changePhone()
            }
        }
    }





    /**
     * Public and also called on closing the success popup; the save runs on Dispatchers.IO in
     * viewModelScope and is not awaited.
     */
    fun saveConfigAzo() {
        viewModelScope.launch(Dispatchers.IO) {
            configRepository.saveConfigInstallmentAzo()
        }
    }
}
