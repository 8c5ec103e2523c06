/*
 * Carries only a numeric code, with no message or payload.
 */
package tj.alif.mobi.core.model.favorite

import androidx.annotation.Keep

@Keep
data class MyHouseModel(val code: Int)
