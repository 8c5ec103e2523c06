/*
 * Groups addresses, address points, phones and URLs as nullable lists of nullable entries.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class Contacts(
    val address: List<Addres?>?,
    val addressPoint: List<String?>?,
    val phone: List<String?>?,
    val url: List<String?>?
)
