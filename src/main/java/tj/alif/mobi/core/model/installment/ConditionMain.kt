/*
 * Holds a condition's mutable settings, and isEnabled defaults to false when omitted.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class ConditionMain(
    var id: Int,
    var duration: Int,
    var clientCommission: Int,
    var durationType: String,
    var isEnabled: Boolean = false
)
