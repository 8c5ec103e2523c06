/*
 * Holds, in one immutable value, the data a screen displays: loading and refresh flags, error
 * details, merchant categories, installments, the installment profile and its requirements, plus
 * boolean flags for the log-out dialog and for opening applications, credits, a merchant or credit
 * details. Every property is a val, so an update means building a new instance with copy.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileStatus
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData

/**
 * Defaults describe the state before any data arrives. profileStatus starts as LOADING and
 * errorCode as -1, with an empty message and errorState false. Lists start empty, and
 * selectedCreditId, selectedTagId and profileModel start null, so MainUiState() shows no error and
 * no selection. As a data class, two instances with equal fields compare equal.
 */
data class MainUiState(
    val loading: Boolean = false,
    val isFirstTime: Boolean = true,
    val isAuthorized: Boolean = false,
    val refresherState: Boolean = false,
    val swipeEnableState: Boolean = false,
    val merchants: List<MerchantCategory> = listOf(),
    val showPopUpSuccess: Boolean = false,
    val profileStatus: InstallmentProfileStatus = InstallmentProfileStatus.LOADING,
    val errorCode: Int = -1,
    val errorMessage: String = "",
    val errorState: Boolean = false,
    val authErrorState: Boolean = false,
    val emptyErrorState: Boolean = false,
    val selectedLanguage: String = "",
    val cardBaseUrl: String = "",
    val installmentBaseUrl: String = "",
    val userName: String = "",
    val isChangePhone: Boolean = false,
    val credits: List<Installment> = listOf(),
    val selectedCreditId: Int? = null,
    val profileModel: InstallmentProfilePayload? = null,
    val fixedReasons: List<QuestionsPayload> = emptyList(),
    val selectedTagId: Int? = null,
    val requirements: List<InstallmentRequirementsData> = emptyList(),
    val requirementStep: Requirements = Requirements.DEFAULT,
    val logOutDialogState: Boolean = false,
    val logOutState: Boolean = false,
    val openApplicationsState: Boolean = false,
    val openCreditsState: Boolean = false,
    val openSelectedMerchantState:Boolean = false,
    val openCreditDetailState:Boolean = false,
)
