package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

// Accepts a value and deliberately does nothing with it.
object IgnoredStringCallback : (String) -> Unit {
    /**
     * Empty body: any string, including an empty one, is discarded.
     */
    override fun invoke(value: String) {}
}
