/*
 * Holds the theme screen's state: load status, background options and the shown background with
 * its position.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * copy() is shallow, so copies share one backgrounds list.
 */
data class TjThemeUiState(
    val isLoading: Boolean = false,
    val message: String = "",
    val isError: Boolean = false,

    val modeType: Int = 0,
    val themeCount: Int = 0,
    val backgrounds: MutableList<UIBackgroundResponse> = mutableListOf(),
    val profileData: ProfileData? = null,

    val currentUI: UIBackgroundResponse? = null,
    val uiPosition: Int = 0
)
