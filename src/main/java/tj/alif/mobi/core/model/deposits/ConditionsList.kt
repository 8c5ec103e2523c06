/*
 * Wraps the list of deposit conditions as a single object.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class ConditionsList(
    val conditions: List<ConditionsItem>
)
