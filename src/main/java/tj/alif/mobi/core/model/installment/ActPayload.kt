/*
 * Wraps exactly one non-null ActContract under the key contract.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class ActPayload(
    val contract: ActContract
)
