/*
 * Paging request whose defaults ask for 20 items of type "news" from offset 0; only
 * notificationType is mutable.
 */
package tj.alif.mobi.core.model.notification

import androidx.annotation.Keep

@Keep
data class NewsRequest(
    val limit: Int = 20,
    var notificationType: String = "news",
    val offset: Int = 0,
    val categoryId: Int = 0
)
