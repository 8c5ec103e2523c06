package tj.alif.mobi.favorites.data.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The extra params of an autopayment's transaction, as on transfers (core/model/transfer/Params);
 * the "" defaults still allow null.
 */
@Keep
@Parcelize
data class Params(
    val color: String? = "",
    val subwayLineName: String? = ""
) : Parcelable
