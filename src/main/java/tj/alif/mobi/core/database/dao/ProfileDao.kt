/*
 * Caches the user profile in the profile table. Reads take only the first row, and getLiveProfile
 * maps that row to ProfilePayload and re-emits whenever the table changes.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.model.profile.ProfilePayload

@Dao
interface ProfileDao {
    /**
     * REPLACE overwrites a row with the same key; the returned Long is the row id of the inserted
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profilePayload: ProfileEntity): Long

    @Query("SELECT * FROM profile LIMIT 1")
    fun getProfile(): ProfileEntity?

    @Query("SELECT * FROM profile LIMIT 1")
    fun getLiveProfile(): Flow<ProfilePayload?>

    /**
     * There is no WHERE clause, so every row gets this limitsProfileId value; reads elsewhere use LIMIT 1.
     */
    @Query("UPDATE profile SET limitsProfileId =:limitId")
    suspend fun updateProfile(limitId: Long)

    @Query("DELETE FROM profile")
    fun deleteProfile()

    @Query("SELECT limitsProfileId FROM profile")
    fun getProfileAzoState(): Flow<Boolean>
}
