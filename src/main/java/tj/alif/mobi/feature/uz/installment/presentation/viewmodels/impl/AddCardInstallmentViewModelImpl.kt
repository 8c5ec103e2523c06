/*
 * Holds the state of an installment add-card form and changes it in response to intents from the
 * UI. Every intent goes through onEventDispatcher, which edits uiState with copy-based updates. A
 * complete sixteen-digit number starts a BIN lookup through CardUseCase, and confirming sends the
 * number and date to AddCardInstallmentUseCase. Both remote calls are flows collected in
 * viewModelScope, so their results reach uiState only after the dispatch has returned.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.domain.usecases.AddCardInstallmentUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.AddCardInstallmentViewModel
import kotlin.text.take
import kotlin.text.takeLast

@HiltViewModel
internal class AddCardInstallmentViewModelImpl @Inject constructor(
  private val cardUseCase: CardUseCase,
  private val useCase: AddCardInstallmentUseCase,
) : ViewModel(), AddCardInstallmentViewModel {
  /**
   * The single state holder for the screen; every branch below changes it only through update with
   * copy.
   */
  override val uiState: MutableStateFlow<AddCardUiState> =
    MutableStateFlow(AddCardUiState())

  /**
   * Runs once before any intent, so the screen starts with its labels set and focus on the number
   * field.
   */
  init {
    uiState.update {
      it.copy(
        labelTextCardNumber = R.string.enter_card_number,
        labelTextCardDate = R.string.c2c_add_card_expire_date_hint,
        labelTextCardName = R.string.add_card_name_hint,
        isFocusNumber = true,
      )
    }
  }

  /**
   * Each call starts a new collection in viewModelScope.
   */
  private fun checkCardBin(cardBin: String) {
    // A success fills in the BIN data, brand and name and moves focus to the date. An error clears
    // those three fields but leaves the error flags unchanged. The success fields are set by four
    // separate updates, so a collector may briefly see a state with only some of them filled in.
    cardUseCase.validateCardBinAsync(
      cardBin = cardBin,
    ).onEach { data ->
      if (data is ResultData.Success) {
        val payload = data.data
        uiState.update {
          it.copy(
            isErrorCardNumber = false,
            isErrorCardDate = false,
            cardBin = payload,
          )
        }
        uiState.update {
          // A null payload leaves the brand empty rather than null.
          it.copy(cardType = payload?.brand ?: "")
        }
        // The issuing bank is used as the card's name
        uiState.update {
          it.copy(cardName = payload?.issuingBank ?: "")
        }
        uiState.update {
          it.copy(isFocusDate = true)
        }
      }

      if (data is ResultData.Error) {
        data.error
        uiState.update {
          it.copy(
            cardBin = null,
            cardType = "",
            cardName = "",
          )
        }
      }
    }.launchIn(viewModelScope)
  }

  override fun onEventDispatcher(intent: AddCardIntent) {
    when (intent) {
      is AddCardIntent.ChangeNumberValue -> {
        // matches tests the whole string, so only 0 to 16 digits are accepted. Any other input
        // leaves the stored number unchanged.
        if (intent.cardNumber.matches("^[0-9]{0,16}".toRegex()) && intent.cardNumber.length <= 16) {
          uiState.update {
            it.copy(
              cardNumber = intent.cardNumber,
              cardType = "",
              isErrorCardNumber = false,
            )
          }
        }
        // A complete card number moves focus to the date field
        if (intent.cardNumber.length == 16) {
          uiState.update { it.copy(isFocusDate = true) }
          checkCardBin(intent.cardNumber)
        }
      }

      is AddCardIntent.ChangeNameValue -> {
        if (intent.cardName.length <= 30) {
          uiState.update {
            it.copy(
              cardName = intent.cardName,
            )
          }
        }
      }

      is AddCardIntent.ChangeDateValue -> {
        // Only 0 to 4 digits are stored, in the form MMYY.
        if (intent.date.matches("^[0-9]{0,4}".toRegex()) && intent.date.length <= 4) {
          uiState.update {
            it.copy(date = intent.date, isErrorCardDate = false)
          }
        }

        // A complete date moves focus to the name field
        if (intent.date.length == 4) {
          uiState.update { it.copy(isFocusName = true) }
        }

        // The input is split into month and year. For example, "0527" gives month "05" and year
        // "27". Partial input overlaps: "052" gives month "05" and year "52".
        if (intent.date.matches("^[0-9]{0,4}".toRegex()) && intent.date.length <= 4) {
          uiState.update {
            it.copy(cardExpMonth = intent.date.take(2))
          }

          uiState.update {
            it.copy(cardExpYear = intent.date.takeLast(2))
          }
        }
      }

      is AddCardIntent.ChangeFocusNumber -> uiState.update {
        it.copy(
          isFocusNumber = intent.value,
        )
      }

      is AddCardIntent.ChangeFocusDate -> uiState.update {
        it.copy(
          isFocusDate = intent.value,
        )
      }

      is AddCardIntent.ChangeFocusName -> uiState.update {
        it.copy(
          isFocusName = intent.value,
        )
      }

      // These intents cause no state change in this view model.
      AddCardIntent.CloseMyId -> Unit
      AddCardIntent.CloseHomeScreen -> Unit
      AddCardIntent.CloseOtpScreen -> Unit
      // Clears the OTP-navigation and error flags so that a later result can set them again.
      AddCardIntent.MakeDefault -> {
        uiState.update {
          it.copy(
            openOtpScreen = false,
            hasError = false,
          )
        }
      }
      // The button is enabled only when the number has 16 characters, the date has 4 and no
      // request is loading. For example, number "4444333322221111", date "0527" and loading false
      // give true.
      AddCardIntent.EnableConfirmBtn -> {
        uiState.update {
          with(uiState.value) {
            var isValid = true

            if (cardNumber.length != 16 ||
              date.length != 4 || it.loading
            ) {
              isValid = false
            }

            it.copy(
              enableConfirm = isValid,
            )
          }
        }
      }

      is AddCardIntent.ShowSnackBar -> Unit

      is AddCardIntent.CheckCardBin -> {
        checkCardBin(intent.cardBin)
      }

      // loading is set before EnableConfirmBtn is dispatched, so the button is disabled for the
      // whole request.
      AddCardIntent.OnClickConfirm -> {
        uiState.update {
          it.copy(
            loading = true,
          )
        }

        onEventDispatcher(AddCardIntent.EnableConfirmBtn)

        val cardNumber = uiState.value.cardNumber
        val date = uiState.value.date

        // Each emission first clears loading. A code from 200 to 299 then opens the OTP screen,
        // with the message stored as the phone number. Any other code sets hasError and keeps the
        // message as the error text.
        useCase.attachCard(cardNumber, date)
          .onEach {
            uiState.update {
              it.copy(
                loading = false,
              )
            }
          }
          .onEach { data ->
            if (data.code in 200..299) {
              uiState.update {
                it.copy(
                  openOtpScreen = true,
                  phoneNumber = data.message,
                )
              }
            } else {
              uiState.update {
                it.copy(
                  hasError = true,
                  errorMessage = data.message,
                )
              }
            }
          }
          .launchIn(viewModelScope)
      }
    }
  }
}
