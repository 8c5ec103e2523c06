/*
 * Drives a card-requisites screen with one tab per currency. The UI sends PropsEvent values to
 * eventDispatcher, which records the selected tab, starts a load for one currency, or requests a
 * requisite file. Each load builds a JSON request from the card token and a currency code,
 * collects the use case's flow in viewModelScope, and turns Loading, Error and Success into a new
 * VisaPropsState for that currency. The file request turns the tab index into a currency code
 * based on the card system and copies each emitted ScreenState into btnState. Tab labels come from
 * getTabs or getTabsWithEur, and their order matches that index-to-currency mapping.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.ScreenState
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.PropsDataModel
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.intent.PropsEvent
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.ui_states.VisaPropsState

@HiltViewModel
class CardPropsViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val visaPropsUseCase: VisaPropsUseCase
) : ViewModel() {
    /**
     * Starts as Empty with an empty message. Only getRequisiteFile writes it, and the UI reads it
     * through btnState.
     */
    private val _btnLoading = mutableStateOf<ScreenState>(ScreenState.Empty(""))

    /**
     * Only ClickTabByIndex changes the selected tab index. Because it is a StateFlow, new
     * collectors get the current index at once, and setting the same index again emits nothing.
     */
    private val _tabIndex = MutableStateFlow(0)
    val tabIndex : StateFlow<Int> = _tabIndex

    /**
     * Each currency has its own state holder, so one tab's loading or error never replaces another
     * tab's data.
     */
    private val _tjsPropsData = mutableStateOf(VisaPropsState())
    val tjsPropsData: State<VisaPropsState> = _tjsPropsData

    private val _rubPropsData = mutableStateOf(VisaPropsState())
    val rubPropsData: State<VisaPropsState> = _rubPropsData

    private val _usdPropsData = mutableStateOf(VisaPropsState())
    val usdPropsData: State<VisaPropsState> = _usdPropsData

    private val _eurPropsData = mutableStateOf(VisaPropsState())
    val eurPropsData: State<VisaPropsState> = _eurPropsData

    private fun getRequisiteFile(
        currencyByIndex: Int, cardTokenId:String, context: Context, cardType: String, cardSystem: String
    ) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val params = JSONObject()
            params.put("cardTokenId", cardTokenId)
            // Mastercard tabs are TJS, USD, EUR; other card systems use TJS, RUB, USD
            when(currencyByIndex){
                // Any index outside 0 to 2 matches no branch, so the request is sent without a
                // currency key. For example, index 2 on a master_card gives "eur", and on any
                // other system gives "usd".
                0 -> params.put("currency", "tjs")
                1 -> {
                    if (cardSystem =="master_card"){
                        params.put("currency", "usd")
                    }else{
                        params.put("currency", "rub")
                    }
                }
                2 -> {
                    if (cardSystem =="master_card"){
                        params.put("currency", "eur")
                    }else{
                        params.put("currency", "usd")
                    }
                }
            }
            // The card type is lowercased before it is passed on. The collect call suspends until
            // the repository flow completes, and each emission replaces the button state.
            cardRepository.getRequisiteFile(
                params, context, cardType = cardType.lowercase()
            ).collect {
                _btnLoading.value = it
            }
        }
    }
    /**
     * The getter hands out the private holder itself, typed as read-only State.
     */
    val btnState : State<ScreenState> get() = _btnLoading

    private fun loadsPropsEur(cardTokenId:String) {
        val params = JSONObject()
        params.put("cardTokenId", cardTokenId)
        params.put("currency", "eur")
        // Each Resource replaces the whole state object. Loading or Error therefore drops any
        // payload shown before, and any other Resource subtype leaves the state as it was.
        visaPropsUseCase.invoke(params).onEach {
            when(it){
                is Resource.Loading -> _eurPropsData.value = VisaPropsState(isLoading = true)
                is Resource.Error -> _eurPropsData.value = VisaPropsState(error = it.message)
                is Resource.Success -> _eurPropsData.value = VisaPropsState(usdPropsPayload = it.model?.payload)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }
    private fun loadsPropsRub(cardTokenId:String) {
        val params = JSONObject()
        params.put("cardTokenId", cardTokenId)
        params.put("currency", "rub")
        // Follows the same pattern as the EUR load, but writes to the RUB holder and fills
        // rubPropsPayload.
        visaPropsUseCase.invoke(params).onEach {
            when(it){
                is Resource.Loading -> _rubPropsData.value = VisaPropsState(isLoading = true)
                is Resource.Error -> _rubPropsData.value = VisaPropsState(error = it.message)
                is Resource.Success -> _rubPropsData.value = VisaPropsState(rubPropsPayload = it.model?.payload)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }
    private fun loadsPropsTjs(cardTokenId:String) {
        val params = JSONObject()
        params.put("cardTokenId", cardTokenId)
        params.put("currency", "tjs")
        // Follows the same pattern, writing tjsPropsPayload into the TJS holder.
        visaPropsUseCase.invoke(params).onEach {
            when(it){
                is Resource.Loading -> _tjsPropsData.value = VisaPropsState(isLoading = true)
                is Resource.Error -> _tjsPropsData.value = VisaPropsState(error = it.message)
                is Resource.Success -> _tjsPropsData.value = VisaPropsState(tjsPropsPayload = it.model?.payload)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }
    private fun loadsPropsUsd(cardTokenId:String) {
        val params = JSONObject()
        params.put("cardTokenId", cardTokenId)
        params.put("currency", "usd")
        // Follows the same pattern, writing usdPropsPayload into the USD holder.
        visaPropsUseCase.invoke(params).onEach {
            when(it){
                is Resource.Loading -> _usdPropsData.value = VisaPropsState(isLoading = true)
                is Resource.Error -> _usdPropsData.value = VisaPropsState(error = it.message)
                is Resource.Success -> _usdPropsData.value = VisaPropsState(usdPropsPayload = it.model?.payload)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Routes each event to exactly one action. Load events start a new collection for every call,
     * and ClickTabByIndex only updates the selected index without starting a load.
     */
    fun eventDispatcher(intent: PropsEvent) {when (intent) {
        is PropsEvent.LoadPropsTjsMethod -> loadsPropsTjs(intent.cardTokenId)
        is PropsEvent.LoadPropsRubMethod -> loadsPropsRub(intent.cardTokenId)
        is PropsEvent.LoadPropsUsdMethod -> loadsPropsUsd(intent.cardTokenId)
        is PropsEvent.LoadPropsEurMethod -> loadsPropsEur(intent.cardTokenId)
        is PropsEvent.ClickTabByIndex -> _tabIndex.value = intent.index
        is PropsEvent.LoadRequisiteFile -> getRequisiteFile(intent.index,intent.cardTokenId,intent.context,intent.cardType, intent.cardSystem)
    }
    }

    /**
     * The labels are in the order TJS, RUB, USD, which matches how getRequisiteFile maps indexes 0
     * to 2 when the card system is not master_card.
     */
    fun getTabs(context: Context) = listOf(
        context.getString(tj.alif.mobi.feature.tj.cards.R.string._tjs),
        context.getString(tj.alif.mobi.feature.tj.cards.R.string.rur),
        context.getString(tj.alif.mobi.feature.tj.cards.R.string.dollar)
    )
    /**
     * The labels are in the order TJS, USD, EUR, which matches the master_card mapping. The euro
     * label is cut to its first three characters.
     */
    fun getTabsWithEur(context: Context) = listOf(
        context.getString(tj.alif.mobi.feature.tj.cards.R.string._tjs),
        context.getString(tj.alif.mobi.feature.tj.cards.R.string.dollar),
        context.getString(tj.alif.mobi.feature.tj.cards.R.string.euro).take(3)
    )
}
