package tj.alif.mobi.home.presentation.viewmodels

/** Collector that ignores each emitted value. */
private class BooleanCollector {
    /**
     * The body is empty, so collecting with this only keeps the upstream flow running.
     */
    suspend operator fun invoke(value: Boolean) {
    }
}
