/*
 * Card response holding a code, a message, a nullable payload and a nullable info flag.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class SalomCardModel(
    var code: Int,
    var message: String,
    var payload: SalomData?,
    var info: Boolean?
)
