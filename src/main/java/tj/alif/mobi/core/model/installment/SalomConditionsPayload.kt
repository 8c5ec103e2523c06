/*
 * Conditions for one store: storeUID is required, while both ConditionMain lists may be null.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class SalomConditionsPayload(
    var storeUID: String,
    var conditions: List<ConditionMain>?,
    var dailyConditions: List<ConditionMain>?,
)
