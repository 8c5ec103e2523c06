/*
 * Gathers the installment screen's data from several use cases into one state flow and changes
 * that state in response to intents from the UI. The init block starts collectors for profile,
 * banners, video, card, regions, merchants, offers and the sharia document, and fires one-off
 * remote loads whose results come back through the cached flows. Profile status drives the flow:
 * findProfileStatus loads credits only once the status is IDENTIFIED, and several intents end by
 * calling it again. Three Job fields keep a single live collector each for merchants, credits and
 * profile status, cancelling the old one before starting the next.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase
import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus
import tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.InstallmentUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.VideoUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.InstallmentViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * Hilt supplies all seven use cases; the UI reads state only through uiState and sends input only
 * through onEventDispatcher.
 */
@HiltViewModel
class InstallmentViewModelImpl @Inject constructor(
    private val useCase: InstallmentUseCase,
    private val creditsUseCase: CreditsUseCase,
    private val videoUseCase: VideoUseCase,
    private val onboardingNavigationUseCase: OnboardingNavigationUseCase,
    private val sendToReviewUseCase: SendToReviewUseCase,
    private val miniAppUseCase: MiniAppUseCase,
    private val testGroupUseCase: TestGroupUseCase,
) : ViewModel(),InstallmentViewModel{

    /**
     * Counts MyIdFail intents over the life of this view model; it sets the MyId error step, is
     * copied into uiState and is passed to onboardingNavigationUseCase.
     */
    private var myIdTryCount = 0
    /**
     * Single UI state; all fields except LogOut's full reset go through update with copy, so each
     * collector changes only its own fields without dropping another's.
     */
    override val uiState = MutableStateFlow(InstallmentUiState())

    /**
     * Stays true until the first call to changeCategoryAndUploadMerchants; the category collector
     * reads it so that only the first load picks a category automatically.
     */
    private var firstTimeMerchants=true

    /**
     * Kept so a new category selection can cancel the collector for the previous category's cached
     * merchants.
     */
    private var merchantsJob: Job? = null
    /**
     * Kept so repeated checkCredit calls leave only one credits collector running.
     */
    private var creditsJob: Job? = null
    /**
     * Kept so each findProfileStatus call replaces the previous status collector rather than
     * adding another.
     */
    private var profileStatusJob: Job? = null


    /**
     * Collectors run in viewModelScope, so all of them stop when the view model is cleared.
     */
    init {
        useCase.getProfile()
            .onEach {
                // A null profile or id falls back to -1, giving both flags false; id 6 sets both
                // true; id 7 sets isAzo true and isAzoNoIdent false.
                uiState.update { installmentState ->
                    installmentState.copy(
                        isAzo = (it?.limitsProfileId?:-1)>5,
                        isAzoNoIdent = (it?.limitsProfileId?:-1)== 6
                    )
                }
            }.launchIn(viewModelScope)

        findProfileStatus()

        // Each event on this channel re-runs findProfileStatus, which sets loading and restarts
        // the status collector.
        EventBus.updateNasiyaProfile.receiveAsFlow().onEach {
            findProfileStatus()
        }.launchIn(viewModelScope)

        useCase.getNewsBanner().onEach { payload ->
            uiState.update { installmentUiState ->
                installmentUiState.copy(
                    newsBanner = payload,
                    bannerLoading = false
                )
            }
        }.launchIn(viewModelScope)

        // The key string is passed as it stands; each emission also ends the video loading state.
        videoUseCase("mainNasiya").onEach { payload ->
            uiState.update { installmentUiState ->
                installmentUiState.copy(
                    videoData = payload,
                    videoLoading = false
                )
            }
        }.launchIn(viewModelScope)

        getInstallmentCard()

        loadShariDoc()


        // Read synchronously once; the value is not refreshed later.
        uiState.update {
            it.copy(installmentBaseUrl = useCase.getInstallmentBaseUrl())
        }

        useCase.loadBannerImg().onEach { banner ->
            uiState.update { it.copy(bannerImg = banner) }
        }.launchIn(viewModelScope)

        // Starts the remote category fetch in its own coroutine; its results reach the UI only
        // through the cached category flow collected below.
        loadMerchantCategories()

        // Every emission updates the category list, but only a non-empty one while
        // firstTimeMerchants is still true selects a category; a null id on the first category
        // falls back to 13.
        useCase
            .loadMerchantCategories()
            .onEach { categories ->
                uiState.update { uiState ->
                    uiState.copy(merchantCategories = categories)
                }
            }
            .filter { it.isNotEmpty() }
            // The first category is selected automatically only on the initial load
            .filter { firstTimeMerchants }
            .onEach { categories->
                changeCategoryAndUploadMerchants(categories.first().id?: 13)
            }.launchIn(viewModelScope)

        // An empty local list calls getRemoteRegions and leaves region unchanged; only a non-empty
        // list is written to state.
        useCase
            .getRegions()
            .onEach { regions->
                if (regions.isEmpty()) useCase.getRemoteRegions() else{
                    uiState.update { uiState ->
                        uiState.copy(region = regions)
                    }
                }

            }.launchIn(viewModelScope)

        getAlifShopOffers()

        // Only true events trigger a refetch of the shop offers; false events are dropped by the
        // filter.
        EventBus.updateAlifInstallmentShopOffers
            .receiveAsFlow()
            .filter { it }
            .onEach {
                getAlifShopOffers()
            }.launchIn(viewModelScope)


        getShariaDocFromCache()

        // Test group A routes to "payment_screen"; any other group value routes to
        // "payment_account_screen".
        uiState.update {
            it.copy(
                paymentRoute = if (testGroupUseCase.getTestGroup() == TestGroup.A.name) "payment_screen"
                 else "payment_account_screen"
            )
        }
    }


    /**
     * Clears firstTimeMerchants first, so later category emissions no longer reselect
     * automatically, then stores the selection and starts the remote calls.
     */
    private fun changeCategoryAndUploadMerchants(
        categoryId: Int
    ) {
        firstTimeMerchants = false
        uiState.update { uiState ->
            uiState.copy(
                currentCategoryId = categoryId
            )
        }

        // The two calls run in sequence inside one coroutine, so the selected category is saved
        // before merchants for it are fetched.
        viewModelScope.launch {
            useCase.changeSelectedCategory(
                categoryId = categoryId
            )
            useCase.getMerchantByCategoryId(
                categoryId = categoryId
            )
        }

        // Cancelling before relaunching stops a slower cache stream from an earlier category
        // overwriting the current list; a null list becomes empty.
        merchantsJob?.cancel()
        merchantsJob = useCase.getMerchantByCategoryIdFromCache(
            categoryId = categoryId
        ).onEach { merchants->
            uiState.update { uiState ->
                uiState.copy(
                    merchants = merchants ?: listOf()
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * For statuses ACTIVE, CLOSED, OVERDUE and CANCEL, activeCredits holds ACTIVE and OVERDUE,
     * closedCredits holds CLOSED, creditOverDue is true, and CANCEL is in neither list.
     */
    private fun checkCredit() {
        creditsJob?.cancel()
        creditsJob = creditsUseCase.getCredits().onEach { credits ->
            val activeCredits = credits.filter {
                it.statusKey != "CLOSED" && it.statusKey != "CANCEL" && it.statusKey != "DELETED"
            }
            val closedCredits = credits.filter { it.statusKey == "CLOSED" }
            val overdue = credits.filter { it.statusKey == "OVERDUE" || it.statusKey == "PROBLEM" }
            uiState.update {
                it.copy(
                    creditLoading = false,
                    activeCredits = activeCredits,
                    creditOverDue = overdue.isNotEmpty(),
                    closedCredits = closedCredits,
                    swipeRefresh = false,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets loading before collecting; each emission clears loading and swipeRefresh, copies the
     * status fields, and an IDENTIFIED status then restarts the credits collector through
     * checkCredit.
     */
    private fun findProfileStatus(){
        uiState.update {
            it.copy(loading = true)
        }
        profileStatusJob?.cancel()
        profileStatusJob = useCase.findProfileStatus().onEach {
            uiState.update {
                it.copy(loading = false)
            }
        }.onEach { statusData ->
            uiState.update {
                it.copy(
                    profileStatus = statusData.profileStatus,
                    errorMessage = statusData.errorMessage,
                    isChangePhone = statusData.isChangePhone,
                    fixReasonText = statusData.fixedReasonText,
                    swipeRefresh = false
                )
            }
        }.filter {
            // Credits are loaded only for an identified profile; other statuses end the chain
            // here.
            it.profileStatus == InstallmentProfileStatus.IDENTIFIED
        }.onEach {

            checkCredit()

        }.launchIn(viewModelScope)
    }

    /**
     * The loading flag is set before the coroutine starts so the UI shows loading at once; the
     * suspend call's result then replaces the offers and clears the flag.
     */
    private fun getAlifShopOffers() {
        uiState.update {
            it.copy(alifShopOffersLoading = true)
        }
        viewModelScope.launch {
            val payload = useCase.getAlifShopOffers()
            uiState.update {
                it.copy(
                    alifShopOffers = payload,
                    alifShopOffersLoading = false
                )
            }
        }
    }

    /**
     * Only Success results update miniAppPayload; other results leave the previous payload in
     * place.
     */
    private fun getCachedMiniApp(id: String) {
        miniAppUseCase.getCachedMiniAppById(id).onEach { result ->
            if(result is ResultData.Success)
                uiState.update { it.copy(miniAppPayload = result.data) }
        }.launchIn(viewModelScope)
    }

    /**
     * A null card or a null balance leaves limitCardBalance as an empty string.
     */
    private fun getInstallmentCard(){
        useCase.getInstallmentCard().onEach {

            uiState.update { uiState->
                uiState.copy(
                    installmentCardData=it,
                    limitCardBalance = it?.balance?.toCurrencyFormat() ?:""
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The loading flag stays on until the cache flow emits for the first time.
     */
    private fun getShariaDocFromCache(){
        uiState.update { it.copy(shariaLoading = true) }
        useCase.getShariaDocFromCache()
            .onEach { docData->
                uiState.update {
                    it.copy(
                        shariaData = docData,
                        shariaLoading = false,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget; the UI gets the categories from the cached flow collected in init.
     */
    private fun loadMerchantCategories() {
        viewModelScope.launch {
            useCase.getMerchantCategories()
        }
    }

    /**
     * Fire-and-forget; the document reaches the UI through getShariaDocFromCache.
     */
    private fun loadShariDoc() {
        viewModelScope.launch {
            useCase.getShariaDoc()
        }
    }

    /**
     * Puts the screen into loading and clears isAzoNoIdent before any network work, so the UI
     * changes state before the upload starts.
     */
    private fun uploadPictureAndSendData() {
        uiState.update {
            it.copy(
                requirementStep = Requirements.LOADING,
                identificationLoading = true,
                loading = true,
                isAzoNoIdent = false
                )
        }

        // The steps run in order in one coroutine: upload, then sendDate, then the Identification
        // intent that reads the next onboarding step.
        viewModelScope.launch {
            useCase.uploadPicture()
            useCase.sendDate()
            onEventDispatcher(InstallmentIntent.Identification)
        }
    }

    /**
     * Single entry point for UI intents; the when covers every intent handled here, and several
     * branches start flows that keep running in viewModelScope.
     */
    override fun onEventDispatcher(intent: InstallmentIntent) {
        when(intent){
            InstallmentIntent.Open -> Unit

            InstallmentIntent.SendData -> uploadPictureAndSendData()

            is InstallmentIntent.MyIdFail -> {
                // Failures 1 to 3 give MY_ID_ERROR; the fourth and every later one gives
                // MANUAL_IDENTIFICATION.
                myIdTryCount++
                uiState.update { uiState ->
                    uiState.copy(
                        requirementStep = if (myIdTryCount > 3) Requirements.MANUAL_IDENTIFICATION
                        else Requirements.MY_ID_ERROR,
                        myIdErrorMessage = intent.errorMessage,
                        myIdTryCount = myIdTryCount
                    )
                }
            }


            InstallmentIntent.StopLoading -> {
                viewModelScope.launch {
                    // The flags are cleared 100 ms after the intent, not at once.
                    delay(100)
                    uiState.update {
                        it.copy(
                            identificationLoading = false,
                            loading = false
                        )
                    }
                }
            }
            is InstallmentIntent.GetMiniApp ->{
                getCachedMiniApp(intent.id)
            }
            // Sets profileStatus to LOADING at once, then maps each resource from the authorize
            // flow to state.
            InstallmentIntent.ChangePhoneNumber -> {
                uiState.update { installmentUiState->
                    installmentUiState.copy(
                        profileStatus = InstallmentProfileStatus.LOADING
                    )
                }
                useCase.changePhoneNumberAuthorize().onEach { resource ->
                    when(resource){
                        is Resource.Error ->{
                            uiState.update { installmentUiState->
                                installmentUiState.copy(
                                    btnLoading = false
                                )
                            }
                            // Codes 1200 and 1539 both lead to CHANGE_PHONE with the message and
                            // differ only in isChangePhone; 1574 sets CREATED and keeps the old
                            // errorMessage; any other code sets ERROR.
                            when(resource.code){
                                1200 ->{
                                    uiState.update { installmentUiState->
                                        installmentUiState.copy(
                                            errorMessage = resource.message ?: "",
                                            isChangePhone = true,
                                            profileStatus = InstallmentProfileStatus.CHANGE_PHONE
                                        )
                                    }
                                }
                                1574 ->{
                                    uiState.update { installmentUiState->
                                        installmentUiState.copy(
                                            profileStatus = InstallmentProfileStatus.CREATED
                                        )
                                    }
                                }
                                1539 ->{
                                    uiState.update { installmentUiState->
                                        installmentUiState.copy(
                                            errorMessage = resource.message ?: "",
                                            isChangePhone = false,
                                            profileStatus = InstallmentProfileStatus.CHANGE_PHONE
                                        )
                                    }
                                }
                                else -> {
                                    uiState.update { installmentUiState->
                                        installmentUiState.copy(
                                            errorMessage = resource.message ?: "",
                                            profileStatus = InstallmentProfileStatus.ERROR
                                        )
                                    }
                                }
                            }
                        }
                        is Resource.Loading ->{
                            // btnLoading is cleared only on Error; on Success the profile reload
                            // follows instead.
                            uiState.update { installmentUiState->
                                installmentUiState.copy(
                                    btnLoading = true,
                                )
                            }
                        }
                        is Resource.Success ->{
                            // A successful authorize reloads the profile status, which also
                            // reloads credits if the status is IDENTIFIED.
                            findProfileStatus()
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
            // Sets loading here; the onboarding emissions below change only the step, requirements
            // and error fields.
            InstallmentIntent.Identification -> {
                uiState.update { installmentUiState->
                    installmentUiState.copy(
                        loading = true,
                    )
                }
                // Each emission sets the step and requirements, with null requirements becoming
                // empty; an emission with a non-empty errorMessage also moves the profile to
                // CHANGE_PHONE.
                onboardingNavigationUseCase(myIdTryCount).onEach {
                    uiState.update { installmentUiState->
                        installmentUiState.copy(
                            requirementStep = it.currentStep,
                            requirements = it.requirements.orEmpty()
                        )
                    }
                }.filter {
                    !it.errorMessage.isNullOrEmpty()
                }.onEach {
                    uiState.update { uiState ->
                        uiState.copy(
                            profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                            errorMessage = it.errorMessage,
                            isChangePhone = true
                        )
                    }
                }.launchIn(viewModelScope)
            }
            // Sets LOADING first; Success gives SUCCESS, Error gives ERROR with its message, and
            // any other result leaves the step at LOADING.
            InstallmentIntent.SendToReview ->
                uiState.update { it.copy(requirementStep = Requirements.LOADING) }.also {
                    sendToReviewUseCase.invoke().onEach { sendState->
                        if(sendState is ResultData.Success){
                            uiState.update { it.copy(requirementStep = Requirements.SUCCESS) }
                        }
                        if(sendState is ResultData.Error){
                            uiState.update {
                                it.copy(
                                    requirementStep = Requirements.ERROR,
                                    errorMessage = sendState.error.message ?: ""
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
                }

            is InstallmentIntent.Auth -> {
                // Same sequence as uploadPictureAndSendData but starts with sendAuthorize using
                // the passport and sets no loading state beforehand.
                viewModelScope.launch {
                    useCase.sendAuthorize(intent.passport)
                    useCase.sendDate()
                    onEventDispatcher(InstallmentIntent.Identification)
                }
            }
            is InstallmentIntent.ChangeSelectedCategory ->{
                changeCategoryAndUploadMerchants(intent.categoryId)
            }

            // swipeRefresh is cleared by the emissions of findProfileStatus or checkCredit, so
            // statuses that start neither clear it right away in the else branch.
            InstallmentIntent.SwipeRefresh -> {
                uiState.update { it.copy(swipeRefresh = true) }

                // The branch follows the status held at the moment of the swipe, not a freshly
                // loaded one.
                when(uiState.value.profileStatus){
                    InstallmentProfileStatus.IDENTIFIED ->{
                        getInstallmentCard()
                        checkCredit()
                        findProfileStatus()
                    }

                    // These statuses reload only the profile status; the card and credits refresh
                    // only for IDENTIFIED.
                    InstallmentProfileStatus.ERROR, InstallmentProfileStatus.FIXED, InstallmentProfileStatus.REVIEWED, InstallmentProfileStatus.CHANGE_PHONE ->{
                        findProfileStatus()
                    }

                    else -> uiState.update { it.copy(swipeRefresh = false) }
                }
            }

            InstallmentIntent.DefaultRequirement -> {
                uiState.update {
                    it.copy(requirementStep = Requirements.DEFAULT)
                }
            }
            // Only a true result from logOut resets the state and then clears the cache; a false
            // result changes nothing.
            InstallmentIntent.LogOut -> {
                useCase.logOut()
                    .filter { it }
                    .onEach {
                        // Replaces the whole state with defaults; collectors started in init keep
                        // running and write into the new state when they next emit.
                        uiState.value = InstallmentUiState()
                    }.onEach {
                        useCase.clearCache()
                    }.launchIn(viewModelScope)
            }

            // Runs the same reload as the profile update event in init.
            InstallmentIntent.ReloadProfile -> findProfileStatus()
        }
    }

}
