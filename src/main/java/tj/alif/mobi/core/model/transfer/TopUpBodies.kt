/*
 * Holds a list of UiTopUpBody items, and the bodies reference can be reassigned after
 * construction.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class TopUpBodies(
    var bodies: List<UiTopUpBody>
)
