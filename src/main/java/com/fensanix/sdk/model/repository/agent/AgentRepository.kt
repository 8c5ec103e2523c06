/*
 * Keeps the agents in a concurrent map for fast reads, saves each change to Room on the io
 * executor, and posts the map's values to agents after every change. The map is filled from the
 * database only when agents is first read, and entries already in memory win over stored ones.
 */
package com.fensanix.sdk.model.repository.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.db.AgentEntity
import com.fensanix.sdk.db.SdkDb
import com.fensanix.sdk.support.async.Schedulers

/** The chat's agents, kept in the SDK's database. */
interface AgentRepository {
    val agents: LiveData<List<AgentEntity>>
    fun agent(id: String): AgentEntity?
    fun update(id: String, change: (AgentEntity) -> AgentEntity)
    fun clear()
}

class AgentRepositoryImpl(private val schedulers: Schedulers, private val db: SdkDb) : AgentRepository {
    private val known = java.util.concurrent.ConcurrentHashMap<String, AgentEntity>()
    /** Read from the database on first use. */
    override val agents: MutableLiveData<List<AgentEntity>> by lazy {
        MutableLiveData<List<AgentEntity>>(emptyList()).also { data ->
            schedulers.io.execute { db.agentDao().all().forEach { known.putIfAbsent(it.id, it) }; data.postValue(known.values.toList()) }
        }
    }

    override fun agent(id: String) = known[id]

    override fun update(id: String, change: (AgentEntity) -> AgentEntity) {
        // An unknown id starts from an AgentEntity with an empty name, title and photo before
        // change is applied.
        val agent = change(known[id] ?: AgentEntity(id))
        known[id] = agent
        // If agents was never read before, this first access starts the database load.
        agents.postValue(known.values.toList())
        schedulers.io.execute { db.agentDao().save(agent) }
    }

    override fun clear() {
        known.clear()
        agents.postValue(emptyList())
        schedulers.io.execute { db.agentDao().clear() }
    }
}
