/*
 * Streams the entity stored for one activity id and re-emits whenever the ExampleEntity table
 * changes; if several rows share that id, only one is delivered.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.activity.ExampleEntity

@Dao
interface ExampleDao : BaseDao<ExampleEntity> {
    @Query("SELECT * from ExampleEntity WHERE idActivity =:activityId")
    fun getExampleByActivityId(activityId: Int): Flow<ExampleEntity>
}
