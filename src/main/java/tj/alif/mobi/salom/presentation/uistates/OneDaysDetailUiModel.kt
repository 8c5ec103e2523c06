/*
 * Screen state combining optional summary info, an overdue label, credit rows, loading and error
 * fields, and a prompt-closed flag.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.salom.presentation.components.OverdueLabelModel

/**
 * Every field has a default, so a no-argument call builds a state with no info and no credits.
 */
@Keep
data class OneDaysDetailUiModel(
    val info: OneDaysInfoModel? = null,
    val overdueLabelModel: OverdueLabelModel? = null,
    val credits: List<OneDayCreditUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String = "",
    val oneDaysPromptClosed: Boolean = false
)
