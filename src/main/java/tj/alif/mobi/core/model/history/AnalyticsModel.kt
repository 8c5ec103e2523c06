/*
 * Record kept by shrinkers; name and amount fixed, title and percent reassignable.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class AnalyticsModel(
    val name: String,
    val amount: Double,
    var title: String,
    var percent: String,
)
