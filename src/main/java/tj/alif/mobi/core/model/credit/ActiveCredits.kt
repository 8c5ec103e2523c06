/*
 * Groups a list of active credits with a separate list of OneDayCredits.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

@Keep
data class ActiveCredits(
    val credits: List<ActiveCredit>,
    val oneDays: List<OneDayCredits>
)
