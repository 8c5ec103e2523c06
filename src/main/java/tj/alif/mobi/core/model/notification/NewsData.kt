/*
 * Holds one news or notification entry; every field is nullable, and itemDate is null unless
 * given.
 */
package tj.alif.mobi.core.model.notification

import androidx.annotation.Keep

@Keep
data class NewsData(
    val id: Int?,
    val title: String?,
    val message: String?,
    val date: String?,
    val image: String?,
    val userphone: String?,
    val type: String?,
    val itemDate: String? = null,
)
