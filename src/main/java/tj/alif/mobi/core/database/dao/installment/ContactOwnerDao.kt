/*
 * Reads contact owners, either all of them as a live stream or one at a time by its key.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.ContactOwnerEntity

@Dao
interface ContactOwnerDao : BaseDao<ContactOwnerEntity> {
    @Query(" SELECT * FROM ContactOwnerEntity")
    fun getOwners(): Flow<List<ContactOwnerEntity>>

    /**
     * key is backquoted because KEY is an SQL keyword.
     */
    @Query("SELECT * FROM ContactOwnerEntity WHERE `key` =:key")
    suspend fun getOwnerByKey(key: String): ContactOwnerEntity
}
