package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import androidx.room.Entity

import tj.alif.mobi.core.model.praytime.TestModel

@Keep
@Entity(
    tableName = "prayTime",
    primaryKeys = ["date"]
)
/**
 * One row per date (the key is the date alone).
 */
data class PrayTimeEntity(
    val cityId: String,
    val date: String,
    val cityName: String,
    val country: String,
    var times: List<TestModel>,
)
