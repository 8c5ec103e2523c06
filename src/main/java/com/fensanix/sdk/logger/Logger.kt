package com.fensanix.sdk.logger

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers

/** Logs the socket's traffic. */
interface Logger {
    fun log(message: String)
}

/** Logs to the device's log and keeps the lines for the chat's log view. */
class DebugLogger(private val logsRepository: LogsRepository) : Logger {
    override fun log(message: String) {
        Log.d("FensanixSdk", message)
        logsRepository.add(message)
    }
}

interface LogsRepository {
    val logs: LiveData<List<String>>
    fun add(line: String)
}

/** The last log lines, newest last. */
class LogsRepositoryImpl(private val schedulers: Schedulers) : LogsRepository {
    private val lines = ArrayDeque<String>()
    override val logs = MutableLiveData<List<String>>(emptyList())
    override fun add(line: String) {
        synchronized(lines) {
            lines.addLast(line)
            while (lines.size > 200) lines.removeFirst()
            logs.postValue(lines.toList())
        }
    }
}
