/*
 * One prayer-time entry with type, time and name; isOk defaults to false and isPushEnabled to
 * true.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class TestModel(
    val type: String,
    val time: String,
    val name: String,
    val isOk: Boolean = false,
    val isPushEnabled: Boolean = true
)
