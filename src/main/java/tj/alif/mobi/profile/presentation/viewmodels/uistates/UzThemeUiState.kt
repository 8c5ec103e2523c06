/*
 * Holds theme state: loading and error flags with a message, the mode, a list of backgrounds, the
 * profile and the selected background.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * themeCount and uiPosition are plain values that the caller sets; neither is computed from
 * backgrounds.
 */
data class UzThemeUiState(
    val isLoading: Boolean = false,
    val message: String = "",
    val isError: Boolean = false,
    val modeType: Int = 0,
    val themeCount: Int = 0,
    val backgrounds: List<UIBackgroundResponse> = ArrayList(),
    val profileData: ProfileData? = null,
    val currentUI: UIBackgroundResponse? = null,
    val uiPosition: Int = 0
)
