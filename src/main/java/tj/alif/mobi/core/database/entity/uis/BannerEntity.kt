/*
 * Room table of banners, named after the class and keyed by the id each banner comes with, since
 * autoGenerate is off; each banner carries its image, links and display order.
 */
package tj.alif.mobi.core.database.entity.uis

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BannerEntity(
    val countryID: Int?,
    @PrimaryKey(autoGenerate = false)
    val id: Int?,
    val image: String?,
    val key: String?,
    val link: String?,
    val deeplink: String?,
    @ColumnInfo(name = "positionOrder")
    val positionOrder: Int?,
    val title: String?,
    val subtitle: String?,
    val miniAppID: String?,
    val uiSection : String?
)
