/*
 * Pairs the Destination list with the Mtos list, and unlike the other payloads here neither list
 * is nullable.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferDestinationPayload(
    val destinations: List<Destination>,
    val mtos: List<Mtos>
)
