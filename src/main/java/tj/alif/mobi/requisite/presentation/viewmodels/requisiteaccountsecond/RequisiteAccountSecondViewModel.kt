/*
 * Holds and updates the editable state of a requisite form with receiver name, sender name,
 * payment description and title. On creation it reads a JSON string from the navigation arguments
 * in the SavedStateHandle, parses it into a RequisiteArg with Moshi, and seeds the state from it.
 * Each intent then replaces the single state snapshot through copy. Edits to the three text fields
 * also recompute whether the button is enabled, and that check must run after the update so it
 * reads the new values.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.requisite.presentation.destinations.RequisiteAccountSecondScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.ChangeFocus
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.ChangePaymentDescriptionError
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.ChangeReceiverNameError
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.ChangeSenderNameError
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.PaymentDescription
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.ReceiverName
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.SenderName
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond.RequisiteAccountSecondIntent.Title

@HiltViewModel
class RequisiteAccountSecondViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class writes the backing flow; the UI observes the read-only uiState view of the
     * same instance.
     */
    private val _uiState: MutableStateFlow<RequisiteAccountSecondUIState> =
        MutableStateFlow(RequisiteAccountSecondUIState())
    val uiState: StateFlow<RequisiteAccountSecondUIState> = _uiState


    init {
        val requisiteArgs: RequisiteArg?
        val arg =
            RequisiteAccountSecondScreenDestination.argsFrom(savedStateHandle).args
        // KotlinJsonAdapterFactory lets Moshi build the RequisiteArg adapter by reflection over
        // the Kotlin class; fromJson returns null for a JSON null and throws on malformed input.
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(RequisiteArg::class.java)
        requisiteArgs = adapter.fromJson(arg)

        // With a null parse result the state falls back to an empty RequisiteData, null frequents
        // and showHistory true.
        _uiState.update {
            it.copy(
                requisiteData = requisiteArgs?.requisiteData ?: RequisiteData(),
                frequents = requisiteArgs?.frequents,
                showHistory = requisiteArgs?.showHistory ?: true
            )
        }
        // Runs after seeding so prefilled data counts; for example, passed data with all three
        // text fields filled starts with the button enabled.
        checkStatusBtn()
    }

    private fun checkStatusBtn() {
        _uiState.update {
            it.copy(
                btnIsEnable = isEnable()
            )
        }
    }

    /**
     * Reads the current flow value, so callers must update it first; receiverName "A",
     * paymentDescription "x" and senderName "" give false.
     */
    private fun isEnable(): Boolean {
        val data = uiState.value.requisiteData
        return (data.receiverName.isNotEmpty() && data.paymentDescription.isNotEmpty() && data.senderName.isNotEmpty())
    }

    fun onEventDispatcher(intent: RequisiteAccountSecondIntent) {
        when (intent) {
            is ReceiverName -> _uiState.update {
                it.copy(
                    requisiteData = it.requisiteData.copy(
                        receiverName = intent.receiverName
                    ),
                    receiverNameError = intent.receiverName.isEmpty()

                )
            }.also { checkStatusBtn() }

            is SenderName -> _uiState.update {
                it.copy(
                    requisiteData = it.requisiteData.copy(
                        senderName = intent.senderName
                    ),
                    senderNameError = intent.senderName.isEmpty()
                )
            }.also { checkStatusBtn() }

            is PaymentDescription -> _uiState.update {
                it.copy(
                    requisiteData = it.requisiteData.copy(
                        paymentDescription = intent.paymentDescription
                    ),
                    paymentDescriptionError = intent.paymentDescription.isEmpty()
                )
            }.also { checkStatusBtn() }

            is Title -> {
                // Removes only plain spaces, so "12 34" becomes "1234"; the title does not affect
                // the button state or any error flag.
                _uiState.update {
                    it.copy(
                        requisiteData = it.requisiteData.copy(
                            title = intent.title.replace(" ", "")
                        )
                    )
                }
            }

            is ChangeSenderNameError -> _uiState.update {
                // Recomputes the flag from the stored text, since this intent carries no value of
                // its own.
                it.copy(
                    senderNameError = uiState.value.requisiteData.senderName.isEmpty()
                )
            }

            is ChangePaymentDescriptionError -> _uiState.update {
                it.copy(
                    paymentDescriptionError = uiState.value.requisiteData.paymentDescription.isEmpty()
                )
            }

            is ChangeReceiverNameError -> _uiState.update {
                it.copy(
                    receiverNameError = uiState.value.requisiteData.receiverName.isEmpty()
                )
            }

            is ChangeFocus -> _uiState.update {
                // All three flags are written together, so any field not passed as true loses
                // focus.
                it.copy(
                    receiverNameFocus = intent.receiverName,
                    senderNameFocus = intent.senderName,
                    paymentDescriptionFocus = intent.paymentDescription
                )
            }
        }
    }
}
