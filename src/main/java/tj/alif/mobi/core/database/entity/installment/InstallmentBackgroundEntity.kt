/*
 * Room entity whose only column, the banner image string, is also its primary key.
 */
package tj.alif.mobi.core.database.entity.installment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InstallmentBackgroundEntity(
    @PrimaryKey val bannerImg: String
)
