package com.fensanix.sdk.support.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Where the SDK's work runs: [io] for network, storage and the database, [ui] on the main thread. */
class Schedulers(
    val io: Executor = Executors.newCachedThreadPool(),
    val ui: Executor = Executor { Handler(Looper.getMainLooper()).post(it) },
)
