/*
 * Immutable screen state for the online identification screen. It holds texts for the title, the
 * daily and monthly limits, extra info, a warning and the button, plus a text for each of four
 * application status outcomes. Every field defaults to empty or false.
 */
package tj.alif.mobi.feature.tj.identification.presentation.model.uiState

data class OnlineIdentificationUiState(
    val isLoading: Boolean = false,
    val error: String = "",
    val titleText: String = "",
    val dailyLimitText: String = "",
    val dailyLimitAmount: String = "",
    val monthLimitText: String = "",
    val monthLimitAmount: String = "",
    val extraInfo: String = "",
    val warningTitle: String = "",
    val warning: String = "",
    val buttonText: String = "",
    val onlineIdentApplicationStatusSuccessText: String = "",
    val onlineIdentApplicationStatusPendingText: String = "",
    val onlineIdentApplicationStatusRejectText: String = "",
    val onlineIdentApplicationStatusIncompleteText: String = "",
)
