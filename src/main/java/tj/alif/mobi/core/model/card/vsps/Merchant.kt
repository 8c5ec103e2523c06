/*
 * Describes a merchant's stop instruction, its transaction details and a toggleable stopped state.
 */
package tj.alif.mobi.core.model.card.vsps

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Merchant(
    @Json(name = "rawMrchName") val rawMerchantName: String,
    val stopInstructionEndDate: String?,
    val stopInstructionId: Int,
    var stopped: Boolean = true,
    val tranTypeDetails: List<TranTypeDetail>?
) {
    /**
     * Mutates in place, so equals and hashCode change after each call.
     */
    fun changeStatus() {
        stopped = !stopped
    }
}
