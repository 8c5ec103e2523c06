/*
 * Immutable state for a screen that loads a list of conditions, lets one be chosen with an amount
 * and commission, and then shows a confirmation sheet followed by success or an error message.
 */
package tj.alif.mobi.salom.presentation.uistates

import org.json.JSONObject
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel

/**
 * The defaults describe an idle screen with nothing chosen and the button disabled, and the
 * condition list may be null as well as empty.
 */
data class SalomConditionState(
    val loading: Boolean = false,
    val salomConditions: List<ConditionMain>? = listOf(),
    val selectedCondition: ConditionMain? = null,
    val buttonEnabled: Boolean = false,
    val commission: Float = 0f,
    val amount: String = "",
    val salomModel: SalomConditionScreenModel? = null,
    val limitsService: LimitsService? = null,
    val showConfirmBottomSheet: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String = "",
    val params: JSONObject? = null
)
