package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

/**
 * One order from mobi/v1/orders. status holds three lines (icon name, title, description) joined
 * by "/n"; statusHistory holds the earlier statuses in the same form, the current one last; action
 * is what the app offers next ("openMap", "showHelp", "sendDocuments" or "").
 */
@Keep
data class SalomOrder(
    val applicationType: String,
    val action: String,
    val status: String,
    val statusHistory: List<String>
)
