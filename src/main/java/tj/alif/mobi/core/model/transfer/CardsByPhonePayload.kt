/*
 * Describes one card with its token, holder name, masked number, gate, currency and commission
 * flags; isSelected, gatesHasCommission, isSupportComment and bin can change after creation.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class CardsByPhonePayload(
    val token: String,
    val cardHolderName: String,
    val maskedPan: String,
    val gate: String,
    val currency: String,
    val hasCommission: Boolean,
    val currencies: Array<String>? = arrayOf(),
    var isSelected: Boolean = false,
    var gatesHasCommission: Array<String>? = arrayOf(),
    var isSupportComment: Boolean,
    var bin: String,
    val isDefault: Boolean
)
