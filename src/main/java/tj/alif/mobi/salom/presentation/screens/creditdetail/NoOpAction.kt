package tj.alif.mobi.salom.presentation.screens.creditdetail

/** Action that does nothing. */
private object NoOpAction : () -> Unit {
    /**
     * Stateless singleton, so one shared instance serves every caller.
     */
    override fun invoke() = Unit
}
