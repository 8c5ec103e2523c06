/*
 * Pairs a code and message with a nullable list of Balance entries, all fields reassignable.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BalancesModel(
    var code: Int,
    var message: String,
    var payload: List<Balance>?
) {

}
