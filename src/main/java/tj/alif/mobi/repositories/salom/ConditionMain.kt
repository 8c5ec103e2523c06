/*
 * One condition, kept from shrinking: its id, the duration with its unit type, and the client
 * commission.
 */
package tj.alif.mobi.repositories.salom

import androidx.annotation.Keep

@Keep
data class ConditionMain(

    var id: Int,
    var duration: Int,
    var clientCommission: Int,
    var durationType: String
)
