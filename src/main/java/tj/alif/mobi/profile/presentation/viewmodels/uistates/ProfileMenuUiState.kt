/*
 * Holds everything the profile menu screen shows as one immutable value built only from vals, so
 * any change means making a new instance, for example with copy. Being a data class, two states
 * with equal fields compare equal.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import androidx.annotation.StringRes
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.UiActionsData

/**
 * Every field has a default, so ProfileMenuUiState() is a starting state. Nothing is loading,
 * profileData, uiConfig and infoModel are null, and the lists, map and strings are empty.
 * languageIsHidden is true, and every other Boolean flag, dialog and bottom sheet is false.
 */
data class ProfileMenuUiState(
    val payload: Map<String, List<UiActionsData>> = mapOf(),
    val message: String = "",
    val appVersion: String = "",
    val loading: Boolean = false,
    val transactionLimits: List<TransactionLimitData> = arrayListOf(),
    @StringRes val currentThemeTextId: Int = 0,
    val languages:List<LanguageData> = arrayListOf(),
    val languageIsHidden:Boolean = true,
    val profileData: ProfileData? = null,
    val countryCode: String = "",
    val logOutDialogState:Boolean = false,
    val logOutState: Boolean = false,
    val myIdState: Boolean = false,
    val uiConfig: UiConfigs? = null,
    val alifState: Boolean = false,
    val nextMonthId: Int = 0,
    val identificationState: Boolean = false,
    val infoModel: InfoModel? = null,
    val identificationErrorState: Boolean = false,
    val openLimitsBottomSheet: Boolean = false,
    val openStatusBottomSheet: Boolean = false,
    val openLanguageBottomSheet: Boolean = false,
    val nasiyaAzoState: Boolean = false,
    val openWidgetsBottomSheet: Boolean = false
)
