/*
 * A mutable response envelope holding a code, a message and an optional list of demo entries.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class IdentificationDemoRespModel(
    var code: Int,
    var message: String,
    var payload: List<IdentificationDemoModel>?
)
