package tj.alif.mobi.core.ui.components.text_fields.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an input field shows under itself: status is an InputStatus name ("isError" or
 * "isSuccess") or null for none, and message is the text shown with it. iconUrl, when set, is
 * shown as the field's trailing icon.
 */
@Parcelize
data class InputResponseData(
    val status: String? = null,
    val message: String? = null,
    val iconUrl: String? = null,
) : Parcelable
