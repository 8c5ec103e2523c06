/*
 * Turns a typed card number into a navigation target for attaching the card. Input is kept as at
 * most 16 digits in cardNumber, and the init pipeline reacts once it reaches exactly 16. It then
 * asks the repository for BIN info: a "fimi" gate routes straight to the add-card screen, and any
 * other gate first requests an attach link and routes to a web view. All results go into one
 * UiState, which the screen resets through onErrorShown and onNavigate.
 */
package tj.alif.mobi.card.attachCard.presentation

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.card.attachCard.data.BinCheckerAttachCardRepository
import tj.alif.mobi.core.common.extensions.doOnTrue
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.sslWhiteList
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.BinInfoModel
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.utils.Utils

@HiltViewModel
class BinCheckerAttachCardVM @Inject constructor(
    private val repository: BinCheckerAttachCardRepository,
    private val defaultPrefs: SharedPreferences,
) : ViewModel() {

    /**
     * Navigation action id plus the arguments to pass with it.
     */
    data class Rout(
        val id: Int,
        val extras: Bundle?
    )

    /**
     * autoNavigate starts true and goes back to true with every new 16-digit lookup, so each fresh
     * route can be followed once.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val btnEnabled: Boolean = false,
        val error: UiText? = null,
        val nextRoute: Rout? = null,
        val autoNavigate: Boolean = true
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    private val _cardNumber: MutableStateFlow<String> = MutableStateFlow("")
    val cardNumber: StateFlow<String> = _cardNumber

    /**
     * Input with any non-digit is dropped and the previous number stays; longer digit strings are
     * cut, so 17 digits keep the first 16 and start a lookup.
     */
    val onCardNumInput: (id: String) -> Unit = { id ->
        if (TextUtils.isDigitsOnly(id)) _cardNumber.value = id.take(16)
    }

    val onErrorShown: () -> Unit = {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Turns autoNavigate off so the current route is not followed again until the next full number
     * resets it.
     */
    val onNavigate: (Boolean) -> Unit = { it ->
        _uiState.value = _uiState.value.copy(autoNavigate = false)
    }


    init {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so re-entering the same 16 digits
            // does not repeat the lookup.
            cardNumber
                .doOnTrue({ it.length != 16 }, {
                    // Any length other than 16 disables the button, e.g. deleting one digit after
                    // a successful check.
                    _uiState.value = _uiState.value.copy(btnEnabled = false)
                })
                .filter { it.length == 16 }
                .onEach {
                    // Clears the previous route so a stale target from an earlier number cannot be
                    // used while the new one loads; flatMapLatest below cancels a BIN request
                    // still running for an older number.
                    _uiState.value = _uiState.value.copy(isLoading = true, nextRoute = null, autoNavigate = true)
                }.flatMapLatest { cardNumber ->
                    repository.getBinInfo(cardNumber)
                }
                .collectLatest { resource: Resource<BinInfoModel> ->
                    when (resource) {
                        is Resource.Error -> _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = (resource.message ?: "Error").asUiText()
                        )
                        is Resource.Success -> {
                            val model = resource.model!!
                            // The gate value picks the flow: "fimi" needs no link request, while
                            // every other gate goes through getAttachCardLink.
                            if (model.gate == "fimi") {
                                val bundle = bundleOf("cardNumber" to cardNumber.value)
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    btnEnabled = true,
                                    error = null,
                                    nextRoute = Rout(
                                        R.id.action_global_addCardFragment,
                                        bundle
                                    )
                                )
                            } else {
                                // The link request carries the BIN response's country and gate,
                                // plus the current number under "bin".
                                val json = JSONObject()
                                json.put("countryCode", model.country)
                                json.put("bin", cardNumber.value)
                                json.put("gate", model.gate)
                                // Collected inside collectLatest, so a newer BIN result cancels
                                // this link request before it can set a route.
                                repository.getAttachCardLink(json)
                                    .collect {
                                        // A null error message here leaves error null, unlike the
                                        // BIN step, which falls back to "Error". Other Resource
                                        // variants leave the state unchanged.
                                        when (it) {
                                            is Resource.Error ->
                                                _uiState.value = _uiState.value.copy(
                                                    isLoading = false,
                                                    error = it.message?.asUiText()
                                                )
                                            is Resource.Success -> {
                                                // Web view arguments: a fixed title resource, the
                                                // returned link, the card number and the stored SSL
                                                // white list.
                                                val bundle = bundleOf(
                                                    "titleId" to R.string.add_vsa_mcr_card_title,
                                                    "url" to it.model!!.link,
                                                    "cardNumber" to cardNumber.value,
                                                    "sslWhiteList" to defaultPrefs.sslWhiteList
                                                )
                                                // Only when the response has additional params is
                                                // "dataUiText" added, built from the link and those
                                                // params.
                                                it.model!!.additionalParams?.let { params ->
                                                    bundle.putSerializable(
                                                        "dataUiText",
                                                        Utils.generateUiTextPostDataForAddCardWebView(
                                                            it.model!!.link,
                                                            params
                                                        )
                                                    )
                                                }
                                                // Same success shape as the "fimi" branch, differing
                                                // only in the destination action and its arguments.
                                                _uiState.value = _uiState.value.copy(
                                                    isLoading = false,
                                                    btnEnabled = true,
                                                    error = null,
                                                    nextRoute = Rout(
                                                        R.id.action_global_to_webKitFragment,
                                                        bundle
                                                    )
                                                )
                                            }
                                            else -> {}
                                        }
                                    }
                            }
                        }
                        else -> {}
                    }
                }
        }
    }
}
