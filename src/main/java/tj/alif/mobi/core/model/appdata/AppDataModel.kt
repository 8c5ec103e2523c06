/*
 * Wraps a response code and message around a payload that may be null.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

@Keep
data class AppDataModel(var code: Int, var message: String, var payload: AppDataPayload?)
