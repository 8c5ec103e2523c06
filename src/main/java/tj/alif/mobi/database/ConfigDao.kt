/*
 * Reads, writes and clears the single app configuration row kept in the appData table.
 */
package tj.alif.mobi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.repositories.home.AppDataPayload

@Dao
interface ConfigDao {

    /*** AppData */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAppData(payload: AppDataPayload)

    @Query("SELECT * FROM appData WHERE name = 'appData' ")
    fun getAppData(): AppDataPayload

    /**
     * Inserts abort on a key conflict, so clearing the table first lets a later insertAppData
     * store a fresh row.
     */
    @Query("DELETE FROM appData")
    fun deleteAppData()

    @Query("DELETE FROM Providers")
    fun deleteProviders()

}
