/*
 * Carries one non-null title string as an immutable value with generated equality.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class HeaderUITransferBodies(
    val title: String
)
