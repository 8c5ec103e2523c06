package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

/**
 * Whether a transfer to the card may go in another currency, and in which ones.
 */
@Keep
@kotlinx.parcelize.Parcelize
data class MultiCurrencyTransfer(
    val allow: Boolean = false,
    val currencies: List<String>? = null
) : android.os.Parcelable
