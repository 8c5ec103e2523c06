/*
 * Groups a code, country code and message with string-keyed lists of actions.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class UiMoreData(
    val code: Int,
    var countryCode: String,
    var message: String,
    var payload: Map<String, List<UiActionsData>>
)
