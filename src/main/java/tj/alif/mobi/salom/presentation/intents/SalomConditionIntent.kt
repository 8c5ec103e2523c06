/*
 * Declares three intent types, each a data class wrapping one value: a JSON object, a Boolean
 * flag, or a ConditionMain.
 */
package tj.alif.mobi.salom.presentation.intents

import org.json.JSONObject
import tj.alif.mobi.core.model.installment.ConditionMain

interface SalomConditionIntent {

    data class SetParams(val params: JSONObject) : SalomConditionIntent
    data class ShowConfirmBottomSheet(val show: Boolean) : SalomConditionIntent
    data class ItemClicked(val condition: ConditionMain) : SalomConditionIntent
}
