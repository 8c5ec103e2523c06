/*
 * A Parcelable holding a title, amount text and optional ConfirmModalCardData; each property has a
 * default, so an empty instance is valid.
 */
package tj.alif.mobi.uz.payment.data.arguments

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

@Keep
@Parcelize
data class RakhmatConfirmArg(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null
) : Parcelable
