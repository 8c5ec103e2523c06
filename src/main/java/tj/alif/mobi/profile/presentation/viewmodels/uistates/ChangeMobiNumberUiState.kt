package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * A null success flag means that step has no result yet. Being a val leaves copy() as the
 * only outside way to change phoneMobiResponseData.
 */
data class ChangeMobiNumberUiState(
    private val loading: Boolean = false,
    val btnEnable: Boolean = false,
    val error: String = "",
    val checkNumberSuccess: Boolean? = null,
    val checkNumberLoading: Boolean = false,
    val sendOtpSuccess: Boolean? = null,
    val sendOtpLoading: Boolean = false,
    val confirmOtpSuccess: Boolean? = null,
    val confirmOtpLoading: Boolean = false,
    val confirmOtpError: String = "",
    val phoneMobiResponseData: InputResponseData = InputResponseData()
)
