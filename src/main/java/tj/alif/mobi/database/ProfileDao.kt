/*
 * Keeps one cached user profile, read back as the first row of the profile table.
 */
package tj.alif.mobi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import tj.alif.mobi.repositories.profile.ProfilePayload

@Dao
interface ProfileDao {

    /**
     * Uses the default ABORT strategy and returns the new row id.
     */
    @Insert
    fun insertProfile(favoritePayLoad: ProfilePayload): Long

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    fun getProfile(): ProfilePayload?

    @Query("DELETE FROM profile")
    fun deleteProfile()
}
