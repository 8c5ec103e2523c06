/*
 * Converts between the raw regularity string and the Regularity enum, and from that enum to the
 * string resource shown for it.
 */
package tj.alif.mobi.favorites.presentation.uiHelper

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.favorites.presentation.model.uiState.Regularity

/**
 * Matches the receiver against each entry's value. Null or any string that matches no entry falls
 * back to SINGLE, so callers never get null.
 */
fun String?.getRegularity(): Regularity {
   return when (this) {
       Regularity.SINGLE.value -> Regularity.SINGLE
       Regularity.DAILY.value -> Regularity.DAILY
       Regularity.WEEKLY.value -> Regularity.WEEKLY
       Regularity.QUARTERLY.value -> Regularity.QUARTERLY
       Regularity.YEARLY.value -> Regularity.YEARLY
       Regularity.MONTHLY.value -> Regularity.MONTHLY
       Regularity.EVERY_THIRTY_DAYS.value -> Regularity.EVERY_THIRTY_DAYS
        else -> Regularity.SINGLE
    }
}

/**
 * The when has no else branch, so adding a Regularity entry stops compilation until that entry
 * gets a string resource here.
 */
fun Regularity.getRegularityUiText(): UiText.StringResource {
    return when (this) {
        Regularity.SINGLE -> UiText.StringResource(R.string.autopayments_one_time)
        Regularity.DAILY -> UiText.StringResource(R.string.autopayments_every_day)
        Regularity.WEEKLY -> UiText.StringResource(R.string.autopayments_weekly)
        Regularity.QUARTERLY -> UiText.StringResource(R.string.autopayments_quarterly)
        Regularity.YEARLY -> UiText.StringResource(R.string.autopayments_yearly)
        Regularity.MONTHLY -> UiText.StringResource(R.string.autopayments_monthly)
        Regularity.EVERY_THIRTY_DAYS -> UiText.StringResource(R.string.autopayments_every_thirty_days)
    }
}
