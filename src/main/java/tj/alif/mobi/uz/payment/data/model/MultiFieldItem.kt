/*
 * Parcelable state of one input field: its setup (prefixes, keyboard, regex, mask), entered text
 * and validation results.
 */
package tj.alif.mobi.uz.payment.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * value and selectedPrefix are var, so they can change after construction, yet data-class equality
 * and hashCode still use them.
 */
@Parcelize
data class MultiFieldItem(
    val textValue : String,
    val errorMessage : String,
    val id: String?,
    val title: String?,
    val prefix: String?,
    val functionalPrefix: List<String>?,
    val keyboard: String?,
    val regex: String?,
    val mask: String? = "",
    var value: String? = "",
    var selectedPrefix : String = "",
    val inputStatus : InputResponseData = InputResponseData(),
    val isValidAccount : Boolean = false,
    val error : Boolean = false
) : Parcelable
