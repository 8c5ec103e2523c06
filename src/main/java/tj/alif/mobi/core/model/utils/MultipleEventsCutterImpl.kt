package tj.alif.mobi.core.model.utils

internal class MultipleEventsCutterImpl : MultipleEventsCutter {
    private val now: Long
        get() = System.currentTimeMillis()

    private var lastEventTimeMs: Long = 0

    // Drops events that arrive within 300 ms of the previous one
    override fun processEvent(event: () -> Unit) {
        if ((now - lastEventTimeMs) >= 300L) {
            event()
        }
        // The timestamp is updated even for dropped events, so steady rapid taps stay suppressed.
        lastEventTimeMs = now
    }
}
