/*
 * Prayer times for one city on one date; uniqueId is 1 unless a value is supplied.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class PrayTimePayload(
    val uniqueId: Int = 1,
    val cityId: String,
    val date: String,
    val cityName: String,
    val country: String,
    val times: List<TestModel>,
)
