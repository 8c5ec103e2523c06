/*
 * Room DAO for notification rows: reads them newest remote_id first in pages of 15 filtered by a
 * LIKE pattern, inserts lists while skipping rows that clash on a key, and empties the table.
 */
package tj.alif.mobi.core.database.dao.notifications

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.notifications.NotificationEntity

@Dao
interface NotificationDao : BaseDao<NotificationEntity> {
    /**
     * Pages are fixed at 15 rows, so offset 30 returns rows 31 to 45; params reaches LIKE exactly
     * as given.
     */
    @Query(
        "SELECT * FROM ${NotificationEntity.TABLE_NAME} " +
                "WHERE filter_type LIKE :params " +
                "ORDER BY remote_id DESC " +
                "LIMIT 15 " +
                "OFFSET :offset"
    )
    suspend fun getNotificationsByParams(params: String, offset: Int): List<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNotifications(data: List<NotificationEntity>)

    @Query("DELETE FROM ${NotificationEntity.TABLE_NAME}")
    suspend fun deleteAllNotifications()
}
