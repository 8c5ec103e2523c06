/*
 * Wraps an Executor so that work stops once shutdown is set: the flag is checked when a command is
 * submitted and again when the delegate runs it, so commands already queued are dropped as well.
 */
package uz.myid.android.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class CancellableExecutor(private val delegate: Executor) : Executor {

    internal val shutdown = AtomicBoolean()

    companion object {
        fun runIfEnabled(executor: CancellableExecutor, command: Runnable) {
            if (executor.shutdown.get()) {
                return
            }
            command.run()
        }
    }

    override fun execute(command: Runnable) {
        if (shutdown.get()) {
            return
        }
        delegate.execute { runIfEnabled(this, command) }
    }
}
