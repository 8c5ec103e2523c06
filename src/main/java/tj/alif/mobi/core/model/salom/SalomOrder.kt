package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep
import tj.alif.mobi.core.model.appdata.VisaOrder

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
) {
    /**
     * Shows this order among the ordered cards: the card type "salom" routes a tap to the Salom
     * flow, and the status line is the title (the second of the three status lines).
     */
    fun toVisaOrder(): VisaOrder = VisaOrder(
        applicationId = null,
        visaCardType = "salom",
        orderType = "salom",
        applicationStatus = status.replace("/n", "\n").lines().getOrNull(1) ?: status,
        isStopped = false
    )
}
