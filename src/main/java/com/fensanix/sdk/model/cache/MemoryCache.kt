package com.fensanix.sdk.model.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory by key, each observable. */
class MemoryCache<K : Any, V> {
    private val items = ConcurrentHashMap<K, MutableLiveData<V>>()

    /** The key's value, first set to [initial] when the key is new. */
    fun get(key: K, initial: V): LiveData<V> = items.getOrPut(key) { MutableLiveData(initial) }

    operator fun set(key: K, value: V) {
        items.getOrPut(key) { MutableLiveData() }.postValue(value)
    }
}
