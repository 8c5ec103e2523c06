/*
 * Holds an immutable snapshot of the phone-number change screen: the country list and choice,
 * loading and result flags for checking the number, sending the code and confirming it, plus
 * bottom sheet and dialog visibility.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Every field has a default, so ChangeMobiNumberUiState() is the starting state; each nullable
 * Boolean result starts as null, a third value apart from true and false.
 */
data class ChangeMobiNumberUiState(
    val loading: Boolean = false,
    val btnEnable: Boolean = false,
    val error: String = "",
    val countriesForChangeNumber: List<CountriesForChangeNumber> = emptyList(),
    val selectedCountry: CountriesForChangeNumber? = null,
    val openCountriesBottomSheet: Boolean = false,
    val checkNumberSuccess: Boolean? = null,
    val checkNumberLoading: Boolean = false,
    val sendOtpSuccess: Boolean? = null,
    val sendOtpLoading: Boolean = false,
    val confirmOtpSuccess: Boolean? = null,
    val confirmOtpLoading: Boolean = false,
    val confirmOtpError: String = "",
    val openSmsCodeDialogState: Boolean = false,
    val phoneMobiResponseData: InputResponseData = InputResponseData(),
    val otpStatus: OtpResponse = OtpResponse()
)
