package tj.alif.mobi.topuptoalifmobi

// No-op callback used when a contact is not found.
private object ContactNotFoundAction: () -> Unit {
    /**
     * Does nothing, so callers can always invoke it without a null check.
     */
    override fun invoke() {

    }

}
