/*
 * Holds the chat socket's current state, starting at INITIAL. Because set uses postValue,
 * observers get the value later on the main thread and may miss states that replace each other
 * quickly.
 */
package com.fensanix.sdk.model.repository.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

enum class ConnectionState { INITIAL, LOADING_CONFIG, CONNECTING, CONNECTED, DISCONNECTED, ERROR, STOPPED }

/** The chat socket's state, as the screen shows it. */
interface ConnectionStateRepository {
    val state: LiveData<ConnectionState>
    fun set(state: ConnectionState)
}

class ConnectionStateRepositoryImpl : ConnectionStateRepository {
    override val state = MutableLiveData(ConnectionState.INITIAL)
    override fun set(state: ConnectionState) = this.state.postValue(state)
}
