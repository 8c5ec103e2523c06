/*
 * Gathers everything the profile menu screen needs into one value: menu actions grouped under
 * string keys, profile, language, limit, theme and config data, plus boolean flags that open or
 * close dialogs and bottom sheets. The state is replaced via copy rather than edited field by
 * field.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.UiActionsData

/**
 * Every field has a default, so ProfileMenuUiState() is already a complete initial state: not
 * loading, no profile or config, empty strings and lists, and languageIsHidden true. Because
 * copy() is shallow, transactionLimits and languages stay the same list objects across copies, so
 * changing one in place also changes it in the earlier state.
 */
data class ProfileMenuUiState(
    val payload: Map<String, List<UiActionsData>> = mapOf(),
    val message: String = "",
    val appVersion: String = "",
    val loading: Boolean = false,
    val transactionLimits: MutableList<TransactionLimitData?> = ArrayList(),
    val currentThemeTextId: Int = 0,
    val languages: MutableList<LanguageData> = ArrayList(),
    val languageIsHidden: Boolean = true,
    val profileData: ProfileData? = null,
    val countryCode: String = "",
    val logOutDialogState: Boolean = false,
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
    val walletVerifiedStatus: Boolean = false
)
