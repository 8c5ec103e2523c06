/*
 * Carries a store id with regular and daily condition lists, and either list may be null.
 */
package tj.alif.mobi.repositories.salom

import androidx.annotation.Keep
import tj.alif.mobi.core.model.installment.ConditionMain

@Keep
data class SalomConditionsPayload(
    var storeUID: String,
    var conditions: List<ConditionMain>?,
    var dailyConditions: List<ConditionMain>?
)
