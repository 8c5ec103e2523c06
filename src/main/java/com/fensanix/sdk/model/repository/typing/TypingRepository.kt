/*
 * Keeps the set of agent ids typing now and publishes a fresh copy of it after every change.
 */
package com.fensanix.sdk.model.repository.typing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers

/** The agents typing now. */
interface TypingRepository {
    val typing: LiveData<Set<String>>
    fun setTyping(agentId: String, isTyping: Boolean)
    fun clear()
}

class TypingRepositoryImpl(private val schedulers: Schedulers) : TypingRepository {
    private val agents = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
    override val typing = MutableLiveData<Set<String>>(emptySet())
    override fun setTyping(agentId: String, isTyping: Boolean) {
        if (isTyping) agents.add(agentId) else agents.remove(agentId)
        // A copy is posted so observers never hold the live concurrent set. Adding an agent twice,
        // or removing one that is absent, still posts the same set again.
        typing.postValue(agents.toSet())
    }
    override fun clear() { agents.clear(); typing.postValue(emptySet()) }
}
