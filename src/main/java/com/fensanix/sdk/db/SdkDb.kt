package com.fensanix.sdk.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/** An agent of the chat as the server last described them. */
@Entity(tableName = "agents")
data class AgentEntity(@PrimaryKey val id: String, val name: String = "", val title: String = "", val photo: String = "")

@Dao
interface AgentDao {
    @Query("SELECT * FROM agents")
    fun all(): List<AgentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(agent: AgentEntity)

    @Query("DELETE FROM agents")
    fun clear()
}

/** The SDK's database: the chat's agents. */
@Database(entities = [AgentEntity::class], version = 1, exportSchema = false)
abstract class SdkDb : RoomDatabase() {
    abstract fun agentDao(): AgentDao
}
